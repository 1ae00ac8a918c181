// Stand-in for Minecraft's NBT Tag: tags are written with Java serialization here.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
