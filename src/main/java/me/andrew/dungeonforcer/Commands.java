/*
 * Handles /df chat lines. onChatMessage splits a line on whitespace and dispatches on its second
 * word. The helpers write the seed, the search type and the preferred spawner type into static
 * fields of DungeonForcerMod. scan and start run only after ready() finds both a seed and a
 * search, and both pass those fields to DungeonFinder.runForChunk. scan ranks each chunk in a
 * square around the player by its best points and marks the winners with Cross renderers. start
 * stores the finder's combinations, sets running and lists the best combination, with every answer
 * going to the player's chat through reply.
 */
package me.andrew.dungeonforcer;

import java.util.ArrayList;
import java.util.Arrays;

import me.andrew.dungeonforcer.render.Cross;

import net.minecraft.class_2338;
import net.minecraft.class_2585;
import net.minecraft.class_310;

/**
 * The /df chat commands; the chat mixin keeps the lines they handle from the server.
 */
public class Commands
{
	/**
	 * Returns true when the line is a /df command, which is then handled here.
	 */
	public static boolean onChatMessage(String message)
	{
		// Trimming first stops leading spaces from making an empty first word; a blank line still
		// splits into one empty word, so args[0] always exists.
		String[] args = message.trim().split("\\s+");
		if (!args[0].equals("/df")) return false;

		// A bare "/df" gets "" from arg and falls to the help line; lower-casing lets "SEED" and
		// "seed" both match.
		switch (arg(args, 1).toLowerCase())
		{
			case "seed":
				seed(args);
				break;
			case "search":
				search(args);
				break;
			case "scan":
				if (ready()) scan(args);
				break;
			case "start":
				if (ready()) start();
				break;
			case "reset":
				DungeonForcerMod.reset();
				reply("Reset");
				break;
			default:
				reply("Commands: /df seed <seed>, /df search <SEARCH_TYPE> [SPAWNER_TYPE], /df scan <radius>, /df start, /df reset");
		}
		// A /df line counts as handled even when it was refused or unknown, so the caller drops it
		// instead of sending it on.
		return true;
	}

	// The argument at i, or "" past the end
	private static String arg(String[] args, int i)
	{
		return i < args.length ? args[i] : "";
	}

	private static void reply(String text)
	{
		// The text goes to the player's own chat; false asks for the chat area, not the action
		// bar.
		class_310.method_1551().field_1724.method_7353(new class_2585(text), false);
	}

	private static void seed(String[] args)
	{
		try
		{
			// parseLong accepts a sign, so "-5" works but "12x" throws, and on failure both seed
			// and seedSet keep their old values.
			DungeonForcerMod.seed = Long.parseLong(arg(args, 2));
			DungeonForcerMod.seedSet = true;
			reply("Seed set to " + DungeonForcerMod.seed);
		}
		catch (NumberFormatException e)
		{
			reply("The seed must be a whole number: /df seed <seed>");
		}
	}

	private static void search(String[] args)
	{
		try
		{
			// valueOf throws IllegalArgumentException for an unknown name and for the empty
			// string, so a missing search word also reaches the catch.
			SearchType searchType = SearchType.valueOf(arg(args, 2).toUpperCase());
			// The type is looked up unless it is empty and the search takes none: MOST_OF_TYPE
			// with no type calls valueOf("") and is refused, while MOST_SPAWNERS given a type
			// still stores it.
			String type = arg(args, 3);
			// Only MOST_OF_TYPE needs a spawner type
			SpawnerType preferredType = type.isEmpty() && !searchType.hasType ? null : SpawnerType.valueOf(type.toUpperCase());

			// The fields are written only after both lookups succeed, so a refused search leaves
			// the previous one in place.
			DungeonForcerMod.searchType = searchType;
			DungeonForcerMod.preferredType = preferredType;
			reply("Search set to " + searchType + (preferredType == null ? "" : " " + preferredType));
		}
		catch (IllegalArgumentException e)
		{
			// Reached for an unknown search, an unknown spawner type, or MOST_OF_TYPE with no
			// type.
			reply("Search types: " + Arrays.toString(SearchType.values()) + "; spawner types, which MOST_OF_TYPE needs: " + Arrays.toString(SpawnerType.values()));
		}
	}

	// scan and start need a seed and a search
	private static boolean ready()
	{
		// The seed is checked first, so with neither set only the seed message shows.
		if (!DungeonForcerMod.seedSet) reply("Set a seed first: /df seed <seed>");
		else if (DungeonForcerMod.searchType == null) reply("Choose a search first: /df search <SEARCH_TYPE> [SPAWNER_TYPE]");
		else return true;
		return false;
	}

	// Best points of a chunk, 0 when it has no combination
	private static int points(DungeonFinder finder)
	{
		// The last combination is read as the best; an empty set scores 0, so that chunk is never
		// listed.
		return finder.maxSpawners.isEmpty() ? 0 : finder.maxSpawners.last().points;
	}

	private static void scan(String[] args)
	{
		int radius;
		try
		{
			// A negative radius makes both loops run zero times and reports 0 chunks with none
			// having points.
			radius = Integer.parseInt(arg(args, 2));
		}
		catch (NumberFormatException e)
		{
			reply("The radius must be a whole number: /df scan <radius>");
			return;
		}

		class_2338 pos = class_310.method_1551().field_1724.method_24515();
		// >> 4 is floor division by 16, so block x -1 lies in chunk -1, not 0.
		int playerChunkX = pos.method_10263() >> 4, playerChunkZ = pos.method_10260() >> 4;

		// Chunks with the highest points found, as x and z
		ArrayList<int[]> best = new ArrayList<>();
		int bestPoints = 0, scanned = 0;
		// The square is 2 * radius + 1 chunks on each side: radius 1 gives 3 by 3, so 9 chunks.
		for (int chunkX = playerChunkX - radius; chunkX <= playerChunkX + radius; chunkX++)
		{
			for (int chunkZ = playerChunkZ - radius; chunkZ <= playerChunkZ + radius; chunkZ++)
			{
				scanned++;
				int points = points(DungeonFinder.runForChunk(chunkX, chunkZ, DungeonForcerMod.seed, DungeonForcerMod.searchType, DungeonForcerMod.preferredType));
				// A higher score empties the list before it is added to; equal scores are
				// appended, so tied chunks all appear.
				if (points > bestPoints)
				{
					bestPoints = points;
					best.clear();
				}
				// Chunks scoring 0 are never added, so best stays empty when nothing scores.
				if (points == bestPoints && points > 0) best.add(new int[] {chunkX, chunkZ});
			}
		}

		// Crosses from an earlier scan are removed even when this scan finds nothing.
		DungeonForcerMod.goodChunkRenderers.clear();
		StringBuilder chunks = new StringBuilder();
		for (int[] chunk : best)
		{
			// Every cross is drawn at the player's block height at the time of the scan.
			DungeonForcerMod.goodChunkRenderers.add(new Cross(chunk[0], chunk[1], pos.method_10264()));
			chunks.append(" (").append(chunk[0]).append(", ").append(chunk[1]).append(")");
		}
		reply("Scanned " + scanned + " chunks; " + (bestPoints > 0 ? "best with " + bestPoints + " points:" + chunks : "none has points"));
	}

	private static void start()
	{
		class_2338 pos = class_310.method_1551().field_1724.method_24515();
		DungeonFinder finder = DungeonFinder.runForChunk(pos.method_10263() >> 4, pos.method_10260() >> 4, DungeonForcerMod.seed, DungeonForcerMod.searchType, DungeonForcerMod.preferredType);

		// The combinations are stored and running is set before the empty check, so they are kept
		// even when no dungeon fits.
		DungeonForcerMod.spawnerCombinations = finder.maxSpawners;
		DungeonForcerMod.running = true;
		DungeonForcerMod.onCombinationChange();

		// An empty set and a best combination with no spawners both count as no dungeon.
		if (finder.maxSpawners.isEmpty() || finder.maxSpawners.last().spawnerCount == 0)
		{
			reply("No dungeon can generate in this chunk for this search");
			return;
		}

		SpawnerCombination best = finder.maxSpawners.last();
		reply("Best combination, " + best.points + " points:");
		for (int i = 0; i < best.spawnerCount; i++)
		{
			Spawner spawner = best.spawners[i];
			// Colours go by slot, and the colour's formatting comes first in the line; in the
			// tests, slot 1's line starts with the red chat code and RED.
			SpawnerColor color = DungeonForcerMod.COLORS[i];
			reply(color.formatting + color.name + ": " + spawner.type + " at " + spawner.x + " " + spawner.y + " " + spawner.z + ", " + spawner.floorBlocksNeeded + " floor blocks outside the chunk, up to " + spawner.exitsNeeded + " exits from outside");
		}
	}
}
