// Stand-in for Minecraft's BlockState: a block with its property values by name.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public record BlockState(Block block, Map<String, Object> values) {
    public Block getBlock() {
        return block;
    }

    // is
    public boolean m_60713_(Block other) {
        return block == other;
    }

    // canBeReplaced: only air is here
    public boolean m_247087_() {
        return block == Blocks.f_50016_;
    }

    // getValue
    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) {
        // A missing property gives null here; Minecraft throws.
        return (T) values.get(property.name());
    }

    // setValue
    public <T> BlockState m_61124_(Property<T> property, T value) {
        // A missing property is added here; Minecraft throws.
        Map<String, Object> changed = new TreeMap<>(values);
        changed.put(property.name(), value);
        return new BlockState(block, changed);
    }

    @Override
    public String toString() {
        return ForgeRegistries.BLOCKS.getKey(block) + (values.isEmpty() ? "" : values.toString());
    }
}
