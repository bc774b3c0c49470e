/* Stand-in for the Paper API, which no registry here serves. */
package org.bukkit.command;

public interface RemoteConsoleCommandSender extends CommandSender
{
}
