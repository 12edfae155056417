/*
 * Wires the mod into Fabric when the client starts. The teleport commands go to the client command
 * dispatcher, and a MapSession is opened as each integrated server starts and closed when it
 * stops. Loaded chunks and entities are passed on to MapDecor.
 */
package de.galmevik.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

/** The mod's start. */
public final class MapMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> MapTeleport.register(dispatcher));
        ServerLifecycleEvents.SERVER_STARTING.register(MapSession::open);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> MapSession.close());
        ServerChunkEvents.CHUNK_LOAD.register((level, chunk) -> {
            // Chunks are decorated only while a map world is open, so worlds without map.json keep
            // their blocks untouched.
            if (MapSession.inMapWorld()) {
                MapDecor.apply(MapSession.current(), chunk);
            }
        });
        // Entity loads go to MapDecor with no session check, in map and plain worlds alike.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> MapDecor.entityLoaded(entity));
    }
}
