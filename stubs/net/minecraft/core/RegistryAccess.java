// Minecraft stand-in
package net.minecraft.core;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.decoration.painting.PaintingVariant;
import net.minecraft.world.level.block.entity.BannerPattern;
public class RegistryAccess {
  private static final Map<Object, Registry<?>> REGISTRIES = Map.of(
      Registries.BANNER_PATTERN, new Registry<>(Map.of("stripe_top", new BannerPattern(), "creeper", new BannerPattern())),
      Registries.PAINTING_VARIANT, new Registry<>(Map.of("kebab", new PaintingVariant(), "pool", new PaintingVariant())));
  /**
   * An unknown key gives null here; Minecraft's lookupOrThrow throws.
   */
  public <T> Registry<T> lookupOrThrow(net.minecraft.resources.ResourceKey<Registry<T>> key) { return (Registry<T>) REGISTRIES.get(key); }
}
