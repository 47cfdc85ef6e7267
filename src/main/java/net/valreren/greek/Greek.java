/*
 * Registers the mod's items, arrow entities, mob effects and temple world features on one registry
 * helper, then hooks up the operator commands, a server tick and client setup. init loads the
 * config first, and the public Ref and Supplier fields stay null until it assigns them. Two static
 * helpers let other code ask about the petrify and time-stop effects.
 */
package net.valreren.greek;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.valreren.greek.client.GreekClient;
import net.valreren.greek.effect.StoneEffect;
import net.valreren.greek.entity.DivineArrow;
import net.valreren.greek.item.AegisItem;
import net.valreren.greek.item.CestusItem;
import net.valreren.greek.item.DivineArmorItem;
import net.valreren.greek.item.DivineBowItem;
import net.valreren.greek.item.GodFoodItem;
import net.valreren.greek.item.HadesClawsItem;
import net.valreren.greek.item.HammerItem;
import net.valreren.greek.item.HeadItem;
import net.valreren.greek.item.OlympusSwordItem;
import net.valreren.greek.item.RelicItem;
import net.valreren.greek.item.ScytheItem;
import net.valreren.greek.item.TridentItem;
import net.valreren.greek.item.ZeusSwordItem;
import net.valreren.greek.world.TempleFeature;
import net.valreren.tonicore.Events;
import net.valreren.tonicore.Log;
import net.valreren.tonicore.Platform;
import net.valreren.tonicore.Ref;
import net.valreren.tonicore.Reg;

/**
 * The myth: ichor and relics, divine weapons, and the temples of the Olympians
 * themselves.
 */
public final class Greek {
    /** Mod id, lang keys and namespace for every item, effect and structure. */
    public static final String MOD_ID = "tonigreek";
    /**
     * Shared registry for the mod namespace; its items() list is what Demo's kit hands out and
     * what the closing log line counts.
     */
    public static final Reg REG = Reg.of(MOD_ID);
    public static final Log LOG = Log.of("TONI's Greek Mythology");

    private Greek() {}

    /**
     * All of these stay null until init assigns them, so reading one earlier fails.
     */
    public static Ref<Item> ICHOR, CELESTIAL_BRONZE;
    public static Ref<Item> SIGIL_OLYMPUS, SIGIL_ZEUS, SIGIL_POSEIDON, SIGIL_HADES;
    public static Ref<ZeusSwordItem> ZEUS_SWORD;
    public static Ref<OlympusSwordItem> OLYMPUS_SWORD;
    public static Ref<HadesClawsItem> HADES_CLAWS;
    public static Ref<HeadItem> HADES_HELM, HELIOS_HEAD;
    public static Ref<CestusItem> CESTUS;
    public static Ref<DivineArmorItem> HERMES_BOOTS, GOLDEN_FLEECE, HERACLES_CHESTPLATE, HERACLES_GREAVES;
    public static Ref<TridentItem> TRIDENT;
    public static Ref<AegisItem> AEGIS;
    public static Ref<RelicItem> MEDUSA_HEAD;
    public static Ref<DivineBowItem> APOLLO_BOW, ARTEMIS_BOW;
    public static Ref<HammerItem> HAMMER;
    public static Ref<ScytheItem> SCYTHE;
    public static Ref<GodFoodItem> AMBROSIA, NECTAR, POMEGRANATE;
    public static Supplier<EntityType<DivineArrow>> SUN_ARROW, SILVER_ARROW;
    public static Supplier<MobEffect> PETRIFIED, TIME_STOP;
    public static Supplier<Feature<NoneFeatureConfiguration>> OLYMPUS_TEMPLE, SKY_SANCTUARY, POSEIDON_TEMPLE, HADES_SHRINE;

    /** Register every item and the temple structures. */
    public static void init() {
        GreekConfig.load();
        ICHOR = REG.item("ichor", p -> new RelicItem(p.rarity(Rarity.RARE), 0, true));
        CELESTIAL_BRONZE = REG.item("celestial_bronze_ingot", p -> new RelicItem(p.rarity(Rarity.UNCOMMON), 0, false));
        // Sigils stack to 16 instead of the default, and only the Hades sigil also survives fire
        // and lava.
        SIGIL_OLYMPUS = REG.item("sigil_of_olympus", p -> new RelicItem(p.rarity(Rarity.EPIC).stacksTo(16), 0, true));
        SIGIL_ZEUS = REG.item("sigil_of_zeus", p -> new RelicItem(p.rarity(Rarity.EPIC).stacksTo(16), 0, true));
        SIGIL_POSEIDON = REG.item("sigil_of_poseidon", p -> new RelicItem(p.rarity(Rarity.EPIC).stacksTo(16), 0, true));
        SIGIL_HADES = REG.item("sigil_of_hades", p -> new RelicItem(p.rarity(Rarity.EPIC).stacksTo(16).fireResistant(), 0, true));

        ZEUS_SWORD = REG.item("zeus_colossal_sword", p -> new ZeusSwordItem(p.rarity(Rarity.EPIC).fireResistant()));
        OLYMPUS_SWORD = REG.item("sword_of_olympus", p -> new OlympusSwordItem(p.rarity(Rarity.EPIC).fireResistant()));
        HADES_CLAWS = REG.item("claws_of_hades", p -> new HadesClawsItem(p.rarity(Rarity.EPIC).fireResistant()));
        CESTUS = REG.item("nemean_cestus", p -> new CestusItem(p.rarity(Rarity.EPIC).fireResistant()));
        TRIDENT = REG.item("trident_of_poseidon", p -> new TridentItem(p.rarity(Rarity.EPIC).fireResistant()));
        SCYTHE = REG.item("scythe_of_kronos", p -> new ScytheItem(p.rarity(Rarity.EPIC).fireResistant()));
        HAMMER = REG.item("hammer_of_hephaestus", p -> new HammerItem(p.rarity(Rarity.EPIC).fireResistant()));
        // The two bows share one class and 1200 durability; the trailing flag is true only for
        // Apollo's bow.
        APOLLO_BOW = REG.item("bow_of_apollo", p -> new DivineBowItem(p.rarity(Rarity.EPIC).durability(1200).fireResistant(), true));
        ARTEMIS_BOW = REG.item("bow_of_artemis", p -> new DivineBowItem(p.rarity(Rarity.EPIC).durability(1200).fireResistant(), false));
        // The Aegis gets 1800 durability, the highest set in this method.
        AEGIS = REG.item("aegis", p -> new AegisItem(p.rarity(Rarity.EPIC).durability(1800).fireResistant()));
        // The Medusa head uses relic kind MEDUSA with 96 durability. Every other relic uses kind 0
        // without durability.
        MEDUSA_HEAD = REG.item("head_of_medusa", p -> new RelicItem(p.rarity(Rarity.EPIC).durability(96).fireResistant(), RelicItem.MEDUSA, false));

        // The kind constant is passed both to build the attribute modifiers and to the item, so
        // changing one without the other mismatches them.
        HADES_HELM = REG.item("helm_of_hades", p -> new HeadItem(
                p.rarity(Rarity.EPIC).stacksTo(1).fireResistant().attributes(HeadItem.attributes(HeadItem.HADES)), HeadItem.HADES));
        HELIOS_HEAD = REG.item("head_of_helios", p -> new HeadItem(
                p.rarity(Rarity.EPIC).stacksTo(1).fireResistant().attributes(HeadItem.attributes(HeadItem.HELIOS)), HeadItem.HELIOS));
        HERMES_BOOTS = REG.item("boots_of_hermes", p -> new DivineArmorItem(p.rarity(Rarity.EPIC).fireResistant(), DivineArmorItem.HERMES));
        GOLDEN_FLEECE = REG.item("golden_fleece", p -> new DivineArmorItem(p.rarity(Rarity.EPIC).fireResistant(), DivineArmorItem.FLEECE));
        HERACLES_CHESTPLATE = REG.item("heracles_chestplate", p -> new DivineArmorItem(p.rarity(Rarity.EPIC).fireResistant(), DivineArmorItem.HERACLES_CHEST));
        HERACLES_GREAVES = REG.item("heracles_greaves", p -> new DivineArmorItem(p.rarity(Rarity.EPIC).fireResistant(), DivineArmorItem.HERACLES_LEGS));

        // Ambrosia and nectar differ only in the flag, while the pomegranate uses a three-argument
        // constructor with an extra true.
        AMBROSIA = REG.item("ambrosia", p -> new GodFoodItem(p.rarity(Rarity.EPIC).stacksTo(16), false));
        NECTAR = REG.item("nectar", p -> new GodFoodItem(p.rarity(Rarity.RARE).stacksTo(16), true));
        POMEGRANATE = REG.item("pomegranate_of_persephone",
                p -> new GodFoodItem(p.rarity(Rarity.RARE).stacksTo(16), false, true));

        // Both arrow types share one entity class and a 0.5 hitbox; the sun arrow sends position
        // updates every 20 ticks, the silver arrow every 2.
        SUN_ARROW = REG.entity("sun_arrow", () -> EntityType.Builder
                .<DivineArrow>of(DivineArrow::new, MobCategory.MISC)
                .sized(0.5f, 0.5f).clientTrackingRange(4).updateInterval(20));
        SILVER_ARROW = REG.entity("silver_arrow", () -> EntityType.Builder
                .<DivineArrow>of(DivineArrow::new, MobCategory.MISC)
                .sized(0.5f, 0.5f).clientTrackingRange(4).updateInterval(2));

        // One effect class serves both effects; the flag is true only for time stop, and stoned
        // treats either one as frozen.
        PETRIFIED = REG.register(Registries.MOB_EFFECT, "petrified", () -> new StoneEffect(false));
        TIME_STOP = REG.register(Registries.MOB_EFFECT, "time_stop", () -> new StoneEffect(true));

        // Feature ids match the ids in Demo.temple, whose biome tags are has_ plus these names, so
        // renaming one breaks the temple command's biome search.
        OLYMPUS_TEMPLE = REG.register(Registries.FEATURE, "temple_of_olympus",
                () -> new TempleFeature(TempleFeature.OLYMPUS));
        SKY_SANCTUARY = REG.register(Registries.FEATURE, "sky_sanctuary",
                () -> new TempleFeature(TempleFeature.SKY));
        POSEIDON_TEMPLE = REG.register(Registries.FEATURE, "temple_of_poseidon",
                () -> new TempleFeature(TempleFeature.POSEIDON));
        HADES_SHRINE = REG.register(Registries.FEATURE, "shrine_of_hades",
                () -> new TempleFeature(TempleFeature.HADES));

        // Creative tab named by the mod id, with the Zeus sword as its icon; it reads ZEUS_SWORD
        // lazily through the supplier.
        REG.tab(MOD_ID, () -> new ItemStack(ZEUS_SWORD.get()));
        // Commands register through Demo, and each server tick runs StoneEffect.tick.
        Events.onCommands(Demo::register);
        Events.onServerTick(server -> StoneEffect.tick());
        // Client-only setup is skipped on a dedicated server.
        if (Platform.isClient()) {
            GreekClient.init();
        }
        // The count covers every item registered through REG, which at this point includes all the
        // items above.
        LOG.info("TONI's Greek Mythology: {} items", REG.items().size());
    }

    /** Petrified entities take five times the damage. */
    public static float damageTaken(LivingEntity living, float amount) {
        // The null check lets this run before init and return the damage unchanged; once an entity
        // is petrified, 4 damage becomes 20.
        return PETRIFIED != null && Mc.has(living, PETRIFIED.get()) ? amount * 5f : amount;
    }

    /** Whether the mob is frozen: true while petrified or time-stopped. */
    public static boolean stoned(Mob mob) {
        // Unlike damageTaken, this has no null check, so it needs init to have run first.
        return Mc.has(mob, PETRIFIED.get()) || Mc.has(mob, TIME_STOP.get());
    }
}
