// Stand-in for Minecraft's PressurePlateBlock: a plate whose signal the host checks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;

public abstract class PressurePlateBlock extends Block {
    // TOUCH_AABB
    protected static final AABB f_49287_ = new AABB(0, 0, 0, 1, 0.25, 1);
    // POWERED
    public static final Property<Boolean> f_55249_ = new Property<>("powered");

    protected PressurePlateBlock(Sensitivity sensitivity, Properties properties, BlockSetType type) {
        super(properties);
        registerDefaultState(defaultBlockState().m_61124_(f_55249_, false));
    }

    // getSignalStrength
    protected abstract int m_6693_(Level level, BlockPos pos);

    // getSignalForState
    protected abstract int m_6016_(BlockState state);

    // setSignalForState
    protected abstract BlockState m_7422_(BlockState state, int signal);

    // getPressedTime
    protected abstract int m_7342_();

    /**
     * The host's check, when an entity steps on the plate and again m_7342_() ticks after a press:
     * a changed signal is stored in the state.
     */
    public void checkPressed(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        int signal = m_6693_(level, pos);
        if (m_6016_(state) != signal) {
            level.setBlock(pos, m_7422_(state, signal), 2);
        }
        if (signal > 0) {
            level.scheduleTick(pos, m_7342_());
        }
    }

    public enum Sensitivity {
        EVERYTHING, MOBS
    }
}
