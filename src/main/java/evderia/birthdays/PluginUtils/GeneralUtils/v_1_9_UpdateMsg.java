/*
 * Sends the same download hint as the 1.8 class, unchanged.
 */
package evderia.birthdays.PluginUtils.GeneralUtils;

import org.bukkit.entity.Player;

public class v_1_9_UpdateMsg extends v_1_8_UpdateMsg {

	public v_1_9_UpdateMsg(Player player) {
		super(player);
	}
}
