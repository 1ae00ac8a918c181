// Stand-in for Minecraft's BlockBehaviour: its Properties, of which the stand-in keeps nothing.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    public static class Properties {
        // of
        public static Properties m_284310_() {
            return new Properties();
        }

        // copy
        public static Properties m_60926_(BlockBehaviour block) {
            return new Properties();
        }

        // strength
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            return this;
        }

        // requiresCorrectToolForDrops
        public Properties m_60999_() {
            return this;
        }

        // sound
        public Properties m_60918_(SoundType sound) {
            return this;
        }
    }
}
