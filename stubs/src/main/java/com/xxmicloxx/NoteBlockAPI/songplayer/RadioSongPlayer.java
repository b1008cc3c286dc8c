// Stand-in for the NoteBlockAPI type com.xxmicloxx.NoteBlockAPI.songplayer.RadioSongPlayer: only the members this plug-in calls.
package com.xxmicloxx.NoteBlockAPI.songplayer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

import com.xxmicloxx.NoteBlockAPI.NoteBlockAPI;
import com.xxmicloxx.NoteBlockAPI.model.Song;

/** Plays one song to the players added to it, wherever they are. */
public class RadioSongPlayer {
	private final Song song;
	private final List<Player> players = new ArrayList<Player>();
	private boolean playing;

	/** A null song is taken; playing it tells the players that no song could be played. */
	public RadioSongPlayer(Song song) { this.song = song; }

	public Song getSong() { return song; }

	public void addPlayer(Player player) {
		if (!players.contains(player)) {
			players.add(player);
			if (playing) {
				NoteBlockAPI.startFor(player, this);
			}
		}
	}

	public void removePlayer(Player player) {
		if (players.remove(player) && playing) {
			NoteBlockAPI.stopFor(player, this);
		}
	}

	public boolean isPlaying() { return playing; }

	public void setPlaying(boolean play) {
		if (play == playing) {
			return;
		}
		playing = play;
		for (Player p : new ArrayList<Player>(players)) {
			if (play) {
				NoteBlockAPI.startFor(p, this);
			} else {
				NoteBlockAPI.stopFor(p, this);
			}
		}
	}
}
