/*
 * Stores every nexus entry for a level in its saved-data storage under the name "nexus_data" and
 * converts entries to and from a compound tag. `get` loads existing data or creates an empty
 * store. Each mutating method calls `m_77762_` after changing the list. Lookups scan the list in
 * insertion order and return the first match.
 */
package net.brarenex.nexustournament.nexus;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class NexusSavedData extends SavedData {
    private final List<NexusEntry> nexuses = new ArrayList<>();
    public static final String NAME = "nexus_data";
    /**
     * `load` is used when stored data exists and the no-argument constructor otherwise.
     */
    public static NexusSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                NexusSavedData::load,
                NexusSavedData::new,
                NexusSavedData.NAME
        );
    }
    public static NexusSavedData load(CompoundTag tag) {
        NexusSavedData data = new NexusSavedData();
        // The cast below assumes every element of the "Nexuses" list is a compound tag.
        ListTag list = tag.m_128437_("Nexuses", 10);
        for (Tag element : list) {
            CompoundTag nexusTag = (CompoundTag) element;
            BlockPos pos = new BlockPos(
                    nexusTag.m_128451_("X"),
                    nexusTag.m_128451_("Y"),
                    nexusTag.m_128451_("Z")
            );
            NexusEntry entry = new NexusEntry(pos, nexusTag.m_128461_("Team"));
            entry.setMaxHealth(nexusTag.m_128457_("MaxHP"));
            entry.setHealth(nexusTag.m_128457_("HP"));
            // The last-damage tick is never written by the save method, so it restarts at 0 after
            // every load.
            entry.setLastDamageTick(0);
            // The area is restored only when both "MinX" and "MaxX" are present, which matches the
            // save method writing both corners whenever `setArea` has run.
            if (nexusTag.m_128441_("MinX") && nexusTag.m_128441_("MaxX")) {
                entry.setArea(
                        new BlockPos(nexusTag.m_128451_("MinX"), nexusTag.m_128451_("MinY"), nexusTag.m_128451_("MinZ")),
                        new BlockPos(nexusTag.m_128451_("MaxX"), nexusTag.m_128451_("MaxY"), nexusTag.m_128451_("MaxZ"))
                );
            }
            // This private overload only appends, so loading does not call `m_77762_` the way the
            // public overload does.
            data.addNexus(entry);
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (NexusEntry nexus : this.nexuses) {
            CompoundTag nexusTag = new CompoundTag();
            nexusTag.m_128405_("X", nexus.getPos().m_123341_());
            nexusTag.m_128405_("Y", nexus.getPos().m_123342_());
            nexusTag.m_128405_("Z", nexus.getPos().m_123343_());
            nexusTag.m_128350_("MaxHP", nexus.getMaxHealth());
            nexusTag.m_128350_("HP", nexus.getHealth());
            nexusTag.m_128359_("Team", nexus.getTeamName());
            if (nexus.getMinPos() != null) {
                nexusTag.m_128405_("MinX", nexus.getMinPos().m_123341_());
                nexusTag.m_128405_("MinY", nexus.getMinPos().m_123342_());
                nexusTag.m_128405_("MinZ", nexus.getMinPos().m_123343_());
            }
            if (nexus.getMaxPos() != null) {
                nexusTag.m_128405_("MaxX", nexus.getMaxPos().m_123341_());
                nexusTag.m_128405_("MaxY", nexus.getMaxPos().m_123342_());
                nexusTag.m_128405_("MaxZ", nexus.getMaxPos().m_123343_());
            }
            list.add(nexusTag);
        }
        tag.m_128365_("Nexuses", list);
        return tag;
    }
    private void addNexus(NexusEntry entry) {
        this.nexuses.add(entry);
    }
    public boolean hasTeam(String team) {
        return this.nexuses.stream().anyMatch(n -> n.getTeamName().equals(team));
    }
    public boolean hasNexus(BlockPos pos) {
        return this.nexuses.stream().anyMatch(n -> n.getPos().equals(pos));
    }
    /**
     * Neither position nor team is checked for duplicates here, so callers use `hasNexus` or
     * `hasTeam` first if they need uniqueness.
     */
    public void addNexus(BlockPos pos, String team) {
        this.nexuses.add(new NexusEntry(pos, team));
        this.m_77762_();
    }
    public void removeNexus(BlockPos pos) {
        // Every entry at that position is removed, and `m_77762_` is called even when nothing
        // matched.
        this.nexuses.removeIf(n -> n.getPos().equals(pos));
        this.m_77762_();
    }

    /**
     * Only the first entry with that team name is removed, and the result reports whether one was
     * found.
     */
    public boolean removeTeam(String team) {
        NexusEntry entry = getByTeam(team);
        if (entry == null) {
            return false;
        }
        this.nexuses.remove(entry);
        this.m_77762_();
        return true;
    }
    public NexusEntry getByPos(BlockPos pos) {
        return this.nexuses.stream().filter(n -> n.getPos().equals(pos)).findFirst().orElse(null);
    }

    public NexusEntry getByTeam(String team) {
        return this.nexuses.stream().filter(n -> n.getTeamName().equals(team)).findFirst().orElse(null);
    }
    /**
     * The returned list cannot be modified, but it holds the same entry objects, so changing an
     * entry's health still affects the stored data.
     */
    public List<NexusEntry> getAll() {
        return List.copyOf(this.nexuses);
    }

    /**
     * When areas overlap, the entry added earliest wins.
     */
    public NexusEntry getContaining(BlockPos pos) {
        for(NexusEntry nexus : nexuses) {
            if(nexus.contains(pos)) return nexus;
        }
        return null;
    }

}
