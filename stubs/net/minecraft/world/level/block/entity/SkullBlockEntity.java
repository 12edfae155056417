// Minecraft stand-in
package net.minecraft.world.level.block.entity;
import net.minecraft.core.component.*;
import net.minecraft.world.item.component.ResolvableProfile;
public class SkullBlockEntity extends BlockEntity {
  private ResolvableProfile owner;
  public SkullBlockEntity(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { super(pos, state); }
  public ResolvableProfile getOwnerProfile() { return owner; }
  protected void applyImplicitComponents(DataComponentMap components) { owner = components.get(DataComponents.PROFILE); }
  public String toString() { return super.toString() + owner; }
}
