/*
 * Draws block outlines as line segments. render widens the block's two corners by offset and adds
 * its edges. The static helpers begin and line, also used by Cross, start a position-and-colour
 * line buffer and add one camera-relative segment. Every draw must call begin, then line, then the
 * tessellator's draw.
 */
package me.andrew.dungeonforcer.render;

import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_310;

/**
 * Outlines a block, grown by an offset on every side.
 */
public class Cube
{
	private final class_2338 pos;
	private final Color color;
	private final double offset;

	public Cube(class_2338 pos, Color color, double offset)
	{
		this.pos = pos;
		this.color = color;
		this.offset = offset;
	}

	public void render()
	{
		// A negative offset shrinks the box; with offset 0.1, a block at x 0 spans -0.1 to 1.1.
		double x1 = pos.method_10263() - offset, y1 = pos.method_10264() - offset, z1 = pos.method_10260() - offset;
		double x2 = pos.method_10263() + 1 + offset, y2 = pos.method_10264() + 1 + offset, z2 = pos.method_10260() + 1 + offset;
		double[] xs = {x1, x2}, ys = {y1, y2}, zs = {z1, z2};

		// The 12 edges, 4 along each axis
		class_287 buffer = begin();
		for (int i = 0; i < 2; i++)
		{
			for (int j = 0; j < 2; j++)
			{
				// i and j choose one end on each of the other two axes, so each of the 4 passes
				// adds one edge along x, y and z.
				line(buffer, color, x1, ys[i], zs[j], x2, ys[i], zs[j]);
				line(buffer, color, xs[i], y1, zs[j], xs[i], y2, zs[j]);
				line(buffer, color, xs[i], ys[j], z1, xs[i], ys[j], z2);
			}
		}
		class_289.method_1348().method_1350();
	}

	// Starts drawing lines with position and colour
	static class_287 begin()
	{
		class_287 buffer = class_289.method_1348().method_1349();
		// Mode 1 is GL_LINES, so every two vertices make one segment.
		buffer.method_1328(1, class_290.field_1576);
		return buffer;
	}

	// Adds a line in world coordinates, which are drawn less the camera's position
	static void line(class_287 buffer, Color color, double x1, double y1, double z1, double x2, double y2, double z2)
	{
		// The camera is read for every line; subtracting it makes points camera-relative, e.g. x
		// 100 with the camera at 98 is drawn at 2.
		class_243 camera = class_310.method_1551().field_1773.method_19418().method_19326();
		// Alpha is always 255, so lines are fully opaque.
		buffer.method_22912(x1 - camera.field_1352, y1 - camera.field_1351, z1 - camera.field_1350).method_1336(color.r, color.g, color.b, 255).method_1344();
		buffer.method_22912(x2 - camera.field_1352, y2 - camera.field_1351, z2 - camera.field_1350).method_1336(color.r, color.g, color.b, 255).method_1344();
	}
}
