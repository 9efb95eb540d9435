/*
 * Pairs a color name with its render color and chat formatting value; all three fields are final
 * and set once in the constructor.
 */
package me.andrew.dungeonforcer;

import me.andrew.dungeonforcer.render.Color;

import net.minecraft.class_124;

public class SpawnerColor
{
    public final String name;
    public final Color color;
    public final class_124 formatting;

    public SpawnerColor(String name, Color color, class_124 formatting)
    {
        this.name = name;
        this.color = color;
        this.formatting = formatting;
    }
}
