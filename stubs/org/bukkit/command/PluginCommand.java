/*
 Stand-in for the Paper API, which no registry here serves:
 a command that a plug-in declares in its plugin.yml.
 execute and tabComplete are the server's part.
*/
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command
{
  private CommandExecutor executor;
  
  public PluginCommand(String usage)
  {
    super(usage);
  }
  
  public void setExecutor(CommandExecutor executor)
  {
    this.executor = executor;
  }
  
  public boolean execute(CommandSender sender, String label, String[] args)
  {
    // Unlike Paper, no permission check or usage on false.
    return executor.onCommand(sender, this, label, args);
  }
  
  /** Asks the executor when it is a TabCompleter, else offers nothing. */
  public List<String> tabComplete(CommandSender sender, String alias, String[] args)
  {
    if (executor instanceof TabCompleter)
      return ((TabCompleter)executor).onTabComplete(sender, this, alias, args);
    return List.of();
  }
}
