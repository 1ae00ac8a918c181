// Stand-in for Brigadier's ArgumentType: takes its value from the next words of the line.
package com.mojang.brigadier.arguments;

import java.util.Deque;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface ArgumentType<T> {
    T parse(Deque<String> words) throws CommandSyntaxException;
}
