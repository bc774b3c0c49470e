/*
 * Loads the project's plugin.yml through Server into a temporary folder, then checks config.yml,
 * Plugin.getPlugin and the Translator's key lookup, $ filling, per-line prefixes and broadcasting.
 */
package FPC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import FPC.CommandManager.Messages;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/** The plug-in as the stand-in server loads it from the project's own plugin.yml. */
class PluginTest
{
  @TempDir
  File folder;
  
  Plugin plugin;
  File language;
  
  @BeforeEach
  void load() throws Exception
  {
    Server.folder = folder;
    Server.shown.clear();
    Server.players.clear();
    plugin = (Plugin)Server.load("src/main/resources/plugin.yml");
    language = new File(folder, "plugins/FPC/languages/en.yml");
  }
  
  static String plain(Component component)
  {
    // Plain serialization drops colours and structure, so the assertions compare only the visible
    // text.
    return PlainTextComponentSerializer.plainText().serialize(component);
  }
  
  @Test
  void startsWithItsConfigAndLanguage() throws Exception
  {
    assertTrue(new File(folder, "plugins/FPC/config.yml").isFile());
    assertSame(plugin, Plugin.getPlugin());
    // Given a player, broadcast reaches only that player, so a single [Alice] line is shown.
    plugin.translator.broadcast(Server.player("Alice"), Messages.NO_SUCH_COMMAND);
    
    Files.writeString(language.toPath(), "messages:\n  no-such-command: Edited.\n");
    // Loading again makes a new instance that reads the edited language file, so Plugin.getPlugin
    // now gives a translator whose no-such-command text is Edited.
    Server.load("src/main/resources/plugin.yml");
    Plugin.getPlugin().translator.broadcast(Server.player("Alice"), Messages.NO_SUCH_COMMAND);
    assertEquals(List.of("[Alice] No such command.", "[Alice] Edited."), Server.shown);
  }
  
  @Test
  void translatesFillsAndPrefixes() throws Exception
  {
    Translator translator = plugin.translator;
    // Only dotted keys found in the language file are replaced; example.com and messages.none,
    // which lead nowhere, are left as written.
    assertEquals("example.com and messages.none: Too many values.", plain(translator.translate(Component.text("example.com and messages.none: messages.too-many-values"))));
    // Each $ takes the next argument in order, whether a String, a Component or a number.
    assertEquals("Alice gives Bob 3", plain(translator.translate(Component.text("$ gives $ $"), "Alice", Component.text("Bob"), 3)));
    
    translator.setPrefix(Component.text("[P]"));
    assertEquals("[P] a\n[P] b", plain(translator.addPrefix(Component.text("a\nb"))));
    translator.setPrefix(null);
    assertEquals("a", plain(translator.addPrefix(Component.text("a"))));
    
    // A second translator reads the file as it is now, and falls back to the main one.
    Files.writeString(language.toPath(), "own:\n  key: Own text\n");
    Translator second = new Translator(plugin, Component.text("[2]"));
    assertEquals("[2] Own text, No such command.", plain(second.addPrefix(Component.text("own.key, messages.no-such-command"))));
    
    Server.player("Alice");
    Server.player("Bob");
    // Without a player, broadcast reaches every online player in join order and then the console.
    translator.broadcast(Component.text("$ joined"), "Bob");
    assertEquals(List.of("[Alice] Bob joined", "[Bob] Bob joined", "[console] Bob joined"), Server.shown);
  }
}
