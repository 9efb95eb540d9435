package me.andrew.dungeonforcer;

import it.unimi.dsi.fastutil.objects.ObjectBidirectionalIterator;
import it.unimi.dsi.fastutil.objects.ObjectRBTreeSet;

import java.util.ArrayList;
import java.util.Objects;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;

public class DungeonFinder
{
	/**
	 * Indexed by random.next(2), so 0 to 3; ZOMBIE is listed twice and is drawn twice as often as
	 * each other type.
	 */
	private static final SpawnerType[] MOB_SPAWNER_ENTITIES = {SpawnerType.SKELETON, SpawnerType.ZOMBIE, SpawnerType.ZOMBIE, SpawnerType.SPIDER};
	
	/**
	 * Most combinations kept; once full, a new one must beat the lowest score to get in.
	 */
	private static final int BUFFER_SIZE = 50;

	// Bitmask for each block type
	private static final byte MASK_SOLID = 1;
	private static final byte MASK_AIR = 2;
	private static final byte MASK_CHEST = 4;
	private static final byte MASK_SPAWNER = 8;
	
	// Enum for each block type
	private static final byte BLOCK_SOLID = MASK_SOLID;
	private static final byte BLOCK_AIR = MASK_AIR;
	/**
	 * Spawners and chests also carry MASK_SOLID, so floor, roof and chest-neighbour checks count
	 * them as solid.
	 */
	private static final byte BLOCK_SPAWNER = MASK_SOLID | MASK_SPAWNER;
	private static final byte BLOCK_CHEST = MASK_SOLID | MASK_CHEST;

	// Dimensions of a chunk + 4 on all the sides
	private static final int X_SIZE = 16 + 8, Y_SIZE = 256, Z_SIZE = X_SIZE;
	
	// The settings of this run
	private final SearchType searchType;
	private final SpawnerType preferredType;
	
	// Can store block data up until 4 blocks outside the chunk in all horizontal directions
	private final byte[] blocks = new byte[X_SIZE * Y_SIZE * Z_SIZE];
	
	// Own implementation of the java.util.Random algorithm with an accessible seed
	private final Rand random = new Rand();
	
	// Temporary SpawnerCombination that we use for the running algorithm
	private final SpawnerCombination spawnerCombination = new SpawnerCombination();
	
	// We allocate an ArrayList to store the blocks we changed each iteration for each level of recursion
	private final ArrayList<Integer>[] changedAll = new ArrayList[8];
	/**
	 * Holds the chests plus the spawner of one possibility, so up to 3 entries.
	 */
	private final ArrayList<Integer>[] changedChestsAll = new ArrayList[8];
	
	// Our buffer with an ordering that tracks the spawner combination with the lowest score at the beginning
	public final ObjectRBTreeSet<SpawnerCombination> maxSpawners;
	
	private DungeonFinder(int chunkX, int chunkZ, long seed, SearchType searchType, SpawnerType type)
	{
		this.searchType = searchType;
		this.preferredType = type;
		
		// Set the seed to the decorator seed for this chunk
		random.setDecoratorSeed(seed, chunkX * 16, chunkZ * 16, 30002);
		
		// Prepare our reusable class holders
		for (int i = 0; i < 8; i++)
		{
			spawnerCombination.spawners[i] = new Spawner();
			changedAll[i] = new ArrayList<>();
			changedChestsAll[i] = new ArrayList<>(2);
		}
		
		// We sort our entries in order of their score
		maxSpawners = new ObjectRBTreeSet<>((a, b) ->
		{
			// The set treats a comparison of 0 as a duplicate and drops the new entry, so ties in
			// points are ordered by hash.
			if (a.points != b.points) return a.points - b.points;
			
			// Equal points so we order by hash
			return Objects.hash(a) - Objects.hash(b);
		});
	}
	
	// Start the algorithm
	public static DungeonFinder runForChunk(int chunkX, int chunkZ, long seed, SearchType searchType, SpawnerType type)
	{
		DungeonFinder finder = new DungeonFinder(chunkX, chunkZ, seed, searchType, type);
		
		// Chunk to block coordinates, e.g. chunk 3 starts at block 48.
		int x = chunkX << 4, z = chunkZ << 4;
		
		// Initialise the block data for this chunk (the 4 block border stays unknown)
		class_638 world = class_310.method_1551().field_1687;
		class_2338.class_2339 pos = new class_2338.class_2339();
		for (int by = 0; by < Y_SIZE; by++)
		{
			for (int bz = 0; bz < 16; bz++)
			{
				for (int bx = 0; bx < 16; bx++)
				{
					pos.method_10103(x + bx, by, z + bz);
					
					// Blocks that are neither solid nor air stay 0, like the border, and fail both
					// isSolid and isAir.
					if (world.method_8320(pos).method_26207().method_15799())
					{
						finder.set(bx, by, bz, BLOCK_SOLID);
					}
					else if (world.method_22347(pos))
					{
						finder.set(bx, by, bz, BLOCK_AIR);
					}
				}
			}
		}
		
		// Recursively generate all dungeons for this chunk
		finder.recursiveGenerate(0, 0);
		
		// Convert the spawner positions from chunk-relative to world coordinates
		ObjectBidirectionalIterator<SpawnerCombination> iterator = finder.maxSpawners.iterator();
		// The stored copies are changed in place. All 8 slots are shifted, including those past
		// spawnerCount.
		while (iterator.hasNext())
		{
			SpawnerCombination spawnerCombination = iterator.next();
			for (int i = 0; i < 8; i++)
			{
				Spawner spawner = spawnerCombination.spawners[i];
				spawner.x += x;
				spawner.z += z;
			}
		}
		
		return finder;
	}
	
	// This method is the core algorithm.
	// Level is which of the 8 dungeon attempts of this chunk we are placing
	// Count is the current count of spawners that we are placing (so it is the same as level except for when we skip a dungeon)
	// For each dungeon that can generate, every possible number of extra floor calls from outside the chunk is tried,
	// and the chests and the spawner are placed before recursing into the next level
	private void recursiveGenerate(int level, int count)
	{
		// We terminate this recursion when we have finished generating all the dungeons
		if (level == 8)
		{
			// Slots at or past count may still hold data from other branches.
			spawnerCombination.spawnerCount = count;

			// While the buffer is not full every combination is added; the result of countPoints
			// is ignored.
			if (maxSpawners.size() < BUFFER_SIZE)
			{
				spawnerCombination.countPoints(0, searchType, preferredType);
			}
			else
			{
				// Get the lowest score
				SpawnerCombination first = maxSpawners.first();
				
				// Our generated spawner combination was not good enough
				if (!spawnerCombination.countPoints(first.points, searchType, preferredType)) return;
				
				// Our spawner combination is better than our worst entry, so we can remove the worst entry
				maxSpawners.remove(first);
			}
			
			// A copy is stored because spawnerCombination is reused and overwritten by later
			// branches.
			maxSpawners.add(spawnerCombination.copy());
			
			return;
		}
		
		// Restored at the end so the caller's next possibility continues from its own seed.
		long startingSeed = random.seed;
		
		// Generate the spawner position and the room size of the dungeon
		// Coordinates are relative to the chunk
		int sx = random.nextInt(16), sz = random.nextInt(16), sy = random.nextInt(256);
		// dx and dz are 2 or 3. The room with its walls spans 2 * r + 1 blocks, so 7 or 9.
		int dx = random.nextInt(2) + 2, dz = random.nextInt(2) + 2;
		int rx = dx + 1, rz = dz + 1;
		int minX = Math.max(0, sx - rx), maxX = Math.min(15, sx + rx), minZ = Math.max(0, sz - rz), maxZ = Math.min(15, sz + rz);
		
		// 1. Place a single dungeon
		
		// The dungeon does not fit if the floor and roof are not made from solid material
		boolean fits = true;
		
		// Check the floor and roof if they are made from solid material
		loop:
		for (int x = minX; x <= maxX; x++)
		{
			for (int z = minZ; z <= maxZ; z++)
			{
				for (int yr = -1; yr <= 4; yr += 5)
				{
					// With sy 0 the floor is y -1; get() reports it as air, so the dungeon does
					// not fit.
					int y = sy + yr;
					
					if (!isSolid(x, y, z))
					{
						fits = false;
						break loop;
					}
				}
			}
		}
		
		// Amount of exits this room has (if 6 or higher, the dungeon will not place)
		int exits = 0;
		
		// No need to check for exits if the dungeon doesn't fit anyways
		if (fits)
		{
			loop:
			for (int xr = -rx; xr <= rx; xr++)
			{
				int x = sx + xr;
				
				if (x < 0 || x > 15) continue;
	
				for (int zr = -rz; zr <= rz; zr++)
				{
					// Only the wall ring is checked; interior columns are skipped.
					if (xr != rx && xr != -rx && zr != rz && zr != -rz) continue;
					
					int z = sz + zr;
					if (z < 0 || z > 15) continue;
					
					// Check the 2 blocks above each floor
					if (!isAir(x, sy, z) || !isAir(x, sy + 1, z)) continue;
					
					exits++;
					if (exits > 5) break loop;
				}
			}
		}
		
		// The amount of floor and roof positions that lie outside this chunk
		// (Each of these may consume an extra random call, which shifts the chest offsets)
		int maxCalls = (dx * 2 + 3) * (dz * 2 + 3) - (maxX - minX + 1) * (maxZ - minZ + 1);
		
		// Check if the dungeon fits inside this chunk and will place
		boolean canGenerate = fits && exits <= 5 && (exits >= 1 || maxCalls != 0);
		
		if (canGenerate)
		{
			// A dungeon at y 1 gets no extra calls from outside the chunk
			if (sy == 1) maxCalls = 0;
			
			// Place the dungeon into the blocks[]
			
			// Get reference to the ArrayList dedicated for this level
			ArrayList<Integer> changed = changedAll[level];
			for (int xr = -rx; xr <= rx; xr++) {
				int x = sx + xr;

				if (x < 0 || x > 15) continue;
				
				for (int zr = -rz; zr <= rz; zr++)
				{
					int z = sz + zr;
					if (z < 0 || z > 15) continue;
					
					// Goes top-down so isSolid(x, y - 1, z) sees the block below before this room
					// changes it.
					for (int yr = 3; yr >= -1; yr--)
					{
						int y = sy + yr;
						
						if (xr == -rx || xr == rx || zr == -rz || zr == rz || yr == -1)
						{
							// Below the world counts as solid.
							if (y < 0 || isSolid(x, y - 1, z))
							{
								if (yr == -1)
								{
									if (!isChest(x, y, z))
									{
										setAndAdd(changed, x, y, z, BLOCK_SOLID);
										
										// Consumes the random call for the floor block variant
										random.next(2);
									}
								}
							}
							else
							{
								setAndAdd(changed, x, y, z, BLOCK_AIR);
							}
						}
						else if (!isChest(x, y, z) && !isSpawner(x, y, z))
						{
							setAndAdd(changed, x, y, z, BLOCK_AIR);
						}
					}
				}
			}
			
			Spawner spawner = spawnerCombination.spawners[count];
			// Seed after all in-chunk floor calls; each possibility starts a number of next(2)
			// calls after it.
			long seed = random.seed;
			for (int callsOutside = 0; callsOutside <= maxCalls; callsOutside++)
			{
				// Get reference to the ArrayList dedicated for this level and for a chest being placed
				ArrayList<Integer> changedChests = changedChestsAll[level];
				
				// 2. Place up to 2 chests with 3 attempts each
				for (int chestIndex = 0; chestIndex < 2; chestIndex++)
				{
					for (int attempt = 0; attempt < 3; attempt++)
					{
						int cx = sx + (random.nextInt(dx * 2 + 1) - dx);
						int cz = sz + (random.nextInt(dz * 2 + 1) - dz);
						
						// Check if the chest won't place when trying to place here
						if (!isAir(cx, sy, cz) && isInsideChunk(cx, sy, cz)) continue;
						
						// Count the solid blocks next to the chest (exactly one is needed)
						int ways = 0;
						// Border blocks read as 0, so neighbours outside the chunk never count.
						if (isSolid(cx + 1, sy, cz)) ways++;
						if (isSolid(cx - 1, sy, cz)) ways++;
						if (isSolid(cx, sy, cz + 1)) ways++;
						if (isSolid(cx, sy, cz - 1)) ways++;
						
						if (ways != 1) continue;
						
						// Chests outside this chunk are not tracked
						if (!isInsideChunk(cx, sy, cz)) break;
						
						// Stored in changedChests so it is undone before the next possibility.
						setAndAdd(changedChests, cx, sy, cz, BLOCK_CHEST);
						
						// The chest consumes a long for its loot table seed
						random.nextLong();
						break;
					}
				}
				
				spawner.x = sx;
				spawner.y = sy;
				spawner.z = sz;
				spawner.sizeX = dx;
				spawner.sizeZ = dz;
				// How many more exits may still come from outside, e.g. 3 found inside gives 2.
				spawner.exitsNeeded = 5 - exits;
				spawner.floorBlocksNeeded = callsOutside;
				spawner.type = MOB_SPAWNER_ENTITIES[random.next(2)];
				
				// The spawner goes into changedChests too, so each possibility removes it again.
				setAndAdd(changedChests, sx, sy, sz, BLOCK_SPAWNER);
				
				// On the last level only continue with the preferred spawner type
				if (level != 7 || !searchType.hasType || preferredType == spawner.type)
				{
					recursiveGenerate(level + 1, count + 1);
				}
				
				// Leaves only the room blocks, so each possibility starts from the same state.
				undo(changedChests);
				
				// The next possibility has one more floor call before the chests
				random.seed = seed;
				random.next(2);
				seed = random.seed;
				
				// On the last level the first accepted possibility is enough
				if (level == 7 && (!searchType.hasType || preferredType == spawner.type)) break;
			}

			// Removes the room itself once every possibility has been tried.
			undo(changed);
		}
		else
		{
			// Dungeon did not generate
			// Check the next level, except this time the count for the spawner combination stays the same (since we haven't added another spawner)
			recursiveGenerate(level + 1, count);
		}
		
		// Reset seed for the caller
		random.seed = startingSeed;
	}
	
	private void undo(ArrayList<Integer> changed)
	{
		// Pop all altered blocks and set it to the previous state
		for (int i = changed.size() - 1; i >= 0; i--)
		{
			int s = changed.get(i);
			// Entries pack the previous byte in the top 8 bits and the index in the low 24; the
			// largest index, 147455, fits. Going backwards restores the oldest value when one
			// index changed twice.
			int index = s & 0x00ffffff;
			blocks[index] = (byte) (s >> 24);
		}
		
		changed.clear();
	}

	// *** Code below handles the block data manipulation in the recursion ***
	// *** It also keeps track of what changes were added in what ArrayList ***
	
	// Logical values of each block
	private boolean isSolid(int x, int y, int z)
	{
		return (get(x, y, z) & MASK_SOLID) != 0;
	}
	
	private boolean isAir(int x, int y, int z)
	{
		return (get(x, y, z) & MASK_AIR) != 0;
	}
	
	private boolean isSpawner(int x, int y, int z)
	{
		return (get(x, y, z) & MASK_SPAWNER) != 0;
	}
	
	private boolean isChest(int x, int y, int z)
	{
		return (get(x, y, z) & MASK_CHEST) != 0;
	}
	
	private byte get(int x, int y, int z)
	{
		// Outside the stored area the block reads as 0, neither solid nor air.
		if (x < -4 || x > 19 || z < -4 || z > 19)
		{
			System.out.println("get() outside bounds: " + x + " " + y + " " + z);
			return 0;
		}

		// We don't have data for blocks outside world limits
		if (y < 0 || y > 255) return BLOCK_AIR;
		
		return blocks[getIndex(x, y, z)];
	}
	
	// Sets a block and records its previous state so it can be undone
	private void setAndAdd(ArrayList<Integer> changed, int x, int y, int z, byte block)
	{
		byte prev = set(x, y, z, block);
		// Only real changes are recorded, which keeps the undo lists short.
		if (prev != block) changed.add(prev << 24 | getIndex(x, y, z));
	}
	
	private byte set(int x, int y, int z, byte block)
	{
		if (y < 0 || y > 255 || x < -4 || x > 19 || z < -4 || z > 19)
		{
			System.out.println("set() outside bounds");
			return 0;
		}
		
		int index = getIndex(x, y, z);
		
		byte prev = blocks[index];
		blocks[index] = block;
		
		return prev;
	}
	
	// Transform a block pos to the array index
	private static int getIndex(int x, int y, int z)
	{
		// x varies fastest, then z, then y: (-4, 0, -4) is 0 and (19, 255, 19) is 147455, the last
		// entry.
		return (x + 4) + ((z + 4) + y * Z_SIZE) * X_SIZE;
	}
	
	private static boolean isInsideChunk(int x, int y, int z)
	{
		return x >= 0 && x <= 15 && z >= 0 && z <= 15 && y >= 0 && y <= 255;
	}
}
