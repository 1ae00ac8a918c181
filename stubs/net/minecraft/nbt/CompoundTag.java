// Stand-in for Minecraft's CompoundTag: named values; a missing value reads as empty, 0 or an empty list.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putByte(String key, byte value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putIntArray(String key, int[] value) {
        values.put(key, value);
    }

    public Tag put(String key, Tag value) {
        return (Tag) values.put(key, value);
    }

    public Tag m_128365_(String key, Tag value) {
        return put(key, value);
    }

    // putString
    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    // getString
    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    // putInt
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    // getInt
    public int m_128451_(String key) {
        // Only an int reads back; Minecraft's getInt reads any numeric tag.
        return values.get(key) instanceof Integer value ? value : 0;
    }

    // putFloat
    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    // getFloat
    public float m_128457_(String key) {
        return values.get(key) instanceof Float value ? value : 0;
    }

    // contains
    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    // getList; type 10 asks for compound elements
    public ListTag m_128437_(String key, int type) {
        // Only type 10 is checked; Minecraft gives an empty list for any mismatched element type.
        if (values.get(key) instanceof ListTag list
                && list.stream().allMatch(element -> type != 10 || element instanceof CompoundTag)) {
            return list;
        }
        return new ListTag();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
