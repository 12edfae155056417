// Minecraft and Fabric Loader stand-in: the console game
package net.minecraft.server;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
public class MinecraftServer {
  private static CommandDispatcher<FabricClientCommandSource> commands;
  private final Path world;
  private final GameProfile profile = new GameProfile(UUID.randomUUID(), "Player", null);
  private final Map<Object, ServerLevel> levels = Map.of(ServerLevel.OVERWORLD, new ServerLevel(ServerLevel.OVERWORLD), ServerLevel.NETHER, new ServerLevel(ServerLevel.NETHER));
  private final PlayerList playerList = new PlayerList(profile.id(), new ServerPlayer(overworld()));
  public MinecraftServer(Path world) throws Exception {
    this.world = world;
    if (commands == null) {
      commands = new CommandDispatcher<>();
      var mod = new org.json.JSONObject(new org.json.JSONTokener(MinecraftServer.class.getResourceAsStream("/fabric.mod.json")));
      for (var entrypoint : mod.getJSONObject("entrypoints").getJSONArray("client")) {
        ((net.fabricmc.api.ClientModInitializer) Class.forName((String) entrypoint).getConstructor().newInstance()).onInitializeClient();
      }
      ClientCommandRegistrationCallback.EVENT.invoker().register(commands, null);
    }
    start();
  }
  public static void main(String[] args) throws Exception {
    var game = new MinecraftServer(Path.of(args[0]));
    for (var in = new Scanner(System.in); in.hasNextLine(); ) {
      try {
        game.run(in.nextLine());
      } catch (RuntimeException e) {
        System.out.println("error: " + e.getMessage());
      }
    }
    game.stop();
  }
  public void run(String line) {
    var a = line.split(" ");
    var level = overworld();
    FabricClientCommandSource source = message -> System.out.println("error: " + message);
    switch (a[0]) {
      case "tab" -> System.out.println(commands.getCompletionSuggestions(commands.parse(line.substring(5), source)).join().list());
      case "place" -> {
        var pos = new BlockPos(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
        level.getChunk(pos.x() >> 4, pos.z() >> 4).getBlockEntities().put(pos, switch (a[1]) {
          case "banner" -> new BannerBlockEntity(pos, Blocks.WHITE_BANNER);
          case "sign" -> new SignBlockEntity(pos, Blocks.OAK_SIGN);
          case "lectern" -> new LecternBlockEntity(pos, Blocks.LECTERN);
          default -> new SkullBlockEntity(pos, a[1].equals("player_head") ? Blocks.PLAYER_HEAD
              : a[1].equals("player_wall_head") ? Blocks.PLAYER_WALL_HEAD : Blocks.SKELETON_SKULL);
        });
      }
      case "load" -> {
        var chunk = level.getChunk(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
        ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(level, chunk);
        chunk.getBlockEntities().values().forEach(System.out::println);
        level.entities.stream().filter(e -> Math.floor(e.getX() / 16) == chunk.getPos().x() && Math.floor(e.getZ() / 16) == chunk.getPos().z())
            .forEach(System.out::println);
      }
      case "restart" -> {
        stop();
        start();
      }
      default -> commands.execute(commands.parse(line.substring(1), source));
    }
  }
  public void start() {
    ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
    levels.values().forEach(level -> List.copyOf(level.entities).forEach(e -> ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(e, level)));
  }
  /**
   * Fires only SERVER_STOPPED; Minecraft fires SERVER_STOPPING first and saves the worlds.
   */
  public void stop() { ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this); }
  public Path getWorldPath(net.minecraft.world.level.storage.LevelResource resource) { return world.resolve(resource.id()); }
  /**
   * Runs the task at once on the caller's thread; Minecraft queues it unless called on the server
   * thread.
   */
  public void execute(Runnable task) { task.run(); }
  public PlayerList getPlayerList() { return playerList; }
  /**
   * Always a profile here; Minecraft gives null on a dedicated server.
   */
  public GameProfile getSingleplayerProfile() { return profile; }
  public ServerLevel getLevel(net.minecraft.resources.ResourceKey<ServerLevel> dimension) { return levels.get(dimension); }
  public ServerLevel overworld() { return levels.get(ServerLevel.OVERWORLD); }
}
