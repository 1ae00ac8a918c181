// Stand-in for Minecraft's Items: the game's items that the mod uses, registered under their ids.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item FIREWORK_ROCKET = register("minecraft:firework_rocket");
    // FLINT_AND_STEEL
    public static final Item f_42409_ = register("minecraft:flint_and_steel");
    // FIRE_CHARGE
    public static final Item f_42613_ = register("minecraft:fire_charge");

    private static Item register(String id) {
        return ForgeRegistries.ITEMS.register(id, new Item(new Item.Properties()));
    }
}
