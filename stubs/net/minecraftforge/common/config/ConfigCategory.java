// Stand-in for Forge's ConfigCategory: a named group of properties.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory {
    final String name;
    String comment;
    final Map<String, Property> properties = new LinkedHashMap<>();

    ConfigCategory(String name) {
        this.name = name;
    }

    public Property get(String key) {
        return properties.get(key);
    }
}
