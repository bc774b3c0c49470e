/*
 * Chooses whether a group's players are suggested or left out.
 */
package FPC.CommandManager;

public enum GroupMode
{
  INCLUSIVE, EXCLUSIVE;
}
