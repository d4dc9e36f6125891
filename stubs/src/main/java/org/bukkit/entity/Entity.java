// Stand-in for the Paper API.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import org.bukkit.*;

public class Entity {
    private final Location location;
    private Component customName;
    private boolean customNameVisible;

    public Entity(Location location) { this.location = location; }

    /**
     * Returns the stored Location itself, where Paper returns a new copy on each call.
     */
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public void remove() { getWorld().getEntities().remove(this); }
    public Component customName() { return customName; }
    public void customName(Component name) { customName = name; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
}
