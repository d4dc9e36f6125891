// Stand-in for the Paper API.
package org.bukkit;

public record Location(World world, double x, double y, double z) {
    public World getWorld() { return world; }

    /**
     * Returns a new Location, while Bukkit's add changes this one and returns it.
     */
    public Location add(double dx, double dy, double dz) { return new Location(world, x + dx, y + dy, z + dz); }
}
