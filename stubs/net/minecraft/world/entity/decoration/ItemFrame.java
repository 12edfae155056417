// Minecraft stand-in
package net.minecraft.world.entity.decoration;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
public class ItemFrame extends net.minecraft.world.entity.Entity {
  private ItemStack item = ItemStack.EMPTY;
  private int rotation;
  public ItemFrame(net.minecraft.server.level.ServerLevel level, BlockPos pos, Direction direction) {
    super(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
    this.direction = direction;
  }
  /**
   * Stores the stack as given and ignores updateNeighbours; Minecraft's ItemFrame copies it down
   * to one item.
   */
  public void setItem(ItemStack item, boolean updateNeighbours) { this.item = item; }
  public void setRotation(int rotation) { this.rotation = rotation % 8; }
  public String toString() {
    var id = item.get(net.minecraft.core.component.DataComponents.MAP_ID);
    return super.toString() + ": " + item.item() + " rotation " + rotation + (id == null ? "" : " map " + id.id() + " " + level.getMapData(id));
  }
}
