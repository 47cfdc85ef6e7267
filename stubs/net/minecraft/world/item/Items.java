// Stand-in for Minecraft's net.minecraft.world.item.Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = Item.byBlock(Blocks.AIR);
    public static final Item STONE = Item.byBlock(Blocks.STONE);
    public static final Item COBBLESTONE = Item.byBlock(Blocks.COBBLESTONE);
    public static final Item SAND = Item.byBlock(Blocks.SAND);
    /**
     * A plain item here, not the game's glass block item.
     */
    public static final Item GLASS = reg("glass");
    public static final Item ARROW = reg("arrow");
    public static final Item GLASS_BOTTLE = reg("glass_bottle");
    public static final Item COAL = reg("coal");
    public static final Item RAW_IRON = reg("raw_iron");
    public static final Item RAW_GOLD = reg("raw_gold");
    public static final Item RAW_COPPER = reg("raw_copper");
    public static final Item IRON_INGOT = reg("iron_ingot");
    public static final Item GOLD_INGOT = reg("gold_ingot");
    public static final Item COPPER_INGOT = reg("copper_ingot");
    public static final Item DIAMOND = reg("diamond");
    public static final Item EMERALD = reg("emerald");
    /**
     * Bare properties: unlike the game's golden apple, it isn't food.
     */
    public static final Item GOLDEN_APPLE = reg("golden_apple");

    private Items() {}

    private static Item reg(String id) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties()));
    }
}
