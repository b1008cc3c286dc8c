// Stand-in for the NoteBlockAPI type com.xxmicloxx.NoteBlockAPI.NoteBlockAPI: only the members this plug-in calls.
package com.xxmicloxx.NoteBlockAPI;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.xxmicloxx.NoteBlockAPI.songplayer.RadioSongPlayer;

/** The plug-in, and the record of which player hears which songs; each start and stop is told to the player. */
public class NoteBlockAPI extends JavaPlugin {
	private static final Map<UUID, List<RadioSongPlayer>> LISTENING = new HashMap<UUID, List<RadioSongPlayer>>();

	public static synchronized boolean isReceivingSong(Player player) {
		List<RadioSongPlayer> l = LISTENING.get(player.getUniqueId());
		return l != null && !l.isEmpty();
	}

	/** Stops every song the player hears. */
	public static void stopPlaying(Player player) {
		List<RadioSongPlayer> l;
		synchronized (NoteBlockAPI.class) {
			l = LISTENING.remove(player.getUniqueId());
		}
		for (RadioSongPlayer sp : l == null ? new ArrayList<RadioSongPlayer>() : l) {
			sp.removePlayer(player);
			player.sendMessage("song stopped: " + sp.getSong());
		}
	}

	/** For the song players: the player now hears the song ("song started: ..."). */
	public static void startFor(Player player, RadioSongPlayer sp) {
		if (sp.getSong() == null) {
			player.sendMessage("no song could be played (the song could not be read)");
			return;
		}
		synchronized (NoteBlockAPI.class) {
			LISTENING.computeIfAbsent(player.getUniqueId(), k -> new ArrayList<RadioSongPlayer>()).add(sp);
		}
		player.sendMessage("song started: " + sp.getSong());
	}

	/** For the song players: the player no longer hears the song ("song stopped: ..."). */
	public static void stopFor(Player player, RadioSongPlayer sp) {
		boolean was;
		synchronized (NoteBlockAPI.class) {
			List<RadioSongPlayer> l = LISTENING.get(player.getUniqueId());
			was = l != null && l.remove(sp);
		}
		if (was) {
			player.sendMessage("song stopped: " + sp.getSong());
		}
	}

	/** For the server: a new server starts with nobody hearing anything. */
	public static synchronized void reset() { LISTENING.clear(); }
}
