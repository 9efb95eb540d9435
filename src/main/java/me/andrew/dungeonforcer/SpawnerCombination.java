package me.andrew.dungeonforcer;

/**
 * The spawners of one way the chunk's 8 dungeon attempts can go, and their points.
 */
public class SpawnerCombination
{
	public final Spawner[] spawners = new Spawner[8];
	public int spawnerCount;
	public int points;

	public SpawnerCombination copy()
	{
		SpawnerCombination copy = new SpawnerCombination();
		for (int i = 0; i < 8; i++)
		{
			copy.spawners[i] = spawners[i].copy();
		}
		copy.spawnerCount = spawnerCount;
		copy.points = points;
		return copy;
	}

	/**
	 * Sets the points of the first spawnerCount spawners and returns whether they beat minPoints.
	 */
	public boolean countPoints(int minPoints, SearchType searchType, SpawnerType preferred)
	{
		points = 0;
		for (int i = 0; i < spawnerCount; i++)
		{
			if (!searchType.hasType || spawners[i].type == preferred) points++;
		}
		return points > minPoints;
	}
}
