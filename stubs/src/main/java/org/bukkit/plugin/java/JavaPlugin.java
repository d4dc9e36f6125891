// Stand-in for the Paper API; load() does the server's part, as plugin.yml says.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private static JavaPlugin loaded;
    private Server server;
    private String name;

    public static JavaPlugin load(Server server) throws Exception {
        Map<String, String> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        loaded = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
        loaded.server = server;
        loaded.name = yml.get("name");
        loaded.onEnable();
        return loaded;
    }

    public void onEnable() {}

    public Server getServer() { return server; }
    public String getName() { return name; }
    public Logger getLogger() { return Logger.getLogger(name); }

    /**
     * Casts the last plugin that load made, while Bukkit looks the plugin up by the class's loader
     * and throws on a mismatch.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(loaded); }
}
