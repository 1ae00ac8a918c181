// Stand-in for Minecraft's ServerPlayer: what reaches the player's client is printed on the console.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    /** The boss bars the player's client shows. */
    public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();
    private String actionBar = "";

    /** A new player stands at the world spawn. */
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name, 0.5, 64, 0.5);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode.gameMode = gameMode;
    }

    public void m_143403_(GameType gameMode) {
        setGameMode(gameMode);
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setRot(yRot, xRot);
    }

    /** Sends the abilities to the client, which has nothing more to show here. */
    public void onUpdateAbilities() {
    }

    // playNotifySound
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        tell("(sound) " + sound.location());
    }

    /** Chat lines are printed each time, the action bar only when its text changes. */
    @Override
    public void displayClientMessage(Component message, boolean toActionBar) {
        if (!toActionBar) {
            tell(message.getString());
        } else if (!message.getString().equals(actionBar)) {
            actionBar = message.getString();
            tell("(action bar) " + actionBar);
        }
    }

    /** Prints a line that reaches this player. */
    public void tell(String line) {
        serverLevel().getServer().print("[" + getName() + "] " + line);
    }
}
