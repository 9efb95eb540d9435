package net.minecraft;

// Stand-in for the game's world renderer, which the render mixin targets; the game supplies the
// real one, so it is not shipped.
public class class_761
{
}
