/*
 * Checks how a CommandManager routes fpc and fpx from the plugin.yml each test writes: which
 * executor a line reaches, which error text a refused sender or value count gets, and what tab
 * completion offers. Tests run lines through Server as various senders and compare what the
 * executors record or what Server.shown holds.
 */
package FPC.CommandManager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.RemoteConsoleCommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/** Commands of a plugin.yml of the test's own, loaded by the stand-in server. */
class CommandManagerTest
{
  @TempDir
  File folder;
  
  Player alice;
  Player bob;
  
  @BeforeEach
  void load() throws Exception
  {
    File yml = new File(folder, "plugin.yml");
    // fpc offers set, with on and off below it, then kick over group 0, then block and entity; fpx
    // has only kick, over <!0>.
    Files.writeString(yml.toPath(), "name: Test\nmain: FPC.Plugin\ncommands:\n  fpc:\n    usage: '[set[on|off]|kick<0>|block|entity]'\n  fpx:\n    usage: '[kick<!0>]'\n");
    Server.folder = folder;
    // Server keeps these in static fields, so they are emptied first, or an earlier test's lines
    // and players would spoil the comparisons.
    Server.shown.clear();
    Server.players.clear();
    Server.load(yml.getPath());
    alice = Server.player("Alice");
    bob = Server.player("Bob");
  }
  
  Group aliceGroup()
  {
    return new Group(new ArrayList<Player>(List.of(alice)));
  }
  
  @Test
  void dispatchesByPath()
  {
    List<String> ran = new ArrayList<String>();
    CommandManager manager = CommandManager.manage("fpc", aliceGroup());
    manager.setExecutor((sender, args) -> ran.add("set " + List.of(args)), "set", Range.max(1));
    manager.setExecutor((sender, args) -> ran.add("on " + List.of(args)), "set.on", Range.one(1), Sender.PLAYER);
    manager.setExecutor((sender, args) -> ran.add("kick " + List.of(args)), "kick", Range.one(1), Sender.CONSOLE);
    // "fpc set on 5" reaches set.on with [5], while "fpc set x" goes to set with [x], since x
    // names no subcommand below set.
    Server.run(alice, "fpc set on 5");
    Server.run(Server.console, "fpc kick Alice");
    Server.run(alice, "fpc set x");
    
    // With no path, the executor is the root's: "fpc x" now reaches it with [x], and "fpc set"
    // still goes to set with no values.
    manager.setExecutor((sender, args) -> ran.add("root " + List.of(args)), Range.max(2));
    Server.run(alice, "fpc set");
    Server.run(alice, "fpc x");
    assertEquals(List.of("on [5]", "kick [Alice]", "set [x]", "set []", "root [x]"), ran);
  }
  
  @Test
  void answersEachErrorInItsOwnText()
  {
    CommandManager manager = CommandManager.manage("fpc", aliceGroup());
    SubcommandExecutor nothing = (sender, args) -> {};
    manager.setExecutor(nothing, "kick", Range.one(1), Sender.CONSOLE);
    manager.setExecutor(nothing, "set.on", Sender.PLAYER);
    manager.setExecutor(nothing, "block", Sender.BLOCK);
    manager.setExecutor(nothing, "entity", Sender.ENTITY);
    Server.run(Server.console, "fpc nope");
    Server.run(Server.console, "fpc kick");
    Server.run(Server.console, "fpc kick a b");
    // Ten lines but seven expected messages: the remote console passes the console-only kick, the
    // command block passes block, and Alice, a player, passes entity, so those three runs show
    // nothing.
    Server.run(alice, "fpc kick a");
    Server.run((RemoteConsoleCommandSender)() -> "rcon", "fpc kick a");
    Server.run(Server.console, "fpc set on");
    Server.run(Server.block, "fpc block");
    Server.run(Server.console, "fpc block");
    Server.run(alice, "fpc entity");
    Server.run(Server.console, "fpc entity");
    assertEquals(List.of("[console] No such command.", "[console] Not enough values.", "[console] Too many values.",
      "[Alice] Only the console can use this command.", "[console] Only players can use this command.",
      "[console] Only command blocks can use this command.", "[console] Only entities can use this command."), Server.shown);
  }
  
  @Test
  void completesSubcommandsAndGroups()
  {
    CommandManager.manage("fpc", aliceGroup());
    assertEquals(List.of("set", "kick", "block", "entity"), Server.tab(alice, "fpc "));
    assertEquals(List.of("set"), Server.tab(alice, "fpc s"));
    assertEquals(List.of("on", "off"), Server.tab(alice, "fpc set o"));
    assertEquals(List.of("Alice"), Server.tab(alice, "fpc kick "));
    
    CommandManager.manage("fpx", aliceGroup());
    // In fpc, kick<0> offered group 0's players, Alice; here <!0> gives the online players outside
    // that group, Bob.
    assertEquals(List.of("Bob"), Server.tab(alice, "fpx kick "));
    
    // Alice, added before the completions are made, is left out of the exclusive group's players.
    CommandManager manager = CommandManager.manage("fpc", new Group(GroupMode.EXCLUSIVE));
    manager.preTabCompleter = groups -> groups[0].players.add(alice);
    assertEquals(List.of("Bob"), Server.tab(alice, "fpc kick "));
  }
}
