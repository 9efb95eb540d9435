package net.minecraft;

// Stand-in for the game's camera; the game supplies the real one, so it is not shipped.
public class class_4184
{
	public class_243 pos = new class_243(0, 0, 0);

	public class_243 method_19326()
	{
		return pos;
	}
}
