// Minecraft stand-in
package net.minecraft.world.level.block.entity;
import net.minecraft.world.item.ItemStack;
public class LecternBlockEntity extends BlockEntity {
  private ItemStack book = ItemStack.EMPTY;
  public LecternBlockEntity(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { super(pos, state); }
  public ItemStack getBook() { return book; }
  public void setBook(ItemStack book) { this.book = book; }
  /**
   * Tests identity with EMPTY; Minecraft's hasBook checks for a writable or written book.
   */
  public boolean hasBook() { return book != ItemStack.EMPTY; }
  public String toString() { return super.toString() + book.get(net.minecraft.core.component.DataComponents.WRITTEN_BOOK_CONTENT); }
}
