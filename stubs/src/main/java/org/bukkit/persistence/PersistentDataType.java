// Stand-in for the Paper API.
package org.bukkit.persistence;

public interface PersistentDataType<T> {
    PersistentDataType<Byte> BYTE = () -> Byte.class;
    PersistentDataType<Integer> INTEGER = () -> Integer.class;
    PersistentDataType<String> STRING = () -> String.class;

    Class<T> getComplexType();
}
