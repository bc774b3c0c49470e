/*
 Stand-in for the Paper (Bukkit) server, which can't run here.
 It loads a plug-in from its plugin.yml and enables it, keeps the
 console, a command block and the players who joined, runs command
 lines and tab completions as one of them, and shows what each
 receives as "[<name>] <plain text>".
 main reads such lines from standard input (see the README).
*/
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
  /** The folder that holds plugins/. */
  public static File folder = new File(".");
  
  /** Every line shown, in order. */
  public static final List<String> shown = new ArrayList<String>();
  
  public static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
  public static final Map<String, Player> players = new LinkedHashMap<String, Player>();
  public static final ConsoleCommandSender console = () -> "console";
  public static final BlockCommandSender block = () -> "block";
  
  /**
   Registers each command the plugin.yml declares, with its usage,
   creates the main class and enables it in plugins/&lt;name&gt;.
  */
  @SuppressWarnings("unchecked")
  public static JavaPlugin load(String pluginYml) throws Exception
  {
    Map<String, Object> description;
    try (Reader reader = new FileReader(pluginYml, StandardCharsets.UTF_8))
    {
      description = new Yaml().load(reader);
    }
    Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>)description.getOrDefault("commands", Map.of());
    declared.forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
    
    JavaPlugin plugin = (JavaPlugin)Class.forName((String)description.get("main")).getConstructor().newInstance();
    plugin.enable(new File(folder, "plugins/" + description.get("name")));
    System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
    return plugin;
  }
  
  /** The player of this name, who joins the first time. */
  public static Player player(String name)
  {
    return players.computeIfAbsent(name, Player::new);
  }
  
  /** "console", "block", or else a player's name. */
  public static CommandSender sender(String word)
  {
    return word.equals("console") ? console : word.equals("block") ? block : player(word);
  }
  
  /** Runs a command line such as "fpc set on 5" as the sender. */
  public static void run(CommandSender sender, String line)
  {
    String[] words = line.split(" ");
    // Bukkit lowercases the label first; this lookup is case-sensitive.
    PluginCommand command = commands.get(words[0]);
    if (command == null)
      sender.sendMessage(Component.text("Unknown command: " + words[0]));
    else
      command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
  }
  
  /** The completions of a line's last word; a trailing space gives an empty one. */
  public static List<String> tab(CommandSender sender, String line)
  {
    String[] words = line.split(" ", -1);
    PluginCommand command = commands.get(words[0]);
    // A bare command word completes to nothing here; Bukkit would offer command names.
    if (command == null || words.length == 1)
      return List.of();
    return command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
  }
  
  public static void show(String name, String text)
  {
    String line = "[" + name + "] " + text;
    shown.add(line);
    System.out.println(line);
  }
  
  /** Loads the plugin.yml given, or the project's own, then takes lines from standard input. */
  public static void main(String[] args) throws Exception
  {
    load(args.length > 0 ? args[0] : "src/main/resources/plugin.yml");
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; )
    {
      boolean tab = line.startsWith("tab ");
      String[] words = line.substring(tab ? 4 : 0).split(" ", 2);
      if (words.length < 2)
        System.out.println("Usage: [tab] <console|block|player> <command> [args...]");
      else if (tab)
        System.out.println("completions: " + String.join(", ", tab(sender(words[0]), words[1])));
      else
        run(sender(words[0]), words[1]);
    }
  }
}
