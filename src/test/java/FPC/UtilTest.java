/*
 * Checks ComponentUtil.color's & codes, and which of a player's health, food, saturation and
 * inventory PlayerUtil resets.
 */
package FPC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class UtilTest
{
  /**
   * Walks the component tree depth first, collecting each non-empty text with its colour, so
   * components with empty content are skipped.
   */
  static void texts(Component component, List<String> texts)
  {
    if (component instanceof TextComponent && !((TextComponent)component).content().isEmpty())
      texts.add(((TextComponent)component).content() + " " + component.color());
    for (Component child : component.children())
      texts(child, texts);
  }
  
  @Test
  void colorsByCode()
  {
    List<String> texts = new ArrayList<String>();
    texts(ComponentUtil.color(Component.text("&(r)red&(dg)green&(zz)other")), texts);
    // An unknown code such as &(zz) leaves its text GRAY.
    assertEquals(List.of("red " + NamedTextColor.RED, "green " + NamedTextColor.DARK_GREEN, "other " + NamedTextColor.GRAY), texts);
  }
  
  @Test
  void resetsWhatIsAsked()
  {
    Player player = new Player("Alice");
    player.setHealth(3);
    player.setFoodLevel(2);
    player.setSaturation(0);
    player.getInventory().add("stone");
    
    // With only the second flag set, health stays at 3 and the stone stays, while food and
    // saturation go to 20.
    PlayerUtil.reset(player, false, true, false);
    assertEquals(3, player.getHealth());
    assertEquals(20, player.getFoodLevel());
    assertEquals(20, player.getSaturation());
    assertEquals(List.of("stone"), player.getInventory());
    
    player.setFoodLevel(2);
    // With no flags given, everything is reset, the inventory included.
    PlayerUtil.reset(player);
    assertEquals(20, player.getHealth());
    assertEquals(20, player.getFoodLevel());
    assertTrue(player.getInventory().isEmpty());
    
    // Heals up to the maximum health, not the display scale of 20.
    player.setMaxHealth(10);
    player.setHealth(3);
    PlayerUtil.heal(player);
    assertEquals(10, player.getHealth());
  }
}
