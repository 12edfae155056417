// Minecraft stand-in
package net.minecraft.world.item;
public class Items {
  public static final Item AIR = new Item("air"), WRITTEN_BOOK = new Item("written_book"), FILLED_MAP = new Item("filled_map");
}
