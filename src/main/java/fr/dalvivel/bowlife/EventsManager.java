/*
 * Registers Main's event handlers with the server's plugin manager, passing Main as both the
 * listener and the owning plugin.
 */
package fr.dalvivel.bowlife;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

public class EventsManager implements Listener{
	
	private PluginManager pm;
	private Main pl;
	
	public EventsManager(Main pl) {
		this.pl=pl;
		pm = Bukkit.getPluginManager();
	}
	
	public void registerEvents()
	{
		pm.registerEvents(pl, pl);
	}

}
