/*
 Stand-in for the Paper API, which no registry here serves:
 the values of a YAML file by dotted path, read with SnakeYAML.
*/
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
  private final Map<?, ?> root;
  
  private YamlConfiguration(Map<?, ?> root)
  {
    this.root = root == null ? Map.of() : root;
  }
  
  public static YamlConfiguration loadConfiguration(File file)
  {
    try (Reader reader = new FileReader(file, StandardCharsets.UTF_8))
    {
      return new YamlConfiguration(new Yaml().load(reader));
    }
    catch (IOException e)
    {
      // Paper logs this and returns an empty configuration; this stub throws.
      throw new UncheckedIOException(e);
    }
  }
  
  /** "a.b" is the value b in the section a; null where the path leads nowhere. */
  public String getString(String path)
  {
    Object value = root;
    for (String key : path.split("\\."))
      value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
    return value == null ? null : value.toString();
  }
}
