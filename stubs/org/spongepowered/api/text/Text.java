// Stand-in for Sponge API 7's Text: keeps the text it is made of.
package org.spongepowered.api.text;

public class Text {
    private final String plain;

    private Text(String plain) {
        this.plain = plain;
    }

    public static Text of(Object... objects) {
        StringBuilder plain = new StringBuilder();
        for (Object object : objects) {
            plain.append(object);
        }
        return new Text(plain.toString());
    }

    public String toPlain() {
        return plain;
    }
}
