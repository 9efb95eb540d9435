/*
 * Checks countPoints on three counted spawners (zombie, spider, zombie) under both search types.
 */
package me.andrew.dungeonforcer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class SpawnerCombinationTest
{
	@Test
	public void countsPointsBySearchType()
	{
		SpawnerCombination combination = new SpawnerCombination();
		SpawnerType[] types = {SpawnerType.ZOMBIE, SpawnerType.SPIDER, SpawnerType.ZOMBIE, SpawnerType.ZOMBIE};
		for (int i = 0; i < 4; i++)
		{
			combination.spawners[i] = new Spawner();
			combination.spawners[i].type = types[i];
		}
		// The last spawner is past the count and never counts
		combination.spawnerCount = 3;

		// MOST_SPAWNERS ignores the preferred type: 3 points beat 2.
		assertTrue(combination.countPoints(2, SearchType.MOST_SPAWNERS, SpawnerType.SPIDER));
		assertEquals(3, combination.points);
		// The check is strictly greater, so 3 points against a minimum of 3 fail.
		assertFalse(combination.countPoints(3, SearchType.MOST_SPAWNERS, null));

		// Only the two counted zombies score, and 2 does not beat 2.
		assertFalse(combination.countPoints(2, SearchType.MOST_OF_TYPE, SpawnerType.ZOMBIE));
		assertEquals(2, combination.points);
		// The single spider gives 1 point, above 0.
		assertTrue(combination.countPoints(0, SearchType.MOST_OF_TYPE, SpawnerType.SPIDER));
		assertEquals(1, combination.points);
	}
}
