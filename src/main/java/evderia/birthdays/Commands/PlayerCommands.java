/*
 * Handles the player command registered as bth. It branches first on how many arguments were given
 * and then on the first one, to show help, to switch whether a player's birthday is public, or to
 * pass birthday setting on to Utils. The storage backend is chosen once, when the executor is
 * built, from the BirthdayManagedBy setting: a per-player YAML file through ConfigManager, a MySQL
 * connection, or an SQLite store. Each public branch repeats the same logic for all three
 * backends. Every reply is a messages key looked up through GetString, prefixed with the Prefix
 * message and passed through color-code translation.
 */
package evderia.birthdays.Commands;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import evderia.birthdays.FileManager.GetString;
import evderia.birthdays.FileManager.PlayerFiles.ConfigManager;
import evderia.birthdays.Main;
import evderia.birthdays.PluginUtils.MySQL.SqlConnection;
import evderia.birthdays.PluginUtils.SQLite.SqLite;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerCommands implements CommandExecutor{

    /**
     * These initializers run once, when the executor is constructed, so the storage flags below do
     * not follow later edits to config.yml until a new instance replaces this one.
     */
    private File Config = new File(Main.getInst().getDataFolder(), "config.yml");
    private File Message = new File(Main.getInst().getDataFolder(), "messages.yml");
    private FileConfiguration GetMessages = YamlConfiguration.loadConfiguration(Message);
    private FileConfiguration GetConfigs = YamlConfiguration.loadConfiguration(Config);
    /**
     * This flag reads the plugin's in-memory config, while the two flags below read the copy
     * loaded from disk just above. Both sources must hold BirthdayManagedBy, because
     * equalsIgnoreCase is called on the returned string. Case is ignored, so "sql" and "SQL" both
     * select MySQL.
     */
    private boolean UsingFile = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("File");
    private boolean UsingSQL = GetConfigs.getString("BirthdayManagedBy").equalsIgnoreCase("SQL");
    private boolean UsingLite = GetConfigs.getString("BirthdayManagedBy").equalsIgnoreCase("Lite");
    /**
     * A single MySQL helper serves every command this executor handles.
     */
    private SqlConnection MySQL = new SqlConnection();
    /**
     * Main.Data() builds a fresh SqLite store on each call, so this field keeps that one instance
     * for the executor's lifetime.
     */
    private SqLite SQLite = Main.Data();
    /**
     * Resolves message keys such as Prefix, BirthdayPublic and UnknownCommand into their
     * configured text.
     */
    private GetString fileAPI = new GetString();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only players are handled here, because both database backends key their rows by the
        // player's UUID.
        if(sender instanceof Player) {
            new SimpleDateFormat("MM-yyyy");
            new Date();
            Player player = (Player) sender;
            player.getName();
            player.getUniqueId();

            // The prefix is fetched once per command and joined to each message before
            // translation, so color codes inside the prefix are translated as well.
            String Prefix = fileAPI.getMessage("Prefix");
            UUID uuid = player.getUniqueId();
            // A bare /bth with no arguments shows the banner and nothing else.
            if(args.length == 0) {
                sendBanner(sender);
            }
            /* COMMANDS 1 ARGS */
            else if(args.length == 1) {

                /* COMMAND HELP */
                if(args[0].equals("help")) {
                    // The help text is hard-coded rather than read from messages.yml. At one
                    // argument "help" must match exactly, so "HELP" falls through to
                    // UnknownCommand.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m--------------&r&f Birthdays &8&m--------------"));
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/bth help &f- &7Shows this help page"));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/bth setbd &f- &7Sets your birthday"));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/bth public &f- &7Control if your birthday should be broadcasted"));
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m--------------&r &fBirthdays &8&m--------------"));

                /* COMMAND PUBLIC */
                } else if(args[0].equals("public")) {
                        // The file backend does not check whether a birthday is set. Bukkit's
                        // getBoolean returns false for a missing key, so a player with no stored
                        // flag is switched to public.
                        if (UsingFile) {
                            ConfigManager cm = new ConfigManager(Main.getInst(), player);
                            FileConfiguration f = cm.getConfig();
                            // This is a toggle. The else-if repeats the negated test, so exactly
                            // one of the two branches runs.
                            if (f.getBoolean("Birthday.Public")) {
                                f.set("Birthday.Public", false);

                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayNotPublic")));
                            } else if (!f.getBoolean("Birthday.Public")) {
                                f.set("Birthday.Public", true);
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayPublic")));
                            }
                            // Saving follows either branch. Without it, the change would exist
                            // only in this ConfigManager's in-memory copy.
                            cm.saveConfig();
                        } else if (UsingSQL) {
                            // The database backends require an existing row for the UUID. Without
                            // one, the player is told the birthday is not set and nothing is
                            // written.
                            if (MySQL.PlayerExists(uuid)) {
                                if (MySQL.BirthdayIsPublic(uuid)) {
                                    MySQL.SetPublic(uuid, false);
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayNotPublic")));
                                } else {
                                    MySQL.SetPublic(uuid, true);
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayPublic")));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayIsNotSet")));
                            }
                        } else if(UsingLite) {
                            // The logic here is identical to the MySQL toggle, but it runs against
                            // the SQLite store.
                            if (SQLite.PlayerExists(uuid)) {
                                if (SQLite.BirthdayIsPublic(uuid)) {
                                    SQLite.SetPublic(uuid, false);
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayNotPublic")));
                                } else {
                                    SQLite.SetPublic(uuid, true);
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayPublic")));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayIsNotSet")));
                            }
                        }

                } else if(args[0].equalsIgnoreCase("setbd")) {
                    // "setbd" without a date only prints the usage message. Unlike one-argument
                    // help and public, it matches regardless of case.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayUsage")));
                }
                else {
                    // Any other single word is answered with UnknownCommand.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("UnknownCommand")));
                }
            }
            /* COMMANDS 2 ARGS */
            else if(args.length == 2) {
                // At two arguments, "help" matches in any case and prints the same hard-coded
                // page.
                if(args[0].equalsIgnoreCase("help")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m--------------&r&f Birthdays &8&m--------------"));
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/bth help &f- &7Shows this help page"));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/bth setbd &f- &7Sets your birthday"));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/bth public &f- &7Control if your birthday should be broadcasted"));
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m--------------&r &fBirthdays &8&m--------------"));

                        /* COMMAND PUBLIC */

                } else if (args[0].equalsIgnoreCase("public")) {
                            // The values "true", "on" and "1", in any case, force the birthday
                            // public. If it is already public, the player gets
                            // BirthdayAlreadyPublic instead.
                            if(args[1].equalsIgnoreCase("true") || args[1].equalsIgnoreCase("on") || args[1].equalsIgnoreCase("1")) {
                                if(UsingFile) {
                                    ConfigManager cm = new ConfigManager(Main.getInst(), player);
                                    FileConfiguration f = cm.getConfig();
                                    // Only a false or missing flag is changed. An already-public
                                    // birthday is left as it is.
                                    if(!f.getBoolean("Birthday.Public")) {
                                        f.set("Birthday.Public", true);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayPublic")));
                                    } else {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadyPublic")));
                                    }
                                    // The file is saved even when nothing changed.
                                    cm.saveConfig();
                                } else if(UsingSQL) {
                                    if(MySQL.PlayerExists(uuid)) {
                                        // The same "already public" rule applies to MySQL, after
                                        // the row-existence check.
                                        if(!MySQL.BirthdayIsPublic(uuid)) {
                                            MySQL.SetPublic(uuid, true);
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayPublic")));
                                        } else {
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadyPublic")));
                                        }
                                    } else {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayIsNotSet")));
                                    }
                                } else if(UsingLite) {
                                    // The same rule again, applied to SQLite.
                                    if(SQLite.PlayerExists(uuid)) {
                                        if(!SQLite.BirthdayIsPublic(uuid)) {
                                            SQLite.SetPublic(uuid, true);
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayPublic")));
                                        } else {
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadyPublic")));
                                        }
                                    } else {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayIsNotSet")));
                                    }
                                }
                            } else if(args[1].equalsIgnoreCase("false") || args[1].equalsIgnoreCase("off") || args[1].equalsIgnoreCase("0")) {
                                // The values "false", "off" and "0", in any case, force the
                                // birthday private. If it is already private, the player gets
                                // BirthdayAlreadyNotPublic.
                                if (UsingFile) {
                                    ConfigManager cm = new ConfigManager(Main.getInst(), player);
                                    FileConfiguration f = cm.getConfig();
                                    if (f.getBoolean("Birthday.Public")) {
                                        f.set("Birthday.Public", false);

                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayNotPublic")));
                                    } else {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadyNotPublic")));
                                    }
                                    cm.saveConfig();
                                } else if (UsingSQL) {
                                    // MySQL is switched off only when a row exists and is
                                    // currently public.
                                    if (MySQL.PlayerExists(uuid)) {
                                        if (MySQL.BirthdayIsPublic(uuid)) {
                                            MySQL.SetPublic(uuid, false);
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayNotPublic")));
                                        } else {
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadyNotPublic")));
                                        }
                                    } else {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayIsNotSet")));
                                    }
                                } else if (UsingLite) {
                                    // The same private-forcing logic, applied to the SQLite store.
                                    if (SQLite.PlayerExists(uuid)) {
                                        if (SQLite.BirthdayIsPublic(uuid)) {
                                            SQLite.SetPublic(uuid, false);
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayNotPublic")));
                                        } else {
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadyNotPublic")));
                                        }
                                    } else {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayIsNotSet")));
                                    }
                                }
                            } else {
                                // Any other second word falls back to the plain toggle. For
                                // example, "/bth public yes" on a public birthday makes it
                                // private, and on a private one makes it public.
                                if (UsingFile) {
                                    ConfigManager cm = new ConfigManager(Main.getInst(), player);
                                    FileConfiguration f = cm.getConfig();
                                    if (f.getBoolean("Birthday.Public")) {
                                        f.set("Birthday.Public", false);

                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayNotPublic")));
                                    } else if (!f.getBoolean("Birthday.Public")) {
                                        f.set("Birthday.Public", true);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayPublic")));
                                    }
                                    cm.saveConfig();
                                } else if (UsingSQL) {
                                    // The MySQL toggle matches the one-argument form, including
                                    // the BirthdayIsNotSet reply when no row exists.
                                    if (MySQL.PlayerExists(uuid)) {
                                        if (MySQL.BirthdayIsPublic(uuid)) {
                                            MySQL.SetPublic(uuid, false);
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayNotPublic")));
                                        } else {
                                            MySQL.SetPublic(uuid, true);
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayPublic")));
                                        }
                                    } else {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayIsNotSet")));
                                    }
                                } else if (UsingLite) {
                                    // The SQLite toggle mirrors the MySQL one above.
                                    if (SQLite.PlayerExists(uuid)) {
                                        if (SQLite.BirthdayIsPublic(uuid)) {
                                            SQLite.SetPublic(uuid, false);
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayNotPublic")));
                                        } else {
                                            SQLite.SetPublic(uuid, true);
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayPublic")));
                                        }
                                    } else {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayIsNotSet")));
                                    }
                                }
                            }
                            
                            /* COMMAND SETBD <DATE> */
                    } else if(args[0].equals("setbd")) {

                   // "setbd" must match exactly here, so "SETBD 01-01" reaches UnknownCommand. The
                   // whole args array is passed, so Utils receives "setbd" at index 0 and the date
                   // at index 1.
                   new Utils().setBirthday(sender, args, fileAPI.getMessage("BirthdaySet"));

                } else {
                    // Any other two-word command is reported as unknown.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("UnknownCommand")));
                }
            }
            else if(args[0].equalsIgnoreCase("help")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("UnknownCommand")));
            }
            else if(args[0].equalsIgnoreCase("public")) {
                // "public" with more than one value only shows PublicUsage.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("PublicUsage")));
            }
            else if(args[0].equalsIgnoreCase("setbd")) {
                    // This starting value is always replaced: either the parse succeeds, or the
                    // method returns before Age is used.
                    int Age = 1;
                    try {
                        // Dots and commas are stripped before parsing. For example, "1,000"
                        // becomes 1000 and "2.5" becomes 25, while "ten" fails and falls into the
                        // usage branch. Only the third argument is read, so any arguments after it
                        // are ignored.
                        Age = Integer.parseInt(args[2].replace(".", "").replace(",", ""));
                    } catch (NumberFormatException ex) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayUsage")));
                        // After the usage message, returning false lets Bukkit also print the
                        // command's plugin.yml usage.
                        return false;
                    }

                // This overload also receives the parsed age and uses the BirthdaySetAge message
                // instead of BirthdaySet.
                new Utils().setBirthday(sender, args, Age, fileAPI.getMessage("BirthdaySetAge"));
            }
            else {
                // Any other first word with three or more arguments is unknown.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("UnknownCommand")));
            }
        } else if(sender instanceof ConsoleCommandSender) {
            // Console senders get no reply from this executor and fall through to Bukkit's usage
            // handling.
            return false;
        }
        // Every path through the method ends by returning false to Bukkit.
        return false;
    }

    /**
     * The banner that /bth and /bths show without arguments.
     */
    static void sendBanner(CommandSender sender) {
        // Each &-code is converted to a Minecraft color or format code. "&8&m" draws the rule
        // lines in dark gray strikethrough, and "&r" resets the formatting before the title.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m--------------&r&f Birthdays &8&m--------------"));
        sender.sendMessage("");
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bPlayerBirthday by &cExampleDev"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7For help, use &b/bth help"));
        sender.sendMessage("");
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m--------------&r &fBirthdays &8&m--------------"));
    }

}
