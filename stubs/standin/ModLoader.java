// Stand-in for Forge's mod loader: finds the mod by its mods.toml and its classes by their annotations.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static boolean loaded;

    /**
     * Once a run, as the game does: constructs the @Mod class, subscribes its @Mod.EventBusSubscriber
     * classes on the game's bus, then fires the registries on the mod's bus, blocks, items and block
     * entity types in that order, after the game's own entries.
     */
    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        List<Class<?>> classes = modClasses();
        Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class"));
        String modid = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modid)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        Class.forName(Blocks.class.getName());
        Class.forName(Items.class.getName());
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES)) {
            modEventBus.post(new RegisterEvent(registry));
        }
    }

    /** The classes in the folder that holds META-INF/mods.toml. */
    private static List<Class<?>> modClasses() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }
}
