/*
 * Red components whose text is a translation path. Translator swaps each dotted path for the
 * language file's string when the message is sent, and leaves the path as it is if the key is
 * missing.
 */
package FPC.CommandManager;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

public class Messages
{
  /**
   * These fields are public and not final, so assigning a new component here changes what every
   * later sender of this message shows.
   */
  public static Component NO_SUCH_COMMAND = Component.text("messages.no-such-command").color(NamedTextColor.RED);
  public static Component WRONG_VALUE = Component.text("messages.wrong-value").color(NamedTextColor.RED);
  public static Component TOO_MANY_VALUES = Component.text("messages.too-many-values").color(NamedTextColor.RED);
  public static Component NOT_ENOUGH_VALUES = Component.text("messages.not-enough-values").color(NamedTextColor.RED);
  public static Component PLAYER_NOT_FOUND = Component.text("messages.player-not-found").color(NamedTextColor.RED);
  public static Component ONLY_CONSOLE = Component.text("messages.only-console").color(NamedTextColor.RED);
  public static Component ONLY_BLOCK = Component.text("messages.only-block").color(NamedTextColor.RED);
  public static Component ONLY_ENTITY = Component.text("messages.only-entity").color(NamedTextColor.RED);
  public static Component ONLY_PLAYER = Component.text("messages.only-player").color(NamedTextColor.RED);
}
