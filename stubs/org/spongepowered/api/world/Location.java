// Stand-in for Sponge API 7's Location: a position in an extent such as a world.
package org.spongepowered.api.world;

import com.flowpowered.math.vector.Vector3d;

public final class Location<E> {
    private final E extent;
    private final Vector3d position;

    public Location(E extent, Vector3d position) {
        this.extent = extent;
        this.position = position;
    }

    public E getExtent() {
        return extent;
    }

    public Vector3d getPosition() {
        return position;
    }
}
