/*
 * Tells whether the client's current world is the overworld by comparing its registry key.
 */
package me.andrew.dungeonforcer.util;

import net.minecraft.class_1937;
import net.minecraft.class_310;

public class Dimensions
{
	public static boolean isOverworld()
	{
		return class_310.method_1551().field_1687.method_27983() == class_1937.field_25179;
	}
}
