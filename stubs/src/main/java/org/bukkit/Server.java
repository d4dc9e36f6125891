// Stand-in for the Paper API.
package org.bukkit;

import com.destroystokyo.paper.profile.PlayerProfile;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }

    public PlayerProfile createProfile(String name) { return new PlayerProfile(name); }
}
