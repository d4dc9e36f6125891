// Stand-in for the Paper API; type and amount go to YAML.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {
    private Material type;
    private int amount = 1;
    private ItemMeta meta;

    public ItemStack() {}

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public void subtract() { amount--; }

    /**
     * Returns one cached meta that edits the stack directly, while Bukkit returns a copy that
     * needs setItemMeta.
     */
    public ItemMeta getItemMeta() {
        if (meta == null) meta = type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }
}
