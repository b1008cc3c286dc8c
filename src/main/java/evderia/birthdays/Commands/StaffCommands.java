package evderia.birthdays.Commands;

import evderia.birthdays.FileManager.GetString;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor for /bths. Players and the console are both answered: no arguments show the banner,
 * anything else is unknown.
 */
public class StaffCommands implements CommandExecutor {

    private GetString fileAPI = new GetString();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 0) {
            PlayerCommands.sendBanner(sender);
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fileAPI.getMessage("Prefix") + fileAPI.getMessage("UnknownCommand")));
        }
        return true;
    }

}
