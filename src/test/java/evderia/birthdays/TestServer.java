package evderia.birthdays;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.entity.Player;

/**
 * Runs the stand-in server in a folder with the plug-in from target/classes, as the server loads it.
 */
class TestServer {

	final File folder;
	final File data;
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private CraftServer server;

	TestServer(File folder) {
		this.folder = folder;
		this.data = new File(folder, "plugins/Birthday");
	}

	/** Sets a value in config.yml, written from the jar's copy first when missing. */
	TestServer setting(String key, Object value) throws IOException {
		File file = new File(data, "config.yml");
		if (!file.exists()) {
			data.mkdirs();
			Files.copy(new File("target/classes/config.yml").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set(key, value);
		config.save(file);
		return this;
	}

	TestServer start() {
		return start(true);
	}

	TestServer start(boolean noteBlockApi) {
		server = new CraftServer(folder, new PrintStream(out, true), noteBlockApi);
		server.start(new File("target/classes"));
		return this;
	}

	/** Handles the console lines and returns what the server printed meanwhile. */
	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString();
	}

	/** Runs ticks and returns what the server printed meanwhile. */
	String tick(int ticks) {
		out.reset();
		server.tick(ticks);
		return out.toString();
	}

	/** All output since the last run or tick. */
	String output() {
		return out.toString();
	}

	String stop() {
		out.reset();
		server.stop();
		return out.toString();
	}

	Player player(String name) {
		return server.getPlayerExact(name);
	}

	static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	File playerFile(String name) {
		return new File(data, "Users/" + name + " (" + uuid(name).toString().replace("-", "") + ").yml");
	}

	FileConfiguration playerData(String name) {
		return YamlConfiguration.loadConfiguration(playerFile(name));
	}

	/** Chooses the storage; the SQL table is dropped first, so each test starts empty. */
	TestServer storage(String mode) throws Exception {
		if (mode.equals("SQL")) {
			try (Connection connection = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/birthdays", "birthdays", "birthdays")) {
				connection.createStatement().execute("DROP TABLE IF EXISTS birthdays");
			}
		}
		return setting("BirthdayManagedBy", mode);
	}

	static String today(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
