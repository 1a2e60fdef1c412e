// Stand-in for a Minecraft server.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	public final File pluginsFolder;
	final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		// Each new Server replaces the static one, unlike Bukkit.setServer, which throws once a
		// server is set.
		Bukkit.server = this;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void enable(ClassLoader loader) throws ReflectiveOperationException {
		String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getString("main");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getConstructor().newInstance();
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void shootArrow(Damageable shooter, Damageable target, double damage) throws ReflectiveOperationException {
		// Unlike Bukkit's event, this one holds no damage amount and cannot be cancelled, so the
		// damage below always applies.
		pluginManager.callEvent(new EntityDamageByEntityEvent(new Arrow(shooter), target));
		target.damage(damage);
		scheduler.tick();
		scheduler.tick();
	}

	public void disable() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (File jar : server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		Map<String, Damageable> entities = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			server.shootArrow(entities.computeIfAbsent(in.next(), Server::spawn), entities.computeIfAbsent(in.next(), Server::spawn), Double.parseDouble(in.next()));
		}
		server.disable();
	}

	private static Damageable spawn(String name) {
		for (EntityType type : EntityType.values()) {
			if (type.getName().equals(name)) {
				return new Damageable(type);
			}
		}
		return new Player(name);
	}
}
