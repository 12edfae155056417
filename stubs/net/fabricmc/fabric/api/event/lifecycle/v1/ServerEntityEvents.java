// Fabric API stand-in
package net.fabricmc.fabric.api.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.Event;
public class ServerEntityEvents {
  public static final Event<Load> ENTITY_LOAD = new Event<>(Load.class);
  public interface Load {
    void onLoad(net.minecraft.world.entity.Entity entity, net.minecraft.server.level.ServerLevel level);
  }
}
