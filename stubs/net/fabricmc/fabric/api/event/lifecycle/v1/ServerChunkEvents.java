// Fabric API stand-in
package net.fabricmc.fabric.api.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.Event;
public class ServerChunkEvents {
  public static final Event<Load> CHUNK_LOAD = new Event<>(Load.class);
  public interface Load {
    void onChunkLoad(net.minecraft.server.level.ServerLevel level, net.minecraft.world.level.chunk.LevelChunk chunk);
  }
}
