/*
 * Plays clicks and ticks through the stub server to check the listener. A right-click with the
 * stick selects a block, a left-click launches it, and ticks fly it until it hits a player or
 * lands.
 */
package com.gmail.nashorsmind.catapultstick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.util.Vector;
import org.junit.Test;

public class CatapultStickListenerTest extends ConsoleTest
{
	/** Steve, with messages on and the stick in hand, selects the stone at 0 63 0 and stands back, looking up along +x +z. */
	private void aim(String... settings)
	{
		// Messages must be on for the launch, hit and landing replies checked below.
		run("Steve op", "Steve /catapult message");
		run(settings);
		// The tool goes to empty slot 0, which is held by default.
		run("Steve /catapult tool", "Steve right 0 63 0", "Steve at 0.5 64 -1.5 -30 -45");
	}

	@Test
	public void toolLoreReadsBackAsTheSettings()
	{
		aim("Steve /catapult velocity 1.5", "Steve /catapult power 3", "Steve /catapult damage 7", "Steve /catapult ex false", "Steve /catapult de false", "Steve /catapult fire true");
		Statistics stats = Statistics.retrieveStatistics(Bukkit.getPlayer("Steve"));
		assertEquals(1.5f, stats.velocity, 0);
		assertEquals(3f, stats.power, 0);
		assertEquals(7, stats.damage);
		assertFalse(stats.explosion);
		assertFalse(stats.destruction);
		assertTrue(stats.fire);
		assertSame(server.world.getBlockAt(0, 63, 0), stats.selectedProjectile);
		assertTrue(stats.message);
	}

	@Test
	public void selectThenLaunch()
	{
		run("Steve op", "Steve /catapult message", "Steve /catapult tool");
		assertEquals("[Steve] You have selected a block to launch at x=0, y=63, z=0\n", run("Steve right 0 63 0"));
		// The sound comes from the block's corner, because Block.getLocation uses integer
		// coordinates.
		assertEquals("Sound GHAST_FIREBALL at 0.0 63.0 0.0\n[Steve] You have launched a projectile.\n", run("Steve at 0.5 64 -1.5 -30 -45", "Steve left"));
		assertEquals("AIR\n", run("block 0 63 0"));
		Vector velocity = null;
		for (Entity entity : server.world.entities)
			if (entity instanceof FallingBlock)
				velocity = entity.getVelocity();
		// Look direction times velocity 2.0: yaw -30 and pitch -45 give (0.354, 0.707, 0.612); no
		// tick has run, so there is no gravity yet.
		assertEquals(0.707, velocity.getX(), 0.001);
		assertEquals(1.414, velocity.getY(), 0.001);
		assertEquals(1.225, velocity.getZ(), 0.001);
	}

	@Test
	public void noStickInHandOrTooFarLaunchesNothing()
	{
		aim();
		// Slot 1 is empty, so the hand holds AIR and neither click acts.
		assertEquals("", run("Steve hold 1", "Steve right 0 63 5", "Steve left"));
		// Here Steve is about 10.6 blocks from the block's corner, against 1.9 at the aim spot.
		assertEquals("[Steve] You are too far from the selected block to fire it.\n", run("Steve hold 0", "Steve at 10.5 64 0.5", "Steve left"));
		assertEquals("STONE\n", run("block 0 63 0"));
	}

	@Test
	public void targetAtTheLaunchSpotIsHitOnce()
	{
		aim();
		run("Alex at 0 63 0", "Steve left");
		// The default 5.0 Hearts arrive as 10.0 of Alex's 20 health, and five ticks print one hit.
		assertEquals("Alex took 10.0 damage, health 10.0\nSteve hears ORB_PICKUP\n[Steve] You have hit a target.\n", run("tick 5"));
	}

	@Test
	public void farLandingExplodesAndUndoRestoresTheBlocks()
	{
		aim();
		run("Steve left");
		// 11 blocks: the landed stone at 24 64 41, nine at y 63 within distance 2, and 24 62 41.
		assertEquals("Explosion at 24.0 64.0 41.0, power 2.0, fire false, breakBlocks true: 11 blocks broken\n"
				+ "[Steve] The projectile has landed at x=24, y=64, z=41.\n[Steve] Airtime was 2.95 seconds.\n", run("tick 200"));
		assertEquals("AIR\n", run("block 24 63 41"));
		assertEquals("[Steve] 11 blocks reverted.\nSTONE\nSTONE\n", run("Steve /catapult undo", "block 24 63 41", "block 24 64 41"));
		assertEquals("[Steve] Nothing to revert.\n", run("Steve /catapult u"));
	}

	@Test
	public void explosionWithoutDestructionLeavesNothingToRevert()
	{
		aim("Steve /catapult destruction false");
		run("Steve left");
		// With breakBlocks false the stub explosion collects no blocks, so undo finds none.
		assertTrue(run("tick 200").startsWith("Explosion at 24.0 64.0 41.0, power 2.0, fire false, breakBlocks false: 0 blocks broken\n"));
		assertEquals("[Steve] Nothing to revert.\n", run("Steve /catapult undo"));
	}

	@Test
	public void closeLandingMisfires()
	{
		aim("Steve /catapult velocity 0.2");
		run("Steve left");
		assertEquals("[Steve] The projectile missfired as it landed too close to its launch site.\n", run("tick 200"));
	}
}
