/*
 * Decides whether an item may be used on a block state, with one narrow allow case: the state must
 * pass m_60713_ for Blocks.f_50077_ and the item must pass m_150930_ for one of two items.
 */
package net.brarenex.nexustournament.protection;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ProtectionManager {

    public static boolean isAllowedInteraction(BlockState state, ItemStack item) {
        if (state.m_60713_(Blocks.f_50077_)) {
            return item.m_150930_(Items.f_42409_) || item.m_150930_(Items.f_42613_);
        }
        // Any state failing the m_60713_ check is denied whatever the item.
        return false;
    }
}
