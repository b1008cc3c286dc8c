/*
 * Checks the plug-in's update notices and its download of a missing NoteBlockAPI against a local
 * file server on port 18123. Each test writes the files the plug-in should fetch under the site
 * folder, and the first file written starts the server. The server is stopped after each test.
 * Each test starts a TestServer in its own folder and asserts on the console or player output
 * captured by run, tick, start and output.
 */
package evderia.birthdays;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import site.FileServer;

/**
 * The update page and the download are served by the update-site stand-in, which the tests' proxy
 * settings (pom.xml) point at.
 */
class UpdateTest {

	@TempDir
	File folder;
	@TempDir
	File site;
	FileServer siteServer;

	/**
	 * siteServer stays null when a test served nothing, for example one that failed before its
	 * first serve.
	 */
	@AfterEach
	void stopSite() {
		if (siteServer != null) {
			siteServer.stop();
		}
	}

	/**
	 * Creates the parent folders, then writes the file. Only the first call starts the server, so
	 * in versionCompareBranches the later versions are written into the folder that the running
	 * server already has.
	 */
	private void serve(String path, byte[] content) throws Exception {
		File file = new File(site, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content);
		if (siteServer == null) {
			siteServer = new FileServer(site, 18123);
			siteServer.start();
		}
	}

	/**
	 * The whole page body is the bare version text, such as "1.1".
	 */
	private void latest(String version) throws Exception {
		serve("Plugins/Updater/Birthday/plugin.html", version.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void updateCheckTellsTheConsoleAfterFiveSeconds() throws Exception {
		latest("1.1");
		TestServer server = new TestServer(folder).start();
		// 99 ticks pass without a notice and the hundredth brings it, which is the five seconds of
		// the test's name at 20 ticks a second.
		assertFalse(server.tick(99).contains("new version"));
		String out = server.tick(1);
		assertTrue(out.contains("There's a new version available New: 1.1 Actual: 1.0"), out);
		server.stop();
	}

	@Test
	void joinNoticeForAPlayerWithThePermission() throws Exception {
		latest("1.1");
		TestServer server = new TestServer(folder).start();
		String out = server.run("join Alex");
		assertTrue(out.contains("[Alex] New: 1.1 Actual: 1.0"), out);
		assertTrue(out.contains("[Alex] Download it from"), out);
		server.stop();
	}

	@Test
	void versionCompareBranches() throws Exception {
		// Nothing is served yet, so the site is down; the plug-in must still report its own 1.0 as
		// the latest.
		TestServer server = new TestServer(folder).start();
		assertTrue(server.tick(100).contains("You're running latest version of Birthday ( 1.0 )"), "site down");
		server.stop();

		// Restarting the same TestServer builds a new CraftServer on the same folder, so the files
		// from the earlier run stay.
		latest("1.0");
		server.start();
		assertFalse(server.run("join Alex").contains("new version"));
		assertTrue(server.tick(100).contains("You're running latest version"));
		server.stop();

		latest("0.9");
		// A lower served version is reported during start itself, so output() is read straight
		// after start.
		assertTrue(server.start().output().contains("Plugin version is higher than latest version"));
		server.stop();

		latest("1.0.1");
		server.start();
		// 1.0.1 counts as newer than 1.0.
		assertTrue(server.run("join Alex").contains("New: 1.0.1 Actual: 1.0"));
		server.stop();
	}

	@Test
	void missingNoteBlockApiIsDownloadedAndLoaded() throws Exception {
		// Started without NoteBlockAPI and with no download served, the fetch fails, but the
		// plug-in must still activate.
		TestServer server = new TestServer(folder).start(false);
		assertTrue(server.output().contains("Could not download dependency NoteBlockAPI"), server.output());
		assertTrue(server.output().contains("Activated"));
		server.stop();

		// Builds in memory a jar holding only a plugin.yml that names NoteBlockAPI.
		ByteArrayOutputStream jar = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(jar)) {
			zip.putNextEntry(new ZipEntry("plugin.yml"));
			zip.write("name: NoteBlockAPI\nversion: '1.0'\nmain: com.xxmicloxx.NoteBlockAPI.NoteBlockAPI\n".getBytes(StandardCharsets.UTF_8));
		}
		serve("v2/resources/19287/download", jar.toByteArray());
		server.start(false);
		String out = server.output();
		assertTrue(out.contains("Dependency NoteBlockAPI not found, downloading it for you"), out);
		assertTrue(out.contains("Dependency NoteBlockAPI downloaded"), out);
		assertTrue(new File(folder, "plugins/NoteBlockAPI.jar").exists());
		server.stop();
	}
}
