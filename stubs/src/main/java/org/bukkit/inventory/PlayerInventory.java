// Stand-in for the Paper API; the main hand holds slot 0.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    /**
     * Never stacks like items, unlike Bukkit, so each item takes one empty slot.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int free = Arrays.asList(slots).indexOf(null);
            if (free < 0) left.put(i, items[i]);
            else slots[free] = items[i];
        }
        return left;
    }

    public ItemStack getItemInMainHand() { return slots[0]; }
}
