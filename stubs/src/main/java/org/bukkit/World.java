// Stand-in for the Paper API.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {
    private final List<Entity> entities = new ArrayList<>();
    private final Map<Location, Block> blocks = new HashMap<>();

    public List<Entity> getEntities() { return entities; }

    public Block getBlockAt(Location location) { return blocks.computeIfAbsent(location, Block::new); }

    /**
     * Always makes a Villager, unlike Bukkit, which spawns the given type.
     */
    public Entity spawnEntity(Location location, EntityType type) { return add(new Villager(location)); }

    public Item dropItemNaturally(Location location, ItemStack stack) { return add(new Item(location, stack)); }

    private <T extends Entity> T add(T entity) {
        entities.add(entity);
        return entity;
    }
}
