// Stand-in for the update site and the download site: serves the files of a folder over HTTP, also as a proxy.
package site;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers GET with the file at the request's path under the folder (404 when there is
 * none). A proxy request ("GET http://host/path HTTP/1.1") is answered the same way, by its path:
 * point http.proxyHost/http.proxyPort at it and every http:// address comes from the folder.
 */
public class FileServer {
	private final File folder;
	private final int port;
	private HttpServer http;

	/** port 0 picks a free one (see getPort after start). */
	public FileServer(File folder, int port) {
		this.folder = folder.getAbsoluteFile();
		this.port = port;
	}

	/** Listens on 127.0.0.1. */
	public synchronized void start() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	public synchronized int getPort() { return http.getAddress().getPort(); }

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
			File file = new File(folder, path).getCanonicalFile();
			boolean found = file.getPath().startsWith(folder.getCanonicalPath() + File.separator) && file.isFile()
					&& ex.getRequestMethod().equals("GET");
			System.out.println("[FileServer] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + (found ? 200 : 404));
			if (!found) {
				byte[] body = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
				ex.sendResponseHeaders(404, body.length);
				ex.getResponseBody().write(body);
				return;
			}
			ex.getResponseHeaders().set("Content-Type", file.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
			ex.sendResponseHeaders(200, file.length());
			Files.copy(file.toPath(), ex.getResponseBody());
		} finally {
			ex.close();
		}
	}

	/** Arguments: PORT FOLDER. Serves until killed. */
	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: FileServer PORT FOLDER");
			System.exit(2);
		}
		FileServer s = new FileServer(new File(args[1]), Integer.parseInt(args[0]));
		s.start();
		System.out.println("[FileServer] serving " + s.folder + " on 127.0.0.1:" + s.getPort());
	}
}
