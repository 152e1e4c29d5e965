// Stand-in for Pixelmon's BaseStats: only a species' types.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

import com.pixelmonmod.pixelmon.enums.EnumType;

import java.util.Arrays;
import java.util.List;

public class BaseStats {
    private final List<EnumType> types;

    public BaseStats(EnumType... types) {
        this.types = Arrays.asList(types);
    }

    public EnumType getType1() {
        return types.get(0);
    }

    /** The second type, or null for a species of one type. */
    public EnumType getType2() {
        return types.size() > 1 ? types.get(1) : null;
    }

    public List<EnumType> getTypeList() {
        return types;
    }
}
