// Stand-in for Pixelmon's EnumType: the 18 types.
package com.pixelmonmod.pixelmon.enums;

import java.util.Arrays;
import java.util.List;

public enum EnumType {
    Bug, Dark, Dragon, Electric, Fairy, Fighting, Fire, Flying, Ghost, Grass, Ground, Ice, Normal,
    Poison, Psychic, Rock, Steel, Water;

    public String getName() {
        return name();
    }

    public static List<EnumType> getAllTypes() {
        return Arrays.asList(values());
    }

    /** True when a type has exactly that name. */
    public static boolean hasType(String name) {
        return Arrays.stream(values()).anyMatch(type -> type.getName().equals(name));
    }
}
