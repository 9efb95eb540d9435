/*
 * Drives Commands.onChatMessage against a client set in an overworld of Game.terrain, with the
 * player at block 8 64 8 in chunk 0 0. Replies are read from the player's chat list. setUp calls
 * reset and also clears searchType and preferredType, so each test starts with no seed and no
 * search.
 */
package me.andrew.dungeonforcer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

public class CommandsTest
{
	private ArrayList<String> chat;

	@BeforeEach
	public void setUp()
	{
		class_310 client = class_310.method_1551();
		client.field_1687 = new class_638(class_1937.field_25179, Game::terrain);
		client.field_1724 = new class_746(new class_2338(8, 64, 8));
		chat = client.field_1724.chat;
		DungeonForcerMod.reset();
		DungeonForcerMod.searchType = null;
		DungeonForcerMod.preferredType = null;
	}

	// Sends a line and returns the last reply
	private String send(String line)
	{
		// send fails the test if the line is not handled.
		assertTrue(Commands.onChatMessage(line));
		return chat.get(chat.size() - 1);
	}

	@Test
	public void handlesOnlyDfLines()
	{
		// Only a first word of /df counts; /df later in a line is passed on.
		assertFalse(Commands.onChatMessage("hello /df"));
		assertTrue(send("/df").startsWith("Commands:"));
		assertTrue(send("/df nothing").startsWith("Commands:"));
	}

	@Test
	public void setsTheSeed()
	{
		// "12x" fails to parse, so seedSet stays false.
		send("/df seed 12x");
		assertFalse(DungeonForcerMod.seedSet);
		send("/df seed -5");
		assertTrue(DungeonForcerMod.seedSet);
		assertEquals(-5, DungeonForcerMod.seed);
	}

	@Test
	public void setsTheSearch()
	{
		// Names are upper-cased before lookup, so lower case works.
		send("/df search most_of_type spider");
		assertEquals(SearchType.MOST_OF_TYPE, DungeonForcerMod.searchType);
		assertEquals(SpawnerType.SPIDER, DungeonForcerMod.preferredType);

		// Refused: nothing changes
		assertTrue(send("/df search MOST_OF_TYPE").contains("MOST_SPAWNERS"));
		send("/df search MOST_DUNGEONS");
		assertEquals(SearchType.MOST_OF_TYPE, DungeonForcerMod.searchType);

		// MOST_SPAWNERS with no type stores null over SPIDER.
		send("/df search MOST_SPAWNERS");
		assertNull(DungeonForcerMod.preferredType);
	}

	@Test
	public void startsAndResets()
	{
		send("/df search MOST_SPAWNERS");
		// With a search but no seed, ready answers with the seed message and start does not run.
		assertTrue(send("/df start").startsWith("Set a seed"));
		assertFalse(DungeonForcerMod.running);

		send("/df seed 3");
		send("/df start");
		assertTrue(DungeonForcerMod.running);
		SpawnerCombination best = DungeonForcerMod.spawnerCombinations.last();
		assertTrue(best.spawnerCount >= 2);
		// After the search, refusal and seed replies: a heading, then a line for each spawner in its slot's colour
		assertEquals(best.spawnerCount + 4, chat.size());
		// Index 5 is slot 1: three earlier replies, the heading at index 3, then slot 0 at index
		// 4.
		assertTrue(chat.get(5).startsWith("\u00a7cRED: " + best.spawners[1].type + " at " + best.spawners[1].x + " "));
		assertFalse(DungeonForcerMod.spawnerRenderers.isEmpty());

		send("/df reset");
		// Reset clears both running and seedSet.
		assertFalse(DungeonForcerMod.running || DungeonForcerMod.seedSet);
		assertTrue(DungeonForcerMod.spawnerRenderers.isEmpty());
	}

	@Test
	public void scansTheChunksAround()
	{
		send("/df seed 3");
		// The seed is set but the search is not, so ready's second check answers.
		assertTrue(send("/df scan 1").startsWith("Choose a search"));
		send("/df search MOST_SPAWNERS");
		// Radius 1 around chunk 0 0 covers chunks -1 to 1 each way, 9 in all, and only chunk 0 0
		// reaches the top score of 4.
		assertEquals("Scanned 9 chunks; best with 4 points: (0, 0)", send("/df scan 1"));
		// One best chunk gives one cross.
		assertEquals(1, DungeonForcerMod.goodChunkRenderers.size());
	}
}
