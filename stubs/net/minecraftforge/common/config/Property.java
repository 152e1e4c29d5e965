// Stand-in for Forge's config Property: one value, or a list of values, kept as text.
package net.minecraftforge.common.config;

public class Property {
    final char type;
    private String value;
    private String[] values;
    String comment = "";
    String defaultValue;
    boolean changed;

    Property(char type, String value, String[] values) {
        this.type = type;
        this.value = value;
        this.values = values;
    }

    boolean isList() {
        return values != null;
    }

    public String getString() {
        return value;
    }

    /** The value as a whole number, or the default when it is not one. */
    public int getInt() {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue == null ? 0 : Integer.parseInt(defaultValue);
        }
    }

    public boolean getBoolean() {
        return value != null && Boolean.parseBoolean(value.trim());
    }

    public String[] getStringList() {
        return values == null ? new String[0] : values.clone();
    }

    public void set(String value) {
        this.value = value;
        changed = true;
    }

    public void set(int value) {
        set(String.valueOf(value));
    }

    public void set(boolean value) {
        set(String.valueOf(value));
    }

    public void set(String[] values) {
        this.values = values.clone();
        changed = true;
    }
}
