package evderia.birthdays.PluginUtils.GeneralUtils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Tells a player where to get the new version. Needs nothing of the server version, so the
 * classes for the later versions use this one.
 */
public class v_1_8_UpdateMsg {

	public v_1_8_UpdateMsg(Player player) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bDownload it from &dhttp://files.plugin-author.example/Plugins/"));
	}
}
