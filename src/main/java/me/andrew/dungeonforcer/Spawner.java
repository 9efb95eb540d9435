package me.andrew.dungeonforcer;

/**
 * One dungeon of a combination.
 */
public class Spawner
{
	// The spawner block, and the room's size from it without the walls (2 or 3)
	public int x, y, z, sizeX, sizeZ;
	// Exits that may still come from outside the chunk, and floor blocks to place outside it
	public int exitsNeeded, floorBlocksNeeded;
	public SpawnerType type;

	public Spawner copy()
	{
		Spawner copy = new Spawner();
		copy.x = x;
		copy.y = y;
		copy.z = z;
		copy.sizeX = sizeX;
		copy.sizeZ = sizeZ;
		copy.exitsNeeded = exitsNeeded;
		copy.floorBlocksNeeded = floorBlocksNeeded;
		copy.type = type;
		return copy;
	}
}
