// Minecraft stand-in
package net.minecraft.world.level.block.entity;
import net.minecraft.core.component.*;
public class BannerBlockEntity extends BlockEntity {
  private BannerPatternLayers patterns = BannerPatternLayers.EMPTY;
  public BannerBlockEntity(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { super(pos, state); }
  public BannerPatternLayers getPatterns() { return patterns; }
  protected void applyImplicitComponents(DataComponentMap components) { patterns = java.util.Objects.requireNonNullElse(components.get(DataComponents.BANNER_PATTERNS), BannerPatternLayers.EMPTY); }
  public String toString() { return super.toString() + patterns.layers(); }
}
