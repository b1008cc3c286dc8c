/*
 * Tests the /bth and /bths commands as players and the console send them. It runs the setting of a
 * birthday and age, its refusals, and the public switch against each storage. A command line
 * starting with a player name is sent by that player; one starting with "/" comes from the
 * console.
 */
package evderia.birthdays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import evderia.birthdays.PluginUtils.MySQL.SqlConnection;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class PlayerCommandsTest {

	@TempDir
	File folder;
	TestServer server;

	@AfterEach
	void stop() {
		server.stop();
	}

	/**
	 * The order is Alex, then Bea; no birthday is set at start.
	 */
	private TestServer start(String storage) throws Exception {
		server = new TestServer(folder).storage(storage).start();
		server.run("join Alex", "join Bea");
		return server;
	}

	/** The birthday and age as the chosen storage holds them. */
	private String stored(String storage, String name) {
		if (storage.equals("File")) {
			return server.playerData(name).getString("Birthday.Date") + " " + server.playerData(name).getInt("Birthday.Age");
		} else if (storage.equals("SQL")) {
			SqlConnection sql = new SqlConnection();
			return sql.getBirthday(TestServer.uuid(name)) + " " + sql.getAge(TestServer.uuid(name));
		}
		return Main.Data().getBirthday(TestServer.uuid(name)) + " " + Main.Data().getAge(TestServer.uuid(name));
	}

	@Test
	void bannerAndHelp() throws Exception {
		start("File");
		String out = server.run("Alex /bth");
		assertTrue(out.contains("[Alex] PlayerBirthday by ExampleDev"), out);
		out = server.run("Alex /bth help");
		assertTrue(out.contains("[Alex] /bth setbd - Sets your birthday"), out);
	}

	@Test
	void staffCommandAnswersConsoleAndPlayers() throws Exception {
		start("File");
		// No name before the command, so the console sends it and the banner still comes back.
		assertTrue(server.run("/bths").contains("PlayerBirthday by ExampleDev"));
		assertTrue(server.run("/bths nope").contains("Unknown command, use /bth help"));
		assertTrue(server.run("Alex /bths").contains("[Alex] PlayerBirthday by ExampleDev"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"File", "SQL", "Lite"})
	void setBirthdayStoresItOnce(String storage) throws Exception {
		start(storage);
		String out = server.run("Alex /bth setbd 24/12");
		assertTrue(out.contains("[Alex] Birthday >> Your birthday is set to 24 of December"), out);
		// Without an age argument the stored age is 0.
		assertTrue(stored(storage, "Alex").matches("24[/-]12 0"), stored(storage, "Alex"));
		// A second setbd is refused and the first date stays.
		assertTrue(server.run("Alex /bth setbd 25/12").contains("Your birthday is already set"));
		assertTrue(stored(storage, "Alex").startsWith("24"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"File", "SQL", "Lite"})
	void setBirthdayWithAgeStoresTheAge(String storage) throws Exception {
		start(storage);
		String out = server.run("Bea /bth setbd 01/03 30");
		assertTrue(out.contains("Your birthday is set to 01 of March, age 30"), out);
		assertTrue(stored(storage, "Bea").matches("01[/-]03 30"), stored(storage, "Bea"));
	}

	@Test
	void setBirthdayRefusals() throws Exception {
		start("File");
		// Accepted ages run from 1 to 100: 0 and 101 are refused, and a word in place of a number
		// gets the usage line.
		assertTrue(server.run("Bea /bth setbd 01/03 0").contains("The age must be at least 1"));
		assertTrue(server.run("Bea /bth setbd 01/03 101").contains("The age must be at most 100"));
		assertTrue(server.run("Bea /bth setbd 01/03 x").contains("Use /bth setbd dd/MM"));
		assertTrue(server.run("Alex /bth setbd").contains("Use /bth setbd dd/MM"));
		assertTrue(server.run("Alex /bth setbd 31/04").contains("April has only 30 days"));
		// February is checked against 28 days, so 29/02 is refused.
		assertTrue(server.run("Alex /bth setbd 29/02").contains("February has only 28 days"));
		assertTrue(server.run("Alex /bth setbd 32/01").contains("January has only 31 days"));
		assertTrue(server.run("Alex /bth setbd 10/13").contains("There are only 12 months"));
		// Day and month must have two digits each, so "1/3" is refused.
		assertTrue(server.run("Alex /bth setbd 1/3").contains("Write the date as dd/MM"));
		// After all these refusals, neither player has a birthday stored.
		assertEquals(false, server.playerData("Alex").getBoolean("Birthday.Set"));
		assertEquals(false, server.playerData("Bea").getBoolean("Birthday.Set"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"File", "SQL", "Lite"})
	void publicSetsClearsAndToggles(String storage) throws Exception {
		start(storage);
		server.run("Alex /bth setbd 24/12");
		// With no argument the setting toggles; off and 0 make the birthday private, on, 1 and yes
		// make it public. Two arguments get the usage line.
		assertTrue(server.run("Alex /bth public").contains("Your birthday is now private"));
		assertTrue(server.run("Alex /bth public off").contains("Your birthday is already private"));
		assertTrue(server.run("Alex /bth public on").contains("Your birthday is now public"));
		assertTrue(server.run("Alex /bth public 1").contains("Your birthday is already public"));
		assertTrue(server.run("Alex /bth public 0").contains("Your birthday is now private"));
		assertTrue(server.run("Alex /bth public yes").contains("Your birthday is now public"));
		assertTrue(server.run("Alex /bth public a b").contains("Use /bth public [true|false]"));
		// Only the database stores are checked for refusing the switch before a birthday is set.
		if (!storage.equals("File")) {
			assertTrue(server.run("Bea /bth public").contains("Set your birthday first"));
		}
	}
}
