// Minecraft stand-in
package net.minecraft.world.level.saveddata.maps;
public class MapItemSavedData {
  public final byte[] colors = new byte[128 * 128];
  public boolean locked;
  public static MapItemSavedData createFresh(double x, double z, byte scale, boolean tracking, boolean unlimited, net.minecraft.resources.ResourceKey<?> dimension) {
    return new MapItemSavedData();
  }
  public void setColor(int x, int z, byte color) { colors[x + z * 128] = color; }
  /**
   * Locks this map in place; Minecraft's locked returns a locked copy.
   */
  public MapItemSavedData locked() { locked = true; return this; }
  public String toString() { return (locked ? "locked, " : "") + java.util.stream.IntStream.range(0, colors.length).filter(i -> colors[i] != 0).count() + " pixels set"; }
}
