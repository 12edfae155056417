// Fabric API stand-in
package net.fabricmc.fabric.api.client.command.v2;
import net.fabricmc.fabric.api.event.Event;
public interface ClientCommandRegistrationCallback {
  Event<ClientCommandRegistrationCallback> EVENT = new Event<>(ClientCommandRegistrationCallback.class);
  void register(com.mojang.brigadier.CommandDispatcher<FabricClientCommandSource> dispatcher, net.minecraft.commands.CommandBuildContext registryAccess);
}
