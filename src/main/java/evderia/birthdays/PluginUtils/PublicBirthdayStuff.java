/*
 * Celebrates one player's birthday when an instance is constructed. The constructor raises the
 * stored age in the backend chosen by BirthdayManagedBy. It shows a title and plays a note-block
 * song to everyone online, then runs fireworks, configured commands and messages, and hands out a
 * named cake; for the BirthdayInYellow song it also schedules a map showing an image from a URL.
 * Title sends its packets through reflection on server-internal classes located by getNMSClass and
 * getVersion. The field initializers load commands.yml and messages.yml and create the firework
 * and text helpers before the constructor body runs, so the constructor can use them directly.
 */
package evderia.birthdays.PluginUtils;

import com.xxmicloxx.NoteBlockAPI.NoteBlockAPI;
import com.xxmicloxx.NoteBlockAPI.model.Song;
import com.xxmicloxx.NoteBlockAPI.songplayer.RadioSongPlayer;
import com.xxmicloxx.NoteBlockAPI.utils.NBSDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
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

public class PublicBirthdayStuff implements Listener {
	
	private File Message = new File(Main.getInst().getDataFolder(), "messages.yml");
	private FileConfiguration GetMessages = YamlConfiguration.loadConfiguration(Message);
	/**
	 * Loaded once per instance, and a new instance is built for each birthday, so edits to
	 * commands.yml apply at the next birthday.
	 */
	private File CMD = new File(Main.getInst().getDataFolder(), "commands.yml");
	private FileConfiguration Cmds = YamlConfiguration.loadConfiguration(CMD);
	private fwUtils fw = new fwUtils();
	private GetString fileAPI = new GetString();
	
		/**
		 * Returns true as soon as any entry of getContents() is null, meaning an empty slot;
		 * otherwise it returns false, and the GIVE_IF_POSSIBLE branches then give nothing.
		 */
		private boolean hasAvaliableSlot(Player player) { 
	   	   Inventory inv = player.getInventory(); 
	   	   Boolean check = false;
	   	   for (ItemStack item : inv.getContents()) { 
	   	         if(item == null) {
	   	   check = true;
	   	   break;
	   	         }
	   	   } 
	   	   return check;
		}
		
		/**
		 * Builds two chat components from JSON of the form {"text": "..."} after translating &
		 * codes, wraps them in TITLE and SUBTITLE packets with the timing ints 60, 100 and 60, and
		 * sends both through the connection reached via getHandle. Every step is reflective, so
		 * any failure, including a null class from getNMSClass, lands in the catch, which only
		 * prints the stack trace.
		 */
		public void Title(Player player, String Title, String Subtitle) {
			try {
			// The first nested class of IChatBaseComponent supplies the static method a(String),
			// which turns the JSON text into a component object.
			Object titleString = getNMSClass("IChatBaseComponent").getDeclaredClasses()[0].getMethod("a", new Class[] {String.class}).invoke(null, new Object[] {"{\"text\": \"" + toColor(Title) + "\"}"});
			Object SubtitleString = getNMSClass("IChatBaseComponent").getDeclaredClasses()[0].getMethod("a", new Class[] {String.class}).invoke(null, new Object[] {"{\"text\": \"" + toColor(Subtitle) + "\"}"});

			// One constructor object serves both packets; its parameters are the nested action
			// enum, the component and three ints.
			Constructor<?> titleConstructor = getNMSClass("PacketPlayOutTitle").getConstructor(new Class[] {getNMSClass("PacketPlayOutTitle").getDeclaredClasses()[0], getNMSClass("IChatBaseComponent"), int.class, int.class, int.class});
			Object title = titleConstructor.newInstance(new Object[] {getNMSClass("PacketPlayOutTitle").getDeclaredClasses()[0].getField("TITLE").get(null), titleString, 60, 100, 60});
			Object subtitle = titleConstructor.newInstance(new Object[] {getNMSClass("PacketPlayOutTitle").getDeclaredClasses()[0].getField("SUBTITLE").get(null), SubtitleString, 60, 100, 60});

			Object entityPlayer = player.getClass().getMethod("getHandle", new Class[0]).invoke(player, new Object[0]);
			Object playerConnection = entityPlayer.getClass().getField("playerConnection").get(entityPlayer);
			playerConnection.getClass().getMethod("sendPacket", new Class[] {getNMSClass("Packet")}).invoke(playerConnection, new Object[] {title});
			playerConnection.getClass().getMethod("sendPacket", new Class[] {getNMSClass("Packet")}).invoke(playerConnection, new Object[] {subtitle});
			}catch (Exception e) {e.printStackTrace();}
		}
		
		/**
		 * Turns &-prefixed codes into section-sign color codes, so "&aHi" becomes a green Hi.
		 */
		public String toColor(String text) {
			return org.bukkit.ChatColor.translateAlternateColorCodes('&', text);
		}
		
		/**
		 * Resolves a class under net.minecraft.server.<version>; when the class is absent it
		 * prints the trace and returns null instead of throwing.
		 */
		private Class<?> getNMSClass(String name) {
			try {
			return Class.forName("net.minecraft.server." + getVersion() + "." + name);
			} catch (ClassNotFoundException e) {
			e.printStackTrace();
			}
			return null;
		}
		
		/**
		 * Takes the fourth dot-separated part of the server class's package name, so for
		 * org.bukkit.craftbukkit.X it yields X; a package with fewer than four parts throws
		 * ArrayIndexOutOfBoundsException.
		 */
		private String getVersion() {
			return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		}
	
	public PublicBirthdayStuff(Player player) {
		
		String PlayerName = player.getName();
		SqlConnection MySQL = new SqlConnection();
		SqLite SQLite = Main.Data();
		// Each player file is named "name (uuid without dashes).yml" under the Users folder of the
		// data folder.
		File PlayerFile = new File(Main.getInst().getDataFolder() + "/Users", player.getName() +" (" + player.getUniqueId().toString().replace("-", "") + ").yml");
		FileConfiguration pfile = YamlConfiguration.loadConfiguration(PlayerFile);		
		FileConfiguration Config = Main.getInst().getConfig();
		Server server = Bukkit.getServer();
		ConsoleCommandSender sender = Bukkit.getConsoleSender();
		
		// Stays 0 when BirthdayManagedBy matches none of File, SQL or Lite, since neither the
		// increment nor the read below runs.
		int Age = 0;
		String BirthdayTitle = ChatColor.translateAlternateColorCodes('&', fileAPI.getMessage("BirthdayTitle")).replace("{player}", PlayerName);
		String BirthdaySubTitle = ChatColor.translateAlternateColorCodes('&', fileAPI.getMessage("BirthdaySubTitle").replace("{player}", PlayerName));
		String SongName = Config.getString("BirthdaySong");
		String NbsSong = SongName +".nbs";
		String ImgUrl = Config.getString("ImgMap.img.url");
		String MapName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("ImgMap.name"));
		// Each flag is a case-insensitive comparison, so at most one per group is true; when none
		// matches, the cake and map sections fall through to their default branch.
		boolean CakeMethodCurrent = Config.getString("Cake.method").equalsIgnoreCase("DROP_CURRENT");
		boolean CakeMethodDrop = Config.getString("Cake.method").equalsIgnoreCase("DROP_ITEM");
		boolean CakeMethodReplace = Config.getString("Cake.method").equalsIgnoreCase("REPLACE_ITEM");
		boolean CakeMethodTry = Config.getString("Cake.method").equalsIgnoreCase("GIVE_IF_POSSIBLE");
		boolean ImgMethodCurrent = Config.getString("ImgMap.method").equalsIgnoreCase("DROP_CURRENT");
		boolean ImgMethodDrop = Config.getString("ImgMap.method").equalsIgnoreCase("DROP_ITEM");
		boolean ImgMethodReplace = Config.getString("ImgMap.method").equalsIgnoreCase("REPLACE_ITEM");
		boolean ImgMethodTry = Config.getString("ImgMap.method").equalsIgnoreCase("GIVE_IF_POSSIBLE");		
		boolean UsingFile = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("File");
		boolean UsingSQL = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("SQL");
		boolean UsingLite = Main.getInst().getConfig().getString("BirthdayManagedBy").equalsIgnoreCase("Lite");
		
		// The age is incremented first and read back afterwards, so Age holds the new value: a
		// stored 20 becomes 21, and 21 appears in {age}. In File mode the change stays in memory
		// until pfile.save below.
		if (UsingFile) {
			pfile.set("Birthday.Age", pfile.getInt("Birthday.Age") +1);
		}else if (UsingSQL) {
			MySQL.setAge(player.getUniqueId(), (MySQL.getAge(player.getUniqueId())) + 1);
		}else if (UsingLite) {
			SQLite.SetAge(player.getUniqueId(), (SQLite.getAge(player.getUniqueId())) +1);
		}
		
		if (UsingFile) {
			Age = pfile.getInt("Birthday.Age");
		}else if (UsingSQL) {
			Age = MySQL.getAge(player.getUniqueId());
		}else if (UsingLite) {
			Age = SQLite.getAge(player.getUniqueId());
		}
		
		// Every online player, the birthday player included, gets the title and a separate
		// RadioSongPlayer. Any song already playing for them is stopped first so two songs do not
		// overlap.
		for(Player online : Bukkit.getOnlinePlayers()) {
			Title(online, BirthdayTitle, BirthdaySubTitle);
			File BirthdayFolder = new File(Main.getInst().getDataFolder() + "/Songs/");
			File BirthdayFile = new File(Main.getInst().getDataFolder() + "/Songs/", NbsSong);
			InputStream DefaultSong = Main.getInst().getResource("Birthday.nbs");
			InputStream SpecialSong = Main.getInst().getResource("BirthdayInYellow.nbs");
			// mkdir creates only the last directory, so the Songs folder is made only when the
			// data folder already exists.
			if (!BirthdayFolder.exists()) {
				BirthdayFolder.mkdir();
			}if (NoteBlockAPI.isReceivingSong(online)) {
				NoteBlockAPI.stopPlaying(online);
			}if (!SongName.isEmpty()) {
				if (!BirthdayFile.exists()) {
					Song song = null;				
					if (SongName.equalsIgnoreCase("Birthday")) {
						song = NBSDecoder.parse(DefaultSong);
					}else if (SongName.equalsIgnoreCase("BirthdayInYellow")) {
						song = NBSDecoder.parse(SpecialSong);
					}
		    		RadioSongPlayer esp = new RadioSongPlayer(song);
		    		esp.addPlayer(online);
		    		esp.setPlaying(true);
				}else {
					Song song = NBSDecoder.parse(BirthdayFile);
		    		RadioSongPlayer esp = new RadioSongPlayer(song);
		    		esp.addPlayer(online);
		    		esp.setPlaying(true);
				}
			}
		}
		
		Title(player, "", "");
		
		// This save persists the File-mode age increment; with SQL or Lite the loaded file is
		// written back without an age change.
		try {
			pfile.save(PlayerFile);
		}catch(IOException e) {
			e.printStackTrace();
		}
		
		// fwUtils launches Firework.amount rockets in addition to one that it detonates at once.
		if (Main.getInst().getConfig().getBoolean("Firework.enabled")) {
			fw.spawnFireworks(player.getLocation(), Main.getInst().getConfig().getInt("Firework.amount"));
		}

		// Player commands run as the player without {player} substitution, while console commands
		// and messages replace {player} with the name.
		for (String playercmds : Cmds.getStringList("player")) {
			player.performCommand(playercmds);
		}for (String consolecmds : Cmds.getStringList("console")) {
			server.dispatchCommand(sender, consolecmds.replace("{player}", PlayerName));
		}for (String messages : Cmds.getStringList("message")) {
			// Color codes are translated before {player} is replaced, so any codes inside the name
			// are left as typed.
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages).replace("{player}", PlayerName));
		}if (Main.getInst().getConfig().getBoolean("Cake.enabled")) {
			// DROP_CURRENT puts the cake in the held slot and drops the previous item at the
			// player's feet unless it is null or air. DROP_ITEM drops the cake three blocks above
			// the player. REPLACE_ITEM overwrites the held slot and discards what was there.
			// GIVE_IF_POSSIBLE adds the cake only when an empty slot exists. Any other value logs
			// a notice and behaves like DROP_CURRENT.
			if (CakeMethodCurrent) {
				// Captured before setItem so the displaced item can still be dropped afterwards.
				ItemStack currentItem = player.getItemInHand();
				ItemStack Cake = new ItemStack(Material.CAKE, 1);
				ItemMeta CakeM = Cake.getItemMeta();
				// Placeholders are {name}, {age} (the value read back above) and {date} from
				// Birthday.Date in the player file; String.valueOf turns a missing date into the
				// text null.
				String CakeName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("Cake.name").replace("{name}", player.getName()).replace("{age}", String.valueOf(Age)).replace("{date}", String.valueOf(pfile.get("Birthday.Date"))));
				CakeM.setDisplayName(CakeName);
				Cake.setItemMeta(CakeM);
				player.getInventory().setItem(player.getInventory().getHeldItemSlot(), Cake);
				if (currentItem != null) {
					if (currentItem.getType() != Material.AIR) {
						player.getWorld().dropItem(player.getLocation(), currentItem);
					}
				}
			}else if (CakeMethodDrop) {
				ItemStack Cake = new ItemStack(Material.CAKE, 1);
				ItemMeta CakeM = Cake.getItemMeta();
				String CakeName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("Cake.name").replace("{name}", player.getName()).replace("{age}", String.valueOf(Age)).replace("{date}", String.valueOf(pfile.get("Birthday.Date"))));
				CakeM.setDisplayName(CakeName);
				Cake.setItemMeta(CakeM);
				player.getWorld().dropItem(player.getLocation().add(0, 3, 0), Cake);
			}else if (CakeMethodReplace) {
				ItemStack Cake = new ItemStack(Material.CAKE, 1);
				ItemMeta CakeM = Cake.getItemMeta();
				String CakeName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("Cake.name").replace("{name}", player.getName()).replace("{age}", String.valueOf(Age)).replace("{date}", String.valueOf(pfile.get("Birthday.Date"))));
				CakeM.setDisplayName(CakeName);
				Cake.setItemMeta(CakeM);
				player.getInventory().setItem(player.getInventory().getHeldItemSlot(), Cake);
			}else if (CakeMethodTry) {
				if(hasAvaliableSlot(player)) {
					ItemStack Cake = new ItemStack(Material.CAKE, 1);
					ItemMeta CakeM = Cake.getItemMeta();
					String CakeName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("Cake.name").replace("{name}", player.getName()).replace("{age}", String.valueOf(Age)).replace("{date}", String.valueOf(pfile.get("Birthday.Date"))));
					CakeM.setDisplayName(CakeName);
					Cake.setItemMeta(CakeM);
					player.getInventory().addItem(Cake);	
				}
			}else {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &cMethod for cake {method} unknown, using default instead").replace("{method}", Config.getString("Cake.method")));
				ItemStack currentItem = player.getItemInHand();
				ItemStack Cake = new ItemStack(Material.CAKE, 1);
				ItemMeta CakeM = Cake.getItemMeta();
				String CakeName = ChatColor.translateAlternateColorCodes('&', fileAPI.getConfig("Cake.name").replace("{name}", player.getName()).replace("{age}", String.valueOf(Age)).replace("{date}", String.valueOf(pfile.get("Birthday.Date"))));
				CakeM.setDisplayName(CakeName);
				Cake.setItemMeta(CakeM);
				player.getInventory().setItem(player.getInventory().getHeldItemSlot(), Cake);
				if (currentItem != null) {
					if (currentItem.getType() != Material.AIR) {
						player.getWorld().dropItem(player.getLocation(), currentItem);
					}
				}
			}
		}if (SongName.equalsIgnoreCase("BirthdayInYellow")) {
			if (Config.getBoolean("ImgMap.enabled")) {
				new BukkitRunnable() { 
					public void run() {
						// No map id is assigned here; the inner task uses whatever id the held
						// item carries as its durability.
						ItemStack map = new ItemStack(Material.MAP);
						ItemMeta mapMeta = map.getItemMeta();
						mapMeta.setDisplayName(MapName);
						map.setItemMeta(mapMeta);
						// Most map methods put the map into the slot to the right of the held one
						// and select that slot, so the inner task finds the map through
						// getItemInHand.
						if (ImgMethodCurrent) {
							// The item in the target slot is saved so it can be dropped after
							// setItem overwrites it.
							ItemStack actualItem = player.getInventory().getItem(player.getInventory().getHeldItemSlot() + 1);
							player.getInventory().setItem(player.getInventory().getHeldItemSlot() + 1, map);
							player.getInventory().setHeldItemSlot(player.getInventory().getHeldItemSlot() + 1);	
							// Runs 20 ticks later. It looks up the MapView whose id is the held
							// item's durability, removes all its renderers, then adds an
							// ImageRenderer for ImgUrl; an IOException from the renderer is only
							// printed, which leaves the view without renderers.
							new BukkitRunnable() {
								public void run() {
									MapView view = Bukkit.getMap(player.getItemInHand().getDurability());
									Iterator<MapRenderer> iter = view.getRenderers().iterator();
				    				while (iter.hasNext()) {
				    					view.removeRenderer(iter.next());
				    				}
				    				try {
										ImageRenderer renderer = new ImageRenderer(ImgUrl);
					    				view.addRenderer(renderer);
									} catch (IOException e1) {
										e1.printStackTrace();
									}
								}	
							}.runTaskLater(Main.getInst(), 20);
							if (actualItem != null) {
								if (actualItem.getType() != Material.AIR) {
									player.getWorld().dropItem(player.getLocation(), actualItem);
								}
							}
						}else if (ImgMethodDrop) {
							player.getInventory().setItem(player.getInventory().getHeldItemSlot() + 1, map);
							player.getInventory().setHeldItemSlot(player.getInventory().getHeldItemSlot() + 1);	
							new BukkitRunnable() {
								public void run() {
									MapView view = Bukkit.getMap(player.getItemInHand().getDurability());
									Iterator<MapRenderer> iter = view.getRenderers().iterator();
				    				while (iter.hasNext()) {
				    					view.removeRenderer(iter.next());
				    				}
				    				try {
										ImageRenderer renderer = new ImageRenderer(ImgUrl);
					    				view.addRenderer(renderer);
					    				// DROP_ITEM then throws the rendered map out at the
					    				// player's location and removes the map from the
					    				// inventory.
					    				player.getWorld().dropItem(player.getLocation(), player.getItemInHand());
					    				player.getInventory().removeItem(map);
									} catch (IOException e1) {
										e1.printStackTrace();
									}
								}	
							}.runTaskLater(Main.getInst(), 20);
						}else if (ImgMethodReplace) {
							// REPLACE_ITEM overwrites the slot to the right of the held one
							// without keeping its previous item.
							player.getInventory().setItem(player.getInventory().getHeldItemSlot() + 1, map);
							player.getInventory().setHeldItemSlot(player.getInventory().getHeldItemSlot() + 1);	
							new BukkitRunnable() {
								public void run() {
				    				MapView view = Bukkit.getMap(player.getItemInHand().getDurability());
									Iterator<MapRenderer> iter = view.getRenderers().iterator();
				    				while (iter.hasNext()) {
				    					view.removeRenderer(iter.next());
				    				}
				    				try {
										ImageRenderer renderer = new ImageRenderer(ImgUrl);
					    				view.addRenderer(renderer);
									} catch (IOException e1) {
										e1.printStackTrace();
									}
								}	
							}.runTaskLater(Main.getInst(), 20);
						}else if (ImgMethodTry) {
							// The map is added only when an empty slot exists; otherwise no map is
							// given and no render task is scheduled.
							if (hasAvaliableSlot(player)) {
								player.getInventory().addItem(map);
								new BukkitRunnable() {
									public void run () {
										MapView view = Bukkit.getMap(player.getItemInHand().getDurability());
										Iterator<MapRenderer> iter = view.getRenderers().iterator();
					    				while (iter.hasNext()) {
					    					view.removeRenderer(iter.next());
					    				}
					    				try {
											ImageRenderer renderer = new ImageRenderer(ImgUrl);
						    				view.addRenderer(renderer);
										} catch (IOException e1) {
											e1.printStackTrace();
										}
									}
								}.runTaskLater(Main.getInst(), 20);
							}
						}else {
							// An unknown map method logs a notice and repeats the DROP_CURRENT
							// steps.
							Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Birthday &f>> &cMethod for map {method} unknown, using default instead").replace("{method}", Config.getString("ImgMap.method")));
							ItemStack actualItem = player.getInventory().getItem(player.getInventory().getHeldItemSlot() + 1);
							player.getInventory().setItem(player.getInventory().getHeldItemSlot() + 1, map);
							player.getInventory().setHeldItemSlot(player.getInventory().getHeldItemSlot() + 1);	
							new BukkitRunnable() {
								public void run() {
				    				MapView view = Bukkit.getMap(player.getItemInHand().getDurability());
									Iterator<MapRenderer> iter = view.getRenderers().iterator();
				    				while (iter.hasNext()) {
				    					view.removeRenderer(iter.next());
				    				}
				    				try {
										ImageRenderer renderer = new ImageRenderer(ImgUrl);
					    				view.addRenderer(renderer);
									} catch (IOException e1) {
										e1.printStackTrace();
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
				}.runTaskLater(Main.getInst(), 40L);
			}
		}
	}
}
