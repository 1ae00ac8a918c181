// Stand-in for Brigadier's argument builders: a node of the command tree, a literal or, with a type, an argument.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public Command<S> getCommand() {
        return command;
    }

    /** The child that the next words match and the source may use; an argument keeps its parsed value. */
    public ArgumentBuilder<S> next(Deque<String> words, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        for (ArgumentBuilder<S> child : children) {
            if (!child.requirement.test(source)) {
                continue;
            }
            // An argument child is taken as soon as it is reached, whatever the words are.
            // Brigadier prefers a literal that matches and drops arguments that fail to parse.
            if (child.type != null) {
                arguments.put(child.name, child.type.parse(words));
                return child;
            }
            if (child.name.equals(words.peek())) {
                words.poll();
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command at '" + words.peek() + "'");
    }
}
