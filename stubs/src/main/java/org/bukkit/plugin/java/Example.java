// Example: the stand-in server and a player.
package org.bukkit.plugin.java;

import java.util.List;
import net.kyori.adventure.text.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;

public final class Example {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin.load(server);
        World world = new World();
        Villager v = (Villager) world.spawnEntity(new Location(world, 3, 64, 0), EntityType.VILLAGER);
        v.setProfession(Villager.Profession.LIBRARIAN);
        v.setVillagerLevel(3);
        v.customName(Component.text("Bob"));
        v.setRecipes(List.of(new MerchantRecipe(new ItemStack(Material.EMERALD), 2, 12, true, 5, 0.05f, 0, 0)));
        Player player = new Player(new Location(world, 0, 64, 0));
        player.setSneaking(true);
        server.getPluginManager().callEvent(new PlayerInteractEntityEvent(player, v, EquipmentSlot.HAND));
        System.out.println("Caught; entities left: " + world.getEntities().size());
        Block stone = world.getBlockAt(new Location(world, 0, 63, 0));
        stone.setType(Material.STONE);
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, stone, BlockFace.UP, EquipmentSlot.HAND));
        v = (Villager) world.getEntities().get(0);
        Location at = v.getLocation();
        System.out.println("Placed at " + at.x() + ", " + at.y() + ", " + at.z() + ": " + v.getProfession() + " level " + v.getVillagerLevel()
            + " named " + ((TextComponent) v.customName()).content() + ", selling " + v.getRecipes().get(0).getResult().getType());
    }
}
