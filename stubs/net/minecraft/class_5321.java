package net.minecraft;

// Stand-in for the game's registry key; the game supplies the real one, so it is not shipped.
public class class_5321<T>
{
}
