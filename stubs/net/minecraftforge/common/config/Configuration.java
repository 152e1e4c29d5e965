// Stand-in for Forge's Configuration: a real, editable text file in Forge's plain layout, e.g.
//     general {
//         S:event=Capture
//         S:typewhitelist <
//             Water
//          >
//     }
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public Configuration(File file) {
        this.file = file;
    }

    public ConfigCategory getCategory(String name) {
        return categories.computeIfAbsent(name, ConfigCategory::new);
    }

    public void addCustomCategoryComment(String category, String comment) {
        getCategory(category).comment = comment;
    }

    /** Creates the file and its folders when missing, then reads it. */
    public void load() {
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
            ConfigCategory category = null;
            Property list = null;
            List<String> values = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (values != null) {
                    if (line.equals(">")) {
                        list.set(values.toArray(new String[0]));
                        values = null;
                    } else {
                        values.add(line);
                    }
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':') {
                    if (line.contains("=")) {
                        // The value runs to the end of the line, trailing spaces included.
                        String property = raw.substring(raw.indexOf(line.charAt(0)));
                        int equals = property.indexOf('=');
                        category.properties.put(property.substring(2, equals), new Property(line.charAt(0), property.substring(equals + 1), null));
                    } else if (line.endsWith("<")) {
                        list = new Property(line.charAt(0), null, new String[0]);
                        category.properties.put(line.substring(2, line.length() - 1).trim(), list);
                        values = new ArrayList<>();
                    }
                } else if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        categories.values().forEach(category -> category.properties.values().forEach(property -> property.changed = false));
    }

    /** Writes every category and property. */
    public void save() {
        StringBuilder text = new StringBuilder();
        for (ConfigCategory category : categories.values()) {
            if (category.comment != null) {
                text.append("# ").append(category.comment).append('\n');
            }
            text.append(category.name).append(" {\n");
            category.properties.forEach((name, property) -> {
                if (!property.comment.isEmpty()) {
                    text.append("    # ").append(property.comment).append('\n');
                }
                text.append("    ").append(property.type).append(':').append(name);
                if (property.isList()) {
                    text.append(" <\n");
                    for (String value : property.getStringList()) {
                        text.append("        ").append(value).append('\n');
                    }
                    text.append("     >\n");
                } else {
                    text.append('=').append(property.getString()).append('\n');
                }
                property.changed = false;
            });
            text.append("}\n\n");
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasChanged() {
        return categories.values().stream().anyMatch(category -> category.properties.values().stream().anyMatch(property -> property.changed));
    }

    /** The property, added with its default when missing. */
    private Property get(String name, String category, char type, String defaultValue, String[] defaultValues, String comment) {
        Property property = getCategory(category).properties.get(name);
        if (property == null) {
            property = new Property(type, defaultValue, defaultValues == null ? null : defaultValues.clone());
            property.changed = true;
            getCategory(category).properties.put(name, property);
        }
        property.comment = comment;
        property.defaultValue = defaultValue;
        return property;
    }

    /**
     * Forge stores the comment with "[range: min ~ max, default: d]" added, but this stub keeps it
     * as given. The clamp is the same: a stored 15 with range 0 to 10 gives 10, and the file keeps
     * 15.
     */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        int value = get(name, category, 'I', String.valueOf(defaultValue), null, comment).getInt();
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        // Forge adds " [default: value]" to the comment; here the comment is kept as given.
        return get(name, category, 'S', defaultValue, null, comment).getString();
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return get(name, category, 'B', String.valueOf(defaultValue), null, comment).getBoolean();
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return get(name, category, 'S', null, defaultValues, comment).getStringList();
    }
}
