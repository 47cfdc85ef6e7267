// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

/** The sounds the mod names, by their vanilla ids. */
public final class SoundEvents {
    private SoundEvents() {}

    /**
     * A direct holder, where vanilla's is a registered reference; none of these sounds is put in a
     * registry here.
     */
    public static final Holder<SoundEvent> ARMOR_EQUIP_GOLD = Holder.direct(new SoundEvent("item.armor.equip_gold"));
    public static final SoundEvent ANVIL_LAND = new SoundEvent("block.anvil.land");
    public static final SoundEvent ANVIL_USE = new SoundEvent("block.anvil.use");
    public static final SoundEvent ARROW_SHOOT = new SoundEvent("entity.arrow.shoot");
    public static final SoundEvent BEACON_ACTIVATE = new SoundEvent("block.beacon.activate");
    public static final SoundEvent BEACON_DEACTIVATE = new SoundEvent("block.beacon.deactivate");
    public static final SoundEvent BEACON_POWER_SELECT = new SoundEvent("block.beacon.power_select");
    public static final SoundEvent BELL_RESONATE = new SoundEvent("block.bell.resonate");
    public static final SoundEvent BLAZE_SHOOT = new SoundEvent("entity.blaze.shoot");
    public static final SoundEvent DOLPHIN_SPLASH = new SoundEvent("entity.dolphin.splash");
    public static final SoundEvent DRAGON_FIREBALL_EXPLODE = new SoundEvent("entity.dragon_fireball.explode");
    public static final SoundEvent ELDER_GUARDIAN_CURSE = new SoundEvent("entity.elder_guardian.curse");
    public static final SoundEvent ENDERMAN_TELEPORT = new SoundEvent("entity.enderman.teleport");
    public static final SoundEvent EVOKER_PREPARE_ATTACK = new SoundEvent("entity.evoker.prepare_attack");
    public static final SoundEvent FIRECHARGE_USE = new SoundEvent("item.firecharge.use");
    public static final SoundEvent GENERIC_SPLASH = new SoundEvent("entity.generic.splash");
    public static final SoundEvent LIGHTNING_BOLT_IMPACT = new SoundEvent("entity.lightning_bolt.impact");
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = new SoundEvent("entity.lightning_bolt.thunder");
    public static final SoundEvent PHANTOM_FLAP = new SoundEvent("entity.phantom.flap");
    public static final SoundEvent PLAYER_ATTACK_SWEEP = new SoundEvent("entity.player.attack.sweep");
    public static final SoundEvent RAVAGER_ROAR = new SoundEvent("entity.ravager.roar");
    public static final SoundEvent STONE_BREAK = new SoundEvent("block.stone.break");
    public static final SoundEvent STONE_PLACE = new SoundEvent("block.stone.place");
    public static final SoundEvent WARDEN_SONIC_BOOM = new SoundEvent("entity.warden.sonic_boom");
    public static final SoundEvent WITHER_AMBIENT = new SoundEvent("entity.wither.ambient");
}
