/*
 * Registers client-side /tp and /teleport commands that are only offered inside a map world and
 * take one greedy string argument. Three whitespace-separated parts are read as coordinates and
 * applied to the player through MapHome.onServer. A single part is matched case-insensitively
 * against the session's player list, and MapTravel performs the teleport. Any other count of parts
 * reports usage.
 */
package de.galmevik.fabric;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Client command /tp and /teleport inside map worlds: a player name, or ~ ~ ~ style coordinates. */
final class MapTeleport {

    static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        for (String name : new String[]{"tp", "teleport"}) {
            dispatcher.register(ClientCommands.literal(name)
                    .requires(src -> MapSession.inMapWorld())
                    .then(ClientCommands.argument("target", StringArgumentType.greedyString())
                            .suggests((ctx, builder) -> {
                                MapSession s = MapSession.current();
                                // A mutable copy is needed because names are appended to it; "~ ~
                                // ~" is always offered.
                                List<String> options = new ArrayList<>(List.of("~ ~ ~"));
                                if (s != null) {
                                    s.players.values().forEach(p -> options.add(p.name));
                                }
                                return SharedSuggestionProvider.suggest(options, builder);
                            })
                            .executes(ctx -> run(ctx.getSource(), StringArgumentType.getString(ctx, "target")))));
        }
    }

    private static int run(FabricClientCommandSource source, String target) {
        MapSession s = MapSession.current();
        if (s == null || s.server() == null) {
            source.sendError(Component.translatable("galmevik.home.notmap"));
            return 0;
        }
        // Splits on runs of whitespace, so "~  ~1 5" gives three parts.
        String[] parts = target.trim().split("\\s+");
        if (parts.length == 3) {
            // Parsing happens inside the server callback, so a bad number is reported to the
            // player there rather than through source.
            MapHome.onServer(p -> toCoordinates(p, parts));
            // 1 only means the teleport was handed to the server callback, not that it succeeded.
            return 1;
        }
        if (parts.length != 1) {
            source.sendError(Component.translatable("galmevik.tp.usage"));
            return 0;
        }
        String wanted = parts[0].toLowerCase(Locale.ROOT);
        s.listPlayers(list -> {
            // The first entry whose element 1 equals the name, ignoring case, wins; elements 0 and
            // 2 of that entry are passed on to teleportToPlayer.
            String[] hit = list.stream()
                    .filter(p -> p[1].toLowerCase(Locale.ROOT).equals(wanted))
                    .findFirst().orElse(null);
            if (hit == null) {
                source.sendError(Component.translatable("galmevik.players.notfound"));
            } else {
                MapHome.onServer(p -> MapTravel.teleportToPlayer(s, p, hit[0], hit[2], false));
            }
        });
        return 1;
    }

    private static void toCoordinates(ServerPlayer player, String[] parts) {
        double x;
        double y;
        double z;
        try {
            // x and z are centered on the block for plain integers, while y is never centered.
            x = coordinate(parts[0], player.getX(), true);
            y = coordinate(parts[1], player.getY(), false);
            z = coordinate(parts[2], player.getZ(), true);
        } catch (NumberFormatException e) {
            player.sendSystemMessage(Component.translatable("galmevik.tp.usage"));
            return;
        }
        // Following stops before the jump, so the player is not pulled back afterwards.
        MapTravel.stopFollowing(player);
        player.teleportTo(player.level(), x, y, z, Set.of(), player.getYRot(), player.getXRot(), true);
        player.sendOverlayMessage(Component.translatable("galmevik.tp.done", fmt(x), fmt(y), fmt(z)));
    }

    /** ~ keeps the current coordinate, ~value offsets it, plain integers are centered on the block. */
    static double coordinate(String s, double base, boolean center) {
        // "~" keeps base, and "~-3" with base 10.2 gives 7.2. Any unparsable text, such as "^1",
        // throws NumberFormatException, which toCoordinates turns into the usage message.
        if (s.startsWith("~")) {
            return base + (s.length() == 1 ? 0 : Double.parseDouble(s.substring(1)));
        }
        double v = Double.parseDouble(s);
        // "5" becomes 5.5 when centering, while "5.0" stays 5.0 because it contains a dot.
        return center && !s.contains(".") ? v + 0.5 : v;
    }

    static String fmt(double v) {
        // Locale.ROOT keeps a dot as the decimal separator whatever the default locale, so 12
        // prints as "12.0".
        return String.format(Locale.ROOT, "%.1f", v);
    }

    private MapTeleport() {
    }
}
