package FPC;

import org.bukkit.plugin.java.JavaPlugin;

/**
  Main class.
  This class represents the default
  setup of a FPC-powered plugin, only
  containing a field to the current
  running instance of the plugin and
  a translator for the whole plugin.
*/
public class Plugin extends JavaPlugin
{
  /**
   Static instance of
   the running plugin.
   Can be used to grab the
   main instance of the plugin
   anywhere to access certain
   fields or methods.
  */
  private static Plugin plugin;
  
  /** Translator object. */
  public Translator translator;
  
  /**
    When the plugin gets enabled,
    the default config gets loaded
    and any responsive classes, such
    as the Translator get initialized
    here. After the initialization the
    static instance gets set.
  */
  @Override
  public void onEnable()
  {
    // Must run before the Translator is built, because it reads the "language" key from this
    // config.
    saveDefaultConfig();
    
    /*
     Initialize all classes required
     when enabling the plugin here.
    */
    
    translator = new Translator(this);
    
    /*
     When techically complete, set static
     plugin fields to allow other static
     methods to work properly.
    */
    
    plugin = this;
  }
  
  /**
    Static get-method for accessing
    the plugins static instance. 
  */
  public static Plugin getPlugin()
  {
    // Null before onEnable completes.
    return plugin;
  }
}
