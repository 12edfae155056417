/*
 * Runs the mod inside the console MinecraftServer and checks what it prints. The tests cover
 * teleporting by coordinates and by stored player, tab completion, refusal in worlds without
 * map.json, and that loading a chunk decorates block entities and spawns entities only once. Most
 * tests use the example world folder, and one server serves every play call of a test. stop after
 * each test closes the static session, so no test starts with another's map world.
 */
package de.galmevik.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MapModTest {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Made by the first play call unless a test sets it first; every test calls play, so stop
     * always finds a server.
     */
    private MinecraftServer game;

    /** Runs the lines before "=" on the example world; what they print must hold each line after it. */
    private String play(String... lines) throws Exception {
        // The game writes all results to System.out, so capturing it is how play sees them.
        System.setOut(new PrintStream(printed));
        // Commands are registered only by the first server the JVM builds, so later tests reuse
        // that dispatcher.
        game = game == null ? new MinecraftServer(Path.of("example")) : game;
        int i = 0;
        // Resetting first means each play checks only its own output; with ("/tp 1 2 3", "=", "x")
        // the loop runs index 0 and stops at the "=" in index 1.
        for (printed.reset(); i < lines.length && !lines[i].equals("="); i++) {
            game.run(lines[i]);
        }
        // The pre-increment skips the "=", so in that example checks start at index 2; without
        // "=", i already equals the length and nothing is checked.
        while (++i < lines.length) {
            assertTrue(printed.toString().contains(lines[i]), printed + " lacks " + lines[i]);
        }
        return printed.toString();
    }

    @AfterEach
    void stop() {
        game.stop();
    }

    @Test
    void tpMovesToCoordinates() throws Exception {
        // The first /tp lands at 10.5 70.0 -4.5, so the relative ~1 ~-6 ~2.5 gives 11.5 64.0 -2.0;
        // "/tp x 1 2" must only print the usage in chat.
        play("/tp 10 70 -5", "/teleport ~1 ~-6 ~2.5", "/tp x 1 2", "=", "-4.5 minecraft:overworld\noverlay: Teleported to 10.5 70.0 -4.5.", "11.5 64.0 -2.0",
                "chat: Usage");
    }

    @Test
    void tpMovesToStoredPlayer() throws Exception {
        // Expects the upper-case STEVE to reach Steve's stored nether position, and both an
        // unknown name and two words to print errors.
        play("/tp STEVE", "/tp Nobody", "/tp a b", "=", "2.5 70.0 8.5 minecraft:the_nether", "error: No such", "error: Usage");
    }

    @Test
    void tabOffersCoordinatesThenNames() throws Exception {
        // "tab " is cut off before parsing; "/teleport s" shows that completion ignores case.
        assertEquals("[~ ~ ~, Alex, Steve]\n[Steve]\n", play("tab /tp ", "tab /teleport s"));
    }

    @Test
    void tpOnlyInMapWorlds() throws Exception {
        // An empty temp folder has no map.json, so no session opens.
        game = new MinecraftServer(Files.createTempDirectory("world"));
        assertEquals("[]\n", play("tab /tp "));
        // The test dispatcher throws IllegalArgumentException when a command's requirement fails,
        // so this checks that /tp is withheld outside map worlds.
        assertThrows(IllegalArgumentException.class, () -> play("/tp 1 2 3"));
    }

    @Test
    void blockEntitiesAreDecoratedOnceAndCleared() throws Exception {
        // Places one of each block-entity kind in chunk 0,0, loads it, and expects the decor
        // stored for that chunk to show in each printed block entity.
        String out = play("place banner 1 64 1", "place player_head 2 64 1", "place player_wall_head 3 64 1", "place skeleton_skull 4 64 1",
                "place sign 5 64 1", "place lectern 6 64 1", "load 0 0", "=", "creeper, color=BLACK]]", "Alex, properties=P", "null, name=Steve",
                "1]: null", "[1, 2, 3, 4], color=BLUE", "waxed", "of thi,");
        // A second load must print the same and cause no more block updates, so decoration happens
        // only once.
        int updates = game.overworld().blockUpdates;
        assertEquals(out, play("load 0 0"));
        assertEquals(updates, game.overworld().blockUpdates);
        // With the chunk's decor swapped for an empty object, a reload expects the cleared form of
        // the decorated data.
        MapSession.current().decor.put(MapChunk.key(0, 0), new JSONObject());
        play("load 0 0", "=", "1]: []");
    }

    @Test
    void entitiesAreSpawnedOnce() throws Exception {
        // The empty call only creates the server and opens the session, which maps.put below
        // needs.
        play();
        // A 128 by 128 byte array is one map's pixels; setting one byte gives the "1 pixels" that
        // the load output expects.
        MapSession.current().maps.put(7, new byte[128 * 128]);
        MapSession.current().maps.get(7)[300] = 5;
        String out = play("load 0 0", "=", "filled_map] rotation 1 map 7 locked, 1 pixels", "Item[id=air]", "Painting at 11.5 66.5 1.5 facing SOUTH: minecraft:pool");
        // A second load prints the same entities, so nothing spawns twice.
        assertEquals(out, play("load 0 0"));
    }

    @Test
    void strayTaggedEntitiesAreDiscarded() throws Exception {
        play("load 0 0");
        // The level object stays valid across restart, because restart reuses the same server and
        // its levels.
        var level = game.overworld();
        level.addFreshEntity(new Entity(level, 1, 1, 1));
        // restart closes and reopens the session and replays ENTITY_LOAD for every entity in every
        // level.
        play("restart");
        assertEquals(1, level.entities.size());
    }
}
