// Minecraft stand-in
package net.minecraft.world.phys;
public record Vec3(double x, double y, double z) {
  public Vec3 relative(net.minecraft.core.Direction d, double length) { return new Vec3(x + d.stepX * length, y + d.stepY * length, z + d.stepZ * length); }
}
