// Minecraft stand-in
package net.minecraft.core.component;
import net.minecraft.world.item.component.*;
public class DataComponents {
  public static final DataComponentType<net.minecraft.world.level.block.entity.BannerPatternLayers> BANNER_PATTERNS = new DataComponentType<>();
  public static final DataComponentType<ResolvableProfile> PROFILE = new DataComponentType<>();
  public static final DataComponentType<WrittenBookContent> WRITTEN_BOOK_CONTENT = new DataComponentType<>();
  public static final DataComponentType<net.minecraft.world.level.saveddata.maps.MapId> MAP_ID = new DataComponentType<>();
}
