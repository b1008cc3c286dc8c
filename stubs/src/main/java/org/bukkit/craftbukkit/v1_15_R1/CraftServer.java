// Stand-in for the server (CraftBukkit, the implementation behind the Bukkit API's Server): a console program.
package org.bukkit.craftbukkit.v1_15_R1;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.xxmicloxx.NoteBlockAPI.NoteBlockAPI;

/**
 * A console server for Minecraft 1.15 (its package name says so). It loads the jars in
 * FOLDER/plugins and prints all a player would see or get as "[NAME] text", console messages as
 * "[Console] text", drops and fireworks as "[world] text", plug-in logs as "[PLUGIN] LEVEL text"
 * and its own news as "[Server] text". Console lines: join NAME, quit NAME, NAME /cmd args,
 * /cmd args, stop.
 */
public class CraftServer implements Server {
	private final File folder;
	private final PrintStream out;
	private final boolean noteBlockApi;
	private final Logger logger = new PluginLogger("Server", null);
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CraftWorld world = new CraftWorld(this, "world");
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final Map<String, CraftPlayer> known = new HashMap<String, CraftPlayer>();
	private final Map<Integer, MapView> maps = new HashMap<Integer, MapView>();
	private final Set<String> mapFailures = new HashSet<String>();
	private volatile boolean running;
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) { print("Console", message); }

		public String getName() { return "CONSOLE"; }

		public boolean hasPermission(String permission) { return true; }
	};

	/** folder holds plugins/; all output goes to out; NoteBlockAPI counts as installed when noteBlockApi. */
	public CraftServer(File folder, PrintStream out, boolean noteBlockApi) {
		this.folder = folder;
		this.out = out;
		this.noteBlockApi = noteBlockApi;
		this.pluginManager = new PluginManager(this, new File(folder, "plugins"));
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord r) {
				print(null, new SimpleFormatter().formatMessage(r));
				if (r.getThrown() != null) {
					synchronized (CraftServer.this.out) {
						r.getThrown().printStackTrace(CraftServer.this.out);
					}
				}
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/** Becomes Bukkit's server, loads FOLDER/plugins/*.jar and the extra plug-ins (jars, or folders holding plugin.yml), enables them. */
	public void start(File... extraPlugins) {
		Bukkit.setServer(this);
		NoteBlockAPI.reset();
		running = true;
		print("Server", "Starting Minecraft " + getBukkitVersion() + " stand-in in " + folder);
		List<Plugin> loaded = new ArrayList<Plugin>();
		if (noteBlockApi) {
			try {
				loaded.add(pluginManager.addBuiltIn(new PluginDescriptionFile("NoteBlockAPI", "1.4.4",
						NoteBlockAPI.class.getName()), NoteBlockAPI.class));
			} catch (InvalidPluginException e) {
				logger.log(Level.SEVERE, "Could not set up NoteBlockAPI", e);
			}
		}
		File pluginsFolder = new File(folder, "plugins");
		pluginsFolder.mkdirs();
		File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		List<File> files = new ArrayList<File>(Arrays.asList(jars));
		files.addAll(Arrays.asList(extraPlugins));
		for (File f : files) {
			try {
				loaded.add(pluginManager.loadPlugin(f));
			} catch (InvalidPluginException | InvalidDescriptionException e) {
				logger.log(Level.SEVERE, "Could not load " + f + ": " + e.getMessage(), e.getCause());
			}
		}
		for (Plugin p : loaded) {
			pluginManager.enablePlugin(p);
		}
		print("Server", "Done: " + loaded.size() + " plug-in(s) loaded");
	}

	/** Each online player quits, then the plug-ins are disabled (last loaded first). A new server may start afterwards. */
	public void stop() {
		if (!running) {
			return;
		}
		print("Server", "Stopping");
		for (Player p : getOnlinePlayers()) {
			removePlayer((CraftPlayer) p);
		}
		pluginManager.disablePlugins();
		running = false;
		print("Server", "Stopped");
	}

	public boolean isRunning() { return running; }

	/** Handles one console line on this thread. */
	public void handle(String line) {
		line = line.trim();
		String[] w = line.split("\\s+", 2);
		try {
			if (line.isEmpty()) {
				return;
			} else if (line.equals("stop")) {
				stop();
			} else if (w[0].equals("join") && w.length == 2) {
				join(w[1]);
			} else if (line.startsWith("/")) {
				dispatchCommand(console, line.substring(1));
			} else if (w.length == 2 && (w[0].equals("quit") || w[1].startsWith("/"))) {
				CraftPlayer p = getPlayerExact(w[0].equals("quit") ? w[1] : w[0]);
				if (p == null) {
					print("Server", "No such player online: " + line);
				} else if (w[0].equals("quit")) {
					removePlayer(p);
				} else {
					p.performCommand(w[1].substring(1));
				}
			} else {
				print("Server", "Console lines: join NAME | quit NAME | NAME /cmd args | /cmd args | stop");
			}
		} catch (RuntimeException e) {
			logger.log(Level.SEVERE, "Console line failed: " + line, e);
		}
	}

	/** A player joins, then PlayerJoinEvent is fired. */
	public CraftPlayer join(String name) {
		if (!name.matches("\\w{1,16}")) {
			throw new IllegalArgumentException("not a player name: " + name);
		}
		// A player who comes back is the same player, inventory included, as a server keeps player data.
		CraftPlayer p = known.get(name);
		if (p == null) {
			p = new CraftPlayer(this, name, world);
			known.put(name, p);
		}
		synchronized (players) {
			if (players.containsKey(name)) {
				print("Server", name + " is already online");
				return players.get(name);
			}
			players.put(name, p);
		}
		print("Server", name + " joined");
		pluginManager.callEvent(new PlayerJoinEvent(p));
		return p;
	}

	/** PlayerQuitEvent is fired while the player is still online, then the player is gone. */
	public void removePlayer(CraftPlayer p) {
		if (getPlayerExact(p.getName()) == p) {
			pluginManager.callEvent(new PlayerQuitEvent(p));
			synchronized (players) {
				players.remove(p.getName());
			}
			print("Server", p.getName() + " left");
		}
	}

	/** One tick on this thread: due tasks, fireworks flying off, and the maps held by players rendered. */
	public void tick() {
		scheduler.heartbeat();
		world.tick();
		for (Player p : getOnlinePlayers()) {
			ItemStack held = p.getItemInHand();
			if (held.getType() != Material.MAP) {
				continue;
			}
			MapView view = getMap(held.getDurability());
			try {
				for (String drawn : view.render(p)) {
					print(p.getName(), "map " + view.getId() + ": " + drawn);
				}
			} catch (RuntimeException e) {
				if (mapFailures.add(view.getId() + " " + e)) {
					logger.log(Level.SEVERE, "A renderer of map " + view.getId() + " failed", e);
				}
			}
		}
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			tick();
		}
	}

	/** Prints "[who] line" for each line of text (just the line when who is null), colour codes removed. */
	public void print(String who, String text) {
		synchronized (out) {
			for (String l : String.valueOf(text).split("\n", -1)) {
				out.println((who == null ? "" : "[" + who + "] ") + ChatColor.stripColor(l));
			}
			out.flush();
		}
	}

	public CraftWorld getWorld() { return world; }

	public String getName() { return "CraftBukkit"; }

	public String getVersion() { return "stand-in (MC: 1.15.2)"; }

	public String getBukkitVersion() { return "1.15.2-R0.1-SNAPSHOT"; }

	public boolean getOnlineMode() { return false; }

	public Collection<? extends Player> getOnlinePlayers() {
		synchronized (players) {
			return Collections.unmodifiableList(new ArrayList<CraftPlayer>(players.values()));
		}
	}

	public CraftPlayer getPlayerExact(String name) {
		synchronized (players) {
			return players.get(name);
		}
	}

	public ConsoleCommandSender getConsoleSender() { return console; }

	public PluginManager getPluginManager() { return pluginManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	public Logger getLogger() { return logger; }

	public synchronized MapView getMap(int id) {
		MapView v = maps.get(id);
		if (v == null) {
			maps.put(id, v = new MapView(id));
			v.addRenderer(new MapRenderer() {
				public void render(MapView map, MapCanvas canvas, Player player) {
					// a fresh map shows the land around; nothing to report
				}
			});
		}
		return v;
	}

	/** Prints the command line, then runs the plug-in command of that name or alias; an unknown one is told to the sender. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String line = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
		print(sender instanceof Player ? sender.getName() : "Console", "command: /" + line);
		String[] parts = line.split(" ");
		for (Plugin p : pluginManager.getPlugins()) {
			PluginCommand c = ((JavaPlugin) p).getCommand(parts[0]);
			if (c != null) {
				return c.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
			}
		}
		sender.sendMessage("Unknown command: /" + parts[0]);
		return false;
	}

	/** Arguments: SERVER_FOLDER [--no-noteblockapi]. Console lines come from standard input; its end stops the server. */
	public static void main(String[] args) throws InterruptedException {
		if (args.length < 1 || args.length > 2 || args.length == 2 && !args[1].equals("--no-noteblockapi")) {
			System.err.println("usage: CraftServer SERVER_FOLDER [--no-noteblockapi]");
			System.exit(2);
		}
		System.setProperty("java.awt.headless", "true");
		CraftServer server = new CraftServer(new File(args[0]), System.out, args.length == 1);
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			try {
				BufferedReader r = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
				for (String l = r.readLine(); l != null; l = r.readLine()) {
					lines.add(l);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		}, "console reader");
		reader.setDaemon(true);
		server.start();
		reader.start();
		long next = System.nanoTime();
		while (server.isRunning()) {
			for (String l = lines.poll(); l != null && server.isRunning(); l = lines.poll()) {
				server.handle(l);
			}
			if (server.isRunning()) {
				server.tick();
			}
			next = Math.max(next + 50000000L, System.nanoTime() - 1000000000L);
			long wait = next - System.nanoTime();
			if (wait > 0) {
				Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
			}
		}
		System.exit(0);
	}
}
