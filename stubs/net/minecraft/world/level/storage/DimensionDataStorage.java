// Stand-in for Minecraft's DimensionDataStorage: saved data by name, one file each in the data folder.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final File folder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(File folder) {
        this.folder = folder;
    }

    // computeIfAbsent: read through load the first time a name is asked for, or made by create
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            File file = new File(folder, key + ".dat");
            return file.exists() ? load.apply((CompoundTag) read(file)) : create.get();
        });
    }

    /** Writes each saved data that is marked dirty, and clears the mark. */
    public void save() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) {
                write(new File(folder, name + ".dat"), data.m_7176_(new CompoundTag()));
                data.setDirty(false);
            }
        });
    }

    public static Object read(File file) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void write(File file, Object value) {
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
