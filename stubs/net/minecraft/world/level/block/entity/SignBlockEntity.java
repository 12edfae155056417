// Minecraft stand-in
package net.minecraft.world.level.block.entity;
public class SignBlockEntity extends BlockEntity {
  private final SignText[] text = {SignText.EMPTY, SignText.EMPTY};
  private boolean waxed;
  public SignBlockEntity(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { super(pos, state); }
  public SignText getText(SignTextSlot slot) { return text[slot.ordinal()]; }
  public void setText(SignText signText, SignTextSlot slot) { text[slot.ordinal()] = signText; }
  public String toString() { return super.toString() + java.util.Arrays.toString(text) + (waxed ? " waxed" : ""); }
  /**
   * Changes the flag without marking the sign updated, as Minecraft's setWaxed does.
   */
  public boolean setWaxed(boolean waxed) {
    boolean changed = this.waxed != waxed;
    this.waxed = waxed;
    return changed;
  }
}
