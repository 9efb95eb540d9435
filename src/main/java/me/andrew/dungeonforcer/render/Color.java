/*
 * Plain RGB colour, each part 0 to 255, for outline vertices.
 */
package me.andrew.dungeonforcer.render;

public class Color
{
	public final int r, g, b;

	public Color(int r, int g, int b)
	{
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
