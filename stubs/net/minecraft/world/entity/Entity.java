// Minecraft stand-in
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.server.level.ServerLevel;
public class Entity {
  protected ServerLevel level;
  protected net.minecraft.core.Direction direction;
  protected double x, y, z;
  protected float yRot, xRot;
  private final Set<String> tags = new HashSet<>();
  public Entity(ServerLevel level, double x, double y, double z) { this.level = level; setPos(x, y, z); }
  public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public ServerLevel level() { return level; }
  public double getX() { return x; }
  public double getY() { return y; }
  public double getZ() { return z; }
  public float getYRot() { return yRot; }
  public float getXRot() { return xRot; }
  public void discard() { level.entities.remove(this); }
  /**
   * Does nothing here; Minecraft's Entity keeps the silent flag in its synced data.
   */
  public void setSilent(boolean silent) { }
  public void setPermanentlyInvulnerable(boolean invulnerable) { }
  public boolean addTag(String tag) { return tags.add(tag); }
  public Set<String> entityTags() { return tags; }
  public String toString() { return getClass().getSimpleName() + " at " + x + " " + y + " " + z + " facing " + direction; }
}
