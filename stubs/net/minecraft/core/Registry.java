// Minecraft stand-in
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public record Registry<T>(Map<String, T> entries) {
  /**
   * Only "minecraft" ids are looked up; real registries also find other namespaces.
   */
  public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(id.namespace().equals("minecraft") ? entries.get(id.path()) : null); }
  public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return getOptional(key.location()).map(v -> new Holder.Reference<>(key, v)); }
}
