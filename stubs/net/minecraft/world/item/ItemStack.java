// Minecraft stand-in
package net.minecraft.world.item;
import net.minecraft.core.component.DataComponentType;
/**
 * Carries no count, unlike Minecraft's ItemStack, so matches compares only item and components.
 */
public record ItemStack(Item item, java.util.Map<DataComponentType<?>, Object> components) {
  public static final ItemStack EMPTY = new ItemStack(Items.AIR);
  public ItemStack(Item item) { this(item, new java.util.HashMap<>()); }
  public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
  public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
  public static boolean matches(ItemStack a, ItemStack b) { return a.equals(b); }
}
