package dev.pritetix.villagerCatcher;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class VillagerListener implements Listener {

    /**
     * Handle shift + right-click to pick up a villager
     */
    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onShiftRightClick(PlayerInteractEntityEvent e) {
        Entity entity = e.getRightClicked();
        if (!(entity instanceof Villager v)) return;

        Player p = e.getPlayer();
        if (!p.isSneaking()) return;
        if (e.getHand() != EquipmentSlot.HAND) return;

        e.setCancelled(true);
        ItemStack head = VillagerHead.create(v);
        v.remove();

        p.getInventory().addItem(head).values()
            .forEach(left -> p.getWorld().dropItemNaturally(p.getLocation(), left));
    }

    /**
     * Handle shift + left-click to pick up a villager
     */
    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onLeftClickPickup(EntityDamageByEntityEvent e) {
        Entity entity = e.getEntity();
        if (!(entity instanceof Villager v)) return;

        Entity damager = e.getDamager();
        if (!(damager instanceof Player p)) return;
        if (!p.isSneaking()) return;

        e.setCancelled(true);
        ItemStack head = VillagerHead.create(v);
        v.remove();

        p.getInventory().addItem(head).values()
            .forEach(left -> p.getWorld().dropItemNaturally(p.getLocation(), left));
    }

    /**
     * Handle right-click on blocks to place villager from held head
     */
    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onRightClickBlock(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (e.getHand() != EquipmentSlot.HAND) return;

        Player p = e.getPlayer();
        ItemStack item = p.getInventory().getItemInMainHand();

        if (VillagerHead.isVillagerHead(item)) {
            // Cancel the event to prevent normal block interaction
            e.setCancelled(true);

            // If the block is interactable (like chest, furnace, etc.) and the player is not sneaking,
            // don't place the villager and let the event happen normally
            if (e.getClickedBlock() != null && e.getClickedBlock().getType().isInteractable() && !p.isSneaking()) {
                // Uncancel the event to let the player interact with the block normally
                e.setCancelled(false);
                return;
            }

            Location loc = e.getClickedBlock().getRelative(e.getBlockFace()).getLocation().add(0.5, 0, 0.5);
            Villager v = (Villager) loc.getWorld().spawnEntity(loc, EntityType.VILLAGER);

            VillagerHead.applyData(item, v);

            // Consume the head
            if (p.getGameMode() != GameMode.CREATIVE) {
                item.subtract();
            }
        }
    }
}
