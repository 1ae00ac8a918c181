/*
 * Block entity that holds one piece of state for a secure pressure plate: the owning team's name.
 * That name stays empty, and hasOwner stays false, until setOwnerTeam stores a non-empty name.
 */
package net.brarenex.nexustournament.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.brarenex.nexustournament.registry.ModBlockEntities;

public class SecurePressurePlateBlockEntity extends BlockEntity {
    private String ownerTeam = "";

    public SecurePressurePlateBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SECURE_PRESSURE_PLATE.get(), pos, state);
    }

    public String getOwnerTeam() {
        return ownerTeam;
    }

    public void setOwnerTeam(String ownerTeam) {
        this.ownerTeam = ownerTeam;
        // m_6596_ is called after every owner change.
        m_6596_();
    }

    public boolean hasOwner() {
        return !ownerTeam.isEmpty();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // m_183515_ writes the name under the OwnerTeam key and m_142466_ reads it back under the
        // same key. The two keys must stay identical, or a reloaded plate will not get its owner
        // back.
        super.m_183515_(tag);
        tag.m_128359_("OwnerTeam", ownerTeam);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        ownerTeam = tag.m_128461_("OwnerTeam");
    }
}
