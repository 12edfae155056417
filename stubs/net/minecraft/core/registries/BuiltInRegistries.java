// Minecraft stand-in
package net.minecraft.core.registries;
import static net.minecraft.world.item.Items.*;
public class BuiltInRegistries {
  /**
   * Holds only three items; Minecraft's item registry holds all items.
   */
  public static final net.minecraft.core.Registry<net.minecraft.world.item.Item> ITEM = new net.minecraft.core.Registry<>(java.util.Map.of(
      "air", AIR, "written_book", WRITTEN_BOOK, "filled_map", FILLED_MAP));
}
