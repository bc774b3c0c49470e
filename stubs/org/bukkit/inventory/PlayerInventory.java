/*
 Stand-in for the Paper API, which no registry here serves:
 a player's inventory, here a list of item names.
 Clearing it is shown.
*/
package org.bukkit.inventory;

import java.util.ArrayList;

import org.bukkit.entity.Player;

import standin.Server;

public class PlayerInventory extends ArrayList<String>
{
  private final Player holder;
  
  public PlayerInventory(Player holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void clear()
  {
    super.clear();
    Server.show(holder.getName(), "inventory cleared");
  }
}
