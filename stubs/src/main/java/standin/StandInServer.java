/*
 * Stand-in for a Minecraft server, which no registry here serves. Its players are named at the
 * start and stand in one world; it loads the plug-ins in plugins/ and passes typed commands to them.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Lines typed at the console are run against the plug-ins loaded from plugin.yml. load creates a
 * plug-in's main class, registers its declared commands by lower-cased name and enables it. type
 * passes a line to the owning plug-in's onCommand and sends the declared usage when that returns
 * false. shutdown disables plug-ins in load order. Every effect is printed to out.
 */
public class StandInServer implements Server {
	private final PrintStream out;
	private final Logger logger = Logger.getAnonymousLogger();
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private final Map<String, Registered> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final World world;
	private final CommandSender console;

	private record Registered(JavaPlugin plugin, String name, String usage) {
	}

	/** Each player is a name, then optionally ':' and the comma-separated permissions it holds. */
	public StandInServer(PrintStream out, String... players) {
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		// Unlike Bukkit, which plays the sound to nearby players, this world only prints the sound
		// and location.
		world = (location, sound, volume, pitch) -> out.println("sound " + sound + " played at " + location);
		console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				out.println(message);
			}

			@Override
			public boolean hasPermission(String name) {
				return true;
			}
		};
		for (String player : players) {
			String[] parts = player.split(":", 2);
			List<String> permissions = parts.length > 1 ? Arrays.asList(parts[1].split(",")) : List.of();
			this.players.put(parts[0].toLowerCase(), new OnlinePlayer(parts[0], permissions, new Location(this.players.size(), 64, 0)));
		}
		Bukkit.setServer(this);
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	/** Reads plugin.yml through the loader, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		declared.forEach((name, properties) -> commands.put(name.toLowerCase(), new Registered(plugin, name, (String) properties.get("usage"))));
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Runs a line typed by the player its first word names, else typed at the console. */
	public void type(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = getPlayerExact(words[0]);
		if (sender == null) {
			sender = console;
		} else {
			words = Arrays.copyOfRange(words, 1, words.length);
		}
		if (words.length == 0 || words[0].isEmpty()) {
			return;
		}
		Registered command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else if (!command.plugin().onCommand(sender, new Command(command.name()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.usage().replace("<command>", words[0]));
		}
	}

	public void shutdown() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	/** Arguments: the online players. Loads each jar in plugins/, then reads typed lines until the input ends. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(System.out, true, StandardCharsets.UTF_8), args);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.type(line);
		}
		server.shutdown();
	}

	private class OnlinePlayer implements Player {
		private final String name;
		private final List<String> permissions;
		private final Location location;

		OnlinePlayer(String name, List<String> permissions, Location location) {
			this.name = name;
			this.permissions = permissions;
			this.location = location;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[to " + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		@Override
		public void setGameMode(GameMode mode) {
			// Unlike Bukkit, which changes the player's game mode, this only prints a line naming
			// the new mode, and nothing is stored.
			out.println(name + "'s game mode is now " + mode);
		}

		@Override
		public Player getPlayer() {
			return this;
		}

		@Override
		public World getWorld() {
			return world;
		}

		@Override
		public Location getLocation() {
			return location;
		}
	}
}
