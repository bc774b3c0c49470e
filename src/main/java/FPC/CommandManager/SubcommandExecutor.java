/*
 * Callback for a matched subcommand. Its args holds only the words after the subcommand names.
 */
package FPC.CommandManager;

import org.bukkit.command.CommandSender;

public interface SubcommandExecutor
{
  void execute(CommandSender sender, String[] args);
}
