/* Stand-in for the Paper API, which no registry here serves. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender
{
}
