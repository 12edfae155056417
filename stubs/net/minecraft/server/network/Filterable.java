// Minecraft stand-in
package net.minecraft.server.network;
public record Filterable<T>(T raw, T filtered) {
  /**
   * passThrough leaves filtered null here, where Minecraft's Filterable holds an empty Optional.
   */
  public static <T> Filterable<T> passThrough(T value) { return new Filterable<>(value, null); }
}
