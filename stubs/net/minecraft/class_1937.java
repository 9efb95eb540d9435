package net.minecraft;

// Stand-in for the game's world; the game supplies the real one, so it is not shipped.
public class class_1937
{
	// The overworld's key
	public static final class_5321<class_1937> field_25179 = new class_5321<>();
}
