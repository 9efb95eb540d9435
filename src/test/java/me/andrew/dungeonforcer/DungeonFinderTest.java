/*
 * Runs DungeonFinder.runForChunk on two worlds: the layered Game.terrain, where a chunk allows
 * more combinations than are kept, and all air, where no dungeon fits.
 */
package me.andrew.dungeonforcer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

import standin.Game;

public class DungeonFinderTest
{
	@Test
	public void keepsTheBestCombinationsLast()
	{
		class_310.method_1551().field_1687 = new class_638(class_1937.field_25179, Game::terrain);
		// Chunk -1, 0 spans x -16 to -1, so every spawner's x >> 4 must be -1.
		DungeonFinder finder = DungeonFinder.runForChunk(-1, 0, 1, SearchType.MOST_SPAWNERS, null);

		// More than 50 ways exist here; only the best 50 stay
		assertEquals(50, finder.maxSpawners.size());
		int best = finder.maxSpawners.last().points;
		assertTrue(best >= 2);
		for (SpawnerCombination combination : finder.maxSpawners)
		{
			assertTrue(combination.points <= best);
			// Under MOST_SPAWNERS each spawner scores one point, so points equal spawnerCount.
			assertEquals(combination.spawnerCount, combination.points);
			for (int i = 0; i < combination.spawnerCount; i++)
			{
				Spawner spawner = combination.spawners[i];
				assertEquals(-1, spawner.x >> 4);
				assertEquals(0, spawner.z >> 4);
			}
		}
	}

	@Test
	public void findsNoSpawnersWhereNoDungeonFits()
	{
		class_310.method_1551().field_1687 = new class_638(class_1937.field_25179, pos -> class_2680.AIR);
		DungeonFinder finder = DungeonFinder.runForChunk(0, 0, 1, SearchType.MOST_SPAWNERS, null);

		// All-air terrain still yields one combination, with no spawners, not an empty set;
		// Commands.start reports that as no dungeon.
		assertEquals(1, finder.maxSpawners.size());
		assertEquals(0, finder.maxSpawners.last().spawnerCount);
	}
}
