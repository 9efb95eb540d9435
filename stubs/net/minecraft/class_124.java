package net.minecraft;

// Stand-in for the game's chat formatting; the game supplies the real one, so it is not shipped.
// toString gives the chat code.
public enum class_124
{
	field_1068('f'), field_1061('c'), field_1060('a'), field_1078('9'), field_1054('e'), field_1075('b'), field_1076('d'), field_1079('4');

	private final char code;

	class_124(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
