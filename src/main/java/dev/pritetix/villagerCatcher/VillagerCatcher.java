/*
 * Bukkit plugin entry point: enabling it registers the villager pickup and placement listener.
 */
package dev.pritetix.villagerCatcher;

import org.bukkit.plugin.java.JavaPlugin;

public final class VillagerCatcher extends JavaPlugin {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new VillagerListener(), this);
    }
}
