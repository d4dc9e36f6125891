// Stand-in for the Paper API.
package org.bukkit;

public enum Material {
    AIR, STONE, CHEST, PLAYER_HEAD, EMERALD, PAPER;

    public boolean isInteractable() { return this == CHEST; }
}
