// Stand-in for Minecraft's SavedData: world data that the host writes while it is marked dirty.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    // save
    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void setDirty() {
        setDirty(true);
    }

    public void m_77762_() {
        setDirty();
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }
}
