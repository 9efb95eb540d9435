package net.minecraft;

// Stand-in for the game's client; the game supplies the real one, so it is not shipped.
// One client holding the world, the player and the game renderer.
public class class_310
{
	private static final class_310 instance = new class_310();

	public class_638 field_1687;
	public class_746 field_1724;
	public final class_757 field_1773 = new class_757();

	public static class_310 method_1551()
	{
		return instance;
	}
}
