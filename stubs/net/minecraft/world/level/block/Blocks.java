// Minecraft stand-in
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.BlockState;
public class Blocks {
  /**
   * Holds block states here, where Minecraft's Blocks holds Block objects.
   */
  public static final BlockState WHITE_BANNER = new BlockState(), PLAYER_HEAD = new BlockState(), PLAYER_WALL_HEAD = new BlockState(),
      SKELETON_SKULL = new BlockState(), OAK_SIGN = new BlockState(), LECTERN = new BlockState();
}
