// Brigadier stand-in
package com.mojang.brigadier.builder;
import java.util.function.Predicate;
public class LiteralArgumentBuilder<S> {
  public final String literal;
  public Predicate<S> requirement = s -> true;
  public RequiredArgumentBuilder<S, ?> argument;
  public LiteralArgumentBuilder(String literal) { this.literal = literal; }
  public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
  /**
   * Replaces the earlier argument; Brigadier adds each as another child.
   */
  public LiteralArgumentBuilder<S> then(RequiredArgumentBuilder<S, ?> argument) { this.argument = argument; return this; }
}
