// Stand-in for Minecraft's BlockPosArgument: three whole numbers.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;

public class BlockPosArgument {
    // blockPos
    public static ArgumentType<BlockPos> m_118239_() {
        return words -> {
            try {
                // Accepts only plain whole numbers; Minecraft also takes relative ~ and local ^
                // coordinates.
                return new BlockPos(Integer.parseInt(words.poll()), Integer.parseInt(words.poll()),
                        Integer.parseInt(words.poll()));
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Expected a block position: three whole numbers");
            }
        };
    }

    // getLoadedBlockPos: the whole level is loaded here
    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, BlockPos.class);
    }
}
