// Brigadier stand-in
package com.mojang.brigadier.suggestion;
import java.util.concurrent.CompletableFuture;
public record SuggestionsBuilder(String getRemaining, java.util.List<String> result) {
  public SuggestionsBuilder(String input, int start) { this(input.substring(start), new java.util.ArrayList<>()); }
  /**
   * Keeps text equal to the remaining input, unlike Brigadier, which skips it.
   */
  public SuggestionsBuilder suggest(String text) { result.add(text); return this; }
  public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(result)); }
}
