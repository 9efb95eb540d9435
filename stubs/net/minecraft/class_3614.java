package net.minecraft;

// Stand-in for the game's block material; the game supplies the real one, so it is not shipped.
public class class_3614
{
	private final boolean solid;

	public class_3614(boolean solid)
	{
		this.solid = solid;
	}

	public boolean method_15799()
	{
		return solid;
	}
}
