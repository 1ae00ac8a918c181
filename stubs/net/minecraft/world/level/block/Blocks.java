// Stand-in for Minecraft's Blocks: the game's blocks that the mod uses, registered under their ids.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    // AIR
    public static final Block f_50016_ = register("minecraft:air");
    // TNT
    public static final Block f_50077_ = register("minecraft:tnt");
    // STONE_PRESSURE_PLATE
    public static final Block f_50165_ = register("minecraft:stone_pressure_plate");

    private static Block register(String id) {
        return ForgeRegistries.BLOCKS.register(id, new Block(BlockBehaviour.Properties.m_284310_()));
    }
}
