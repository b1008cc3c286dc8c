/*
 * Checks a birthday typed as a two-digit day and month in args[1] ("dd/MM") and records it for the
 * sending player in the store that the BirthdayManagedBy setting names: a per-player
 * FileConfiguration handled by ConfigManager, the SqlConnection helper, or the SqLite helper. Both
 * setBirthday overloads climb the same ladder. They refuse if a birthday is already recorded, then
 * check the text's shape, then the month, then the day against that month's length, and only then
 * write and reply. Every reply is a GetString template, prefixed and colour-translated. The
 * overload taking an age first requires 1 to 100, then stores and shows that age.
 */
package evderia.birthdays.Commands;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import evderia.birthdays.FileManager.GetString;
import evderia.birthdays.FileManager.PlayerFiles.ConfigManager;
import evderia.birthdays.Main;
import evderia.birthdays.PluginUtils.MySQL.SqlConnection;
import evderia.birthdays.PluginUtils.SQLite.SqLite;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Keeps only the three helper objects between calls. Every call re-reads BirthdayManagedBy from
 * Main.getInst().getConfig() instead of caching the choice in a field.
 */
public class Utils {

    /**
     * Each Utils instance builds its own SqlConnection, even when another store is configured.
     * Only the SQL branches of the two overloads use it.
     */
    private SqlConnection MySQL = new SqlConnection();
    /**
     * Source of every player-facing text: the Prefix, the month names under Months.*, and the
     * error templates WrongDay.31, WrongDay.30, WrongDay.February, WrongMonth, CustomBirthdayDate,
     * BirthdayAlreadySet, BirthdayMinAge and BirthdayMaxAge.
     */
    private GetString fileAPI = new GetString();
    /**
     * Main.Data() is called once, when Utils is constructed, and this instance keeps whatever
     * helper it returned. A Utils built before Main.Data() can supply a usable helper carries that
     * value into every later Lite branch.
     */
    private SqLite SQLite = Main.Data();


    /**
     * Records a birthday with no age. Preconditions: sender must be a Player, because it is cast
     * without a check. args needs at least two entries, with the date at index 1. message is the
     * success template and may hold {day} and {month}. Results go only to chat; nothing is
     * returned. At most one store branch runs per call, because the three flags compare the same
     * setting against three different words.
     */
    public void setBirthday(CommandSender sender, String[] args, String message)
    {
        // The setting is fetched and compared three times. equalsIgnoreCase lets "file", "FILE"
        // and "File" all select the file store. A value matching none of File, SQL or Lite leaves
        // all three flags false, so the call then stores nothing and replies nothing. The key must
        // be present, because a null from getString would throw here.
        boolean UsingFile = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("File");
        boolean UsingSQL = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("SQL");
        boolean UsingLite = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("Lite");
        // Stamps when the birthday was set: a two-digit month, a dash and a four-digit year, using
        // the default time zone and the instant captured just below. The day of setting is not
        // part of the stamp.
        SimpleDateFormat DateOn = new SimpleDateFormat("MM-yyyy");
        Date now = new Date();

        // The unchecked cast throws ClassCastException for a console or any other non-player
        // sender, before any reply goes out. Callers therefore have to pass players only.
        Player player = (Player) sender;
        String PlayerName = player.getName();
        UUID PlayerUUID = player.getUniqueId();
        // Looked up once and put in front of every reply this overload sends. All three store
        // branches share this one lookup.
        String Prefix = fileAPI.getMessage("Prefix");

        // File-store path. It edits an in-memory FileConfiguration, which reaches disk only
        // through cm.saveConfig(). Each branch that changes the record ends with exactly one save.
        if (UsingFile) {
            // A new ConfigManager is built per call and bound to this player. getConfig() gives
            // the contents to read and edit. exists() decides below between writing a full record
            // and patching the file already there.
            ConfigManager cm = new ConfigManager(Main.getInst(), player);
            FileConfiguration f = cm.getConfig();
            // The already-set guard runs before any format check, so a player whose file says
            // Birthday.Set true gets BirthdayAlreadySet even for malformed input. getBoolean reads
            // an absent key as false, which lets a brand-new player through.
            if (!f.getBoolean("Birthday.Set")) {
                // String.matches needs the whole argument to fit. "14/03" passes; "4/3", "14-03",
                // "14/3" and "14/03x" fail and get CustomBirthdayDate. The pattern guarantees
                // exactly two digits on each side of one slash, which is why the split and the
                // parseInt calls below cannot fail.
                if (args[1].matches("\\d{2}/\\d{2}")) {
                    // With the shape already checked, split yields exactly two parts: index 0 is
                    // the day and index 1 the month. For example, "14/03" gives day "14" and month
                    // "03".
                    String[] subArgs = args[1].split("/");
                    // Only the upper bound is tested. Months "13" to "99" get WrongMonth. "00"
                    // parses to 0 and passes, but it equals none of "01" to "12" below, so for it
                    // nothing is stored and no reply is sent.
                    if (Integer.parseInt(subArgs[1]) <= 12) {
                        // Months are matched as two-digit strings, not as the parsed number. The
                        // pattern above guarantees the leading zero, so the string "1" can never
                        // reach this comparison.
                        if (subArgs[1].equals("01")) {
                            // January accepts 1 to 31. The day is parsed from two digits, so "00"
                            // becomes 0 and, like "32", gets the WrongDay.31 reply. The day is
                            // parsed separately for the lower and the upper test.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                // No file yet, so the full record is written, including the
                                // identity keys Name, UUID and Short-UUID. The existing-file path
                                // below leaves those keys untouched.
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    // The UUID string with its dashes removed: the 36-character
                                    // form becomes 32 hex characters.
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    // The file store keeps the date exactly as typed, slash
                                    // included (for example "14/01"). Both database stores instead
                                    // receive it with the slash replaced by a dash.
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    // This overload has no age to record, so a new file starts
                                    // with age 0.
                                    f.set("Birthday.Age", 0);
                                    // On this path the file is saved before the reply. The
                                    // existing-file path replies first and saves afterwards.
                                    // Either way a successful call makes one save and sends one
                                    // reply.
                                    cm.saveConfig();
                                    // {day} is filled with the raw two-digit text, so "05/01"
                                    // reports "05", not "5". {month} gets the localised name from
                                    // Months.January. Both are literal substitutions, so a
                                    // template without a placeholder simply leaves that value out.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.January"))));
                                } else if (cm.exists()) {
                                    // The file exists but Birthday.Set was false, so only the
                                    // birthday keys are overwritten. Name, UUID and Short-UUID
                                    // keep whatever the file already holds, including nothing if
                                    // they were never written.
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    // An age already in the file is kept. It is set to 0 only when
                                    // the key is absent, or present with an empty string form. A
                                    // stored 0, 18 or any other non-empty value survives this
                                    // call.
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        // Reached only after isSet has reported the key present.
                                        // The test catches an empty string left in the file, which
                                        // is replaced with 0 just like a missing key.
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    // On this path the reply comes before saveConfig(), the
                                    // reverse of the new-file path. Both paths still end with one
                                    // reply and one save.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.January"))));
                                    cm.saveConfig();
                                }
                            } else {
                                // A January day outside 1 to 31 uses the shared 31-day template.
                                // Only {month} is substituted in error replies; {day} is not.
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.January"))));
                            }
                        } else if (subArgs[1].equals("02")) {
                            // February accepts only 1 to 28. "28/02" is stored, while "29/02" and
                            // "30/02" get WrongDay.February rather than one of the 30- or 31-day
                            // templates.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 28) {
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Age", 0);
                                    cm.saveConfig();
                                    // Same reply shape as January, with the month name taken from
                                    // Months.February. The day still appears with its leading
                                    // zero, so "07/02" shows "07".
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.February"))));
                                } else if (cm.exists()) {
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.February"))));
                                    cm.saveConfig();
                                }
                            } else {
                                // February has an error key of its own because its limit of 28
                                // matches neither the 30-day nor the 31-day template that the
                                // other months share.
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.February").replace("{month}", fileAPI.getMessage("Months.February"))));
                            }
                        } else if (subArgs[1].equals("03")) {
                            // March uses the same 31-day limit and template as January: "31/03" is
                            // stored, "32/03" is refused.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Age", 0);
                                    cm.saveConfig();
                                    // Each month branch differs only in its day limit, its error
                                    // key and the Months.* name it passes into {month}.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.March"))));
                                } else if (cm.exists()) {
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.March"))));
                                    cm.saveConfig();
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.March"))));
                            }
                        } else if (subArgs[1].equals("04")) {
                            // April is the first 30-day month: "30/04" is stored, while "31/04"
                            // falls to the else below and gets WrongDay.30.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Age", 0);
                                    cm.saveConfig();
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.April"))));
                                } else if (cm.exists()) {
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.April"))));
                                    cm.saveConfig();
                                }
                            } else {
                                // WrongDay.30 is shared by April, June, September and November,
                                // the four months whose upper test is 30.
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.April"))));
                            }
                        } else if (subArgs[1].equals("05")) {
                            // May accepts 1 to 31, so "31/05" is stored even though the preceding
                            // month stopped at 30.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Age", 0);
                                    cm.saveConfig();
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.May"))));
                                } else if (cm.exists()) {
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.May"))));
                                    cm.saveConfig();
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.May"))));
                            }
                        } else if (subArgs[1].equals("06")) {
                            // June caps at 30: "30/06" passes and "31/06" is refused with
                            // WrongDay.30 and the Months.June name.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Age", 0);
                                    cm.saveConfig();
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.June"))));
                                } else if (cm.exists()) {
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.June"))));
                                    cm.saveConfig();
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.June"))));
                            }
                        } else if (subArgs[1].equals("07")) {
                            // July accepts 1 to 31, the same test as January, March and May.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Age", 0);
                                    cm.saveConfig();
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.July"))));
                                } else if (cm.exists()) {
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.July"))));
                                    cm.saveConfig();
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.July"))));
                            }
                        } else if (subArgs[1].equals("08")) {
                            // August also accepts 1 to 31, so July and August are two consecutive
                            // 31-day branches: "31/08" is stored.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Age", 0);
                                    cm.saveConfig();
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.August"))));
                                } else if (cm.exists()) {
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.August"))));
                                    cm.saveConfig();
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.August"))));
                            }
                        } else if (subArgs[1].equals("09")) {
                            // September returns to the 30-day test: "31/09" gets WrongDay.30 with
                            // the Months.September name.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Age", 0);
                                    cm.saveConfig();
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.September"))));
                                } else if (cm.exists()) {
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.September"))));
                                    cm.saveConfig();
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.September"))));
                            }
                        } else if (subArgs[1].equals("10")) {
                            // October accepts 1 to 31. From month "10" onward the string has no
                            // leading zero, and the pattern still guarantees two digits.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Age", 0);
                                    cm.saveConfig();
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.October"))));
                                } else if (cm.exists()) {
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.October"))));
                                    cm.saveConfig();
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.October"))));
                            }
                        } else if (subArgs[1].equals("11")) {
                            // November caps at 30, the last of the four 30-day branches.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Age", 0);
                                    cm.saveConfig();
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.November"))));
                                } else if (cm.exists()) {
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.November"))));
                                    cm.saveConfig();
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.November"))));
                            }
                        } else if (subArgs[1].equals("12")) {
                            // December, the last branch, accepts 1 to 31. Nothing follows it, so a
                            // month that passed the upper-bound test without matching any string
                            // ends the file path without a reply.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (!cm.exists()) {
                                    f.set("Name", PlayerName);
                                    f.set("UUID", PlayerUUID.toString());
                                    f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                    f.set("Birthday.Set", true);
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Age", 0);
                                    cm.saveConfig();
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.December"))));
                                } else if (cm.exists()) {
                                    f.set("Birthday.Date", args[1]);
                                    f.set("Birthday.SetOn", DateOn.format(now));
                                    f.set("Birthday.Set", true);
                                    if (!f.isSet("Birthday.Age")) {
                                        f.set("Birthday.Age", 0);
                                    } else if (f.isSet("Birthday.Age")) {
                                        if (f.getString("Birthday.Age").isEmpty()) {
                                            f.set("Birthday.Age", 0);
                                        }
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.December"))));
                                    cm.saveConfig();
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.December"))));
                            }
                        }
                    } else {
                        // Month above 12, such as "10/13" or "01/99". This template takes no
                        // {month}, since the number matches no month name.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongMonth")));
                    }
                } else {
                    // The argument did not have the dd/MM two-digit shape. The reply goes out
                    // without checking month or day, and nothing is written.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("CustomBirthdayDate")));
                }
            } else {
                // The file already records a birthday. Nothing is changed on disk and no other
                // check runs, whatever args[1] holds.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadySet")));
            }
        }
        // A separate if rather than an else-if. Since the three flags exclude each other, at most
        // one store block runs. This block keeps no local file; all state lives behind
        // SqlConnection.
        if (UsingSQL)
        {
            // The first of up to two SqlConnection queries per call, keyed by the player's UUID. A
            // true result gets BirthdayAlreadySet, and no further check runs.
            if (!MySQL.BirthdayIsSet(player.getUniqueId()))
            {
                // Same whole-string pattern as the file path, so the split and parseInt calls
                // below cannot throw.
                if (args[1].matches("\\d{2}/\\d{2}"))
                {
                    String[] subArgs = args[1].split("/");
                    // As on the file path, 13 to 99 are refused, while "00" passes and matches no
                    // month string below, ending the call silently.
                    if (Integer.parseInt(subArgs[1]) <= 12) {
                        if (subArgs[1].equals("01")) {
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                // A second query. createPlayer is called only when BirthdayNull
                                // returns true. When it returns false, this branch writes nothing
                                // and sends no reply.
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    // createPlayer receives the UUID, the Player, the date with
                                    // its slash turned into a dash ("14/01" becomes "14-01") and
                                    // the MM-yyyy stamp. No age is passed in this overload.
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    // The reply is sent only after createPlayer returns, so a
                                    // createPlayer that throws leaves the player without a success
                                    // message.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.January"))));
                                }
                            } else {
                                // Same 31-day error reply as the file path, sent before any
                                // BirthdayNull query, because the day test comes first.
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.January"))));
                            }
                        } else if (subArgs[1].equals("02")) {
                            // February caps at 28 here as well, so "29/02" never reaches
                            // BirthdayNull or createPlayer.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 28) {
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.February"))));
                                }
                            } else {
                                // Same February template as the file path, with {month} filled
                                // from Months.February.
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.February").replace("{month}", fileAPI.getMessage("Months.February"))));
                            }
                        } else if (subArgs[1].equals("03")) {
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.March"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.March"))));
                            }
                        } else if (subArgs[1].equals("04")) {
                            // April caps at 30. An invalid day such as "31/04" is refused after
                            // the BirthdayIsSet query but before BirthdayNull, so it costs one
                            // database query instead of two.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.April"))));
                                }
                            } else {
                                // WrongDay.30 reused for April, as on the file path.
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.April"))));
                            }
                        } else if (subArgs[1].equals("05")) {
                            // May accepts 1 to 31; "15/05" reaches createPlayer as "15-05".
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.May"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.May"))));
                            }
                        } else if (subArgs[1].equals("06")) {
                            // June caps at 30; "30/06" is stored as "30-06".
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.June"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.June"))));
                            }
                        } else if (subArgs[1].equals("07")) {
                            // July accepts 1 to 31.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.July"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.July"))));
                            }
                        } else if (subArgs[1].equals("08")) {
                            // August accepts 1 to 31; "31/08" reaches createPlayer as "31-08".
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.August"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.August"))));
                            }
                        } else if (subArgs[1].equals("09")) {
                            // September caps at 30.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.September"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.September"))));
                            }
                        } else if (subArgs[1].equals("10")) {
                            // October accepts 1 to 31; "01/10" is stored as "01-10", keeping both
                            // leading and trailing zeros.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.October"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.October"))));
                            }
                        } else if (subArgs[1].equals("11")) {
                            // November caps at 30.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.November"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.November"))));
                            }
                        } else if (subArgs[1].equals("12")) {
                            // December accepts 1 to 31, the last SQL month branch. A month that
                            // passed the upper-bound test without matching ends here silently.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (MySQL.BirthdayNull(player.getUniqueId())) {
                                    MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.December"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.December"))));
                            }
                        }
                    } else {
                        // Month above 12 on the SQL path; no query beyond BirthdayIsSet has run.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongMonth")));
                    }
                } else {
                    // Malformed argument on the SQL path; only the BirthdayIsSet query has run.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("CustomBirthdayDate")));
                }
            } else {
                // SqlConnection already reports a birthday for this UUID. Nothing is written.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadySet")));
            }
        }

        // Lite path. It mirrors the SQL path step by step but calls the SqLite helper captured in
        // the field when this Utils was built.
        if (UsingLite)
        {
            // First SqLite query, keyed by UUID; true ends the call with BirthdayAlreadySet.
            if (!SQLite.BirthdayIsSet(player.getUniqueId()))
            {
                // Same whole-string dd/MM check, which protects the split and both parseInt calls.
                if (args[1].matches("\\d{2}/\\d{2}"))
                {
                    String[] subArgs = args[1].split("/");
                    // Upper bound only; "00" passes and matches none of the month strings below.
                    if (Integer.parseInt(subArgs[1]) <= 12) {
                        if (subArgs[1].equals("01")) {
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                // createPlayer runs only when BirthdayNull returns true. A false
                                // result ends the branch with no write and no reply.
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    // Same argument order as the SQL call: UUID, Player,
                                    // dash-separated date such as "14-01", then the MM-yyyy stamp.
                                    // No age here.
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    // The reply follows createPlayer, as on the SQL path, with
                                    // Months.January for {month}.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.January"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.January"))));
                            }
                        } else if (subArgs[1].equals("02")) {
                            // February caps at 28 on the Lite path as well.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 28) {
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.February"))));
                                }
                            } else {
                                // The February error key, reached for "29/02" to "99/02".
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.February").replace("{month}", fileAPI.getMessage("Months.February"))));
                            }
                        } else if (subArgs[1].equals("03")) {
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.March"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.March"))));
                            }
                        } else if (subArgs[1].equals("04")) {
                            // April caps at 30: "31/04" gets WrongDay.30 without querying
                            // BirthdayNull.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.April"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.April"))));
                            }
                        } else if (subArgs[1].equals("05")) {
                            // May accepts 1 to 31.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.May"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.May"))));
                            }
                        } else if (subArgs[1].equals("06")) {
                            // June caps at 30.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.June"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.June"))));
                            }
                        } else if (subArgs[1].equals("07")) {
                            // July accepts 1 to 31.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.July"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.July"))));
                            }
                        } else if (subArgs[1].equals("08")) {
                            // August accepts 1 to 31.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.August"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.August"))));
                            }
                        } else if (subArgs[1].equals("09")) {
                            // September caps at 30.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.September"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.September"))));
                            }
                        } else if (subArgs[1].equals("10")) {
                            // October accepts 1 to 31.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.October"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.October"))));
                            }
                        } else if (subArgs[1].equals("11")) {
                            // November caps at 30.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.November"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.November"))));
                            }
                        } else if (subArgs[1].equals("12")) {
                            // December accepts 1 to 31, the last Lite branch of this overload.
                            if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                if (SQLite.BirthdayNull(player.getUniqueId())) {
                                    SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.December"))));
                                }
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.December"))));
                            }
                        }
                    } else {
                        // Month above 12 on the Lite path.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongMonth")));
                    }
                } else {
                    // Malformed argument on the Lite path; only BirthdayIsSet has been queried.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("CustomBirthdayDate")));
                }
            } else {
                // SqLite already reports a birthday for this UUID. Nothing is written.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadySet")));
            }
        }
    }

    /**
     * Records a birthday together with an age. The preconditions match the other overload, but the
     * age test comes first: an out-of-range age is answered before the sender is cast or the
     * setting is read, so even a non-player sender gets the min or max message. The success
     * template may also contain {age}.
     */
    public void setBirthday(CommandSender sender, String[] args, int Age, String message)
    {
        // Inclusive range: 1 and 100 are accepted, while 0 and 101 are refused by the else at the
        // end of the method.
        if (Age >= 1 && Age <= 100)
        {
            // Same three case-insensitive comparisons as the other overload. They are declared
            // inside the age check, so an invalid age never reads the setting.
            boolean UsingFile = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("File");
            boolean UsingSQL = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("SQL");
            boolean UsingLite = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("Lite");
            // The same MM-yyyy stamp as the other overload, taken from the moment this call passes
            // the age check.
            SimpleDateFormat DateOn = new SimpleDateFormat("MM-yyyy");
            Date now = new Date();

            // This cast is reached only after the age passes, so it throws only for a non-player
            // sender with a valid age.
            Player player = (Player) sender;
            String PlayerName = player.getName();
            UUID PlayerUUID = player.getUniqueId();
            // Scoped to the valid-age block. The out-of-range replies at the end fetch Prefix
            // again because this variable is not visible there.
            String Prefix = fileAPI.getMessage("Prefix");

            // File-store path with an age. It follows the other overload's structure but writes
            // Age instead of 0 and fills {age} in the replies.
            if (UsingFile)
            {
                ConfigManager cm = new ConfigManager(Main.getInst(), player);
                FileConfiguration f = cm.getConfig();
                // Already-set guard before any format check, as in the other overload. An absent
                // Birthday.Set reads as false.
                if (!f.getBoolean("Birthday.Set"))
                {
                    // The whole argument must be dd/MM with two digits on each side, which keeps
                    // the split and parseInt calls below safe.
                    if (args[1].matches("\\d{2}/\\d{2}"))
                    {
                        // Index 0 is the day and index 1 the month; "25/12" gives "25" and "12".
                        String[] subArgs = args[1].split("/");
                        // Months 13 to 99 are refused with WrongMonth. "00" passes and then
                        // matches no branch, ending the file path with no reply.
                        if (Integer.parseInt(subArgs[1]) <= 12)
                        {
                            // January branch of the age-taking file path.
                            if (subArgs[1].equals("01")) {
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    // No file yet: the identity keys and the birthday keys are
                                    // written together, and the given age goes in as is.
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        // A brand-new file gets the passed age directly, for
                                        // example 25. It is already known to lie within 1 to 100.
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        // Replacement runs day, then month, then age. With day
                                        // "05", January and age 25, a template such as "{day}
                                        // {month}, {age}" becomes "05", the localised January name
                                        // and "25".
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.January")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        // Existing file with Birthday.Set false: the date, stamp
                                        // and flag are overwritten, while the identity keys keep
                                        // their current values.
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        // The passed age is written only when Age is absent or has
                                        // an empty string form. If the file already holds, say, 30
                                        // and the call passes 25, the file keeps 30 while the
                                        // reply below shows 25.
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        // The reply precedes saveConfig() on this path, the
                                        // reverse of the new-file path; both send one reply and
                                        // make one save.
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.January")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    // Error replies in this overload also fill {age}, so a
                                    // template that mentions the age can show it alongside the
                                    // refused day.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.January")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("02")) {
                                // February caps at 28: with age 40, "28/02" is stored with 40 and
                                // "29/02" is refused.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 28) {
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.February")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.February")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    // The February template, here also receiving {age}.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.February").replace("{month}", fileAPI.getMessage("Months.February")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("03")) {
                                // March accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.March")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.March")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.March")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("04")) {
                                // April caps at 30: "31/04" with age 12 gets WrongDay.30 with
                                // April's name and "12".
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.April")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.April")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    // The 30-day template for April, with {age} filled.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.April")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("05")) {
                                // May accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.May")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.May")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.May")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("06")) {
                                // June caps at 30.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.June")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.June")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.June")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("07")) {
                                // July accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.July")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.July")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.July")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("08")) {
                                // August accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.August")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.August")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.August")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("09")) {
                                // September caps at 30.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.September")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.September")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.September")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("10")) {
                                // October accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.October")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.October")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.October")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("11")) {
                                // November caps at 30.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.November")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.November")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.November")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("12")) {
                                // December accepts 1 to 31. Like every month branch here, it
                                // writes the given age only into a new file or an empty Age key.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (!cm.exists()) {
                                        f.set("Name", PlayerName);
                                        f.set("UUID", PlayerUUID.toString());
                                        f.set("Short-UUID", String.valueOf(PlayerUUID).replace("-", ""));
                                        f.set("Birthday.Set", true);
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Age", Age);
                                        cm.saveConfig();
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.December")).replace("{age}", String.valueOf(Age))));
                                    } else if (cm.exists()) {
                                        f.set("Birthday.Date", args[1]);
                                        f.set("Birthday.SetOn", DateOn.format(now));
                                        f.set("Birthday.Set", true);
                                        if (!f.isSet("Birthday.Age")) {
                                            f.set("Birthday.Age", Age);
                                        } else if (f.isSet("Birthday.Age")) {
                                            if (f.getString("Birthday.Age").isEmpty()) {
                                                f.set("Birthday.Age", Age);
                                            }
                                        }
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.December")).replace("{age}", String.valueOf(Age))));
                                        cm.saveConfig();
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.December")).replace("{age}", String.valueOf(Age))));
                                }
                            }
                        } else {
                            // Month above 12. These last three file replies do not fill {age},
                            // unlike the day errors above.
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongMonth")));
                        }
                    } else {
                        // Malformed argument; no {age} substitution in this template either.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("CustomBirthdayDate")));
                    }
                } else {
                    // The file already records a birthday, so neither the date nor the age
                    // changes.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadySet")));
                }
            }
            // SQL path with an age. The structure matches the other overload, but createPlayer is
            // given the age as a fifth argument.
            if (UsingSQL)
            {
                // First SqlConnection query; true ends the call with BirthdayAlreadySet and no age
                // is recorded.
                if (!MySQL.BirthdayIsSet(player.getUniqueId()))
                {
                    // Same two-digit dd/MM pattern, which guarantees the split and parseInt calls
                    // below cannot throw.
                    if (args[1].matches("\\d{2}/\\d{2}"))
                    {
                        String[] subArgs = args[1].split("/");
                        // Upper-bound month test only, as everywhere in this class.
                        if (Integer.parseInt(subArgs[1]) <= 12) {
                            if (subArgs[1].equals("01")) {
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    // Second query. Only a true result leads to createPlayer;
                                    // false ends the branch with no write and no reply.
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        // The five-argument createPlayer carries Age after the
                                        // stamp, so date and age reach SqlConnection in one call.
                                        // "03/01" is passed as "03-01".
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        // Success reply with {day}, {month} and {age} filled, sent
                                        // after the insert returns.
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.January")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    // January day outside 1 to 31, reported with {month} and {age}
                                    // filled.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.January")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("02")) {
                                // February caps at 28 for the SQL path with an age.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 28) {
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.February")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    // The February template, again receiving {age}.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.February").replace("{month}", fileAPI.getMessage("Months.February")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("03")) {
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.March")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.March")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("04")) {
                                // April caps at 30.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.April")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.April")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("05")) {
                                // May accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.May")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.May")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("06")) {
                                // June caps at 30.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.June")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.June")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("07")) {
                                // July accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.July")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.July")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("08")) {
                                // August accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.August")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.August")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("09")) {
                                // September caps at 30.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.September")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.September")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("10")) {
                                // October accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.October")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.October")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("11")) {
                                // November caps at 30.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.November")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.November")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("12")) {
                                // December accepts 1 to 31, the last SQL month branch with an age.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (MySQL.BirthdayNull(player.getUniqueId())) {
                                        MySQL.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.December")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.December")).replace("{age}", String.valueOf(Age))));
                                }
                            }
                        } else {
                            // Month above 12; {age} is not filled here.
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongMonth")));
                        }
                    } else {
                        // Malformed argument; no query beyond BirthdayIsSet has run.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("CustomBirthdayDate")));
                    }
                } else {
                    // SqlConnection already reports a birthday for this UUID, so the age is not
                    // stored either.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadySet")));
                }
            }
            // Lite path with an age. Not every month stores the age the same way: January and May
            // use two calls, and the other months pass the age to createPlayer.
            if (UsingLite)
            {
                // First SqLite query; true ends the call with BirthdayAlreadySet.
                if (!SQLite.BirthdayIsSet(player.getUniqueId()))
                {
                    // Same whole-string dd/MM check as every other path.
                    if (args[1].matches("\\d{2}/\\d{2}"))
                    {
                        String[] subArgs = args[1].split("/");
                        // Upper-bound month test; "00" matches no branch and ends silently.
                        if (Integer.parseInt(subArgs[1]) <= 12) {
                            if (subArgs[1].equals("01")) {
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    // createPlayer and SetAge run only when BirthdayNull returns
                                    // true.
                                    if (SQLite.BirthdayNull(player.getUniqueId()))
                                    {
                                        // For January the four-argument createPlayer is used,
                                        // without the age, and the age follows in a separate
                                        // SetAge call. Both go to the same SqLite helper, keyed by
                                        // the same UUID.
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                        // Runs after createPlayer, so the age is written in a
                                        // second step. If createPlayer throws, SetAge and the
                                        // reply are both skipped.
                                        SQLite.SetAge(player.getUniqueId(), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.January")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.January")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("02")) {
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 28) {
                                    // February caps at 28; valid days go through the single
                                    // five-argument call.
                                    if (SQLite.BirthdayNull(player.getUniqueId())) {
                                        // Here the age travels inside createPlayer, unlike the
                                        // January and May branches that use SetAge.
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.February")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.February").replace("{month}", fileAPI.getMessage("Months.February")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("03")) {
                                // March accepts 1 to 31 and uses the five-argument createPlayer.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (SQLite.BirthdayNull(player.getUniqueId())) {
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.March")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.March")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("04")) {
                                // April caps at 30.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (SQLite.BirthdayNull(player.getUniqueId())) {
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.April")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.April")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("05")) {
                                // May accepts 1 to 31 and, like January, stores the age through a
                                // separate call.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (SQLite.BirthdayNull(player.getUniqueId()))
                                    {
                                        // Four-argument createPlayer, without the age; the age
                                        // follows in the next statement.
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now));
                                        // Writes the age for this UUID after the player's entry
                                        // has been created.
                                        SQLite.SetAge(player.getUniqueId(), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.May")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.May")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("06")) {
                                // June caps at 30.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (SQLite.BirthdayNull(player.getUniqueId())) {
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.June")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.June")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("07")) {
                                // July accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (SQLite.BirthdayNull(player.getUniqueId())) {
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.July")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.July")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("08")) {
                                // August accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (SQLite.BirthdayNull(player.getUniqueId())) {
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.August")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.August")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("09")) {
                                // September caps at 30.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (SQLite.BirthdayNull(player.getUniqueId())) {
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.September")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.September")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("10")) {
                                // October accepts 1 to 31.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (SQLite.BirthdayNull(player.getUniqueId())) {
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.October")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.October")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("11")) {
                                // November caps at 30.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 30) {
                                    if (SQLite.BirthdayNull(player.getUniqueId())) {
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.November")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.30").replace("{month}", fileAPI.getMessage("Months.November")).replace("{age}", String.valueOf(Age))));
                                }
                            } else if (subArgs[1].equals("12")) {
                                // December accepts 1 to 31, the last month branch of the method.
                                if (Integer.parseInt(subArgs[0]) >= 1 && Integer.parseInt(subArgs[0]) <= 31) {
                                    if (SQLite.BirthdayNull(player.getUniqueId())) {
                                        SQLite.createPlayer(player.getUniqueId(), player, args[1].replace("/", "-"), DateOn.format(now), Age);
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Prefix + message.replace("{day}", subArgs[0]).replace("{month}", fileAPI.getMessage("Months.December")).replace("{age}", String.valueOf(Age))));
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongDay.31").replace("{month}", fileAPI.getMessage("Months.December")).replace("{age}", String.valueOf(Age))));
                                }
                            }
                        } else {
                            // Month above 12 on the Lite path.
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("WrongMonth")));
                        }
                    } else {
                        // Malformed argument on the Lite path.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("CustomBirthdayDate")));
                    }
                } else {
                    // SqLite already reports a birthday for this UUID; neither the date nor the
                    // age is written.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + fileAPI.getMessage("BirthdayAlreadySet")));
                }
            }
        } else {
            // Exactly one of these two tests holds here, because the age lies outside 1 to 100.
            // For example, 0 gives BirthdayMinAge and 150 gives BirthdayMaxAge.
            if (Age < 1) {
                // Prefix is fetched again because the local from the valid-age block is out of
                // scope. This reply needs no Player, so it works for any sender.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fileAPI.getMessage("Prefix") + fileAPI.getMessage("BirthdayMinAge")));
            }
            // Reached for any age of 101 or more, including very large int values; no upper limit
            // beyond 100 applies.
            if (Age > 100) {
                // Maximum-age reply. Nothing is stored, and no store setting or player data is
                // read on this path.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fileAPI.getMessage("Prefix") + fileAPI.getMessage("BirthdayMaxAge")));
            }
        }
    }
}
