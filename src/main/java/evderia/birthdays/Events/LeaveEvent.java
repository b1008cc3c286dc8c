package evderia.birthdays.Events;

import com.xxmicloxx.NoteBlockAPI.NoteBlockAPI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveEvent implements Listener {

	/**
	 * Stops the birthday song that the leaving player still hears.
	 */
	@EventHandler
	public void OnPlayerLeave(PlayerQuitEvent e) {
		if (NoteBlockAPI.isReceivingSong(e.getPlayer())) {
			NoteBlockAPI.stopPlaying(e.getPlayer());
		}
	}
}
