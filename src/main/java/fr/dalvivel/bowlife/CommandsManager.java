/*
 * Defines a registerCommands method whose only action is constructing a new Main object.
 */
package fr.dalvivel.bowlife;

public class CommandsManager {
	
	public void registerCommands()
	{
		new Main();
	}
	
}
