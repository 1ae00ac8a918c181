// Stand-in for Brigadier's CommandDispatcher: parses a typed line down the command tree and runs it.
package com.mojang.brigadier;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Deque<String> words = new ArrayDeque<>(Arrays.asList(input.trim().split("\\s+")));
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        while (!words.isEmpty()) {
            // Each step keeps one child and never goes back to it; Brigadier parses every fitting
            // branch and keeps the best.
            node = node.next(words, source, arguments);
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
