// Minecraft stand-in
package net.minecraft.world.level.block.entity;
import java.util.*;
import net.minecraft.network.chat.Component;
public record SignText(List<Component> messages, List<Component> filteredMessages, net.minecraft.world.item.DyeColor color, boolean hasGlowingText) {
  private static final List<Component> BLANK = Collections.nCopies(4, Component.empty());
  public static final SignText EMPTY = new SignText(BLANK, BLANK, net.minecraft.world.item.DyeColor.BLACK, false);
}
