// Minecraft stand-in
package net.minecraft.network.chat;
import java.util.List;
public record Component(String text, String key, List<Object> args) {
  public static Component literal(String text) { return new Component(text, null, List.of()); }
  public static Component empty() { return literal(""); }
  public static Component translatable(String key, Object... args) { return new Component(null, key, List.of(args)); }
  public String toString() { return getString(); }
  public String getString() {
    // A missing key throws here; Minecraft falls back to showing the key.
    return key == null ? text : String.format(new org.json.JSONObject(new org.json.JSONTokener(
        Component.class.getResourceAsStream("/assets/" + key.split("\\.")[0] + "/lang/en_us.json"))).getString(key), args.toArray());
  }
}
