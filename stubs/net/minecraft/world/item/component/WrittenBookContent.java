// Minecraft stand-in
package net.minecraft.world.item.component;
import net.minecraft.server.network.Filterable;
public record WrittenBookContent(Filterable<String> title, String author, int generation, java.util.List<Filterable<net.minecraft.network.chat.Component>> pages, boolean resolved) {
}
