/*
 * Drives the plugin through the stub server: each test gets a fresh world, a sneaking player and a
 * villager, loads the plugin onto its own server and fires hand-built events through call. A
 * cancelled event means the plugin acted. The world's entities and the main-hand stack show what
 * it did, and data compares a villager before catching and after placing.
 */
package dev.pritetix.villagerCatcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.kyori.adventure.text.Component;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;
import org.junit.jupiter.api.*;

class VillagerCatcherTest {
    private final Server server = new Server();
    private final World world = new World();
    private final Player player = new Player(new Location(world, 0, 64, 0));
    private final Villager villager = (Villager) world.spawnEntity(new Location(world, 2, 64, 0), EntityType.VILLAGER);

    /**
     * JavaPlugin.load builds and enables the main class named in plugin.yml, and getPlugin must
     * return that same instance.
     */
    @BeforeEach
    void load() throws Exception {
        assertSame(JavaPlugin.load(server), JavaPlugin.getPlugin(VillagerCatcher.class));
        player.setSneaking(true);
    }

    private boolean call(Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private boolean rightClick(EquipmentSlot hand) {
        return call(new PlayerInteractEntityEvent(player, villager, hand));
    }

    /**
     * Right-clicks the top face of the block at (0, 63, 0), so a placement lands on (0, 64, 0).
     */
    private boolean place(Material type) {
        Block block = world.getBlockAt(new Location(world, 0, 63, 0));
        block.setType(type);
        return call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block, BlockFace.UP, EquipmentSlot.HAND));
    }

    private ItemStack hand() {
        return player.getInventory().getItemInMainHand();
    }

    @Test
    void rightClickCatchesOnlySneakingWithMainHand() {
        assertFalse(rightClick(EquipmentSlot.OFF_HAND));
        player.setSneaking(false);
        assertFalse(rightClick(EquipmentSlot.HAND));
        player.setSneaking(true);
        assertTrue(rightClick(EquipmentSlot.HAND));
        assertEquals(List.of(), world.getEntities());
        assertEquals(Component.text("Villager"), hand().getItemMeta().displayName());
    }

    @Test
    void hitCatchesOnlySneakingAndDropsHeadFromFullInventory() {
        // Fills all 36 slots with stones, which the stub never stacks, so the head cannot fit and
        // must be dropped.
        for (int i = 0; i < 36; i++) player.getInventory().addItem(new ItemStack(Material.STONE));
        player.setSneaking(false);
        assertFalse(call(new EntityDamageByEntityEvent(player, villager)));
        player.setSneaking(true);
        assertTrue(call(new EntityDamageByEntityEvent(player, villager)));
        // This cast only works if the villager was removed, leaving the dropped item as the sole
        // entity.
        Item dropped = (Item) world.getEntities().get(0);
        assertEquals(Material.PLAYER_HEAD, dropped.getItemStack().getType());
        assertEquals(player.getLocation(), dropped.getLocation());
    }

    /**
     * Needs at least one recipe, or get(0) throws; the first trade is compared field by field.
     */
    private static List<Object> data(Villager v) {
        MerchantRecipe r = v.getRecipes().get(0);
        return List.of(v.getProfession(), v.getVillagerType(), v.getVillagerLevel(), v.getVillagerExperience(), v.getAge(),
            v.customName(), v.isCustomNameVisible(), r.getResult().getType(), r.getIngredients().get(0).getType(), r.getUses(),
            r.getMaxUses(), r.hasExperienceReward(), r.getVillagerExperience(), r.getPriceMultiplier(), r.getDemand(), r.getSpecialPrice());
    }

    @Test
    void setDownRestoresVillagerAndUsesHead() {
        villager.setProfession(Villager.Profession.LIBRARIAN);
        villager.setVillagerType(Villager.Type.DESERT);
        villager.setVillagerLevel(3);
        villager.setVillagerExperience(40);
        villager.setAge(-200);
        villager.customName(Component.text("Bob"));
        villager.setCustomNameVisible(true);
        // Result, uses 4, max uses 12, experience reward, villager experience 5, price multiplier
        // 0.05, demand 3, special price -1.
        MerchantRecipe trade = new MerchantRecipe(new ItemStack(Material.EMERALD), 4, 12, true, 5, 0.05f, 3, -1);
        trade.setIngredients(List.of(new ItemStack(Material.PAPER)));
        villager.setRecipes(List.of(trade));
        List<Object> caught = data(villager);
        rightClick(EquipmentSlot.HAND);
        player.setSneaking(false);
        assertTrue(place(Material.STONE));
        Villager placed = (Villager) world.getEntities().get(0);
        // (0, 63, 0) plus UP is (0, 64, 0), and the villager is expected at that block's centre,
        // with 0.5 added on x and z.
        assertEquals(new Location(world, 0.5, 64, 0.5), placed.getLocation());
        assertEquals(caught, data(placed));
        assertEquals(0, hand().getAmount());
    }

    @Test
    void chestOpensUnlessSneakingCreativeKeepsHeadOtherItemsPlaceNothing() {
        rightClick(EquipmentSlot.HAND);
        player.setSneaking(false);
        // A chest is interactable, so without sneaking the click must be left to open it and
        // nothing spawns.
        assertFalse(place(Material.CHEST));
        assertEquals(List.of(), world.getEntities());
        player.setSneaking(true);
        player.setGameMode(GameMode.CREATIVE);
        assertTrue(place(Material.CHEST));
        assertEquals(1, hand().getAmount());
        // The stack keeps any meta it had but is no longer a head, so clicking with it must place
        // nothing.
        hand().setType(Material.STONE);
        assertFalse(place(Material.STONE));
        assertEquals(1, world.getEntities().size());
    }
}
