// Brigadier stand-in
package com.mojang.brigadier.builder;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.suggestion.SuggestionProvider;
public class RequiredArgumentBuilder<S, T> {
  public final String name;
  public SuggestionProvider<S> suggestionsProvider;
  public Command<S> command;
  public RequiredArgumentBuilder(String name) { this.name = name; }
  public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) { suggestionsProvider = provider; return this; }
  public RequiredArgumentBuilder<S, T> executes(Command<S> command) { this.command = command; return this; }
}
