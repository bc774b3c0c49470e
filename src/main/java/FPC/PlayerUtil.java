/*
 * Static helpers that refill a player's health, hunger and saturation and empty the inventory,
 * either alone or combined through reset.
 */
package FPC;

import org.bukkit.entity.Player;

public class PlayerUtil
{
  /**
   * Sets health to the player's maximum health.
   */
  public static void heal(Player player)
  {
    player.setHealth(player.getMaxHealth());
  }
  
  public static void feed(Player player)
  {
    // 20 is a full food bar.
    player.setFoodLevel(20);
    player.setSaturation(20);
  }
  
  public static void clear(Player player)
  {
    player.getInventory().clear();
  }
  
  public static void reset(Player player)
  {
    heal(player);
    feed(player);
    clear(player);
  }
  
  /**
   * Runs only the chosen steps, always in the order heal, feed, clear.
   */
  public static void reset(Player player, boolean heal, boolean feed, boolean clear)
  {
    if (heal)
      heal(player);
    if (feed)
      feed(player);
    if (clear)
      clear(player);
  }
}
