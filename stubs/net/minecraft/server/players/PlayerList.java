// Minecraft stand-in
package net.minecraft.server.players;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
public record PlayerList(UUID id, ServerPlayer player) {
  /**
   * Knows only its one player, unlike Minecraft's PlayerList, which tracks every connected player.
   */
  public ServerPlayer getPlayer(UUID id) { return id.equals(this.id) ? player : null; }
}
