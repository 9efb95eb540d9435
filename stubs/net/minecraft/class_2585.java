package net.minecraft;

// Stand-in for the game's plain chat text; the game supplies the real one, so it is not shipped.
public class class_2585 implements class_2561
{
	private final String text;

	public class_2585(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
