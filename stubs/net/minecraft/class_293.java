package net.minecraft;

// Stand-in for the game's vertex format; the game supplies the real one, so it is not shipped.
public class class_293
{
}
