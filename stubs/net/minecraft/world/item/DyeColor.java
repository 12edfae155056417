// Minecraft stand-in
package net.minecraft.world.item;
public enum DyeColor {
  WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;
  public static DyeColor byName(String name, DyeColor fallback) {
    return java.util.Arrays.stream(values()).filter(c -> c.name().toLowerCase().equals(name)).findFirst().orElse(fallback);
  }
}
