// Stand-in for Minecraft's Level: blocks (air where none is set), block entities, entities and a scoreboard.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level {
    // isClientSide
    public boolean f_46443_;
    /** The blocks that are not air. */
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /** The entities other than players. */
    public final List<Entity> entities = new ArrayList<>();
    private final Scoreboard scoreboard = new Scoreboard();

    public abstract List<? extends Player> players();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.defaultBlockState());
    }

    public BlockState m_8055_(BlockPos pos) {
        return getBlockState(pos);
    }

    /** A new block drops the old block's entity, and an EntityBlock makes its own. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (getBlockState(pos).getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock block) {
                blockEntities.put(pos, block.m_142194_(pos, state));
            }
        }
        if (state.m_60713_(Blocks.f_50016_)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    // setBlockAndUpdate
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    // destroyBlock; nothing drops here
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return setBlock(pos, Blocks.f_50016_.defaultBlockState(), 3);
    }

    // getBlockEntity
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** The players and other entities of that class whose position lies in the box. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return Stream.concat(players().stream(), entities.stream())
                .filter(type::isInstance)
                .map(type::cast)
                .filter(entity -> box.m_82390_(entity.position()))
                .toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box);
    }

    // sendBlockUpdated: there is no client to send it to
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    // getScoreboard
    public Scoreboard m_6188_() {
        return scoreboard;
    }
}
