// Minecraft stand-in
package net.minecraft.world.level.block.state;
public class BlockState {
  /**
   * Compares state identity, where Minecraft's is takes a Block and compares blocks.
   */
  public boolean is(BlockState block) { return this == block; }
}
