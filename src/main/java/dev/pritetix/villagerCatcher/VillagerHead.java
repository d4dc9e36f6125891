/*
 * Turns a villager into a player-head item that carries its state in the item's persistent data
 * container, and later writes that state back onto another villager. create reads profession,
 * type, level, experience, age, an optional custom name and the trade list, storing each under its
 * own namespaced key, with trades packed into one YAML string. isVillagerHead recognises such
 * items by a marker key alone. applyData reads each key back on its own and skips any that are
 * missing or unreadable, so a partial item still restores what it can.
 */
package dev.pritetix.villagerCatcher;

import com.destroystokyo.paper.profile.PlayerProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public final class VillagerHead {
    /**
     * Display name given to every head item; the villager's own custom name is stored separately
     * and is not shown on the item.
     */
    private static final Component NAME = Component.text("Villager");

    /**
     * Each key is built when the class is first initialised, using the plugin instance, so all
     * keys share the plugin's namespace; renaming a key string makes heads created earlier
     * unreadable for that field.
     */
    public static final NamespacedKey KEY_IS_VILLAGER_HEAD = new NamespacedKey(JavaPlugin.getPlugin(VillagerCatcher.class), "villager_head");
    public static final NamespacedKey KEY_PROFESSION = new NamespacedKey(JavaPlugin.getPlugin(VillagerCatcher.class), "profession");
    public static final NamespacedKey KEY_TYPE = new NamespacedKey(JavaPlugin.getPlugin(VillagerCatcher.class), "type");
    public static final NamespacedKey KEY_LEVEL = new NamespacedKey(JavaPlugin.getPlugin(VillagerCatcher.class), "level");
    public static final NamespacedKey KEY_EXPERIENCE = new NamespacedKey(JavaPlugin.getPlugin(VillagerCatcher.class), "experience");
    public static final NamespacedKey KEY_CUSTOM_NAME = new NamespacedKey(JavaPlugin.getPlugin(VillagerCatcher.class), "custom_name");
    public static final NamespacedKey KEY_CUSTOM_NAME_VISIBLE = new NamespacedKey(JavaPlugin.getPlugin(VillagerCatcher.class), "custom_name_visible");
    public static final NamespacedKey KEY_AGE = new NamespacedKey(JavaPlugin.getPlugin(VillagerCatcher.class), "age");
    public static final NamespacedKey KEY_RECIPES = new NamespacedKey(JavaPlugin.getPlugin(VillagerCatcher.class), "recipes");

    /**
     * Create a custom villager head item with villager data
     */
    public static ItemStack create(Villager v) {
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        // Without item meta nothing can be stored, so a bare head is returned that isVillagerHead
        // will not recognise.
        if (meta == null) return head;

        meta.displayName(NAME);

        // The skull's profile is created from a fixed name, so every head gets the same profile
        // whatever the villager.
        PlayerProfile p = JavaPlugin.getPlugin(VillagerCatcher.class).getServer().createProfile("MHF_Villager");
        meta.setPlayerProfile(p);

        PersistentDataContainer pdc = meta.getPersistentDataContainer();
        pdc.set(KEY_IS_VILLAGER_HEAD, PersistentDataType.BYTE, (byte) 1);
        // Names are stored as strings so applyData can rebuild them with valueOf; a name that no
        // longer resolves is skipped there.
        pdc.set(KEY_PROFESSION, PersistentDataType.STRING, v.getProfession().name());
        pdc.set(KEY_TYPE, PersistentDataType.STRING, v.getVillagerType().name());
        pdc.set(KEY_LEVEL, PersistentDataType.INTEGER, v.getVillagerLevel());
        pdc.set(KEY_EXPERIENCE, PersistentDataType.INTEGER, v.getVillagerExperience());
        pdc.set(KEY_AGE, PersistentDataType.INTEGER, v.getAge());

        // The custom name is saved as JSON text to keep its formatting, and its visibility flag is
        // saved only alongside it, so an unnamed villager leaves both keys absent.
        Component name = v.customName();
        if (name != null) {
            String nameJson = GsonComponentSerializer.gson().serialize(name);
            pdc.set(KEY_CUSTOM_NAME, PersistentDataType.STRING, nameJson);
            pdc.set(KEY_CUSTOM_NAME_VISIBLE, PersistentDataType.BYTE, (byte)(v.isCustomNameVisible() ? 1 : 0));
        }

        // Save recipes
        try {
            YamlConfiguration config = new YamlConfiguration();
            List<Map<String, Object>> recipeList = new ArrayList<>();
            // Each trade becomes a plain map; ItemStack is configuration-serializable, so the YAML
            // writer embeds result and ingredients directly. A villager with three trades yields a
            // list of three nine-key maps.
            for (MerchantRecipe recipe : v.getRecipes()) {
                Map<String, Object> map = new HashMap<>();
                map.put("result", recipe.getResult());
                map.put("ingredients", recipe.getIngredients());
                map.put("uses", recipe.getUses());
                map.put("maxUses", recipe.getMaxUses());
                map.put("experienceReward", recipe.hasExperienceReward());
                map.put("villagerExperience", recipe.getVillagerExperience());
                map.put("priceMultiplier", recipe.getPriceMultiplier());
                map.put("demand", recipe.getDemand());
                map.put("specialPrice", recipe.getSpecialPrice());
                recipeList.add(map);
            }
            config.set("recipes", recipeList);
            pdc.set(KEY_RECIPES, PersistentDataType.STRING, config.saveToString());
        } catch (Exception e) {
            JavaPlugin.getPlugin(VillagerCatcher.class).getLogger().warning("Failed to serialize villager recipes: " + e.getMessage());
        }

        // The meta edited above is a copy, so none of the stored data reaches the item until it is
        // set back here.
        head.setItemMeta(meta);
        return head;
    }

    /**
     * Check if an item is a villager head
     */
    public static boolean isVillagerHead(ItemStack i) {
        // Only the material and the marker key are checked, not whether the other villager keys
        // exist.
        if (i == null || i.getType() != Material.PLAYER_HEAD) return false;
        ItemMeta meta = i.getItemMeta();
        if (meta == null) return false;
        return meta.getPersistentDataContainer().has(KEY_IS_VILLAGER_HEAD, PersistentDataType.BYTE);
    }

    /**
     * Apply villager data to an entity from a head item
     */
    public static void applyData(ItemStack i, Villager v) {
        // Any item that is not a marked head leaves the villager untouched.
        if (!isVillagerHead(i)) return;
        ItemMeta meta = i.getItemMeta();
        if (meta == null) return;

        PersistentDataContainer pdc = meta.getPersistentDataContainer();

        String profStr = pdc.get(KEY_PROFESSION, PersistentDataType.STRING);
        if (profStr != null) {
            try {
                v.setProfession(Villager.Profession.valueOf(profStr));
            } catch (IllegalArgumentException ignored) {}
        }

        String typeStr = pdc.get(KEY_TYPE, PersistentDataType.STRING);
        if (typeStr != null) {
            try {
                v.setVillagerType(Villager.Type.valueOf(typeStr));
            } catch (IllegalArgumentException ignored) {}
        }

        // Integer keys are applied as stored, with no range checks, and a missing key leaves the
        // villager's current value.
        Integer level = pdc.get(KEY_LEVEL, PersistentDataType.INTEGER);
        if (level != null) {
            v.setVillagerLevel(level);
        }

        Integer exp = pdc.get(KEY_EXPERIENCE, PersistentDataType.INTEGER);
        if (exp != null) {
            v.setVillagerExperience(exp);
        }

        Integer age = pdc.get(KEY_AGE, PersistentDataType.INTEGER);
        if (age != null) {
            v.setAge(age);
        }

        String nameJson = pdc.get(KEY_CUSTOM_NAME, PersistentDataType.STRING);
        if (nameJson != null) {
            try {
                Component name = GsonComponentSerializer.gson().deserialize(nameJson);
                v.customName(name);
                // A missing visibility byte counts as hidden, and a name that fails to parse
                // leaves both name and visibility unchanged.
                Byte visible = pdc.get(KEY_CUSTOM_NAME_VISIBLE, PersistentDataType.BYTE);
                v.setCustomNameVisible(visible != null && visible == 1);
            } catch (Exception ignored) {}
        }

        // Restore recipes
        String recipesStr = pdc.get(KEY_RECIPES, PersistentDataType.STRING);
        // An absent or empty recipes string leaves the villager's existing trades in place.
        if (recipesStr != null && !recipesStr.isEmpty()) {
            try {
                YamlConfiguration config = new YamlConfiguration();
                config.loadFromString(recipesStr);

                List<?> recipeList = config.getList("recipes");
                if (recipeList != null) {
                    List<MerchantRecipe> recipes = new ArrayList<>();
                    for (Object obj : recipeList) {
                        if (obj instanceof Map<?, ?> map) {
                            ItemStack result = (ItemStack) map.get("result");
                            @SuppressWarnings("unchecked")
                            List<ItemStack> ingredients = (List<ItemStack>) map.get("ingredients");
                            // A missing or wrongly typed field makes these unboxing casts throw
                            // and jumps to the catch below, so none of this head's recipes are
                            // applied rather than a partial list.
                            int uses = (Integer) map.get("uses");
                            int maxUses = (Integer) map.get("maxUses");
                            boolean experienceReward = (Boolean) map.get("experienceReward");
                            int villagerExperience = (Integer) map.get("villagerExperience");
                            // The multiplier was saved as a float but may load back as another
                            // Number type such as Double, so it is widened through doubleValue and
                            // narrowed to float on the next line.
                            double priceMultiplier = ((Number) map.get("priceMultiplier")).doubleValue();
                            int demand = (Integer) map.get("demand");
                            int specialPrice = (Integer) map.get("specialPrice");

                            MerchantRecipe recipe = new MerchantRecipe(result, uses, maxUses, experienceReward, villagerExperience, (float) priceMultiplier, demand, specialPrice);
                            // The constructor takes no ingredients, so they are set afterwards in
                            // their saved order.
                            recipe.setIngredients(ingredients);
                            recipes.add(recipe);
                        }
                    }
                    // Replaces the villager's whole trade list, in the order the trades were
                    // saved.
                    v.setRecipes(recipes);
                }
            } catch (Exception e) {
                JavaPlugin.getPlugin(VillagerCatcher.class).getLogger().warning("Failed to deserialize villager recipes: " + e.getMessage());
            }
        }
    }
}
