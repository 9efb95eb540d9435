package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import me.andrew.dungeonforcer.Commands;
import me.andrew.dungeonforcer.DungeonForcerMod;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

// Stand-in for the game, not shipped: it does the game's part so that the mod can be tried here.
// It makes an overworld and a player in it and initialises the mod as the loader does; then each
// line typed goes where the chat mixin sends it, and one frame is drawn as the render mixin does.
public class Game
{
	/**
	 * Stone below y 64 and air above, with air pockets 2 blocks high every 5 blocks in x and z and
	 * every 6 in y, which give dungeons their exits.
	 */
	public static class_2680 terrain(class_2338 pos)
	{
		int x = pos.method_10263(), y = pos.method_10264(), z = pos.method_10260();
		boolean pocket = Math.floorMod(x, 5) == 0 && Math.floorMod(z, 5) == 0 && y % 6 >= 1 && y % 6 <= 2;
		return y < 64 && !pocket ? class_2680.STONE : class_2680.AIR;
	}

	public static void main(String[] args) throws IOException
	{
		class_310 client = class_310.method_1551();
		client.field_1687 = new class_638(class_1937.field_25179, Game::terrain);
		client.field_1724 = new class_746(new class_2338(8, 64, 8));
		new DungeonForcerMod().onInitialize();

		class_289 tessellator = class_289.method_1348();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; )
		{
			System.out.println("> " + line);
			if (!Commands.onChatMessage(line)) client.field_1724.method_3142(line);

			DungeonForcerMod.render();
			System.out.println("[frame: " + tessellator.drawn.size() / 2 + " lines drawn]");
			tessellator.drawn.clear();
		}
	}
}
