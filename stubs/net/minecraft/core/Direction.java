// Minecraft stand-in
package net.minecraft.core;
public enum Direction {
  DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
  public final int stepX, stepY, stepZ;
  Direction(int x, int y, int z) { stepX = x; stepY = y; stepZ = z; }
  public Axis getAxis() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }
  /**
   * UP and DOWN give NORTH here; Minecraft throws for them.
   */
  public Direction getCounterClockWise() { return switch (this) { case NORTH -> WEST; case WEST -> SOUTH; case SOUTH -> EAST; default -> NORTH; }; }
  public static Direction byName(String name) { return java.util.Arrays.stream(values()).filter(d -> d.name().toLowerCase().equals(name)).findFirst().orElse(null); }
  public enum Axis {
    X, Y, Z;
    public boolean isVertical() { return this == Y; }
  }
}
