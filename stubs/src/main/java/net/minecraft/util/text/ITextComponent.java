// Stand-in for the host (Minecraft 1.16.5): a line of text, such as a tooltip line.
package net.minecraft.util.text;

public interface ITextComponent {
	String getString();
}
