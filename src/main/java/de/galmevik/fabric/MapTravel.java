/*
 * Teleports a server-side player to a player stored in the session. It tells them in chat when the
 * target is missing and in the overlay where they arrived. A static map records which stored id
 * each player follows; teleportToPlayer adds to it and stopFollowing removes from it.
 */
package de.galmevik.fabric;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Moves the local player to stored players. */
final class MapTravel {

    /** the stored player each player follows */
    private static final Map<ServerPlayer, String> following = new HashMap<>();

    /**
     * The dimension argument, not the stored player's own dimension, picks the level, and the
     * stored coordinates are used there. An unknown id, an unparsable dimension and an unloaded
     * one all end in the same notfound message.
     */
    static void teleportToPlayer(MapSession s, ServerPlayer player, String id, String dimension, boolean follow) {
        MapSession.Player p = s.players.get(id);
        Identifier dim = Identifier.tryParse(dimension);
        // Checking p and dim first keeps a missing player or a bad id from reaching getLevel;
        // getLevel itself gives null for a dimension the server lacks.
        ServerLevel level = p == null || dim == null ? null : s.server().getLevel(ResourceKey.create(Registries.DIMENSION, dim));
        if (level == null) {
            player.sendSystemMessage(Component.translatable("galmevik.players.notfound"));
            return;
        }
        // Following is recorded only after the lookup succeeds, and a new follow replaces the old
        // id for that player.
        if (follow) {
            following.put(player, id);
        }
        // An empty relative set makes the coordinates absolute, and passing the current yaw and
        // pitch keeps the player's view direction.
        player.teleportTo(level, p.x, p.y, p.z, Set.of(), player.getYRot(), player.getXRot(), true);
        player.sendOverlayMessage(Component.translatable("galmevik.tp.done", MapTeleport.fmt(p.x), MapTeleport.fmt(p.y), MapTeleport.fmt(p.z)));
    }

    static void stopFollowing(ServerPlayer player) {
        // Removing a player who follows no one changes nothing.
        following.remove(player);
    }

    private MapTravel() {
    }
}
