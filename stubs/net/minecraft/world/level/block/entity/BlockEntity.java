// Minecraft stand-in
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.level.block.state.BlockState;
public class BlockEntity {
  private final BlockPos pos;
  private final BlockState state;
  public BlockEntity(BlockPos pos, BlockState state) { this.pos = pos; this.state = state; }
  public BlockPos getBlockPos() { return pos; }
  public BlockState getBlockState() { return state; }
  /**
   * Does nothing here; Minecraft's setChanged marks the chunk for saving.
   */
  public void setChanged() { }
  public void applyComponents(DataComponentMap components, net.minecraft.core.component.DataComponentPatch patch) { applyImplicitComponents(components); }
  protected void applyImplicitComponents(DataComponentMap components) { }
  public String toString() { return getClass().getSimpleName() + " at " + pos + ": "; }
}
