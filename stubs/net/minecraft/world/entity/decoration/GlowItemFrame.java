// Minecraft stand-in
package net.minecraft.world.entity.decoration;
public class GlowItemFrame extends ItemFrame {
  public GlowItemFrame(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, net.minecraft.core.Direction direction) { super(level, pos, direction); }
}
