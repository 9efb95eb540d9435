package net.minecraft;

import java.util.function.Function;

// Stand-in for the game's client world; the game supplies the real one, so it is not shipped.
// Its blocks come from the terrain that a test or the stand-in game gives it.
public class class_638
{
	private final class_5321<class_1937> key;
	private final Function<class_2338, class_2680> terrain;

	public class_638(class_5321<class_1937> key, Function<class_2338, class_2680> terrain)
	{
		this.key = key;
		this.terrain = terrain;
	}

	public class_5321<class_1937> method_27983()
	{
		return key;
	}

	public class_2680 method_8320(class_2338 pos)
	{
		return terrain.apply(pos);
	}

	public boolean method_22347(class_2338 pos)
	{
		return method_8320(pos) == class_2680.AIR;
	}
}
