package net.minecraft;

// Stand-in for the game's renderer; the game supplies the real one, so it is not shipped.
public class class_757
{
	private final class_4184 camera = new class_4184();

	public class_4184 method_19418()
	{
		return camera;
	}
}
