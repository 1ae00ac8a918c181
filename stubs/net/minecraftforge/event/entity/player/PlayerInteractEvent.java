// Stand-in for Forge's PlayerInteractEvent: a right click on a block, whose block use and item use can be denied.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent extends PlayerEvent {
    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, BlockPos pos) {
        super(player);
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    public Level getLevel() {
        return getEntity().level();
    }

    /**
     * Carries no hand, face or hit vector, unlike Forge's RightClickBlock, which reports all
     * three.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        private final ItemStack stack;
        private Result useBlock = Result.DEFAULT;
        private Result useItem = Result.DEFAULT;

        public RightClickBlock(Player player, BlockPos pos, ItemStack stack) {
            super(player, pos);
            this.stack = stack;
        }

        public ItemStack getItemStack() {
            return stack;
        }

        public Result getUseBlock() {
            return useBlock;
        }

        public void setUseBlock(Result useBlock) {
            this.useBlock = useBlock;
        }

        public Result getUseItem() {
            return useItem;
        }

        public void setUseItem(Result useItem) {
            this.useItem = useItem;
        }
    }
}
