// Stand-in for the NoteBlockAPI type com.xxmicloxx.NoteBlockAPI.utils.NBSDecoder: only the members this plug-in calls.
package com.xxmicloxx.NoteBlockAPI.utils;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;

import org.bukkit.Bukkit;

import com.xxmicloxx.NoteBlockAPI.model.Song;

/**
 * Reads Note Block Studio (.nbs) files: little-endian numbers, strings as a 4-byte length and
 * UTF-8 bytes. The newer format starts with a 0 short, then its version and the instrument count.
 * The notes follow as jumps to the next tick, then to the next layer, each note an instrument and
 * a key (from version 4 also velocity, panning and pitch); a 0 jump ends a tick or the notes.
 */
public final class NBSDecoder {
	private NBSDecoder() {
	}

	/** The song in the file (titled with the file name when it has no title), or null when it cannot be read. */
	public static Song parse(File file) {
		try {
			return read(new FileInputStream(file), file.getName().replaceFirst("\\.nbs$", ""));
		} catch (IOException e) {
			return fail(file.toString(), e);
		}
	}

	/** The song in the stream (closed afterwards), or null when it cannot be read. */
	public static Song parse(InputStream in) {
		try {
			if (in == null) {
				throw new IOException("there is no stream");
			}
			return read(in, "");
		} catch (IOException e) {
			return fail("a stream", e);
		}
	}

	private static Song read(InputStream raw, String fallbackTitle) throws IOException {
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(raw))) {
			short length = readShort(in);
			int version = 0;
			if (length == 0) {
				version = in.readUnsignedByte();
				in.readUnsignedByte(); // vanilla instrument count
				if (version >= 3) {
					length = readShort(in);
				}
			}
			readShort(in); // layer count
			String title = readString(in);
			for (int i = 0; i < 3; i++) {
				readString(in); // author, original author, description
			}
			float speed = readShort(in) / 100f;
			in.readFully(new byte[3]); // auto-save, auto-save minutes, time signature
			in.readFully(new byte[20]); // minutes spent, left clicks, right clicks, blocks added, blocks removed
			readString(in); // imported file name
			if (version >= 4) {
				in.readFully(new byte[4]); // loop on, loop count, loop start tick
			}
			int notes = 0;
			int tick = -1;
			for (short jump = readShort(in); jump != 0; jump = readShort(in)) {
				tick += jump;
				for (short layerJump = readShort(in); layerJump != 0; layerJump = readShort(in)) {
					in.readFully(new byte[version >= 4 ? 6 : 2]); // instrument, key (velocity, panning, pitch)
					notes++;
				}
			}
			if (speed <= 0) {
				throw new IOException("the tempo is not above 0");
			}
			return new Song(title.isEmpty() ? fallbackTitle : title, length == 0 ? (short) (tick + 1) : length, speed, notes);
		}
	}

	private static short readShort(DataInputStream in) throws IOException {
		return (short) (in.readUnsignedByte() | in.readUnsignedByte() << 8);
	}

	private static String readString(DataInputStream in) throws IOException {
		int n = readShort(in) & 0xFFFF | readShort(in) << 16;
		if (n < 0 || n > 1 << 20) {
			throw new IOException("bad string length " + n);
		}
		byte[] b = new byte[n];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	private static Song fail(String what, IOException e) {
		String why = "NBSDecoder cannot read the song in " + what + ": " + (e instanceof EOFException ? "it ends too early" : e.getMessage());
		if (Bukkit.getServer() != null) {
			Bukkit.getServer().getLogger().log(Level.WARNING, why);
		} else {
			System.err.println(why);
		}
		return null;
	}
}
