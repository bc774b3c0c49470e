package arena;

import FPC.ComponentUtil;
import FPC.PlayerUtil;
import FPC.Plugin;
import FPC.CommandManager.CommandManager;
import FPC.CommandManager.Group;
import FPC.CommandManager.Range;
import FPC.CommandManager.Sender;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
  Example of an FPC-powered plugin, left out
  of the FPC jar: it manages the command
  "arena" of its own plugin.yml.
*/
public class Arena extends Plugin
{
  @Override
  public void onEnable()
  {
    super.onEnable();
    translator.setPrefix(Component.text("[Arena]"));
    
    CommandManager manager = CommandManager.manage("arena", new Group());
    // Heals, feeds and clears the player; "reset keep" keeps the inventory.
    manager.setExecutor((sender, args) -> PlayerUtil.reset((Player)sender), "reset.all", Sender.PLAYER);
    // Sender.PLAYER refuses other senders before the executor runs, so the casts to Player hold.
    manager.setExecutor((sender, args) -> PlayerUtil.reset((Player)sender, true, true, false), "reset.keep", Sender.PLAYER);
    manager.setExecutor((sender, args) ->
    {
      Component message = Component.text("&(g)Welcome to the arena, $&(gr)! ($ players online)");
      // Range.one(1) refuses any other count, so args[0] exists; the $ signs take the name, then
      // the count.
      translator.broadcast(ComponentUtil.color(message), args[0], Bukkit.getOnlinePlayers().size());
    }, "greet", Range.one(1));
    manager.setExecutor((sender, args) -> translator.broadcast(ComponentUtil.color(Component.text("&(r)The arena closes."))), "close", Sender.CONSOLE);
    
    // Offers the online players for "greet".
    manager.preTabCompleter = groups ->
    {
      // groups[0] is the Group given to manage; it is refilled before each completion, so players
      // who left drop out.
      groups[0].players.clear();
      groups[0].players.addAll(Bukkit.getOnlinePlayers());
    };
  }
}
