package net.minecraft;

// Stand-in for the game's vertex consumer; the game supplies the real one, so it is not shipped.
public interface class_4588
{
	class_4588 method_22912(double x, double y, double z);

	class_4588 method_1336(int r, int g, int b, int a);

	void method_1344();
}
