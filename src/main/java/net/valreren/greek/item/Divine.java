/*
 * Holds values shared by the celestial-bronze gear. It has a tool Tier with 2600 uses, mining
 * speed 10, no damage bonus, netherite-level drops and enchantability 18, repaired with celestial
 * bronze. It also has the hover-text helper that the items call from appendHoverText.
 */
package net.valreren.greek.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.valreren.greek.Greek;

/** Shared celestial-bronze parameters for the demigod gear. */
public final class Divine {
    /**
     * Static holder only; never instantiated.
     */
    private Divine() {}

    public static final Tier TIER = new Tier() {
        @Override public int getUses() { return 2600; }
        @Override public float getSpeed() { return 10f; }
        @Override public float getAttackDamageBonus() { return 0f; }
        // Uses the netherite exclusion tag, so the tier harvests whatever netherite tools can.
        @Override public TagKey<Block> getIncorrectBlocksForDrops() { return BlockTags.INCORRECT_FOR_NETHERITE_TOOL; }
        @Override public int getEnchantmentValue() { return 18; }
        @Override public Ingredient getRepairIngredient() {
            return Ingredient.of(Greek.CELESTIAL_BRONZE.get());
        }
    };

    /**
     * Appends the item's hover lore — the translation keys {@code .tip0…tip7} that exist
     * for it, in order until the first missing one, first line gold.
     */
    public static void tips(Item item, List<Component> out) {
        // Keys are the item's description id plus "tip" and an index 0 to 7.
        String base = item.getDescriptionId() + ".tip";
        Language lang = Language.getInstance();
        for (int i = 0; i < 8; i++) {
            String k = base + i;
            // Stops at the first gap: with tip0, tip1 and tip3 defined, only two lines appear;
            // with no tip0, none.
            if (!lang.has(k)) break;
            out.add(Component.translatable(k)
                    .withStyle(i == 0 ? ChatFormatting.GOLD : ChatFormatting.GRAY));
        }
    }
}
