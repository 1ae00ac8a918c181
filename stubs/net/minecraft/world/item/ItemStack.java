// Stand-in for Minecraft's ItemStack: an item with its tag; a null item is an empty hand.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    public CompoundTag getOrCreateTag() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    // is
    public boolean m_150930_(Item item) {
        return this.item == item;
    }
}
