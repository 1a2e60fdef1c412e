/*
 * Drives the plugin end to end on the stubbed server: a test may write a config.yml into a
 * temporary plugins folder, enables the plugin from the test classpath, fires hits through
 * Server.shootArrow and checks the chat lines collected on the shooting Player.
 */
package fr.dalvivel.bowlife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

	@TempDir
	Path plugins;
	Player archer = new Player("archer");
	Player knight = new Player("knight");
	Damageable zombie = new Damageable(EntityType.ZOMBIE);

	Server enable(String config) throws Exception {
		if (config != null) {
			Files.createDirectories(plugins.resolve("BowLife"));
			Files.writeString(plugins.resolve("BowLife/config.yml"), config);
		}
		// The Server must be built before enable, because its constructor sets the static server
		// that JavaPlugin's field initializers read to find the plugins folder.
		Server server = new Server(plugins.toFile());
		server.enable(getClass().getClassLoader());
		return server;
	}

	@Test
	void enableWritesTheBundledConfigOnlyWhenNoneExists() throws Exception {
		enable(null);
		Path config = plugins.resolve("BowLife/config.yml");
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
		// A config already on disk must come through a second enable unchanged.
		enable("playersOnly: true");
		assertEquals("playersOnly: true", Files.readString(config));
	}

	@Test
	void reportsHitsOnPlayersAndMobs() throws Exception {
		Server server = enable("playersOnly: false\ncustomMessagePlayers: '&a%victim% %actualH%/%maxH%'");
		server.shootArrow(archer, knight, 1.234);
		server.shootArrow(archer, zombie, 8);
		server.shootArrow(archer, knight, 20);
		server.shootArrow(archer, zombie, 20);
		server.shootArrow(new Damageable(EntityType.SKELETON), archer, 1);
		server.shootArrow(archer, archer, 1);
		Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(new Arrow(archer), new Entity(EntityType.ARROW)));
		// The 1.234 hit leaves 20 - 1.234 = 18.766, shown as 18.77; the zombie and kill lines use
		// the §e default format, not the custom one; the skeleton's shot, the self-hit and the
		// event on a plain arrow entity add no line.
		assertEquals(List.of("§aknight 18.77/20.0", "§ezombie 12.0/20.0", "§eknight killed", "§ezombie killed"), archer.messages);
	}

	@Test
	void playersOnlyReportsHitsOnPlayersAlone() throws Exception {
		Server server = enable("playersOnly: true");
		server.shootArrow(archer, zombie, 8);
		server.shootArrow(archer, knight, 4.5);
		assertEquals(List.of("§eknight 15.5/20.0"), archer.messages);
	}

	@Test
	void roundsHalfUpAndRefusesNegativePlaces() {
		// 0.125 is exact in binary, so half-even rounding would give 0.12; getting 0.13 proves
		// half-up.
		assertEquals(0.13, Main.round(0.125, 2));
		assertThrows(IllegalArgumentException.class, () -> Main.round(1, -1));
	}
}
