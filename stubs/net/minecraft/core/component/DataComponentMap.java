// Minecraft stand-in
package net.minecraft.core.component;
import java.util.*;
public record DataComponentMap(Map<DataComponentType<?>, Object> map) {
  public static Builder builder() { return new Builder(); }
  public <T> T get(DataComponentType<T> type) { return (T) map.get(type); }
  public static class Builder {
    private final Map<DataComponentType<?>, Object> map = new HashMap<>();
    public <T> Builder set(DataComponentType<T> type, T value) { map.put(type, value); return this; }
    public DataComponentMap build() { return new DataComponentMap(map); }
  }
}
