/*
 * Hook that CommandManager calls with its groups before building each completion list.
 */
package FPC.CommandManager;

public interface PreTabCompleter
{
  void onPreTabComplete(Group[] groups);
}
