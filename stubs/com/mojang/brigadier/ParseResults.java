// Brigadier stand-in
package com.mojang.brigadier;
public record ParseResults<S>(com.mojang.brigadier.builder.RequiredArgumentBuilder<S, ?> argument, com.mojang.brigadier.context.CommandContext<S> context, String rest) {
}
