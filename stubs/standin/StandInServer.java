// Stand-in for the Minecraft server: one overworld, run by console and player lines read from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public class StandInServer extends MinecraftServer {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final File blocksFile;
    /** Every player who has joined, online or not, by name. */
    private final Map<String, ServerPlayer> players = new HashMap<>();

    /** A block as saved: its id, its state's values and its block entity's tag. */
    private record SavedBlock(String id, Map<String, Object> values, CompoundTag tag) implements Serializable {
    }

    public StandInServer(File worldFolder, PrintStream console) throws Exception {
        super(worldFolder, console);
        blocksFile = new File(worldFolder, "blocks.dat");
        ModLoader.load();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        if (blocksFile.exists()) {
            loadBlocks();
        }
    }

    /** Starts on the world folder the first argument names, "world" if none. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "world"),
                new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            server.run(line);
        }
        server.save();
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        ServerLevel level = overworld();
        try {
            if (line.startsWith("/")) {
                execute(new CommandSourceStack(level, 4, this::print), line.substring(1));
                return;
            }
            switch (words[0]) {
                case "" -> { }
                case "team" -> {
                    PlayerTeam team = level.m_6188_().addPlayerTeam(words[1]);
                    if (words.length > 2) {
                        team.setColor(ChatFormatting.valueOf(words[2].toUpperCase(Locale.ROOT)));
                    }
                }
                case "setblock" -> level.setBlock(pos(words, 1), block(words[4]).defaultBlockState(), 3);
                case "join" -> join(words);
                case "quit" -> getPlayerList().getPlayers().remove(player(words[1]));
                case "move" -> {
                    BlockPos pos = pos(words, 2);
                    player(words[1]).teleportTo(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
                    // The game presses a plate when an entity collides with it during a tick, but
                    // here only a move onto the plate's own position makes it check.
                    if (level.getBlockState(pos).getBlock() instanceof PressurePlateBlock plate) {
                        plate.checkPressed(level, pos);
                    }
                }
                case "break" -> {
                    BlockPos pos = pos(words, 2);
                    if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, player(words[1])))) {
                        level.m_46961_(pos, true);
                    }
                }
                case "use" -> {
                    Item item = words.length > 5 ? Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(words[5]),
                            "no item " + words[5]) : null;
                    PlayerInteractEvent.RightClickBlock click =
                            new PlayerInteractEvent.RightClickBlock(player(words[1]), pos(words, 2), new ItemStack(item));
                    MinecraftForge.EVENT_BUS.post(click);
                    // Only prints the outcome: unlike the game, neither the block nor the item is
                    // then used, whatever the handlers chose.
                    print(words[1] + ": block use " + (click.getUseBlock() == Event.Result.DENY ? "denied" : "goes ahead")
                            + ", item use " + (click.getUseItem() == Event.Result.DENY ? "denied" : "goes ahead"));
                }
                case "place" -> {
                    BlockPos pos = pos(words, 2);
                    Block block = block(words[5]);
                    // The block is set directly, so no placement event is posted and no item is
                    // taken from the player, unlike a placement in the game with Forge.
                    level.setBlock(pos, block.defaultBlockState(), 3);
                    block.m_6402_(level, pos, level.getBlockState(pos), player(words[1]),
                            new ItemStack(ForgeRegistries.ITEMS.getValue(words[5])));
                }
                case "die" -> {
                    ServerPlayer player = player(words[1]);
                    player.removeAllEffects();
                    // Unlike the game, which builds a new player entity on respawn and sends it to
                    // its spawn point, the same object moves to a fixed spot here.
                    player.teleportTo(level, 0.5, 64, 0.5, 0, 0);
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
                }
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        tick();
                    }
                }
                case "as" -> {
                    ServerPlayer player = player(words[1]);
                    String command = line.trim().split("\\s+", 3)[2].replaceFirst("^/", "");
                    execute(new CommandSourceStack(level, 0, player::tell), command);
                }
                case "status" -> {
                    if (words.length > 1) {
                        status(player(words[1]));
                    } else {
                        print("tick " + getTickCount() + ", entities " + level.entities.stream().collect(Collectors
                                .groupingBy(entity -> entity.getClass().getSimpleName(), TreeMap::new, Collectors.counting()))
                                + ", particles " + level.particles);
                        level.particles.clear();
                    }
                }
                case "look" -> {
                    BlockPos pos = pos(words, 1);
                    BlockEntity blockEntity = level.m_7702_(pos);
                    print(level.getBlockState(pos) + (blockEntity == null ? "" : " " + blockEntity.saveWithoutMetadata()));
                }
                case "save" -> save();
                default -> print("Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            print("Error: " + e.getMessage());
        }
    }

    private void execute(CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        }
    }

    private void join(String[] words) {
        // Players are kept by name across quits and joins, unlike the game, which builds a new
        // player entity at each login.
        ServerPlayer player = players.computeIfAbsent(words[1], name -> new ServerPlayer(overworld(), name));
        if (getPlayerList().getPlayers().contains(player)) {
            throw new IllegalStateException(words[1] + " is online already");
        }
        if (words.length > 2) {
            overworld().m_6188_().addPlayerToTeam(words[1], Objects.requireNonNull(
                    overworld().m_6188_().m_83489_(words[2]), "no team " + words[2]));
        }
        getPlayerList().getPlayers().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void tick() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld().tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    private void status(ServerPlayer player) {
        Team team = player.getTeam();
        print(String.format(Locale.ROOT, "%s: %s at %.1f %.1f %.1f, team %s, flying speed %s", player.getName(),
                player.gameMode.getGameModeForPlayer(), player.getX(), player.getY(), player.getZ(),
                team == null ? "none" : team.getName(), player.getAbilities().getFlyingSpeed()));
        player.getActiveEffects().forEach(effect -> print("  effect " + effect));
        player.bossBars.forEach(bar -> print("  boss bar " + bar.getName().getString() + " " + bar.getColor()
                + " " + bar.getProgress()));
    }

    /** Writes the saved data that is marked dirty, and every block that is not air with its block entity. */
    public void save() {
        overworld().m_8895_().save();
        HashMap<BlockPos, SavedBlock> blocks = new HashMap<>();
        overworld().blocks.forEach((pos, state) -> {
            BlockEntity blockEntity = overworld().m_7702_(pos);
            blocks.put(pos, new SavedBlock(ForgeRegistries.BLOCKS.getKey(state.getBlock()), state.values(),
                    blockEntity == null ? null : blockEntity.saveWithoutMetadata()));
        });
        // Blocks go to one serialized file of their own, not to the region files the game keeps
        // chunks in.
        DimensionDataStorage.write(blocksFile, blocks);
        print("Saved the world");
    }

    /** Sets the saved blocks without posting events; a plate's pending check is asked for again. */
    @SuppressWarnings("unchecked")
    private void loadBlocks() {
        ((Map<BlockPos, SavedBlock>) DimensionDataStorage.read(blocksFile)).forEach((pos, saved) -> {
            BlockState state = new BlockState(block(saved.id()), saved.values());
            overworld().setBlock(pos, state, 0);
            if (saved.tag() != null) {
                overworld().m_7702_(pos).m_142466_(saved.tag());
            }
            if (state.getBlock() instanceof PressurePlateBlock) {
                // The game saves pending block ticks with each chunk, but none are saved here, so
                // each plate gets one fresh tick to check itself.
                overworld().scheduleTick(pos, 1);
            }
        });
    }

    private ServerPlayer player(String name) {
        return getPlayerList().getPlayers().stream().filter(player -> player.getName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(name + " is not online"));
    }

    private static Block block(String id) {
        return Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(id), "no block " + id);
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]),
                Integer.parseInt(words[from + 2]));
    }
}
