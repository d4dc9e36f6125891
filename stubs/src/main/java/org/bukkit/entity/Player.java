// Stand-in for the Paper API.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean sneaking;
    /**
     * Always starts in SURVIVAL, unlike Paper's server-configured default.
     */
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(Location location) { super(location); }

    public PlayerInventory getInventory() { return inventory; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneak) { sneaking = sneak; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode mode) { gameMode = mode; }
}
