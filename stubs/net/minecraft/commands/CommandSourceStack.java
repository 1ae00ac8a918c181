// Stand-in for Minecraft's CommandSourceStack: who runs a command, at which permission, and where replies go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class CommandSourceStack {
    private final ServerLevel level;
    private final int permission;
    private final Consumer<String> replies;

    public CommandSourceStack(ServerLevel level, int permission, Consumer<String> replies) {
        this.level = level;
        this.permission = permission;
        this.replies = replies;
    }

    // hasPermission
    public boolean m_6761_(int level) {
        return permission >= level;
    }

    // getLevel
    public ServerLevel m_81372_() {
        return level;
    }

    // sendFailure
    public void m_81352_(Component message) {
        replies.accept(message.getString());
    }

    // sendSuccess; there are no other operators here to tell
    public void m_288197_(Supplier<Component> message, boolean toOps) {
        replies.accept(message.get().getString());
    }
}
