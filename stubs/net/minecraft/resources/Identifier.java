// Minecraft stand-in
package net.minecraft.resources;
public record Identifier(String namespace, String path) {
  public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
  public String toString() { return namespace + ":" + path; }
  public static Identifier tryParse(String id) {
    return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]*") ? new Identifier(id.contains(":") ? id.split(":")[0] : "minecraft", id.substring(id.indexOf(':') + 1)) : null;
  }
}
