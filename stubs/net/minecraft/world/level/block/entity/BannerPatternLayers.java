// Minecraft stand-in
package net.minecraft.world.level.block.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.DyeColor;
public record BannerPatternLayers(List<Layer> layers) {
  public static final BannerPatternLayers EMPTY = new BannerPatternLayers(List.of());
  public record Layer(Holder<BannerPattern> pattern, DyeColor color) {
  }
  public static class Builder {
    private final List<Layer> layers = new ArrayList<>();
    public void addIfRegistered(Registry<BannerPattern> patterns, net.minecraft.resources.ResourceKey<BannerPattern> pattern, DyeColor color) {
      patterns.get(pattern).ifPresent(p -> layers.add(new Layer(p, color)));
    }
    /**
     * Shares the builder's mutable list; Minecraft's builder builds an immutable one.
     */
    public BannerPatternLayers build() { return new BannerPatternLayers(layers); }
  }
}
