/*
 * Checks that Rand gives the same nextInt and nextLong values as java.util.Random for a given
 * seed, including after setSeed.
 */
package me.andrew.dungeonforcer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Random;

import org.junit.jupiter.api.Test;

public class RandTest
{
	@Test
	public void matchesJavaRandom()
	{
		for (long seed : new long[] {0, 3, -42, Long.MAX_VALUE})
		{
			Rand rand = new Rand(seed);
			Random random = new Random(seed);
			// Powers of 2, small bounds, and a large one that rejects draws
			for (int bound : new int[] {16, 256, 2, 7, 9, 1 << 30 | 1})
			{
				for (int i = 0; i < 50; i++)
				{
					// Random handles power-of-2 bounds by multiply and shift and other bounds by
					// modulo with rejection; 1 << 30 | 1 makes rejections frequent.
					assertEquals(random.nextInt(bound), rand.nextInt(bound));
				}
			}
			// Draws continue from the shared state, so any extra or missing draw earlier shows up
			// here.
			assertEquals(random.nextLong(), rand.nextLong());

			rand.setSeed(seed + 1);
			random.setSeed(seed + 1);
			assertEquals(random.nextLong(), rand.nextLong());
		}
	}
}
