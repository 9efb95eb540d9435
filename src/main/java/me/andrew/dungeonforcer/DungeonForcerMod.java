/*
 * Static state shared by the mod: the world seed and run flags, the sorted set of spawner
 * combinations, and the cube and cross renderers drawn each frame. onCombinationChange rebuilds
 * the cube list from the set's last combination, marking the floor and roof blocks of each room
 * that lie outside its spawner's chunk. render draws those cubes only while running, and the
 * crosses whenever the overworld is shown. reset clears the flags, the set reference and both
 * renderer lists.
 */
package me.andrew.dungeonforcer;

import it.unimi.dsi.fastutil.objects.ObjectRBTreeSet;

import java.util.ArrayList;
import java.util.HashMap;

import me.andrew.dungeonforcer.render.Color;
import me.andrew.dungeonforcer.render.Cross;
import me.andrew.dungeonforcer.render.Cube;
import me.andrew.dungeonforcer.util.Dimensions;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_124;
import net.minecraft.class_2338;

// Main class for the mod
// We use this to keep track of each field and render our program

public class DungeonForcerMod implements ModInitializer
{
	/**
	 * Indexed by a spawner's position in its combination, so the eight entries cover combinations
	 * of up to eight spawners.
	 */
	public static final SpawnerColor[] COLORS = {
			new SpawnerColor("WHITE", new Color(0xff, 0xff, 0xff), class_124.field_1068),
			new SpawnerColor("RED", new Color(0xff, 0, 0), class_124.field_1061),
			new SpawnerColor("GREEN", new Color(0, 0xff, 0), class_124.field_1060),
			new SpawnerColor("BLUE", new Color(0, 0, 0xff), class_124.field_1078),
			new SpawnerColor("YELLOW", new Color(0xff, 0xff, 0), class_124.field_1054),
			new SpawnerColor("AQUA", new Color(0, 0xff, 0xff), class_124.field_1075),
			new SpawnerColor("PURPLE", new Color(0xff, 0, 0xff), class_124.field_1076),
			new SpawnerColor("DARK_RED", new Color(0xaa, 0, 0), class_124.field_1079)
	};

	public static long seed = 0;
	public static boolean seedSet = false;
	public static boolean running = false;
	
	public static ObjectRBTreeSet<SpawnerCombination> spawnerCombinations = null;
	public static SearchType searchType = null;
	public static SpawnerType preferredType = null;

	public static final ArrayList<Cube> spawnerRenderers = new ArrayList<>();

	public static final ArrayList<Cross> goodChunkRenderers = new ArrayList<>();

	public static void reset()
	{
		seedSet = false;
		running = false;
		spawnerCombinations = null;
		spawnerRenderers.clear();
		goodChunkRenderers.clear();
	}

	public static void onCombinationChange()
	{
		spawnerRenderers.clear();
		
		// last() needs a non-empty set, so an empty set leaves the cube list cleared.
		if (spawnerCombinations.size() == 0) return;
		
		// Counts the cubes already placed at each position, so that overlapping rooms get stacked
		// offsets.
		HashMap<class_2338, Integer> renderedPositions = new HashMap<>();
		
		SpawnerCombination spawnerCombination = spawnerCombinations.last();
		Spawner[] spawners = spawnerCombination.spawners;
		
		for (int i = 0; i < spawnerCombination.spawnerCount; i++)
		{
			Spawner spawner = spawners[i];
			
			// The arithmetic shift rounds toward negative infinity, so x = -1 gives chunk -1, not
			// 0.
			int chunkX = (spawner.x >> 4), chunkZ = (spawner.z >> 4);
			
			// Spans the room plus its walls: sizeX 2 gives xr from -3 to 3, which is seven
			// columns.
			for (int xr = -spawner.sizeX - 1; xr <= spawner.sizeX + 1; xr++)
			{
				int x = spawner.x + xr;

				for (int zr = -spawner.sizeZ - 1; zr <= spawner.sizeZ + 1; zr++)
				{
					int z = spawner.z + zr;
					
					// Only render floor and roof blocks outside the spawner's chunk
					int cx = (x >> 4), cz = (z >> 4);
					if (chunkX == cx && chunkZ == cz) continue;

					// yr takes only the values -1 and 4: the floor below the spawner level and the
					// roof above the room.
					for (int yr = -1; yr <= 4; yr += 5)
					{
						int y = spawner.y + yr;
						
						class_2338 pos = new class_2338(x, y, z);
						
						int count = 0;
						
						if (renderedPositions.containsKey(pos))
						{
							count = renderedPositions.get(pos);
						}
						
						// Draw a slight offset for wall so that we can see multiple spawners on a wall
						spawnerRenderers.add(new Cube(pos, COLORS[i].color, count * 0.1));
						
						renderedPositions.put(pos, count + 1);
					}
				}
			}
		}
	}
	
	public static void render()
	{
		if (!Dimensions.isOverworld()) return;

		// Spawner cubes show only during a run, while the crosses are drawn regardless.
		if (running)
		{
			for (Cube renderer : spawnerRenderers)
			{
				renderer.render();
			}
		}

		for (Cross c : goodChunkRenderers)
		{
			c.render();
		}
	}
	
	@Override
	public void onInitialize()
	{

	}
}
