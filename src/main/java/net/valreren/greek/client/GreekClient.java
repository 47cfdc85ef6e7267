package net.valreren.greek.client;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.valreren.greek.Greek;
import net.valreren.greek.Mc;
import net.valreren.greek.entity.DivineArrow;
import net.valreren.tonicore.Ids;
import net.valreren.tonicore.client.ClientEvents;

/**
 * Client-only wiring: entity renderers, item model properties (draw and block animations), and two
 * Hermes boots movement tweaks. Never touch it from server code.
 */
public final class GreekClient {
    private GreekClient() {
    }

    // Hermes boots movement (client-side): a second jump in mid-air, and climbing a wall while
    // pressing forward. State is static and only touched on the client thread; it resets on landing.
    private static boolean jumped, releasedInAir;
    private static int airTicks;

    public static void init() {
        // Both arrow types share one renderer class.
        ClientEvents.entityRenderer(() -> Greek.SUN_ARROW.get(), Arrows::new);
        ClientEvents.entityRenderer(() -> Greek.SILVER_ARROW.get(), Arrows::new);
        ClientEvents.onSetup(GreekClient::itemProperties);
        ClientEvents.onTick(GreekClient::tick);
    }

    // One renderer for both kinds; the texture follows the arrow's kind.
    static final class Arrows extends ArrowRenderer<DivineArrow> {
        private static final ResourceLocation SUN = Mc.id("textures/entity/sun_arrow.png"), SILVER = Mc.id("textures/entity/silver_arrow.png");

        Arrows(EntityRendererProvider.Context c) {
            super(c);
        }

        @Override
        public ResourceLocation getTextureLocation(DivineArrow a) {
            return a.sun() ? SUN : SILVER;
        }
    }

    /**
     * Item property callback without the level and seed arguments of ClampedItemPropertyFunction.
     */

    interface Fn {
        float get(ItemStack s, LivingEntity e);
    }

    private static void tick() {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer p = mc.player;
        // There is no player on menus or before a world has loaded.
        if (p == null) return;
        boolean down = mc.options.keyJump.isDown();
        boolean boots = p.getItemBySlot(EquipmentSlot.FEET).is(Greek.HERMES_BOOTS.get());
        // Mid-air jump: only while airborne, not in water, on a ladder or flying. Sets a fixed
        // upward speed; horizontal keeps your momentum plus a small push in the direction you face.
        if (p.onGround() || p.isInWater() || p.onClimbable() || p.getAbilities().flying) {
            jumped = false;
            releasedInAir = false;
            airTicks = 0;
        } else {
            airTicks++;
            // Stops a jump key held since take-off from firing the extra jump at once.
            if (!down) releasedInAir = true;          // must let go before a press can fire
            if (boots && down && releasedInAir && !jumped && airTicks >= 4) {   // grace period avoids the ground-jump tick
                // One jump per airtime, at a fixed upward speed rather than added to the current one.
                jumped = true;
                Vec3 v = p.getDeltaMovement();
                // Uses pitch 0 so looking up or down never changes the size of the horizontal
                // push.
                Vec3 look = Vec3.directionFromRotation(0, p.getYRot());
                p.setDeltaMovement(v.x + look.x * 0.3, 0.85, v.z + look.z * 0.3);
                // Clears fall distance built up so far, so the fall that follows starts from the
                // jump.
                p.fallDistance = 0;
                for (int i = 0; i < 16; i++) {
                    // These particles and the sound are local calls and appear on this client
                    // only.
                    p.level().addParticle(ParticleTypes.CLOUD, p.getX(), p.getY(), p.getZ(),
                            (p.getRandom().nextDouble() - 0.5) * 0.25, -0.05,
                            (p.getRandom().nextDouble() - 0.5) * 0.25);
                }
                p.playSound(SoundEvents.PHANTOM_FLAP, 0.6f, 1.6f);
            }
        }
        // Wall-climb: hugging a wall while pressing forward grants upward speed (never downward),
        // unless flying or sneaking.
        if (boots && p.horizontalCollision && mc.options.keyUp.isDown() && !p.getAbilities().flying && !p.isShiftKeyDown()) {
            Vec3 v = p.getDeltaMovement();
            // Taking the maximum keeps any faster upward speed the player already has.
            p.setDeltaMovement(v.x, Math.max(v.y, 0.32), v.z);
            p.fallDistance = 0;
            // A cloud every third tick.
            if (p.tickCount % 3 == 0)
                p.level().addParticle(ParticleTypes.CLOUD, p.getX(), p.getY() + 0.2, p.getZ(), 0, 0, 0);
        }
    }

    // Whether the entity is currently using this exact stack.
    static boolean using(ItemStack s, LivingEntity e) {
        // Compared by identity, so a copy of the same item in the other hand does not animate.
        return e != null && e.isUsingItem() && e.getUseItem() == s;
    }

    private static void itemProperties() {
        for (Item bow : new Item[]{Greek.APOLLO_BOW.get(), Greek.ARTEMIS_BOW.get()}) {
            prop(bow, "pulling", (s, e) -> using(s, e) ? 1f : 0f);
            // Ticks held divided by 20, e.g. 10 ticks gives 0.5. The 72000 must match the bows'
            // use duration.
            prop(bow, "pull", (s, e) -> e == null || e.getUseItem() != s ? 0f : (72000 - e.getUseItemRemainingTicks()) / 20f);
        }
        prop(Greek.AEGIS.get(), "blocking", (s, e) -> using(s, e) ? 1f : 0f);
    }

    /**
     * Item model property, registered by reflection through ItemProperties' static method that
     * takes an Item, a ResourceLocation and the property function; does nothing if none is found.
     */
    private static void prop(Item item, String name, Fn fn) {
        // The minecraft namespace matches the predicate names vanilla bow and shield models use.
        var id = Ids.of("minecraft", name);
        ClampedItemPropertyFunction f = (s, lvl, e, seed) -> fn.get(s, e);
        for (Method m : ItemProperties.class.getDeclaredMethods()) {
            Class<?>[] p = m.getParameterTypes();
            // Matched by signature rather than name. p[2].isInstance(f) picks the overload whose
            // function type accepts this lambda.
            if (Modifier.isStatic(m.getModifiers()) && p.length == 3 && p[0] == Item.class && p[1] == ResourceLocation.class && p[2].isInstance(f)) {
                try {
                    m.setAccessible(true);
                    m.invoke(null, item, id, f);
                } catch (ReflectiveOperationException ex) {
                    Greek.LOG.warn("No model predicate {} for {}", name, item, ex);
                }
                // Stops at the first matching method, whether or not registration succeeded.
                return;
            }
        }
    }
}
