// Minecraft stand-in
package net.minecraft.core.registries;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
public class Registries {
  public static final ResourceKey<Registry<net.minecraft.world.level.block.entity.BannerPattern>> BANNER_PATTERN = key("banner_pattern");
  public static final ResourceKey<Registry<net.minecraft.world.entity.decoration.painting.PaintingVariant>> PAINTING_VARIANT = key("painting_variant");
  public static final ResourceKey<Registry<net.minecraft.server.level.ServerLevel>> DIMENSION = key("dimension");
  /**
   * Registry keys get a null parent here; Minecraft uses minecraft:root.
   */
  private static <T> ResourceKey<T> key(String path) { return new ResourceKey<>(null, Identifier.withDefaultNamespace(path)); }
}
