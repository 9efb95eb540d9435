package net.minecraft;

import java.util.ArrayList;

// Stand-in for the game's buffer builder; the game supplies the real one, so it is not shipped.
public class class_287 implements class_4588
{
	final ArrayList<double[]> vertices = new ArrayList<>();

	private final double[] vertex = new double[7];

	public void method_1328(int mode, class_293 format)
	{
		vertices.clear();
	}

	@Override
	public class_4588 method_22912(double x, double y, double z)
	{
		vertex[0] = x;
		vertex[1] = y;
		vertex[2] = z;
		return this;
	}

	@Override
	public class_4588 method_1336(int r, int g, int b, int a)
	{
		vertex[3] = r;
		vertex[4] = g;
		vertex[5] = b;
		vertex[6] = a;
		return this;
	}

	@Override
	public void method_1344()
	{
		vertices.add(vertex.clone());
	}
}
