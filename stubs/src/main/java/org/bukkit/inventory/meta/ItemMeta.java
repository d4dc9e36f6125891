// Stand-in for the Paper API.
package org.bukkit.inventory.meta;

import net.kyori.adventure.text.Component;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private final PersistentDataContainer data = new PersistentDataContainer();
    private Component displayName;

    public Component displayName() { return displayName; }
    public void displayName(Component name) { displayName = name; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
}
