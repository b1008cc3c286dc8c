/*
 * Tests what happens when a player whose birthday is today joins, with the birthday held in the
 * player file, MySQL or SQLite. Each test starts a TestServer in a temporary folder, feeds it
 * joins, quits and commands through run, and checks the returned output, where each line names who
 * got it, such as "[Bea] title: ...". Tests then read the stored age or flags straight from the
 * chosen storage.
 */
package evderia.birthdays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.imageio.ImageIO;

import evderia.birthdays.PluginUtils.MySQL.SqlConnection;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

class JoinTest {

	/**
	 * JUnit gives each test a fresh empty folder, so no files carry over between tests.
	 */
	@TempDir
	File folder;
	/**
	 * Assigned by start or directly by a test; the AfterEach method stops it.
	 */
	TestServer server;

	@AfterEach
	void stop() {
		server.stop();
	}

	/**
	 * Bea joins first, so she is online to receive public announcements when Alex rejoins.
	 */
	private TestServer start(String storage) throws Exception {
		server = new TestServer(folder).storage(storage).start();
		server.run("join Bea", "join Alex");
		return server;
	}

	/** Alex, aged 20, has his birthday today, set in an earlier month, and has left. */
	private void birthdayToday(String storage, boolean announced) throws Exception {
		// Age 20 is stored, and a celebration raises it to 21, which the tests check.
		server.run("Alex /bth setbd " + TestServer.today("dd/MM") + " 20");
		if (!announced) {
			server.run("Alex /bth public off");
		}
		// A birthday set in the current month is not celebrated, so SetOn is moved back to an
		// "MM-yyyy" month in the past.
		setOn(storage, "01-2000");
		// Alex must leave so that his next join triggers the birthday.
		server.run("quit Alex");
	}

	private void setOn(String storage, String month) throws Exception {
		// For File storage the player's YAML is edited and saved directly, without going through
		// the plugin.
		if (storage.equals("File")) {
			FileConfiguration data = server.playerData("Alex");
			data.set("Birthday.SetOn", month);
			data.save(server.playerFile("Alex"));
			return;
		}
		// "SQL" reaches a local MySQL database; "Lite" opens birthdays.db in the server's data
		// folder.
		String url = storage.equals("SQL") ? "jdbc:mysql://127.0.0.1:3306/birthdays" : "jdbc:sqlite:" + new File(server.data, "birthdays.db");
		try (Connection connection = DriverManager.getConnection(url, "birthdays", "birthdays")) {
			// The statement has no WHERE, so it sets SETON on every row. In these tests only Alex
			// sets a birthday.
			connection.createStatement().executeUpdate("UPDATE birthdays SET SETON = '" + month + "'");
		}
	}

	private int age(String storage) {
		if (storage.equals("File")) {
			return server.playerData("Alex").getInt("Birthday.Age");
		}
		// A bare SqlConnection works because its connection settings are static and were filled in
		// when the plugin started.
		return storage.equals("SQL") ? new SqlConnection().getAge(TestServer.uuid("Alex")) : Main.Data().getAge(TestServer.uuid("Alex"));
	}

	@Test
	void aNewPlayerGetsAPlayerFile() throws Exception {
		start("File");
		FileConfiguration data = server.playerData("Alex");
		assertEquals("Alex", data.getString("Name"));
		assertFalse(data.getBoolean("Birthday.Set"));
		assertTrue(data.getBoolean("Birthday.Public"));
	}

	@Test
	void aPublicBirthdayIsCelebratedForEveryoneOnceADay() throws Exception {
		start("File");
		birthdayToday("File", true);
		String out = server.run("join Alex");
		for (String line : new String[] {"[Alex] title: Happy birthday", "[Alex] subtitle: Alex", "[Bea] title: Happy birthday",
				"[Alex] song started: \"Birthday\"", "[Bea] song started: \"Birthday\"", "[world] firework spawned",
				"[Alex] command: /me is celebrating a birthday", "[Console] command: /say Happy birthday Alex!",
				"[Alex] Happy birthday Alex!", "[Alex] item given: CAKE x1 \"Happy birthday Alex! (21)\""}) {
			assertTrue(out.contains(line), line + " in\n" + out);
		}
		assertEquals(21, age("File"));
		assertTrue(server.playerData("Alex").getBoolean("Birthday.Celebrated"));

		// A second join on the same day shows no title and leaves the age at 21, so the birthday
		// is celebrated once a day.
		server.run("quit Alex");
		assertFalse(server.run("join Alex").contains("title"));
		assertEquals(21, age("File"));
	}

	@Test
	void aPrivateBirthdayIsForThePlayerAlone() throws Exception {
		start("File");
		birthdayToday("File", false);
		String out = server.run("join Alex");
		assertTrue(out.contains("[Alex] song started"), out);
		assertTrue(out.contains("[Alex] item given: CAKE x1 \"Happy birthday Alex! (21)\""), out);
		assertFalse(out.contains("[Bea]"), out);
		assertFalse(out.contains("firework"), out);
		assertEquals(21, age("File"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"SQL", "Lite"})
	void aBirthdayInTheDatabaseIsCelebrated(String storage) throws Exception {
		start(storage);
		birthdayToday(storage, true);
		String out = server.run("join Alex");
		assertTrue(out.contains("[Bea] title: Happy birthday"), out);
		assertTrue(out.contains("(21)"), out);
		assertEquals(21, age(storage));
		assertFalse(server.run("quit Alex", "join Alex").contains("title"));
	}

	@Test
	void aBirthdaySetThisMonthOrNotTodayIsNotCelebrated() throws Exception {
		start("File");
		birthdayToday("File", true);
		setOn("File", TestServer.today("MM-yyyy"));
		assertFalse(server.run("join Alex").contains("title"));

		FileConfiguration data = server.playerData("Alex");
		// The date must differ from today. In January 01/02 is chosen, otherwise 01/01, so neither
		// can match the current day.
		data.set("Birthday.Date", TestServer.today("MM").equals("01") ? "01/02" : "01/01");
		data.set("Birthday.SetOn", "01-2000");
		data.save(server.playerFile("Alex"));
		assertFalse(server.run("quit Alex", "join Alex").contains("title"));
		assertEquals(20, age("File"));
	}

	/**
	 * Each row holds the configured method, a line that must appear, and an optional second line.
	 * An empty third column reaches the test as null.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"DROP_CURRENT|[Alex] item set in slot 0: CAKE x1 \"Happy birthday Alex! (21)\"|[world] item dropped: STONE x1",
			"DROP_ITEM|[world] item dropped: CAKE x1 \"Happy birthday Alex! (21)\" at 0.5, 67.0, 0.5|",
			"REPLACE_ITEM|[Alex] item set in slot 0: CAKE x1 \"Happy birthday Alex! (21)\"|",
			"GIVE_IF_POSSIBLE|[Alex] item given: CAKE x1 \"Happy birthday Alex! (21)\"|",
			"NOPE|Method for cake NOPE unknown, using default instead|[Alex] item set in slot 0: CAKE"})
	void theCakeComesByItsMethod(String method, String expected, String also) throws Exception {
		// Built directly instead of through start, so that Cake.method is set before the plugin
		// enables.
		server = new TestServer(folder).setting("Cake.method", method).start();
		server.run("join Bea", "join Alex");
		// The stone in slot 0 shows whether a method drops, replaces or keeps what is already
		// there.
		server.player("Alex").getInventory().setItem(0, new ItemStack(Material.STONE, 1));
		birthdayToday("File", true);
		String out = server.run("join Alex");
		assertTrue(out.contains(expected), out);
		assertTrue(also == null || out.contains(also), out);
	}

	@Test
	void giveIfPossibleGivesNoCakeToAFullInventory() throws Exception {
		start("File");
		// Slots 0 to 35 make up a player's main inventory, so filling them leaves no room for a
		// cake.
		for (int slot = 0; slot < 36; slot++) {
			server.player("Alex").getInventory().setItem(slot, new ItemStack(Material.STONE, 1));
		}
		birthdayToday("File", true);
		assertFalse(server.run("join Alex").contains("CAKE"));
	}

	@Test
	void thePictureMapIsHandedOutAndDrawn() throws Exception {
		File picture = new File(folder, "picture.png");
		// A 256x256 picture checks the scaling: the drawn map image is 128x128.
		ImageIO.write(new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB), "png", picture);
		server = new TestServer(folder).setting("BirthdaySong", "BirthdayInYellow").setting("ImgMap.enabled", true)
				.setting("ImgMap.img.url", picture.toURI().toString()).start();
		server.run("join Bea", "join Alex");
		birthdayToday("File", true);
		String out = server.run("join Alex");
		assertTrue(out.contains("[Alex] song started: \"BirthdayInYellow\""), out);
		// The map is handed over within 40 ticks after the join and drawn within 21 more.
		out = server.tick(40);
		assertTrue(out.contains("[Alex] item set in slot 1: MAP x1 \"Birthday picture\""), out);
		out = server.tick(21);
		assertTrue(out.contains("[Alex] map 0: image 128x128 drawn"), out);
	}

	@Test
	void leavingStopsTheSong() throws Exception {
		start("File");
		birthdayToday("File", false);
		server.run("join Alex");
		// Leaving while the song plays triggers LeaveEvent, which stops it.
		String out = server.run("quit Alex");
		assertTrue(out.contains("[Alex] song stopped"), out);
	}
}
