/*
 * Rewrites dotted translation paths in components with strings from a language YAML file chosen by
 * the config's "language" key. addPrefix translates and fills "$" placeholders, then puts an
 * optional prefix before the message and after each newline. broadcast sends the result to
 * everyone or to one audience. An instance other than the main one also runs text through the
 * plugin's main translator, so keys missing here can come from there.
 */
package FPC;

import java.io.File;
import java.util.regex.Pattern;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextReplacementConfig;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Translator
{
  private TextReplacementConfig translate;
  private TextReplacementConfig prefixer;
  
  private Component prefix;
  
  public Translator(JavaPlugin plugin)
  {
    String path = "languages/" + plugin.getConfig().getString("language") + ".yml";
    File file = new File(plugin.getDataFolder(), path);
    if (!file.exists())
      plugin.saveResource(path, false);
    
    YamlConfiguration language = YamlConfiguration.loadConfiguration(file);
    // A path is two or more word-or-hyphen segments joined by dots, such as
    // "messages.only-player". An unknown key leaves the matched text unchanged.
    translate = TextReplacementConfig.builder().match(Pattern.compile("((?:[\\w-]++\\.)++[\\w-]++)")).replacement((match, builder) ->
    {
      String trans = language.getString(match.group(1));
      if (trans == null)
        return builder;
      return builder.content(trans);
    }).build();
  }
  
  public Translator(JavaPlugin plugin, Component prefix)
  {
    this(plugin);
    setPrefix(prefix);
  }
  
  public void setPrefix(Component prefix)
  {
    if (prefix == null)
    {
      prefixer = null;
      this.prefix = null;
      return;
    }
    this.prefix = prefix.append(Component.space());
    
    // Adds the prefix again after each newline, so every line of a multi-line message carries it.
    prefixer = TextReplacementConfig.builder().match("\\n").replacement((match, builder) ->
    {
      return Component.newline().append(this.prefix);
    }).build();
  }
  
  public Component addPrefix(Component message, Object...format)
  {
    message = translate(message, format);
    if (prefix != null)
      message = prefix.append(message.replaceText(prefixer));
    return message;
  }
  
  public Component translate(Component message, Object...format)
  {
    message = message.replaceText(translate);
    if (Plugin.getPlugin().translator != this)
      message = Plugin.getPlugin().translator.translate(message);
    // Placeholders are filled after translation, so "$" signs that come from the language file are
    // replaced too.
    if (format.length > 0)
      message = ComponentUtil.format(message, format);
    return message;
  }
  
  public void broadcast(Component message, Object...format)
  {
    Bukkit.broadcast(addPrefix(message, format));
  }
  
  public void broadcast(Audience audience, Component message, Object...format)
  {
    audience.sendMessage(addPrefix(message, format));
  }
}
