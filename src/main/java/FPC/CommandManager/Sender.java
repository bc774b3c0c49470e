/*
 * The kind of sender a subcommand is limited to, checked with instanceof.
 */
package FPC.CommandManager;

public enum Sender
{
  CONSOLE, BLOCK, ENTITY, PLAYER;
}
