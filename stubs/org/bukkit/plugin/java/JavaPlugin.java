/*
 Stand-in for the Paper API, which no registry here serves:
 the base of a plug-in's main class. Its bundled resources are
 those on the class path, as a real plug-in's are in its jar.
*/
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin
{
  private File dataFolder;
  
  public void onEnable()
  {
  }
  
  /** The server's part: gives the plug-in its data folder and enables it. */
  public final void enable(File dataFolder)
  {
    this.dataFolder = dataFolder;
    onEnable();
  }
  
  public File getDataFolder()
  {
    return dataFolder;
  }
  
  /** The config.yml in the data folder. */
  public YamlConfiguration getConfig()
  {
    // Paper caches this and adds the bundled defaults; this stub rereads the file each call.
    return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
  }
  
  public void saveDefaultConfig()
  {
    saveResource("config.yml", false);
  }
  
  /** Copies a bundled resource into the data folder, unless it is there and replace is false. */
  public void saveResource(String path, boolean replace)
  {
    File file = new File(dataFolder, path);
    try (InputStream in = getClass().getClassLoader().getResourceAsStream(path))
    {
      if (in == null)
        throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
      if (file.exists() && !replace)
        return;
      file.getParentFile().mkdirs();
      Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }
}
