// Stand-in for the Paper API.
package org.bukkit.inventory;

import java.util.*;

/**
 * getIngredients hands out the live list, while Bukkit returns a copy.
 */
public record MerchantRecipe(ItemStack getResult, int getUses, int getMaxUses, boolean hasExperienceReward, int getVillagerExperience,
                             float getPriceMultiplier, int getDemand, int getSpecialPrice, List<ItemStack> getIngredients) {
    public MerchantRecipe(ItemStack result, int uses, int maxUses, boolean experienceReward, int villagerExperience, float priceMultiplier, int demand, int specialPrice) {
        this(result, uses, maxUses, experienceReward, villagerExperience, priceMultiplier, demand, specialPrice, new ArrayList<>());
    }

    public void setIngredients(List<ItemStack> ingredients) {
        getIngredients.clear();
        getIngredients.addAll(ingredients);
    }
}
