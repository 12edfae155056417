// Minecraft stand-in
package net.minecraft.world.entity.decoration.painting;
import net.minecraft.core.*;
public class Painting extends net.minecraft.world.entity.Entity {
  private final Holder<PaintingVariant> variant;
  public Painting(net.minecraft.server.level.ServerLevel level, BlockPos pos, Direction direction, Holder<PaintingVariant> variant) {
    // Sits at the block centre here; Minecraft places a painting from its wall and size.
    super(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
    this.direction = direction;
    this.variant = variant;
  }
  public String toString() { return super.toString() + ": " + variant; }
}
