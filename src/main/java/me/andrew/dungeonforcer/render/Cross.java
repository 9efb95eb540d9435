/*
 * Draws a chunk's two diagonals as lines at a fixed height, through Cube's buffer helpers.
 */
package me.andrew.dungeonforcer.render;

import net.minecraft.class_287;
import net.minecraft.class_289;

/**
 * Marks a chunk with its two diagonals.
 */
public class Cross
{
	private static final Color COLOR = new Color(0, 0xff, 0);

	private final int chunkX, chunkZ, y;

	public Cross(int chunkX, int chunkZ, int y)
	{
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
		this.y = y;
	}

	public void render()
	{
		// Shifting by 4 multiplies by 16, giving the chunk's lowest x and z corner; chunk 2, 3
		// starts at block 32, 48.
		int x = chunkX << 4, z = chunkZ << 4;

		class_287 buffer = Cube.begin();
		Cube.line(buffer, COLOR, x, y, z, x + 16, y, z + 16);
		Cube.line(buffer, COLOR, x + 16, y, z, x, y, z + 16);
		// Drawing flushes the buffer that Cube.begin started, so each cross is its own batch.
		class_289.method_1348().method_1350();
	}
}
