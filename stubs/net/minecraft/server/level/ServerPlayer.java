// Minecraft stand-in
package net.minecraft.server.level;
import net.minecraft.network.chat.Component;
public class ServerPlayer extends net.minecraft.world.entity.Entity {
  public ServerPlayer(ServerLevel level) { super(level, 0.5, 64, 0.5); }
  public void sendSystemMessage(Component message) { System.out.println("chat: " + message); }
  public void sendOverlayMessage(Component message) { System.out.println("overlay: " + message); }
  /**
   * relatives and resetCamera are ignored; Minecraft treats coordinates named in relatives as
   * offsets.
   */
  public void teleportTo(ServerLevel level, double x, double y, double z, java.util.Set<?> relatives, float yRot, float xRot, boolean resetCamera) {
    this.level = level;
    setPos(x, y, z);
    this.yRot = yRot;
    this.xRot = xRot;
    System.out.printf("player: %.1f %.1f %.1f %s%n", x, y, z, level.dimension().location());
  }
}
