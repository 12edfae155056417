// Minecraft stand-in
package net.minecraft.world.level.chunk;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
public record LevelChunk(net.minecraft.server.level.ServerLevel getLevel, net.minecraft.world.level.ChunkPos getPos, Map<BlockPos, BlockEntity> getBlockEntities) {
  public LevelChunk(net.minecraft.server.level.ServerLevel level, net.minecraft.world.level.ChunkPos pos) { this(level, pos, new LinkedHashMap<>()); }
}
