// Stand-in for Minecraft's chat Component: plain text; a style is not drawn on a console.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final StringBuilder text;

    private Component(String text) {
        this.text = new StringBuilder(text);
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component m_237113_(String text) {
        return literal(text);
    }

    public Component withStyle(ChatFormatting style) {
        // The style is dropped; Minecraft's withStyle applies it to the component it returns.
        return this;
    }

    public Component m_130940_(ChatFormatting style) {
        return withStyle(style);
    }

    public Component append(Component sibling) {
        text.append(sibling.text);
        return this;
    }

    public Component m_7220_(Component sibling) {
        return append(sibling);
    }

    public String getString() {
        return text.toString();
    }
}
