// Stand-in for Minecraft's BlockSetType: the material set of doors and plates.
package net.minecraft.world.level.block.state.properties;

public class BlockSetType {
    // IRON
    public static final BlockSetType f_271479_ = new BlockSetType();
}
