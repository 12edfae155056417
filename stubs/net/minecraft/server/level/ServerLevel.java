// Minecraft stand-in
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.saveddata.maps.*;
public class ServerLevel {
  public static final ResourceKey<ServerLevel> OVERWORLD = key("overworld"), NETHER = key("the_nether");
  public final List<Entity> entities = new ArrayList<>();
  public int blockUpdates;
  private final Map<MapId, MapItemSavedData> maps = new HashMap<>();
  private final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();
  private final ResourceKey<ServerLevel> dimension;
  public ServerLevel(ResourceKey<ServerLevel> dimension) { this.dimension = dimension; }
  public ResourceKey<ServerLevel> dimension() { return dimension; }
  private static ResourceKey<ServerLevel> key(String path) { return ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION, Identifier.withDefaultNamespace(path)); }
  public RegistryAccess registryAccess() { return new RegistryAccess(); }
  public LevelChunk getChunk(int x, int z) { return chunks.computeIfAbsent(new ChunkPos(x, z), pos -> new LevelChunk(this, pos)); }
  public net.minecraft.world.level.block.entity.BlockEntity getBlockEntity(BlockPos pos) { return getChunk(pos.x() >> 4, pos.z() >> 4).getBlockEntities().get(pos); }
  /**
   * Only counts calls; Minecraft also sends the change to watching players.
   */
  public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { blockUpdates++; }
  public MapItemSavedData getMapData(MapId id) { return maps.get(id); }
  public void setMapData(MapId id, MapItemSavedData data) { maps.put(id, data); }
  /**
   * Always adds and returns true; Minecraft refuses an entity whose UUID is already present.
   */
  public boolean addFreshEntity(Entity entity) {
    entities.add(entity);
    net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
    return true;
  }
}
