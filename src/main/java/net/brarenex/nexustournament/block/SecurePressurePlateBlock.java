/*
 * Makes a pressure plate that responds only to players on the team that placed it. On placement,
 * the placer's team name is stored in the plate's SecurePressurePlateBlockEntity. m_6693_ then
 * looks in the plate's box for any player whose team name matches that stored owner. The output
 * has two levels: any positive strength is stored as the f_55249_ flag and read back as 15.
 */
package net.brarenex.nexustournament.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.scores.Team;
import net.brarenex.nexustournament.blockentity.SecurePressurePlateBlockEntity;

public class SecurePressurePlateBlock extends PressurePlateBlock implements EntityBlock {
    /**
     * Passes Sensitivity.MOBS and properties copied from Blocks.f_50165_ to the parent. The
     * detection in m_6693_ is replaced below and counts players only.
     */
    public SecurePressurePlateBlock() {
        super(Sensitivity.MOBS, 
                BlockBehaviour.Properties.m_60926_(Blocks.f_50165_), 
                BlockSetType.f_271479_);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new SecurePressurePlateBlockEntity(pPos, pState);
    }

    /**
     * Yields 15 or 0, with three ways to reach 0: the block entity at pos is missing or of another
     * type, no owner is set, or no player in the box built from f_49287_ and pos has a matching
     * team. Players without a team are skipped, and the first match returns at once. Example: with
     * owner Red, players Blue and Red on the plate give 15, while Blue alone gives 0.
     */
    @Override
    protected int m_6693_(Level level, BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);

        if (!(blockEntity instanceof SecurePressurePlateBlockEntity be)) {
            return 0;
        }

        if (!be.hasOwner()) {
            return 0;
        }

        List<Player> players = level.m_45976_(
        Player.class,
        f_49287_.m_82338_(pos)
        );
        System.out.println("Owner = "+ be.getOwnerTeam());
        for (Player player : players) {
            Team team = player.m_5647_();
            if (team == null) {
                continue;
            }

            if (team.m_5758_().equals(be.getOwnerTeam())) {
                return 15;
            }
        }

        return 0;
    }

    // Stores the placer's team on the plate and sends a block update so the owner is synced
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The parent placement logic runs first. The owner is set only when the placer is a Player
        // with a team and the block entity at pos is this plate's type. Otherwise the plate stays
        // unowned and m_6693_ keeps returning 0.
        super.m_6402_(level, pos, state, placer, stack);
        
        if (!(placer instanceof Player player)) {
            return;
        }

        Team team = player.m_5647_();
        if (team == null) {
            return;
        }
        
        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof SecurePressurePlateBlockEntity plate)) {
            return;
        }

        plate.setOwnerTeam(team.m_5758_());

        // The m_7260_ call runs only when level.f_46443_ is false, but the owner string is stored
        // either way.
        if (!level.f_46443_) {
            level.m_7260_(pos, state, state, 3);
        }
    }

    /**
     * m_6016_ and m_7422_ round-trip over two values. Strength 7 stores f_55249_ as true and reads
     * back as 15, and strength 0 stores false and reads back as 0.
     */
    @Override
    protected int m_6016_(BlockState pState) {
        return pState.m_61143_(f_55249_) ? 15 : 0;
    }

    @Override
    protected BlockState m_7422_(BlockState pState, int pStrength) {
        return pState.m_61124_(f_55249_, pStrength > 0);
    }

    @Override
    protected int m_7342_() {
        return 20;
    }
}
