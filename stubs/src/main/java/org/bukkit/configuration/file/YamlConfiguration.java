// Stand-in for the Paper API, on SnakeYAML.
package org.bukkit.configuration.file;

import java.util.*;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.constructor.Constructor;

public class YamlConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Keeps the path as one flat key, while Bukkit splits dotted paths into sections.
     */
    public void set(String path, Object value) { values.put(path, value); }

    public List<?> getList(String path) { return (List<?>) values.get(path); }

    public String saveToString() { return new Yaml().dump(values); }

    public void loadFromString(String contents) {
        LoaderOptions options = new LoaderOptions();
        options.setTagInspector(tag -> tag.getClassName().startsWith("org.bukkit."));
        values = new Yaml(new Constructor(options)).load(contents);
    }
}
