/*
 * Reconciles a chunk's live decorations with a per-chunk JSON record held by the session. Banner,
 * player-head, sign and lectern block entities are overwritten with the stored values or reset to
 * empty. Item frames and paintings are discarded and spawned anew. Two static collections keyed by
 * the packed chunk key remember which chunks received block-entity data and which entities each
 * chunk spawned, so a chunk whose record later disappears is still cleared once. Spawned entities
 * carry a tag, and entityLoaded discards any tagged entity that no chunk list holds.
 */
package de.galmevik.fabric;

import com.google.common.collect.ImmutableMultimap;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.GlowItemFrame;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.decoration.painting.Painting;
import net.minecraft.world.entity.decoration.painting.PaintingVariant;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.entity.SignTextSlot;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.phys.Vec3;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Applies stored map decorations to streamed chunks: block-entity data (banners, heads, signs,
 * lecterns) and tagged, tracked item frames and paintings.
 */
final class MapDecor {

    /**
     * Marks every entity spawned here, which lets entityLoaded tell decoration entities apart from
     * all others.
     */
    private static final String TAG = "galmevik_decor";
    /**
     * Longer lectern pages are cut to this many characters in book.
     */
    private static final int PAGE_MAX = 1024;
    /**
     * Longer book titles are cut to this many characters in book.
     */
    private static final int TITLE_MAX = 32;

    /** decoration entities spawned per chunk */
    private static final Map<Long, List<Entity>> entities = new HashMap<>();
    /** chunks whose decoration data had block-entity entries (banners/heads/signs/lecterns) */
    private static final Set<Long> applied = new HashSet<>();

    /**
     * Forgets all tracked chunks and entity lists without discarding the entities themselves. Any
     * tagged entity reported to entityLoaded afterwards is discarded because no list holds it.
     */
    static void reset() {
        entities.clear();
        applied.clear();
    }

    /**
     * Re-applies the stored block-entity data and (re)spawns the entities of one streamed chunk.
     * Idempotent, and clears previously applied data (removed banners, emptied lecterns, ...).
     */
    static void apply(MapSession session, LevelChunk chunk) {
        ServerLevel level = (ServerLevel) chunk.getLevel();
        // The same packed key indexes session.decor, applied and entities, so all three must agree
        // on it.
        long k = MapChunk.key(chunk.getPos().x(), chunk.getPos().z());
        JSONObject d = session.decor.get(k);

        // fast path: no decorations are stored and nothing was applied to this chunk before
        if (d == null && !applied.contains(k) && !entities.containsKey(k)) {
            // Returning only when all three are absent lets a chunk whose record was removed still
            // be cleared once. If the chunk was applied before, d becomes an empty object below
            // and every decoration is reset.
            return;
        }
        if (d == null) {
            // With an empty record every lookup misses: banners lose their patterns, heads their
            // owner, signs go blank, lecterns lose their book, and old entities are discarded
            // without replacements.
            d = new JSONObject();
        }

        applyBlockEntities(level, chunk, d);
        boolean any = false;
        // Only the presence of an array counts, so an empty "banners" array still marks the chunk
        // as applied and keeps it off the fast path.
        for (String kind : new String[]{"banners", "heads", "signs", "lecterns"}) {
            any |= d.optJSONArray(kind) != null;
        }
        if (any) {
            applied.add(k);
        } else {
            applied.remove(k);
        }
        applyEntities(session, level, k, d);
    }

    /**
     * Indexes one kind's entries by packed block position. Missing coordinates read as 0,
     * non-object elements are skipped, and for two entries at the same position the later one
     * wins.
     */
    private static Map<Long, JSONObject> byPos(JSONObject d, String kind) {
        Map<Long, JSONObject> out = new HashMap<>();
        JSONArray list = d.optJSONArray(kind);
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                if (o != null) {
                    out.put(BlockPos.asLong(o.optInt("x"), o.optInt("y"), o.optInt("z")), o);
                }
            }
        }
        return out;
    }

    private static void applyBlockEntities(ServerLevel level, LevelChunk chunk, JSONObject d) {
        Map<Long, JSONObject> banners = byPos(d, "banners");
        Map<Long, JSONObject> heads = byPos(d, "heads");
        Map<Long, JSONObject> signs = byPos(d, "signs");
        Map<Long, JSONObject> lecterns = byPos(d, "lecterns");

        // Iterates over a copy, so the loop does not rely on the chunk's live block-entity map
        // staying unchanged while entities are updated.
        for (BlockEntity be : new ArrayList<>(chunk.getBlockEntities().values())) {
            long pos = be.getBlockPos().asLong();
            boolean changed = false;
            if (be instanceof BannerBlockEntity banner) {
                // A banner without an entry gets BannerPatternLayers.EMPTY, which strips any
                // patterns it had.
                BannerPatternLayers want = patterns(level, banners.get(pos));
                if (!want.equals(banner.getPatterns())) {
                    banner.applyComponents(DataComponentMap.builder()
                            .set(DataComponents.BANNER_PATTERNS, want).build(), DataComponentPatch.EMPTY);
                    changed = true;
                }
            } else if (be instanceof SkullBlockEntity skull
                    && (be.getBlockState().is(Blocks.PLAYER_HEAD) || be.getBlockState().is(Blocks.PLAYER_WALL_HEAD))) {
                // Only player heads are touched. When profile returns null, an empty component map
                // is applied, which clears any previous owner.
                ResolvableProfile want = profile(heads.get(pos));
                if (!Objects.equals(want, skull.getOwnerProfile())) {
                    DataComponentMap.Builder c = DataComponentMap.builder();
                    if (want != null) {
                        c.set(DataComponents.PROFILE, want);
                    }
                    skull.applyComponents(c.build(), DataComponentPatch.EMPTY);
                    changed = true;
                }
            } else if (be instanceof SignBlockEntity sign) {
                JSONObject s = signs.get(pos);
                for (SignTextSlot slot : SignTextSlot.values()) {
                    // Each side is read from "front" or "back". A missing sign entry or side
                    // becomes SignText.EMPTY.
                    SignText want = signText(s == null ? null : s.optJSONObject(slot == SignTextSlot.FRONT ? "front" : "back"));
                    if (!want.equals(sign.getText(slot))) {
                        sign.setText(want, slot);
                        changed = true;
                    }
                }
                // Every sign passes through here, so stored text can't be changed from the sign
                // itself; the flag returned by setWaxed is folded into changed.
                changed |= sign.setWaxed(true); // keep the signs uneditable
            } else if (be instanceof LecternBlockEntity lectern) {
                ItemStack want = book(lecterns.get(pos));
                // ItemStack.matches compares item, count and components, so the book is only
                // replaced when its content differs.
                if (!ItemStack.matches(want, lectern.getBook())) {
                    lectern.setBook(want);
                    changed = true;
                }
            }
            if (changed) {
                // Marks the block entity for saving and sends the new data to clients. Old and new
                // block state are the same because only block-entity data changed.
                be.setChanged();
                level.sendBlockUpdated(be.getBlockPos(), be.getBlockState(), be.getBlockState(), 2);
            }
        }
    }

    /**
     * Each layer is a two-element array [pattern id, dye name]. Unparsable ids are skipped,
     * unknown dye names fall back to WHITE, and ids missing from the registry are dropped by
     * addIfRegistered. For example, [["a:b","nope"]] gives one WHITE layer if a:b is registered
     * and no layers otherwise.
     */
    private static BannerPatternLayers patterns(ServerLevel level, JSONObject o) {
        JSONArray list = o == null ? null : o.optJSONArray("patterns");
        if (list == null || list.length() == 0) {
            return BannerPatternLayers.EMPTY;
        }
        Registry<BannerPattern> lookup = level.registryAccess().lookupOrThrow(Registries.BANNER_PATTERN);
        BannerPatternLayers.Builder b = new BannerPatternLayers.Builder();
        for (int i = 0; i < list.length(); i++) {
            JSONArray layer = list.optJSONArray(i);
            Identifier id = layer == null ? null : Identifier.tryParse(layer.optString(0));
            if (id != null) {
                b.addIfRegistered(lookup, ResourceKey.create(Registries.BANNER_PATTERN, id),
                        DyeColor.byName(layer.optString(1), DyeColor.WHITE));
            }
        }
        return b.build();
    }

    /**
     * Returns null, meaning no owner, when there is no entry or neither a usable skin nor a name.
     * A name alone yields an unresolved profile.
     */
    private static ResolvableProfile profile(JSONObject o) {
        if (o == null) {
            return null;
        }
        String skin = o.optString("skin", "");
        String name = o.optString("name", "");
        // only accept skins hosted on textures.minecraft.net
        if (!skin.startsWith("https://textures.minecraft.net/") && !skin.startsWith("http://textures.minecraft.net/")) {
            // Any other URL is discarded, so the entry falls back to its name.
            skin = "";
        }
        if (skin.isEmpty()) {
            // a bare name is left to be resolved later
            return name.isEmpty() ? null : ResolvableProfile.createUnresolved(name);
        }
        // Builds a textures property from JSON holding only the skin URL, Base64-encoded.
        // JSONObject.quote escapes the URL so it can't break the JSON.
        String json = "{\"textures\":{\"SKIN\":{\"url\":" + JSONObject.quote(skin) + "}}}";
        String textures = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        PropertyMap properties = new PropertyMap(ImmutableMultimap.of("textures", new Property("textures", textures)));
        // The name-based UUID comes from the URL bytes, so the same skin gives the same id on
        // every apply.
        UUID id = UUID.nameUUIDFromBytes(skin.getBytes(StandardCharsets.UTF_8));
        // An empty name or one over 16 characters is replaced by "GalmeVik".
        return ResolvableProfile.createResolved(new GameProfile(id, name.isEmpty() || name.length() > 16 ? "GalmeVik" : name, properties));
    }

    /**
     * Always produces exactly four lines: missing lines are blank and extras are ignored. For
     * example, lines ["A"] gives "A","","","". The same list serves as both filtered and
     * unfiltered messages. An unknown colour falls back to BLACK, and glow defaults to false.
     */
    private static SignText signText(JSONObject side) {
        JSONArray lines = side == null ? null : side.optJSONArray("lines");
        if (lines == null) {
            return SignText.EMPTY;
        }
        List<Component> messages = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            messages.add(Component.literal(i < lines.length() ? lines.optString(i) : ""));
        }
        return new SignText(messages, messages, DyeColor.byName(side.optString("color", "black"), DyeColor.BLACK), side.optBoolean("glow"));
    }

    /**
     * Returns an empty stack when there is no "pages" array, which removes the lectern's book. A
     * null page element becomes "" through optString. A 1500-character page keeps its first 1024
     * characters.
     */
    private static ItemStack book(JSONObject o) {
        JSONArray pages = o == null ? null : o.optJSONArray("pages");
        if (pages == null) {
            return ItemStack.EMPTY;
        }
        List<Filterable<Component>> list = new ArrayList<>();
        for (int i = 0; i < pages.length(); i++) {
            String page = pages.optString(i);
            list.add(Filterable.passThrough(Component.literal(page.length() > PAGE_MAX ? page.substring(0, PAGE_MAX) : page)));
        }
        if (list.isEmpty()) {
            list.add(Filterable.passThrough(Component.empty())); // a written book needs at least one page
        }
        // Defaults to "Book" and is cut to 32 characters. The book is built as generation 0 and
        // marked resolved.
        String title = o.optString("title", "Book");
        ItemStack stack = new ItemStack(Items.WRITTEN_BOOK);
        stack.set(DataComponents.WRITTEN_BOOK_CONTENT, new WrittenBookContent(
                Filterable.passThrough(title.length() > TITLE_MAX ? title.substring(0, TITLE_MAX) : title),
                o.optString("author", ""), 0, list, true));
        return stack;
    }

    /** Whether the block entity at the position is a lectern holding a book. */
    static boolean hasBook(ServerLevel level, BlockPos pos) {
        return level.getBlockEntity(pos) instanceof LecternBlockEntity l && l.hasBook();
    }

    /**
     * Replaces the chunk's entities wholesale: the old ones are discarded first, so repeated calls
     * never stack duplicates.
     */
    private static void applyEntities(MapSession session, ServerLevel level, long k, JSONObject d) {
        List<Entity> old = entities.remove(k);
        if (old != null) {
            old.forEach(Entity::discard);
        }
        List<Entity> now = new ArrayList<>();
        // The list is stored before anything is added. If entityLoaded runs while addFreshEntity
        // adds an entity, it already finds that entity in a tracked list.
        entities.put(k, now);
        JSONArray frames = d.optJSONArray("frames");
        if (frames != null) {
            for (int i = 0; i < frames.length(); i++) {
                JSONObject f = frames.optJSONObject(i);
                Entity e = f == null ? null : frame(session, level, f);
                if (e != null) {
                    spawn(level, now, e);
                }
            }
        }
        JSONArray paintings = d.optJSONArray("paintings");
        if (paintings != null) {
            for (int i = 0; i < paintings.length(); i++) {
                JSONObject p = paintings.optJSONObject(i);
                Entity e = p == null ? null : painting(level, p);
                if (e != null) {
                    spawn(level, now, e);
                }
            }
        }
        if (now.isEmpty()) {
            // Dropping an empty list lets the fast path in apply skip this chunk later.
            entities.remove(k);
        }
    }

    /**
     * Makes each entity silent, invulnerable and tagged before adding it. It joins the list before
     * addFreshEntity for the same reason the list is stored early in applyEntities.
     */
    private static void spawn(ServerLevel level, List<Entity> list, Entity e) {
        e.setSilent(true);
        e.setPermanentlyInvulnerable(true);
        e.addTag(TAG);
        list.add(e);
        if (!level.addFreshEntity(e)) {
            list.remove(e); // a rejected entity must not be tracked
        }
    }

    private static Vec3 center(JSONObject o) {
        return new Vec3(o.optDouble("x"), o.optDouble("y"), o.optDouble("z"));
    }

    /**
     * Returns null for an unknown facing name. An unparsable, unregistered or air item leaves the
     * frame empty. Rotation defaults to 0.
     */
    private static ItemFrame frame(MapSession session, ServerLevel level, JSONObject f) {
        Direction dir = Direction.byName(f.optString("facing"));
        if (dir == null) {
            return null;
        }
        // step from the stored center towards the facing side to find the frame's block
        BlockPos pos = BlockPos.containing(center(f).relative(dir, 0.46875));
        ItemFrame frame = f.optBoolean("glow") ? new GlowItemFrame(level, pos, dir) : new ItemFrame(level, pos, dir);
        Identifier id = Identifier.tryParse(f.optString("item", ""));
        Item item = id == null ? null : BuiltInRegistries.ITEM.getOptional(id).orElse(null);
        if (item != null && item != Items.AIR) {
            ItemStack stack = new ItemStack(item);
            if (f.has("map")) {
                // optInt yields 0 for a non-numeric "map" value, so such a frame shows map 0.
                int map = f.optInt("map");
                stack.set(DataComponents.MAP_ID, new MapId(map));
                // load the stored map colors, if any
                byte[] colors = session.maps.get(map);
                if (colors != null) {
                    setMap(level, map, colors);
                }
            }
            frame.setItem(stack, false);
        }
        frame.setRotation(f.optInt("rotation", 0));
        return frame;
    }

    /**
     * Rejects up or down facing, an unparsable motive and an unregistered variant by returning
     * null. Width and height come from the entry, not the variant, and default to 1.
     */
    private static Painting painting(ServerLevel level, JSONObject p) {
        Direction dir = Direction.byName(p.optString("facing"));
        Identifier id = Identifier.tryParse(p.optString("motive", ""));
        if (dir == null || dir.getAxis().isVertical() || id == null) {
            return null;
        }
        Optional<Holder.Reference<PaintingVariant>> variant = level.registryAccess()
                .lookupOrThrow(Registries.PAINTING_VARIANT).get(ResourceKey.create(Registries.PAINTING_VARIANT, id));
        if (variant.isEmpty()) {
            return null; // unknown variant
        }
        int w = p.optInt("w", 1);
        int h = p.optInt("h", 1);
        // step towards the facing side, and shift even-sized motives by half a block
        Vec3 c = center(p).relative(dir, 0.46875)
                .relative(dir.getCounterClockWise(), w % 2 == 0 ? -0.5 : 0.0)
                .relative(Direction.UP, h % 2 == 0 ? -0.5 : 0.0);
        return new Painting(level, BlockPos.containing(c), dir, variant.get());
    }

    /** Writes map colors into the map with the given id, creating a locked map if it is missing. */
    static void setMap(ServerLevel level, int id, byte[] colors) {
        // Only full 128×128 arrays (16384 bytes) are accepted; any other length is ignored without
        // error.
        if (colors.length != 128 * 128) {
            return;
        }
        MapId mid = new MapId(id);
        MapItemSavedData data = level.getMapData(mid);
        if (data == null) {
            // A missing map is created at the origin with scale 0 and position tracking off, then
            // locked.
            data = MapItemSavedData.createFresh(0, 0, (byte) 0, false, false, level.dimension()).locked();
            level.setMapData(mid, data);
        }
        // only update changed pixels
        for (int i = 0; i < colors.length; i++) {
            if (data.colors[i] != colors[i]) {
                // Index i maps to column i & 127 and row i >> 7. For example, i=300 gives x=44,
                // y=2.
                data.setColor(i & 127, i >> 7, colors[i]);
            }
        }
    }

    /** Discards tagged decoration entities that are not tracked by any chunk. */
    static void entityLoaded(Entity entity) {
        // Untagged entities are never touched here.
        if (!entity.entityTags().contains(TAG)) {
            return;
        }
        for (List<Entity> list : entities.values()) {
            if (list.contains(entity)) {
                return;
            }
        }
        // A tagged entity held by no chunk list, for example after reset or after its chunk's list
        // was replaced, is removed.
        entity.discard();
    }

    private MapDecor() {
    }
}
