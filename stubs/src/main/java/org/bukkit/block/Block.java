// Stand-in for the Paper API.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
    private final Location location;
    private Material type = Material.AIR;

    public Block(Location location) { this.location = location; }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public Block getRelative(BlockFace face) { return location.getWorld().getBlockAt(location.add(face.x, face.y, face.z)); }
    /**
     * Returns the stored Location itself; Paper builds a fresh one per call.
     */
    public Location getLocation() { return location; }
}
