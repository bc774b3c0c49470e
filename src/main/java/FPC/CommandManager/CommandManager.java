package FPC.CommandManager;

import FPC.Plugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.RemoteConsoleCommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 CommandManager class.
 This class provides a way to create easy
 command managers using ranges, subcommands,
 senders and groups.
 To create a CommandManager, simply use the
 <code>manage(String, Group...)</code> method,
 which returns a <code>CommandManager</code>
 object. Fe:
 <pre>
 CommandManager manager = CommandManager.manage("command", new Group(), new Group());
 </pre>
 The subcommands are read from the usage of the
 command. Alternatives are listed in square brackets,
 separated by "|", and can be nested. A group is bound
 to a subcommand by appending its index in the given
 groups in angle brackets, fe. "&lt;0&gt;". A "!" in front
 of the index ("&lt;!0&gt;") inverts the group. The players
 of the group are suggested during tab completion.
 Example usage:
 <pre>
 [set[on|off]|kick&lt;0&gt;]
 </pre>
 From now on you can set the executor with the
 <code>setExecutor</code> method. Subcommands are
 separated by ".". The range is the count of values
 following the subcommand and the sender restricts
 who can execute it. Code:
 <pre>
 manager.setExecutor((sender, args) ->
 {
   // Code
 }, "set", Range.max(1), Sender.PLAYER);
 </pre>
 Messages can be path of translations like "this.is.a.path".
 The Translator class translates these when sending them.
 
 To add players to a group, simply add them to the
 <code>players</code> List in the group. To make the group
 exclusive instead of inclusive, create it with
 <code>new Group(GroupMode.EXCLUSIVE)</code>.
 
 Error handling:
 <ul>
 <li>NO_SUCH_COMMAND: No such command in this context.
 <li>ONLY_CONSOLE: Only the console can use this command.
 <li>ONLY_BLOCK: Only blocks can use this command.
 <li>ONLY_ENTITY: Only entities can use this command.
 <li>ONLY_PLAYER: Only players can use this command.
 <li>NOT_ENOUGH_VALUES: Not enough values found in this given context.
 <li>TOO_MANY_VALUES: Too many values found in this given context.
 </ul>
*/
public class CommandManager implements CommandExecutor, TabCompleter
{
  private List<Subcommand> subcommands = new ArrayList<Subcommand>();
  
  /**
   * Allows to execute code
   * before tabcompletion gets executed
   */
  public PreTabCompleter preTabCompleter;
  
  private Group[] groups;
  
  /**
   * Parses the usage string into a subcommand tree. Each innermost "[...]" is replaced by the
   * placeholder "0n", where n is its index in items, and its "|"-separated entries are stored. The
   * loop repeats until no brackets remain, which resolves nesting from the inside out. For
   * example, "[set[on|off]|kick<0>]" becomes "set01|kick<0>" and then "01".
   */
  private CommandManager(Command command, Group...groups)
  {
    this.groups = groups;
    
    List<List<String>> items = new ArrayList<List<String>>();
    Pattern groupregex = Pattern.compile("\\[[^\\[\\]]++\\]");
    Pattern itemregex = Pattern.compile("[^\\[\\]\\|]++");
    String usage = command.getUsage();
    while (true)
    {
      Matcher gm = groupregex.matcher(usage);
      if (gm.find())
      {
        do
        {
          // String.replace swaps every identical bracket text at once; a later find on the old
          // matcher still sees the original string.
          usage = usage.replace(gm.group(), "0" + items.size());
          Matcher im = itemregex.matcher(gm.group());
          List<String> item = new ArrayList<String>();
          while (im.find())
            item.add(im.group());
          items.add(item);
        } while (gm.find());
      }
      else
      {
        // The remaining string becomes the root, with an empty path. An unbalanced or bracket-free
        // usage leaves the whole text as the root name.
        addSubcommand(new Subcommand(new String[0], usage), items, groups);
        break;
      }
    }
  }
  
  /** Creates a CommandManager for the given plugin command and sets it as its executor. */
  public static CommandManager manage(String command, Group...groups)
  {
    // Throws NullPointerException if the command is not declared for this plugin.
    PluginCommand pluginCommand = Bukkit.getPluginCommand(command);
    CommandManager manager = new CommandManager(pluginCommand, groups);
    pluginCommand.setExecutor(manager);
    return manager;
  }
  
  /**
   Sets the executor of the command and can be configured
   using several parameters.
   Look at the <code>CommandManager</code> class comment
   for help with these parameters.
   @param executor The executor to the command.
   @param subcommand The subcommand to set the executor to.
   @param valueCount The value count to this executor, range.
   @param sender The sender that this subcommand will be filtered for.  
  */
  public void setExecutor(SubcommandExecutor executor, String subcommand, Range valueCount, Sender sender)
  {
    // The leading "." yields an empty first element, which matches the root's name once usage is
    // fully reduced to its placeholder. For example, "set" gives the path ["", "set"].
    if (subcommand.length() > 0)
      subcommand = "." + subcommand;
    String[] path = subcommand.split("\\.");
    
    Subcommand sub = getSubcommand(path, path.length);
    if (sub != null)
    {
      sub.executor = executor;
      // Stored counts include the path depth because onCommand compares against the full args
      // length.
      sub.valueCount = valueCount.add(sub.path.length);
      sub.sender = sender;
    }
  }
  
  /** @see #setExecutor(SubcommandExecutor, String, Range, Sender) */
  public void setExecutor(SubcommandExecutor executor, String subcommand, Range valueCount)
  {
    setExecutor(executor, subcommand, valueCount, null);
  }
  
  /** @see #setExecutor(SubcommandExecutor, String, Range, Sender) */
  public void setExecutor(SubcommandExecutor executor, String subcommand, Sender sender)
  {
    setExecutor(executor, subcommand, Range.one(0), sender);
  }
  
  /** @see #setExecutor(SubcommandExecutor, String, Range, Sender) */
  public void setExecutor(SubcommandExecutor executor, String subcommand)
  {
    setExecutor(executor, subcommand, Range.one(0), null);
  }
  
  /** @see #setExecutor(SubcommandExecutor, String, Range, Sender) */
  public void setExecutor(SubcommandExecutor executor, Range valueCount, Sender sender)
  {
    setExecutor(executor, "", valueCount, sender);
  }
  
  /** @see #setExecutor(SubcommandExecutor, String, Range, Sender) */
  public void setExecutor(SubcommandExecutor executor, Range valueCount)
  {
    setExecutor(executor, "", valueCount, null);
  }
  
  /** @see #setExecutor(SubcommandExecutor, String, Range, Sender) */
  public void setExecutor(SubcommandExecutor executor, Sender sender)
  {
    setExecutor(executor, "", Range.one(0), sender);
  }
  
  /** @see #setExecutor(SubcommandExecutor, String, Range, Sender) */
  public void setExecutor(SubcommandExecutor executor)
  {
    setExecutor(executor, "", Range.one(0), null);
  }
  
  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    boolean error = true;
    String[] path = withRoot(args);
    // Children precede their parent, so the deepest match is the only one tried.
    for (int i = 0; error && i < subcommands.size(); i++)
    {
      Subcommand subcommand = subcommands.get(i);
      if (subcommand.executor != null && path.length > subcommand.path.length)
        if (subcommand.name.equals(path[subcommand.path.length]))
          if (checkPath(subcommand, path, subcommand.path.length + 1))
          {
            error = false;
            // Positive when above max, negative when below min, zero when inside the range.
            int diff = subcommand.valueCount.compare(args.length);
            if (diff > 0)
              Plugin.getPlugin().translator.broadcast(sender, Messages.TOO_MANY_VALUES);
            else if (diff < 0)
              Plugin.getPlugin().translator.broadcast(sender, Messages.NOT_ENOUGH_VALUES);
            else
            {
              if (subcommand.sender != null)
              {
                if (subcommand.sender == Sender.CONSOLE && !(sender instanceof ConsoleCommandSender || sender instanceof RemoteConsoleCommandSender))
                {
                  Plugin.getPlugin().translator.broadcast(sender, Messages.ONLY_CONSOLE);
                  continue;
                }
                if (subcommand.sender == Sender.BLOCK && !(sender instanceof BlockCommandSender))
                { 
                  Plugin.getPlugin().translator.broadcast(sender, Messages.ONLY_BLOCK);
                  continue;
                }
                if (subcommand.sender == Sender.ENTITY && !(sender instanceof Entity))
                {
                  Plugin.getPlugin().translator.broadcast(sender, Messages.ONLY_ENTITY);
                  continue;
                }
                
                if (subcommand.sender == Sender.PLAYER && !(sender instanceof Player))
                {
                  Plugin.getPlugin().translator.broadcast(sender, Messages.ONLY_PLAYER);
                  continue;
                }
              }
              subcommand.executor.execute(sender, Arrays.copyOfRange(args, subcommand.path.length, args.length));
            }
          }
    }
    if (error)
      Plugin.getPlugin().translator.broadcast(sender, Messages.NO_SUCH_COMMAND);
    return true;
  }
  
  @Override
  public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
  {
    List<String> completions = new ArrayList<String>();
    args = withRoot(args);
    List<Subcommand> subcommands = getSubcommands(args, args.length);
    
    if (preTabCompleter != null)
      preTabCompleter.onPreTabComplete(groups);
    
    if (subcommands.size() == 0 && args.length > 1)
    {
      Subcommand subcommand = getSubcommand(args, args.length - 1);
      if (subcommand != null)
        if (subcommand.group != null)
        {
          // XOR with except: an inverted inclusive group, or a plain exclusive one, lists the
          // online players outside the group.
          if ((subcommand.group.mode == GroupMode.INCLUSIVE) ^ subcommand.except)
            for (int j = 0; j < subcommand.group.players.size(); j++)
              addPlayer(completions, subcommand.group.players.get(j), args);
          else
            for (Player player : Bukkit.getOnlinePlayers())
              if (!subcommand.group.players.contains(player))
                addPlayer(completions, player, args);
        }
    }
    else
      for (int i = 0; i < subcommands.size(); i++)
        completions.add(subcommands.get(i).name);
    
    return completions;
  }
  
  private void addPlayer(List<String> completions, Player player, String[] args)
  {
    // Matches by substring of the display name, not by prefix.
    String name = PlainTextComponentSerializer.plainText().serialize(player.displayName());
    if (name.contains(args[args.length - 1]))
      completions.add(name);
  }
  
  /**
   * The arguments behind the root's name "", with which every path starts.
   */
  private static String[] withRoot(String[] args)
  {
    String[] path = new String[args.length + 1];
    path[0] = "";
    System.arraycopy(args, 0, path, 1, args.length);
    return path;
  }
  
  /**
   * length counts the name slot, so the subcommand depth must be length - 1.
   */
  private Subcommand getSubcommand(String[] path, int length)
  {
    for (int i = 0; i < subcommands.size(); i++)
    {
      Subcommand subcommand = subcommands.get(i);
      if (subcommand.path.length == length - 1 && subcommand.name.equals(path[length - 1]))
        if (checkPath(subcommand, path, length))
          return subcommand;
    }
    return null;
  }
  
  private List<Subcommand> getSubcommands(String[] args, int length)
  {
    List<Subcommand> subcommands = new ArrayList<Subcommand>();
    for (int i = 0; i < this.subcommands.size(); i++)
    {
      Subcommand subcommand = this.subcommands.get(i);
      if (subcommand.path.length == length - 1 && subcommand.name.startsWith(args[length - 1]))
        if (checkPath(subcommand, args, length))
          subcommands.add(subcommand);
    }
    return subcommands;
  }
  
  private boolean checkPath(Subcommand subcommand, String[] path, int length)
  {
    for (int j = 0; j < length - 1; j++)
      if (!subcommand.path[j].equals(path[j]))
        return false;
    return true;
  }
  
  /**
   * Registers the node and then, recursively, its children. The parent is added after its
   * children, so the list is in post-order.
   */
  private void addSubcommand(Subcommand subcommand, List<List<String>> items, Group[] groups)
  {
    // "<n>" or "<!n>" binds group n to this subcommand
    Matcher matcher = Pattern.compile("<(!)?(\\d++)>").matcher(subcommand.name);
    if (matcher.find())
    {
      subcommand.name = subcommand.name.replace(matcher.group(), "");
      // An index outside the groups array throws ArrayIndexOutOfBoundsException.
      subcommand.group = groups[Integer.parseInt(matcher.group(2))];
      subcommand.except = matcher.group(1) != null;
    }
    
    // "0n" is the placeholder for the bracket list n, which holds the children
    matcher = Pattern.compile("0(\\d++)").matcher(subcommand.name);
    if (matcher.find())
    {
      subcommand.name = subcommand.name.replace(matcher.group(), "");
      // The children's path is this path plus this node's cleaned name.
      String[] path = Arrays.copyOf(subcommand.path, subcommand.path.length + 1);
      path[subcommand.path.length] = subcommand.name;
      List<String> subs = items.get(Integer.parseInt(matcher.group(1)));
      for (int i = 0; i < subs.size(); i++)
        addSubcommand(new Subcommand(path, subs.get(i)), items, groups);
    }
    subcommands.add(subcommand);
  }
  
  private static class Subcommand
  {
    String[] path;
    String name;
    SubcommandExecutor executor;
    Range valueCount;
    Sender sender;
    Group group;
    boolean except;
    
    Subcommand(String[] path, String name)
    {
      this.path = path;
      this.name = name;
    }
  }
}
