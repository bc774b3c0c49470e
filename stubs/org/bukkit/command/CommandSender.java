/*
 Stand-in for the Paper API, which no registry here serves:
 whoever runs a command, an adventure Audience as in Paper.
 What it receives is shown by the stand-in server.
*/
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import standin.Server;

public interface CommandSender extends Audience
{
  String getName();
  
  @Override
  default void sendMessage(Component message)
  {
    Server.show(getName(), PlainTextComponentSerializer.plainText().serialize(message));
  }
}
