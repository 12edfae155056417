/*
 * Lets client-side code act on the server. It reads the server from the open MapSession, then
 * hands the action to server.execute together with the player whose id matches the singleplayer
 * profile.
 */
package de.galmevik.fabric;

import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Runs actions on the integrated server's thread with the local player; nothing without a session. */
final class MapHome {

    static void onServer(Consumer<ServerPlayer> action) {
        MapSession s = MapSession.current();
        MinecraftServer server = s == null ? null : s.server();
        if (server != null) {
            // The player is looked up inside the task, so on the server thread; when no player
            // with that id is online, getPlayer gives null and the action receives null.
            server.execute(() -> action.accept(server.getPlayerList().getPlayer(server.getSingleplayerProfile().id())));
        }
    }

    private MapHome() {
    }
}
