/*
 * Holds a player list and a mode for tab completion. Inclusive suggests the listed players,
 * exclusive suggests online players not listed, and a "!" binding swaps the two.
 */
package FPC.CommandManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Group
{
  public List<Player> players;
  public GroupMode mode;
  
  public Group(List<Player> players, GroupMode mode)
  {
    this.players = players;
    this.mode = mode;
  }
  
  public Group(List<Player> players)
  {
    this.players = players;
    this.mode = GroupMode.INCLUSIVE;
  }
  
  public Group(GroupMode mode)
  {
    this.players = new ArrayList<Player>();
    this.mode = mode;
  }
  
  /**
   * Starts with an empty mutable list in inclusive mode, so players can be added later.
   */
  public Group()
  {
    this.players = new ArrayList<Player>();
    this.mode = GroupMode.INCLUSIVE;
  }
}
