/*
 * Tests plugin start and stop on a TestServer in a temporary folder. It checks the files written,
 * what happens to a config with an old, missing or unknown setting, the start-up lines for songs
 * and bStats, and a clean stop with SQLite. A server is often stopped, given a new setting and
 * started again in the same folder.
 */
package evderia.birthdays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	File folder;

	@Test
	void enableWritesTheFilesAndKeepsChangedSettings() throws Exception {
		TestServer server = new TestServer(folder).start();
		String out = server.output();
		assertTrue(out.contains("Birthday 1.0"), out);
		assertTrue(out.contains("Activated"), out);
		// "backups" is a folder; the other names are files copied from the jar.
		for (String name : new String[] {"config.yml", "messages.yml", "commands.yml", "Songs/Birthday.nbs", "backups"}) {
			assertTrue(new File(server.data, name).exists(), name);
		}
		server.stop();

		// The restart runs in the same data folder, so an existing config.yml with a changed value
		// must survive.
		server.setting("Cake.method", "DROP_ITEM").start();
		server.stop();
		assertEquals("DROP_ITEM", YamlConfiguration.loadConfiguration(new File(server.data, "config.yml")).getString("Cake.method"));
	}

	@Test
	void anOldOrMissingConfigVersionIsMovedToBackups() throws Exception {
		// null stands for a config with no configVer key at all.
		for (Object version : new Object[] {"0.9", null}) {
			TestServer server = new TestServer(folder).setting("configVer", version).setting("Cake.method", "OLD");
			server.start();
			server.stop();
			File config = new File(server.data, "config.yml");
			// Either way, a fresh config with version 1.0 and the default cake method replaces the
			// old one.
			assertEquals("1.0", YamlConfiguration.loadConfiguration(config).getString("configVer"));
			assertEquals("GIVE_IF_POSSIBLE", YamlConfiguration.loadConfiguration(config).getString("Cake.method"));
			// Files.walk searches every level of backups, whatever its layout.
			try (Stream<java.nio.file.Path> backups = Files.walk(new File(server.data, "backups").toPath())) {
				assertTrue(backups.anyMatch(p -> p.toString().endsWith(".yml")
						&& "OLD".equals(YamlConfiguration.loadConfiguration(p.toFile()).getString("Cake.method"))), "backup of " + version);
			}
			// Removing the config and backups lets the next pass start like a first start.
			config.delete();
			deleteTree(new File(server.data, "backups"));
		}
	}

	@Test
	void anUnknownStorageMovesTheConfigAsideAndWritesAFreshOne() throws Exception {
		TestServer server = new TestServer(folder).setting("BirthdayManagedBy", "Foo").start();
		assertTrue(server.output().contains("Unknown file data type `Foo`"), server.output());
		server.stop();
		// The rejected config is kept as config_backup.yml, and the new one falls back to File
		// storage.
		assertEquals("Foo", YamlConfiguration.loadConfiguration(new File(server.data, "config_backup.yml")).getString("BirthdayManagedBy"));
		assertEquals("File", YamlConfiguration.loadConfiguration(new File(server.data, "config.yml")).getString("BirthdayManagedBy"));
	}

	@Test
	void songSettingsWithoutAFileAreReported() throws Exception {
		TestServer server = new TestServer(folder).setting("BirthdaySong", "").start();
		assertTrue(server.output().matches("(?s).*(blank|Birds sings|PUT|tradition).*"), server.output());
		// A blank song name means the Songs folder is never created.
		assertFalse(new File(server.data, "Songs").exists());
		server.stop();

		server.setting("BirthdaySong", "Nope").start();
		assertTrue(server.output().contains("Song file called Nope.nbs can't be found"), server.output());
		server.stop();
	}

	@Test
	void bStatsSettingChoosesTheStartLine() throws Exception {
		TestServer server = new TestServer(folder).setting("Metrics.bStats", true).start();
		assertTrue(server.output().contains("Sync with bStats successfully"), server.output());
		server.stop();
		server.setting("Metrics.bStats", false).start();
		assertTrue(server.output().contains("Syncs with bStats are disabled"), server.output());
		server.stop();
	}

	@Test
	void stopPrintsTheBannerAndClosesSQLite() throws Exception {
		TestServer server = new TestServer(folder).storage("Lite").start();
		assertTrue(server.output().contains("SQLite"), server.output());
		String out = server.stop();
		assertTrue(out.contains("Deactivated"), out);
		// Stopping with SQLite open must print no exception.
		assertFalse(out.contains("Exception"), out);
	}

	/**
	 * Children are deleted first because File.delete fails on a non-empty directory; listFiles
	 * returns null for a plain file, which ends the recursion.
	 */
	private static void deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteTree(child);
			}
		}
		file.delete();
	}
}
