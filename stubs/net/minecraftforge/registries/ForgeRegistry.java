// Stand-in for Forge's registries: entries by their id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeRegistry<T> {
    private final Map<String, T> entries = new LinkedHashMap<>();

    /**
     * Ids are plain strings here, while Forge keys entries by ResourceLocation.
     */
    public <V extends T> V register(String id, V value) {
        entries.put(id, value);
        return value;
    }

    public T getValue(String id) {
        return entries.get(id);
    }

    public String getKey(T value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value)
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
