/*
 * Tells a player how much health is left on whatever their arrow just hit. onEnable writes the
 * default config, then hands itself to EventsManager so that onBow is registered as a handler. For
 * each arrow hit, onBow uses the playersOnly setting to choose between a players-only branch and
 * an any-damageable-entity branch. It then schedules a short delayed task that reads the victim's
 * health, rounded by round, and sends one of four message templates with its placeholders filled
 * in. The templates are read from the config when the object is constructed, before onEnable runs.
 */
package fr.dalvivel.bowlife;

import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	private static Main instance;
	/**
	 * Returns the static instance, which onEnable sets; it is null until onEnable has run.
	 */
	public Main getInstance()
	{
		return instance;
	}
	/**
	 * Nothing shown ever changes this flag, so onEnable always attempts saveDefaultConfig.
	 */
	private boolean config = true;
	// Get Config File
	String customMessagePlayers = getConfig().getString("customMessagePlayers").replace("&", "§");
	/**
	 * Each template has every & replaced by §, the sign Minecraft uses for colour and format
	 * codes.
	 */
	String customMessageOthers = getConfig().getString("customMessageOthers").replace("&", "§");
	String customDeathMessagePlayers = getConfig().getString("customDeathMessagePlayers").replace("&", "§");
	String customDeathMessageOthers = getConfig().getString("customDeathMessageOthers").replace("&", "§");

	@Override
	public void onEnable() {
		super.onEnable();

		instance=this;
		
		if (config) {
			try {
				// Bukkit copies the bundled config.yml to the data folder only when no file exists
				// there, so a server's own edits are kept.
				saveDefaultConfig();
			} catch (Exception e) {
				System.out.println("-----------[ ERROR ]-----------");
				System.out.println("Error with your Configuration !");
				System.out.println(e.toString());
				System.out.println("-----------[ ERROR ]-----------");
			}
		}
		System.out.println("[-------------------------]");
		System.out.println("BowLife " + this.getDescription().getVersion() + " by PluginAuthor Enabled.");
		System.out.println("- Check: www.plugin-site.example");
		System.out.println("[-------------------------]");

		// Registration comes last, so onBow gets no events until the config step and the startup
		// banner are done.
		EventsManager em = new EventsManager(this);
		em.registerEvents();
	}

	@Override
	public void onDisable() {
		super.onDisable();

		System.out.println("[-------------------------]");
		System.out.println("BowLife " + this.getDescription().getVersion() + " by PluginAuthor Disabled.");
		System.out.println("- Check: www.plugin-site.example");
		System.out.println("[-------------------------]");
	}

	@EventHandler
	public void onBow(EntityDamageByEntityEvent e) {
		if (e.getDamager() instanceof Arrow) {
			if (!(e.getDamager() instanceof Arrow))
				return;
			final Arrow arrow = ((Arrow) e.getDamager());
			// Arrows shot by non-players (e.g. skeletons) leave the attacker null
			final Player attacker = (arrow.getShooter() instanceof Player) ? ((Player) arrow.getShooter()) : null;
			// Read on every hit, unlike the message templates, which are cached in fields.
			boolean playersOnly = getConfig().getBoolean("playersOnly");
			// on Players only
			if (playersOnly && (attacker instanceof Player) && (e.getEntity() instanceof Player) && (e.getEntity() != attacker)) {
				final Player victim = (Player) e.getEntity();
				// The task runs two ticks later so that the health read reflects this hit; the
				// damage event fires before the damage is applied.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					public void run() {
						// For example, 13.456 health is shown as 13.46.
						double h = round(victim.getHealth(), 2);
						double m = round(victim.getMaxHealth(), 2);
						String name = victim.getName();
						// Health of zero or below means the hit was fatal, so the death template
						// is used.
						if (h > 0) {
							// The '&' replacements sit inside the last replace call, so
							// they touch only the max-health text.
							attacker.sendMessage(customMessagePlayers.replace("%victim%", name).replace("%actualH%", Double.toString(h)).replace("%maxH%", Double.toString(m).replace("&", "§")));
						} else {
							attacker.sendMessage(customDeathMessagePlayers.replace("%victim%", name).replace("%actualH%", Double.toString(h)).replace("%maxH%", Double.toString(m).replace("&", "§")));
						}
					}
				}, 2);
				// on Mobs or Players
			} else if (!playersOnly && (attacker instanceof Player) && (e.getEntity() instanceof Damageable) && (e.getEntity() != attacker)) {
				// Reached only with playersOnly off: any damageable entity but the shooter, mobs included.
				final Damageable victim = (Damageable) e.getEntity();
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					public void run() {
						double h = round(victim.getHealth(), 2);
						double m = round(victim.getMaxHealth(), 2);
						//    on Players
						if (victim instanceof Player) {
							// This is the same entity as victim, cast from the event again to
							// reach getName.
							Player p = (Player) e.getEntity();
							String name = p.getName();
							if (h > 0) {
								attacker.sendMessage(customMessagePlayers.replace("%victim%", name).replace("%actualH%", Double.toString(h)).replace("%maxH%", Double.toString(m)));
							} else {
								attacker.sendMessage(customDeathMessagePlayers.replace("%victim%", name).replace("%actualH%", Double.toString(h)).replace("%maxH%", Double.toString(m)));
							}
						// on Mobs
						} else {
							// Mobs have no player name, so the entity type's name stands in for
							// %victim%.
							String name = victim.getType().getName();
							if (h > 0) {
								attacker.sendMessage(customMessageOthers.replace("%victim%", name).replace("%actualH%", Double.toString(h)).replace("%maxH%", Double.toString(m)));
							} else {
								attacker.sendMessage(customDeathMessageOthers.replace("%victim%", name).replace("%actualH%", Double.toString(h)).replace("%maxH%", Double.toString(m)));

							}
						}
					}
				}, 2);
			}
		}
	}
	/**
	 * Scales the value by 10^places, rounds to the nearest long, then scales back; with 13.456 and
	 * 2 places, 1345.6 rounds to 1346 and gives 13.46. A negative places value throws.
	 */
	public static double round(double value, int places) {
	    if (places < 0) throw new IllegalArgumentException();

	    long factor = (long) Math.pow(10, places);
	    value = value * factor;
	    long tmp = Math.round(value);
	    return (double) tmp / factor;
	}
}
