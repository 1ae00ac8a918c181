/*
 * Builds the operator command tree for nexus management. create places a nexus block and records
 * it for a team. list prints every recorded entry. remove clears one team's block and record, then
 * refreshes NexusManager. edit area stores two corners on an entry, and info prints one entry.
 * Every branch works on the NexusSavedData fetched for the source's ServerLevel, using the team's
 * m_5758_ string as the key. Each handler returns 0 after sending an error and a positive number
 * on success, which Brigadier uses as the command result.
 */
package net.brarenex.nexustournament.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.TeamArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.PlayerTeam;
import net.brarenex.nexustournament.nexus.NexusEntry;
import net.brarenex.nexustournament.nexus.NexusManager;
import net.brarenex.nexustournament.nexus.NexusSavedData;
import net.brarenex.nexustournament.registry.ModBlocks;

public class NexusCommand {
    /**
     * ModCommands calls this with the dispatcher from each command registration event. It adds the
     * single root literal nexus with its five subcommands.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires check on source.m_6761_(2) sits on the root literal, so it applies to
        // create, list, remove, edit area and info alike; a source that fails it can run none of
        // them.
        dispatcher.register(
                Commands.m_82127_("nexus")
                        .requires(source -> source.m_6761_(2))

                        .then(Commands.m_82127_("create")
                                .then(Commands.m_82129_("pos", BlockPosArgument.m_118239_())
                                        .then(Commands.m_82129_("team", TeamArgument.m_112088_())
                                                .executes(ctx -> {
                                                    // Arguments are read back by the names given to
                                                    // Commands.m_82129_ above. Renaming pos or team in
                                                    // only one of the two places would make these
                                                    // lookups fail when the command runs.
                                                    ServerLevel level = ctx.getSource().m_81372_();
                                                    BlockPos pos = BlockPosArgument.m_118242_(ctx, "pos");
                                                    PlayerTeam team = TeamArgument.m_112091_(ctx, "team");

                                                    // NexusSavedData.get is called inside the handler,
                                                    // so each run works on the data as it is at that
                                                    // moment.
                                                    NexusSavedData data = NexusSavedData.get(level);
                                                    // Allows one nexus per team. This check runs before
                                                    // anything touches the world, so a rejected call
                                                    // places no block and changes no data.
                                                    if (data.hasTeam(team.m_5758_())) {
                                                        ctx.getSource().m_81352_(
                                                                Component.m_237113_("Dieses Team besitzt bereits einen Nexus."));
                                                        return 0;
                                                    }

                                                    // The state already at pos must pass m_247087_.
                                                    // Otherwise the call reports an error and returns 0,
                                                    // again before any change.
                                                    if (!level.m_8055_(pos).m_247087_()) {
                                                        ctx.getSource().m_81352_(
                                                                Component.m_237113_("Block kann dort nicht platziert werden."));
                                                        return 0;
                                                    }

                                                    // The block goes into the world first and the entry
                                                    // is recorded only afterwards, keyed by the team's
                                                    // m_5758_ string.
                                                    level.m_46597_(pos, ModBlocks.NEXUS.get().m_49966_());

                                                    data.addNexus(pos, team.m_5758_());

                                                    // The confirmation is built lazily through a
                                                    // supplier. create, remove and edit area pass true
                                                    // as the second argument, while list and info pass
                                                    // false.
                                                    ctx.getSource().m_288197_(
                                                            () -> Component.m_237113_(
                                                                    "Nexus für Team " + team.m_5758_() + " erstellt."),
                                                            true);

                                                    // Returns 1 for the one nexus created.
                                                    return 1;
                                                })
                                        )
                                )
                        )

                        .then(Commands.m_82127_("list")
                                .executes(ctx -> {
                                    // list reads the same per-level data as the other subcommands.
                                    ServerLevel level = ctx.getSource().m_81372_();
                                    NexusSavedData data = NexusSavedData.get(level);
                                    // An empty registry is reported as an error and yields 0, so
                                    // the list result is 0 only when nothing is registered.
                                    if (data.getAll().isEmpty()) {
                                        ctx.getSource().m_81352_(
                                                Component.m_237113_("Keine Nexus registriert."));
                                        return 0;
                                    }

                                    // The header is sent only after the empty check, so an empty
                                    // registry produces just the error line.
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Registrierte Nexus:"),
                                            false);

                                    // Sends one line per entry, giving the team name and the three
                                    // coordinates of its pos separated by spaces.
                                    for (var nexus : data.getAll()) {
                                        // pos is held in a local so the supplier below captures a
                                        // single position value.
                                        BlockPos pos = nexus.getPos();
                                        ctx.getSource().m_288197_(
                                                () -> Component.m_237113_(
                                                        "- Team: " + nexus.getTeamName()
                                                                + " | Pos: " + pos.m_123341_()
                                                                + " " + pos.m_123342_()
                                                                + " " + pos.m_123343_()
                                                ),
                                                false);
                                    }

                                    // The result is the entry count; for example, three registered
                                    // teams give 3.
                                    return data.getAll().size();
                                })
                        )

                        .then(Commands.m_82127_("remove")
                                .then(Commands.m_82129_("team", TeamArgument.m_112088_())
                                        .executes(ctx -> {
                                            // remove identifies the nexus only by team, with no
                                            // position argument.
                                            ServerLevel level = ctx.getSource().m_81372_();
                                            PlayerTeam team = TeamArgument.m_112091_(ctx, "team");

                                            NexusSavedData data = NexusSavedData.get(level);

                                            // getByTeam is treated as returning null for a team
                                            // without a nexus; that case is reported and yields 0.
                                            NexusEntry entry = data.getByTeam(team.m_5758_());
                                            if (entry == null) {
                                                ctx.getSource().m_81352_(
                                                        Component.m_237113_("Dieses Team besitzt keinen Nexus."));
                                                return 0;
                                            }

                                            // The entry was fetched before removeTeam runs, so its
                                            // stored position is still available here. That
                                            // position is set to the m_49966_ state of
                                            // Blocks.f_50016_.
                                            level.m_46597_(entry.getPos(),
                                                    Blocks.f_50016_.m_49966_());

                                            // The record is dropped after the block is replaced,
                                            // so a later updateAll no longer sees this team.
                                            data.removeTeam(team.m_5758_());

                                            // The team's boss bar is removed by name before
                                            // NexusManager.updateAll(level) runs over the
                                            // remaining data.
                                            NexusManager.removeBossBar(team.m_5758_());
                                            NexusManager.updateAll(level);

                                            // The confirmation names the team whose nexus was
                                            // removed and is sent with true, like create.
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_(
                                                            "Nexus von Team " + team.m_5758_() + " entfernt."),
                                                    true);

                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.m_82127_("edit")
                                .then(Commands.m_82127_("area")
                                        .then(Commands.m_82129_("team", TeamArgument.m_112088_())
                                                .then(Commands.m_82129_("corner1", BlockPosArgument.m_118239_())
                                                        .then(Commands.m_82129_("corner2", BlockPosArgument.m_118239_())
                                                                .executes(ctx -> {
                                                                    // edit area takes the team plus two corner
                                                                    // positions, in that argument order.
                                                                    ServerLevel level = ctx.getSource().m_81372_();

                                                                    PlayerTeam team = TeamArgument.m_112091_(ctx, "team");
                                                                    BlockPos corner1 = BlockPosArgument.m_118242_(ctx, "corner1");
                                                                    // Both corners are passed to setArea exactly as
                                                                    // given; this handler neither orders nor checks them
                                                                    // against each other.
                                                                    BlockPos corner2 = BlockPosArgument.m_118242_(ctx, "corner2");

                                                                    NexusSavedData data = NexusSavedData.get(level);
                                                                    // A team without a nexus cannot have an area, so a
                                                                    // failed lookup stops the command with 0 before any
                                                                    // edit.
                                                                    NexusEntry nexus = data.getByTeam(team.m_5758_());

                                                                    if (nexus == null) {
                                                                        ctx.getSource().m_81352_(
                                                                                Component.m_237113_("Dieses Team besitzt keinen Nexus."));
                                                                        return 0;
                                                                    }

                                                                    // The entry returned by getByTeam is changed in
                                                                    // place, and data.m_77762_() is then called on the
                                                                    // holder.
                                                                    nexus.setArea(corner1, corner2);
                                                                    data.m_77762_();

                                                                    // The confirmation names the team whose area was
                                                                    // updated.
                                                                    ctx.getSource().m_288197_(
                                                                            () -> Component.m_237113_(
                                                                                    "Bereich für Team " + team.m_5758_() + " aktualisiert."),
                                                                            true
                                                                    );

                                                                    // Returns 1 after a successful area update.
                                                                    return 1;
                                                                })
                                                        )
                                                )
                                        )
                                )
                        )
                        .then(Commands.m_82127_("info")
                                .then(Commands.m_82129_("team", TeamArgument.m_112088_())
                                        .executes(ctx -> {
                                            // info only reads the data and changes nothing in the
                                            // world or in NexusSavedData.
                                            PlayerTeam team = TeamArgument.m_112091_(ctx, "team");

                                            // Unlike the other handlers, this one keeps no level
                                            // local and fetches the data straight from the
                                            // source's level.
                                            NexusSavedData data =
                                                    NexusSavedData.get(ctx.getSource().m_81372_());

                                            // Missing entries are handled as in remove and edit
                                            // area: an error, then 0.
                                            NexusEntry nexus = data.getByTeam(team.m_5758_());

                                            if (nexus == null) {
                                                ctx.getSource().m_81352_(
                                                        Component.m_237113_("Dieses Team besitzt keinen Nexus."));
                                                return 0;
                                            }

                                            // The header, team name and nexus position are each
                                            // sent as a separate message with false.
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("=== Nexus Info ==="), false);

                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Team: " + nexus.getTeamName()), false);

                                            // Coordinates are formatted with %d, so they print as
                                            // plain integers.
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_(
                                                            String.format("Nexus: %d %d %d",
                                                                    nexus.getPos().m_123341_(),
                                                                    nexus.getPos().m_123342_(),
                                                                    nexus.getPos().m_123343_())),
                                                    false);

                                            // Min and Max lines appear only when both bounds are
                                            // set. If either bound is null, one notice line is
                                            // printed instead, so a half-set area shows as unset.
                                            if (nexus.getMinPos() != null && nexus.getMaxPos() != null) {
                                                ctx.getSource().m_288197_(
                                                        () -> Component.m_237113_(
                                                                String.format("Min: %d %d %d",
                                                                        nexus.getMinPos().m_123341_(),
                                                                        nexus.getMinPos().m_123342_(),
                                                                        nexus.getMinPos().m_123343_())),
                                                        false);

                                                ctx.getSource().m_288197_(
                                                        () -> Component.m_237113_(
                                                                String.format("Max: %d %d %d",
                                                                        nexus.getMaxPos().m_123341_(),
                                                                        nexus.getMaxPos().m_123342_(),
                                                                        nexus.getMaxPos().m_123343_())),
                                                        false);

                                            } else {
                                                ctx.getSource().m_288197_(
                                                        () -> Component.m_237113_("Bereich: nicht gesetzt"), false);
                                            }

                                            // Returns 1 whether or not an area is set.
                                            return 1;
                                        })
                                )
                        )
        );
    }
}
