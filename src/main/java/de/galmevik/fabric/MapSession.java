/*
 * Loads a map world's map.json when its server starts and keeps it as the single static current
 * session until the server stops. The constructor turns the JSON's decor, maps and players
 * sections into lookup maps: decor by packed chunk key, map pixels by numeric id, and stored
 * players by id. Other classes read these fields directly and reach the server through server().
 * close also resets MapDecor, so both are cleared at the same stop.
 */
package de.galmevik.fabric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

import org.json.JSONObject;

/** The map world being played, as its map.json stores it. */
final class MapSession {

    static final class Player {
        final String name;
        final String dimension;
        final double x, y, z;

        /**
         * name, x, y and z are required, and getString or getDouble throws JSONException if one is
         * missing; only dimension falls back to the overworld.
         */
        private Player(JSONObject o) {
            name = o.getString("name");
            dimension = o.optString("dimension", "minecraft:overworld");
            x = o.getDouble("x");
            y = o.getDouble("y");
            z = o.getDouble("z");
        }
    }

    /**
     * Null whenever no map world is open; open sets it on every server start, close clears it, and
     * the static accessors below read it.
     */
    private static MapSession current;

    /**
     * Decor JSON objects per chunk, keyed by MapChunk.key; a chunk absent here has no stored
     * decor.
     */
    final Map<Long, JSONObject> decor = new HashMap<>();
    /**
     * Decoded map.json images per map id.
     */
    final Map<Integer, byte[]> maps = new HashMap<>();
    /**
     * A TreeMap sorts ids in case-sensitive String order, so listPlayers rows put "Zed" before
     * "alex".
     */
    final Map<String, Player> players = new TreeMap<>();
    private final MinecraftServer server;

    private MapSession(MinecraftServer server, JSONObject o) {
        this.server = server;
        // A missing section becomes an empty object, so a map.json of just {} opens a session with
        // empty maps.
        JSONObject decor = o.optJSONObject("decor", new JSONObject());
        JSONObject maps = o.optJSONObject("maps", new JSONObject());
        JSONObject players = o.optJSONObject("players", new JSONObject());
        for (String chunk : decor.keySet()) {
            // Chunk "-3,7" becomes MapChunk.key(-3, 7); a key without a comma or with non-numbers
            // throws ArrayIndexOutOfBoundsException or NumberFormatException out of open.
            String[] xz = chunk.split(","); // "<chunkX>,<chunkZ>"
            this.decor.put(MapChunk.key(Integer.parseInt(xz[0]), Integer.parseInt(xz[1])), decor.getJSONObject(chunk));
        }
        // Ids must be decimal integers and values Base64 text; a bad one throws
        // NumberFormatException or IllegalArgumentException out of open.
        maps.keySet().forEach(id -> this.maps.put(Integer.parseInt(id), Base64.getDecoder().decode(maps.getString(id))));
        players.keySet().forEach(id -> this.players.put(id, new Player(players.getJSONObject(id))));
    }

    static MapSession current() {
        return current;
    }

    static boolean inMapWorld() {
        return current != null;
    }

    MinecraftServer server() {
        return server;
    }

    /** Hands the callback one row {id, name, dimension} per stored player. */
    void listPlayers(Consumer<List<String[]>> callback) {
        // The list is built anew on each call and cannot be modified; an empty players section
        // gives an empty list.
        callback.accept(players.entrySet().stream().map(e -> new String[]{e.getKey(), e.getValue().name, e.getValue().dimension}).toList());
    }

    /** Opens the session when the starting server's world folder holds a map.json. */
    static void open(MinecraftServer server) {
        // The file is looked for in the world's root folder.
        Path file = server.getWorldPath(LevelResource.ROOT).resolve("map.json");
        try {
            // Assigning null for a plain world makes sure no session from an earlier world
            // survives into it; the text must parse, or JSONException escapes.
            current = Files.isRegularFile(file) ? new MapSession(server, new JSONObject(Files.readString(file))) : null;
        } catch (IOException e) {
            // The SERVER_STARTING callback cannot throw checked exceptions, so a read failure is
            // rethrown unchecked.
            throw new UncheckedIOException(e);
        }
    }

    static void close() {
        current = null;
        // Runs on every server stop, plain worlds included, so MapDecor never carries state into
        // the next world.
        MapDecor.reset();
    }
}
