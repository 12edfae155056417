// Minecraft stand-in
package net.minecraft.world.item.component;
import com.mojang.authlib.GameProfile;
public record ResolvableProfile(GameProfile profile, String name) {
  public static ResolvableProfile createUnresolved(String name) { return new ResolvableProfile(null, name); }
  public static ResolvableProfile createResolved(GameProfile profile) { return new ResolvableProfile(profile, profile.name()); }
}
