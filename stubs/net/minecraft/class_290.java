package net.minecraft;

// Stand-in for the game's vertex formats; the game supplies the real one, so it is not shipped.
public class class_290
{
	// Position and colour
	public static final class_293 field_1576 = new class_293();
}
