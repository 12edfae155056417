// Fabric API stand-in
package net.fabricmc.fabric.api.client.command.v2;
import com.mojang.brigadier.builder.*;
public class ClientCommands {
  public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) { return new LiteralArgumentBuilder<>(name); }
  public static RequiredArgumentBuilder<FabricClientCommandSource, String> argument(String name, com.mojang.brigadier.arguments.StringArgumentType type) {
    // The type is ignored, unlike Fabric API.
    return new RequiredArgumentBuilder<>(name);
  }
}
