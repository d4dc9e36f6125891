// Stand-in for the Paper API.
package org.bukkit.persistence;

import java.util.*;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    /**
     * Stores a null value as given, which Paper rejects with an exception.
     */
    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) { values.put(key, value); }

    public <T> T get(NamespacedKey key, PersistentDataType<T> type) { return type.getComplexType().cast(values.get(key)); }

    public boolean has(NamespacedKey key, PersistentDataType<?> type) { return type.getComplexType().isInstance(values.get(key)); }
}
