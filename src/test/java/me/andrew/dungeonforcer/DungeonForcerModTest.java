package me.andrew.dungeonforcer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import it.unimi.dsi.fastutil.objects.ObjectRBTreeSet;

import me.andrew.dungeonforcer.render.Cross;

import net.minecraft.class_1937;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

import standin.Game;

public class DungeonForcerModTest
{
	private static ArrayList<double[]> drawFrame()
	{
		ArrayList<double[]> drawn = class_289.method_1348().drawn;
		drawn.clear();
		DungeonForcerMod.render();
		return drawn;
	}

	@Test
	public void drawsCubesOutsideTheSpawnersChunk()
	{
		class_310.method_1551().field_1687 = new class_638(class_1937.field_25179, Game::terrain);
		DungeonForcerMod.reset();

		// Two 5 by 5 rooms on the same spot, 2 of their 7 columns west of chunk 0
		SpawnerCombination combination = new SpawnerCombination();
		for (int i = 0; i < 8; i++)
		{
			Spawner spawner = combination.spawners[i] = new Spawner();
			spawner.x = 1;
			spawner.y = 30;
			spawner.z = 8;
			spawner.sizeX = spawner.sizeZ = 2;
		}
		combination.spawnerCount = 2;
		DungeonForcerMod.spawnerCombinations = new ObjectRBTreeSet<>((a, b) -> a.points - b.points);
		DungeonForcerMod.spawnerCombinations.add(combination);
		DungeonForcerMod.onCombinationChange();
		DungeonForcerMod.goodChunkRenderers.add(new Cross(0, 0, 64));

		// Not running: only the cross
		assertEquals(2 * 2, drawFrame().size());

		DungeonForcerMod.running = true;
		ArrayList<double[]> drawn = drawFrame();
		// 2 columns of 7 blocks, floor and roof, for 2 spawners, 12 lines each, then the cross
		assertEquals(2 * 7 * 2 * 2 * 12 * 2 + 2 * 2, drawn.size());
		double minWhite = 0, minRed = 0;
		for (double[] vertex : drawn.subList(0, drawn.size() - 4))
		{
			assertTrue(vertex[0] <= 0.1);
			if (vertex[4] == 0) minRed = Math.min(minRed, vertex[0]);
			else minWhite = Math.min(minWhite, vertex[0]);
		}
		// The second spawner's cubes are grown by 0.1 as the first took the blocks
		assertEquals(-2, minWhite, 1e-9);
		assertEquals(-2.1, minRed, 1e-9);

		class_310.method_1551().field_1687 = new class_638(new class_5321<>(), Game::terrain);
		assertEquals(0, drawFrame().size());
	}
}
