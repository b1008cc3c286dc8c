/*
 * Running a player's birthday celebration happens entirely inside the constructor. It first raises
 * the stored age by one in the backend named by "BirthdayManagedBy" (a YAML file, MySQL or SQLite)
 * and reads the new value back. It then plays an NBS song, saves the player's YAML file, and runs
 * the commands and messages listed in commands.yml. Next it hands out a named cake according to
 * "Cake.method". For the BirthdayInYellow song it also schedules a map item 40 ticks later, then
 * swaps the map's renderer for an image after another 20 ticks.
 */
package evderia.birthdays.PluginUtils;

import com.xxmicloxx.NoteBlockAPI.NoteBlockAPI;
import com.xxmicloxx.NoteBlockAPI.model.Song;
import com.xxmicloxx.NoteBlockAPI.songplayer.RadioSongPlayer;
import com.xxmicloxx.NoteBlockAPI.utils.NBSDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import evderia.birthdays.FileManager.GetString;
import evderia.birthdays.Main;
import evderia.birthdays.PluginUtils.GeneralUtils.ImageRenderer;
import evderia.birthdays.PluginUtils.MySQL.SqlConnection;
import evderia.birthdays.PluginUtils.SQLite.SqLite;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.scheduler.BukkitRunnable;

public class PrivateBirthdayStuff implements Listener
{
    /**
     * Returns true as soon as any entry of the inventory contents is null, meaning an empty slot,
     * and false when every entry holds an item; the GIVE_IF_POSSIBLE branches use it so that
     * addItem is only tried when a free slot exists.
     */
    private boolean hasAvaliableSlot(Player p) {
        Inventory inv = p.getInventory();
        boolean check = false;
        for (ItemStack i : inv.getContents()) {
            if (i == null) {
                check = true;
                break;
            }
        }
        return check;
    }
    /**
     * These field initializers run before the constructor body, so commands.yml is read from disk
     * once for each new instance; edits to the file apply to the next celebration.
     */
    File CMD = new File(Main.getInst().getDataFolder(), "commands.yml");
    FileConfiguration Cmds = YamlConfiguration.loadConfiguration(CMD);
    /**
     * Creating an instance performs the whole celebration. Age stays 0 if "BirthdayManagedBy"
     * matches none of File, SQL or Lite, and that 0 then shows up in the cake name.
     */
    public PrivateBirthdayStuff(Player player) {
        int Age = 0;
        String PlayerName = player.getName();
        SqlConnection MySQL = new SqlConnection();
        SqLite SQLite = Main.Data();
        // Player files live under Users and are named "<name> (<uuid with its hyphens
        // removed>).yml", so the file name changes if the player's name changes.
        File PlayerFile = new File(Main.getInst().getDataFolder() + "/Users", player.getName() + " (" + player.getUniqueId().toString().replace("-", "") + ").yml");
        FileConfiguration pfile = YamlConfiguration.loadConfiguration(PlayerFile);
        Server server = Bukkit.getServer();
        ConsoleCommandSender sender = Bukkit.getConsoleSender();
        FileConfiguration Config = Main.getInst().getConfig();
        String SongName = Config.getString("BirthdaySong");
        String NbsSong = SongName + ".nbs";
        String ImgUrl = Config.getString("ImgMap.img.url");
        GetString fileAPI = new GetString();
        // The map's display name comes through GetString, with '&' colour codes turned into
        // section-sign codes.
        String MapName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("ImgMap.name"));
        // Each flag compares "Cake.method" without regard to case, so at most one of the four can
        // be true; when none is, the cake branch below falls through to its default.
        boolean CakeMethodCurrent = Config.getString("Cake.method").equalsIgnoreCase("DROP_CURRENT");
        boolean CakeMethodDrop = Config.getString("Cake.method").equalsIgnoreCase("DROP_ITEM");
        boolean CakeMethodReplace = Config.getString("Cake.method").equalsIgnoreCase("REPLACE_ITEM");
        boolean CakeMethodTry = Config.getString("Cake.method").equalsIgnoreCase("GIVE_IF_POSSIBLE");
        // The image map methods use the same four names as the cake, read from "ImgMap.method".
        boolean ImgMethodCurrent = Config.getString("ImgMap.method").equalsIgnoreCase("DROP_CURRENT");
        boolean ImgMethodDrop = Config.getString("ImgMap.method").equalsIgnoreCase("DROP_ITEM");
        boolean ImgMethodReplace = Config.getString("ImgMap.method").equalsIgnoreCase("REPLACE_ITEM");
        boolean ImgMethodTry = Config.getString("ImgMap.method").equalsIgnoreCase("GIVE_IF_POSSIBLE");
        File BirthdayFolder = new File(Main.getInst().getDataFolder() + "/Songs/");
        File BirthdayFile = new File(Main.getInst().getDataFolder() + "/Songs/", NbsSong);
        InputStream DefaultSong = Main.getInst().getResource("Birthday.nbs");
        InputStream SpecialSong = Main.getInst().getResource("BirthdayInYellow.nbs");
        // Only one storage flag can be true; the same backend is used both to write the
        // incremented age and to read it back.
        boolean UsingFile = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("File");
        boolean UsingSQL = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("SQL");
        boolean UsingLite = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("Lite");
        // The age is read, increased and written back, for example a stored 17 becomes 18. In File
        // mode the change lives only in memory until pfile.save runs further down.
        if (UsingFile) {
            pfile.set("Birthday.Age", (pfile.getInt("Birthday.Age") + 1));
        } else if (UsingSQL) {
            MySQL.setAge(player.getUniqueId(), (MySQL.getAge(player.getUniqueId()) + 1));
        } else if (UsingLite) {
            SQLite.SetAge(player.getUniqueId(), (SQLite.getAge(player.getUniqueId()) + 1));
        }
        // Reading the age back after the write makes Age hold the new value, which is the one put
        // into the cake's {age} placeholder.
        if (UsingFile) {
            Age = pfile.getInt("Birthday.Age");
        } else if (UsingSQL) {
            Age = MySQL.getAge(player.getUniqueId());
        } else if (UsingLite) {
            Age = SQLite.getAge(player.getUniqueId());
        }
        //SONG START
        if (!BirthdayFolder.exists()) {
            // mkdir creates only the Songs directory itself, which is where custom .nbs files are
            // looked up.
            BirthdayFolder.mkdir();
        }
        // Any song already playing to this player is stopped first so the birthday song does not
        // overlap it.
        if (NoteBlockAPI.isReceivingSong(player)) {
            NoteBlockAPI.stopPlaying(player);
        }
        // An empty "BirthdaySong" turns music off. A file Songs/<name>.nbs takes precedence; only
        // when it is absent are the bundled Birthday and BirthdayInYellow resources matched by
        // name.
        if (!SongName.isEmpty()) {
            if (!BirthdayFile.exists()) {
                Song song = null;
                if (SongName.equalsIgnoreCase("Birthday")) {
                    song = NBSDecoder.parse(DefaultSong);
                } else if (SongName.equalsIgnoreCase("BirthdayInYellow")) {
                    song = NBSDecoder.parse(SpecialSong);
                }
                // The song player's audience is just this player, and playback starts at once.
                RadioSongPlayer esp = new RadioSongPlayer(song);
                esp.addPlayer(player);
                esp.setPlaying(true);
            } else {
                //BirthdaySong Starts
                Song song = NBSDecoder.parse(BirthdayFile);
                RadioSongPlayer esp = new RadioSongPlayer(song);
                esp.addPlayer(player);
                esp.setPlaying(true);
            }
        }
        //SONG END
        try {
            // The player file is saved in every storage mode; in SQL and Lite modes it is written
            // back with the contents it was loaded with.
            pfile.save(PlayerFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //Commands Start
        for (String playercmds : Cmds.getStringList("player")) {
            player.performCommand(playercmds);
        }
        for (String consolecmds : Cmds.getStringList("console")) {
            server.dispatchCommand(sender, consolecmds.replace("{player}", PlayerName));
        }
        for (String messages : Cmds.getStringList("message")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages).replace("{player}", PlayerName));
        }
        //Commands End
        if (Main.getInst().getConfig().getBoolean("Cake.enabled")) {
            // DROP_CURRENT keeps a reference to the held item, puts the cake into the held slot,
            // then drops the old item at the player's feet unless it is null or AIR.
            if (CakeMethodCurrent) {
                ItemStack currentItem = player.getItemInHand();
                ItemStack cake = new ItemStack(Material.CAKE, 1);
                ItemMeta cakeM = cake.getItemMeta();
                String CakeName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("Cake.name").replace("{name}", player.getName()).replace("{age}", String.valueOf(Age))).replace("{date}", String.valueOf(pfile.get("Birthday.Date")));
                cakeM.setDisplayName(CakeName);
                cake.setItemMeta(cakeM);
                player.getInventory().setItem(player.getInventory().getHeldItemSlot(), cake);
                if (currentItem != null) {
                    if (currentItem.getType() != Material.AIR) {
                        player.getWorld().dropItem(player.getLocation(), currentItem);
                    }
                }
            } else if (CakeMethodDrop) {
                // DROP_ITEM leaves the inventory untouched and drops the cake three blocks above
                // the player's location.
                ItemStack cake = new ItemStack(Material.CAKE, 1);
                ItemMeta cakeM = cake.getItemMeta();
                String CakeName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("Cake.name").replace("{name}", player.getName()).replace("{age}", String.valueOf(Age))).replace("{date}", String.valueOf(pfile.get("Birthday.Date")));
                cakeM.setDisplayName(CakeName);
                cake.setItemMeta(cakeM);
                player.getWorld().dropItem(player.getLocation().add(0, 3, 0), cake);
            } else if (CakeMethodReplace) {
                // REPLACE_ITEM overwrites the held slot, so whatever was held there is not kept
                // anywhere.
                ItemStack cake = new ItemStack(Material.CAKE, 1);
                ItemMeta cakeM = cake.getItemMeta();
                String CakeName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("Cake.name").replace("{name}", player.getName()).replace("{age}", String.valueOf(Age))).replace("{date}", String.valueOf(pfile.get("Birthday.Date")));
                cakeM.setDisplayName(CakeName);
                cake.setItemMeta(cakeM);
                player.getInventory().setItem(player.getInventory().getHeldItemSlot(), cake);
            } else if (CakeMethodTry) {
                // GIVE_IF_POSSIBLE gives nothing, and reports nothing, when the inventory has no
                // empty slot.
                if (hasAvaliableSlot(player)) {
                    ItemStack cake = new ItemStack(Material.CAKE, 1);
                    ItemMeta cakeM = cake.getItemMeta();
                    String CakeName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("Cake.name").replace("{name}", player.getName()).replace("{age}", String.valueOf(Age))).replace("{date}", String.valueOf(pfile.get("Birthday.Date")));
                    cakeM.setDisplayName(CakeName);
                    cake.setItemMeta(cakeM);
                    player.getInventory().addItem(cake);
                }
            } else {
                // An unrecognised method is reported to the console and then handled exactly like
                // DROP_CURRENT.
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &cMethod for cake {method} unknown, using default instead").replace("{method}", Config.getString("Cake.method")));
                ItemStack currentItem = player.getItemInHand();
                ItemStack cake = new ItemStack(Material.CAKE, 1);
                ItemMeta cakeM = cake.getItemMeta();
                String CakeName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("Cake.name").replace("{name}", player.getName()).replace("{age}", String.valueOf(Age))).replace("{date}", String.valueOf(pfile.get("Birthday.Date")));
                cakeM.setDisplayName(CakeName);
                cake.setItemMeta(cakeM);
                player.getInventory().setItem(player.getInventory().getHeldItemSlot(), cake);
                if (currentItem != null) {
                    if (currentItem.getType() != Material.AIR) {
                        player.getWorld().dropItem(player.getLocation(), currentItem);
                    }
                }
            }
        }
        // The map is only given when the song name is BirthdayInYellow, ignoring case, and
        // "ImgMap.enabled" is true. The outer task waits 40 ticks, about two seconds at 20 ticks
        // per second, before building the map.
        if (SongName.equalsIgnoreCase("BirthdayInYellow") && Config.getBoolean("ImgMap.enabled")) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    // A plain MAP item is built once and reused by whichever method branch runs,
                    // carrying the configured display name.
                    ItemStack map = new ItemStack(Material.MAP);
                    ItemMeta mapMeta = map.getItemMeta();
                    mapMeta.setDisplayName(MapName);
                    map.setItemMeta(mapMeta);
                    if (ImgMethodCurrent) {
                        // The map goes into the slot after the held one, not the held slot itself.
                        // For example, when slot 2 is held, the item in slot 3 is remembered, the
                        // map is placed in slot 3, and the selection moves to slot 3.
                        ItemStack actualItem = player.getInventory().getItem(player.getInventory().getHeldItemSlot() + 1);
                        player.getInventory().setItem(player.getInventory().getHeldItemSlot() + 1, map);
                        player.getInventory().setHeldItemSlot(player.getInventory().getHeldItemSlot() + 1);
                        // Twenty ticks later the task reads the map id from the held item's
                        // durability, removes every existing renderer, and attaches an
                        // ImageRenderer for the configured URL. If that constructor throws, the
                        // old renderers have already been removed and only a stack trace is
                        // printed.
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                // The map id is looked up from whatever the player holds at this
                                // moment, so the result depends on the map still being the held
                                // item.
                                MapView view = Bukkit.getMap(player.getItemInHand().getDurability());
                                for (MapRenderer mapRenderer : view.getRenderers()) {
                                    view.removeRenderer(mapRenderer);
                                }
                                try {
                                    ImageRenderer renderer = new ImageRenderer(ImgUrl);
                                    view.addRenderer(renderer);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.runTaskLater(Main.getInst(), 20);
                        // The item displaced from the next slot is dropped at the player's feet,
                        // unless it is null or AIR, right after the render task is scheduled.
                        if (actualItem != null) {
                            if (actualItem.getType() != Material.AIR) {
                                player.getWorld().dropItem(player.getLocation(), actualItem);
                            }
                        }
                    } else if (ImgMethodDrop) {
                        // DROP_ITEM places and selects the map the same way, but overwrites the
                        // next slot without keeping what was there.
                        player.getInventory().setItem(player.getInventory().getHeldItemSlot() + 1, map);
                        player.getInventory().setHeldItemSlot(player.getInventory().getHeldItemSlot() + 1);
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                MapView view = Bukkit.getMap(player.getItemInHand().getDurability());
                                for (MapRenderer mapRenderer : view.getRenderers()) {
                                    view.removeRenderer(mapRenderer);
                                }
                                try {
                                    ImageRenderer renderer = new ImageRenderer(ImgUrl);
                                    view.addRenderer(renderer);
                                    // Only after the renderer is attached successfully is the held
                                    // stack dropped at the player's location and the map removed
                                    // from the inventory; on an IOException neither step happens.
                                    player.getWorld().dropItem(player.getLocation(), player.getItemInHand());
                                    player.getInventory().removeItem(map);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.runTaskLater(Main.getInst(), 20);
                    } else if (ImgMethodReplace) {
                        // REPLACE_ITEM overwrites the next slot and selects it, keeping the map in
                        // the inventory once its renderer is swapped.
                        player.getInventory().setItem(player.getInventory().getHeldItemSlot() + 1, map);
                        player.getInventory().setHeldItemSlot(player.getInventory().getHeldItemSlot() + 1);
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                MapView view = Bukkit.getMap(player.getItemInHand().getDurability());
                                // Removal goes through an explicit iterator over the renderer
                                // list, with the same effect on the view as the for-each loops in
                                // the other branches.
                                Iterator<MapRenderer> iter = view.getRenderers().iterator();
                                while (iter.hasNext()) {
                                    view.removeRenderer(iter.next());
                                }
                                try {
                                    ImageRenderer renderer = new ImageRenderer(ImgUrl);
                                    view.addRenderer(renderer);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.runTaskLater(Main.getInst(), 20);
                    } else if (ImgMethodTry) {
                        // GIVE_IF_POSSIBLE lets addItem choose the slot and leaves the selected
                        // slot unchanged; with no empty slot, neither the map nor the render task
                        // happens.
                        if (hasAvaliableSlot(player)) {
                            player.getInventory().addItem(map);
                            new BukkitRunnable() {
                                @Override
                                public void run() {
                                    MapView view = Bukkit.getMap(player.getItemInHand().getDurability());
                                    for (MapRenderer mapRenderer : view.getRenderers()) {
                                        view.removeRenderer(mapRenderer);
                                    }
                                    try {
                                        ImageRenderer renderer = new ImageRenderer(ImgUrl);
                                        view.addRenderer(renderer);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.runTaskLater(Main.getInst(), 20);
                        }
                    } else {
                        // An unrecognised map method is reported to the console and then handled
                        // exactly like DROP_CURRENT, including dropping the item displaced from
                        // the next slot.
                        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &cMethod for map {method} unknown, using default instead").replace("{method}", Config.getString("ImgMap.method")));
                        ItemStack actualItem = player.getInventory().getItem(player.getInventory().getHeldItemSlot() + 1);
                        player.getInventory().setItem(player.getInventory().getHeldItemSlot() + 1, map);
                        player.getInventory().setHeldItemSlot(player.getInventory().getHeldItemSlot() + 1);
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                MapView view = Bukkit.getMap(player.getItemInHand().getDurability());
                                for (MapRenderer mapRenderer : view.getRenderers()) {
                                    view.removeRenderer(mapRenderer);
                                }
                                try {
                                    ImageRenderer renderer = new ImageRenderer(ImgUrl);
                                    view.addRenderer(renderer);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.runTaskLater(Main.getInst(), 20);
                        if (actualItem != null) {
                            if (actualItem.getType() != Material.AIR) {
                                player.getWorld().dropItem(player.getLocation(), actualItem);
                            }
                        }
                    }
                }
            }.runTaskLater(Main.getInst(), 40);
        }
    }
}
