// Brigadier stand-in
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
public class CommandDispatcher<S> {
  private final Map<String, LiteralArgumentBuilder<S>> roots = new HashMap<>();
  public void register(LiteralArgumentBuilder<S> command) { roots.put(command.literal, command); }
  public ParseResults<S> parse(String command, S source) {
    var root = roots.get(command.split(" ")[0]);
    // Only the root's one argument is tried, taking all text after the first space; Brigadier
    // parses the whole node tree.
    var argument = root != null && root.requirement.test(source) && command.contains(" ") ? root.argument : null;
    var rest = command.substring(command.indexOf(' ') + 1);
    return new ParseResults<>(argument, new com.mojang.brigadier.context.CommandContext<>(source, argument == null ? Map.of() : Map.of(argument.name, rest)), rest);
  }
  public int execute(ParseResults<S> parse) {
    if (parse.argument() == null) {
      throw new IllegalArgumentException("Unknown or incomplete command");
    }
    return parse.argument().command.run(parse.context());
  }
  public java.util.concurrent.CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
    var builder = new SuggestionsBuilder(parse.rest(), 0);
    return parse.argument() == null ? builder.buildFuture() : parse.argument().suggestionsProvider.getSuggestions(parse.context(), builder);
  }
}
