/*
 Stand-in for the Paper API, which no registry here serves:
 the server's commands and players, kept by the stand-in server.
*/
package org.bukkit;

import java.util.Collection;

import net.kyori.adventure.text.Component;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

import standin.Server;

public final class Bukkit
{
  public static PluginCommand getPluginCommand(String name)
  {
    return Server.commands.get(name);
  }
  
  public static Collection<Player> getOnlinePlayers()
  {
    return Server.players.values();
  }
  
  /** Sends the message to every online player and the console. */
  public static void broadcast(Component message)
  {
    // Unlike Paper, no broadcast permission is checked.
    for (Player player : getOnlinePlayers())
      player.sendMessage(message);
    Server.console.sendMessage(message);
  }
}
