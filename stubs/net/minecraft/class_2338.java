package net.minecraft;

// Stand-in for the game's block position; the game supplies the real one, so it is not shipped.
public class class_2338
{
	protected int x, y, z;

	public class_2338(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int method_10263()
	{
		return x;
	}

	public int method_10264()
	{
		return y;
	}

	public int method_10260()
	{
		return z;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof class_2338)) return false;
		class_2338 pos = (class_2338) o;
		return x == pos.x && y == pos.y && z == pos.z;
	}

	@Override
	public int hashCode()
	{
		return (y + z * 31) * 31 + x;
	}

	// The mutable position
	public static class class_2339 extends class_2338
	{
		public class_2339()
		{
			super(0, 0, 0);
		}

		public class_2339 method_10103(int x, int y, int z)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}
	}
}
