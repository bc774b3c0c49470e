/*
 Stand-in for the Paper API, which no registry here serves:
 a player who joined the stand-in server (an interface in Paper).
 Each change to its health, food, saturation or inventory is shown.
*/
package org.bukkit.entity;

import net.kyori.adventure.text.Component;

import org.bukkit.inventory.PlayerInventory;

import standin.Server;

public class Player implements Entity
{
  private final String name;
  private final PlayerInventory inventory = new PlayerInventory(this);
  private double health = 20;
  private double maxHealth = 20;
  private int foodLevel = 20;
  private float saturation = 5;
  
  public Player(String name)
  {
    this.name = name;
  }
  
  @Override
  public String getName()
  {
    return name;
  }
  
  public Component displayName()
  {
    return Component.text(name);
  }
  
  public double getHealth()
  {
    return health;
  }
  
  /**
   * Paper also refuses health below 0; this stub does not.
   */
  public void setHealth(double health)
  {
    // As on the server, health above the maximum is refused.
    if (health > maxHealth)
      throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
    this.health = health;
    Server.show(name, "health " + health);
  }
  
  public double getMaxHealth()
  {
    return maxHealth;
  }
  
  public void setMaxHealth(double maxHealth)
  {
    this.maxHealth = maxHealth;
    health = Math.min(health, maxHealth);
  }
  
  public int getFoodLevel()
  {
    return foodLevel;
  }
  
  public void setFoodLevel(int foodLevel)
  {
    this.foodLevel = foodLevel;
    Server.show(name, "food " + foodLevel);
  }
  
  public float getSaturation()
  {
    return saturation;
  }
  
  public void setSaturation(float saturation)
  {
    this.saturation = saturation;
    Server.show(name, "saturation " + saturation);
  }
  
  public PlayerInventory getInventory()
  {
    return inventory;
  }
}
