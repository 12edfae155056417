// Minecraft stand-in
package net.minecraft.commands;
import com.mojang.brigadier.suggestion.*;
public interface SharedSuggestionProvider {
  static java.util.concurrent.CompletableFuture<Suggestions> suggest(Iterable<String> options, SuggestionsBuilder builder) {
    options.forEach(o -> {
      // Prefix match only; Minecraft also matches after underscores.
      if (o.toLowerCase().startsWith(builder.getRemaining().toLowerCase())) {
        builder.suggest(o);
      }
    });
    return builder.buildFuture();
  }
}
