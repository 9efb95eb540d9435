package net.minecraft;

// Stand-in for the game's chat text; the game supplies the real one, so it is not shipped.
public interface class_2561
{
}
