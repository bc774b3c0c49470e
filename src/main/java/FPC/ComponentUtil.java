/*
 * Two text helpers built on Adventure's replaceText, each returning a new component. format fills
 * each "$" with the next argument in turn. color turns runs written as "&(code)text" into text in
 * a named color.
 */
package FPC;

import java.util.function.BiFunction;
import java.util.regex.MatchResult;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.ComponentLike;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.TextReplacementConfig;
import net.kyori.adventure.text.format.NamedTextColor;

public class ComponentUtil
{
  public static Component format(Component component, Object...format)
  {
    return component.replaceText(TextReplacementConfig.builder().match("\\$").replacement(new BiFunction<MatchResult, TextComponent.Builder, ComponentLike>()
    {
      // The counter is shared by all matches of one format call, so the first "$" takes format[0]
      // and the second takes format[1]. It starts at -1 because it is incremented before use.
      int index = -1;
      
      @Override
      public ComponentLike apply(MatchResult match, TextComponent.Builder builder)
      {
        // Needs at least as many arguments as there are "$" signs, or the array index runs past
        // the end.
        Object obj = format[++index];
        // A component is inserted as it is, and any other value becomes its toString text.
        if (obj instanceof ComponentLike)
          return (ComponentLike)obj;
        return builder.content(obj.toString());
      }
    }).build());
  }
  
  public static Component color(Component component)
  {
    // The code is word characters in parentheses, and the colored text runs up to the next "&".
    // For "&(r)Hi &(g)ok" this gives red "Hi " and green "ok".
    return component.replaceText(TextReplacementConfig.builder().match("&\\((\\w++)\\)([^&]++)").replacement((match, builder) ->
    {
      NamedTextColor color;
      switch(match.group(1))
      {
      case "a":
        color = NamedTextColor.AQUA;
        break;
        
      case "bl":
        color = NamedTextColor.BLACK;
        break;
        
      case "b":
        color = NamedTextColor.BLUE;
        break;
        
      case "da":
        color = NamedTextColor.DARK_AQUA;
        break;
        
      case "db":
        color = NamedTextColor.DARK_BLUE;
        break;
        
      case "dgr":
        color = NamedTextColor.DARK_GRAY;
        break;
        
      case "dg":
        color = NamedTextColor.DARK_GREEN;
        break;
        
      case "dp":
        color = NamedTextColor.DARK_PURPLE;
        break;
        
      case "dr":
        color = NamedTextColor.DARK_RED;
        break;
        
      case "gd":
        color = NamedTextColor.GOLD;
        break;
        
      case "gr":
        color = NamedTextColor.GRAY;
        break;
        
      case "g":
        color = NamedTextColor.GREEN;
        break;
        
      case "lp":
        color = NamedTextColor.LIGHT_PURPLE;
        break;
        
      case "r":
        color = NamedTextColor.RED;
        break;
        
      case "w":
        color = NamedTextColor.WHITE;
        break;
        
      case "y":
        color = NamedTextColor.YELLOW;
        break;
        
      // An unknown code falls back to gray rather than failing.
      default:
        color = NamedTextColor.GRAY;
      }
      return Component.text(match.group(2), color);
    }).build());
  }
}
