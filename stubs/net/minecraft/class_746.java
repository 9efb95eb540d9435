package net.minecraft;

import java.util.ArrayList;

// Stand-in for the game's client player; the game supplies the real one, so it is not shipped.
// Chat shown to the player prints on standard output and is kept for a test to read.
public class class_746
{
	private final class_2338 pos;

	public final ArrayList<String> chat = new ArrayList<>();

	public class_746(class_2338 pos)
	{
		this.pos = pos;
	}

	public class_2338 method_24515()
	{
		return pos;
	}

	// Sends a chat line to the server
	public void method_3142(String message)
	{
		System.out.println("[sent to the server] " + message);
	}

	public void method_7353(class_2561 message, boolean actionBar)
	{
		chat.add(message.toString());
		System.out.println(message);
	}
}
