package net.minecraft;

// Stand-in for the game's block state; the game supplies the real one, so it is not shipped.
public class class_2680
{
	public static final class_2680 STONE = new class_2680(new class_3614(true)), AIR = new class_2680(new class_3614(false));

	private final class_3614 material;

	public class_2680(class_3614 material)
	{
		this.material = material;
	}

	public class_3614 method_26207()
	{
		return material;
	}
}
