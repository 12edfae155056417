// Fabric API stand-in
package net.fabricmc.fabric.api.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
public class ServerLifecycleEvents {
  public static final Event<ServerStarting> SERVER_STARTING = new Event<>(ServerStarting.class);
  public static final Event<ServerStopped> SERVER_STOPPED = new Event<>(ServerStopped.class);
  public interface ServerStarting {
    void onServerStarting(MinecraftServer server);
  }
  public interface ServerStopped {
    void onServerStopped(MinecraftServer server);
  }
}
