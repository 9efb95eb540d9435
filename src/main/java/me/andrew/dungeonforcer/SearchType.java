package me.andrew.dungeonforcer;

/**
 * What the points of a combination count.
 */
public enum SearchType
{
	// Every spawner counts
	MOST_SPAWNERS(false),
	// Only spawners of the preferred type count
	MOST_OF_TYPE(true);

	public final boolean hasType;

	SearchType(boolean hasType)
	{
		this.hasType = hasType;
	}
}
