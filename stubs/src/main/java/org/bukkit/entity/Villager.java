// Stand-in for the Paper API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.inventory.MerchantRecipe;

public class Villager extends Entity {
    private Profession profession = Profession.NONE;
    private Type type = Type.PLAINS;
    private int level = 1, experience, age;
    private List<MerchantRecipe> recipes = new ArrayList<>();

    public Villager(Location location) { super(location); }

    public Profession getProfession() { return profession; }
    public void setProfession(Profession profession) { this.profession = profession; }
    public Type getVillagerType() { return type; }
    public void setVillagerType(Type type) { this.type = type; }
    public int getVillagerLevel() { return level; }
    /**
     * Keeps any int, unlike Bukkit, which rejects levels outside 1 to 5.
     */
    public void setVillagerLevel(int level) { this.level = level; }
    public int getVillagerExperience() { return experience; }
    public void setVillagerExperience(int experience) { this.experience = experience; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public List<MerchantRecipe> getRecipes() { return recipes; }
    public void setRecipes(List<MerchantRecipe> recipes) { this.recipes = recipes; }

    public enum Profession { NONE, LIBRARIAN }

    public enum Type { PLAINS, DESERT }
}
