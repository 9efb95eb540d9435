/*
 * Reimplements the java.util.Random linear congruential generator with a public 48-bit seed, so
 * callers can save and restore its state directly.
 */
package me.andrew.dungeonforcer;

public class Rand
{
	private static final long multiplier = 0x5DEECE66DL;

	private static final long addend = 0xBL;

	private static final long mask = (1L << 48) - 1;

	public long seed;
	
	public Rand() { }
	
	public Rand(long seed)
	{
		this.seed = (seed ^ multiplier) & mask;
	}

	public void setSeed(long seed) {
		this.seed = (seed ^ multiplier) & mask;
	}

	public void setDecoratorSeed(long worldSeed, int dx, int dz, int salt)
	{
		setSeed(worldSeed);
		
		// Both multipliers are forced odd.
		long a = nextLong() | 1L;
		long b = nextLong() | 1L;

		long seed = (a * dx + b * dz) ^ worldSeed;
		
		setSeed(seed + salt);
	}

	protected int next(int bits) {
		seed = (seed * multiplier + addend) & mask;
		return (int)(seed >>> (48 - bits));
	}

	public int nextInt(int bound) {
		// For a power-of-two bound the top bits are used: bound 16 gives (16 * r) >> 31, the high
		// 4 of r's 31 bits.
		int r = next(31);
		int m = bound - 1;

		// bound is a power of 2
		if ((bound & m) == 0)
			r = (int)((bound * (long)r) >> 31);
		// reject numbers that would cause uneven distribution
		else
		{
			// When u - r + m overflows to negative, u lies in the last partial block of size
			// bound, so it is rejected and a new value is drawn.
			for (int u = r; u - (r = u % bound) + m < 0; u = next(31))
			{
			}
		}

		return r;
	}

	public long nextLong()
	{
		// The low half is added as a signed int, so a negative next(32) borrows one from the high
		// word.
		return ((long)(next(32)) << 32) + next(32);
	}
}
