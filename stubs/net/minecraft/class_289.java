package net.minecraft;

import java.util.ArrayList;

// Stand-in for the game's tessellator; the game supplies the real one, so it is not shipped.
// Drawing keeps the vertices for a test or the stand-in game to read.
public class class_289
{
	private static final class_289 instance = new class_289();

	private final class_287 buffer = new class_287();

	// Each vertex is x, y, z, r, g, b, a; every two make a line
	public final ArrayList<double[]> drawn = new ArrayList<>();

	public static class_289 method_1348()
	{
		return instance;
	}

	public class_287 method_1349()
	{
		return buffer;
	}

	public void method_1350()
	{
		drawn.addAll(buffer.vertices);
		buffer.vertices.clear();
	}
}
