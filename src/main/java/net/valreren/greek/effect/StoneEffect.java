/*
 * Pins the bearer in place on every tick and comes in a petrified and a time-stop variant. Each
 * tick it clears horizontal and upward motion. A mob also loses its navigation and target. On the
 * server, a mob whose AI was on has its AI turned off, gets a marker tag and is added to a
 * weak-keyed static set. The static tick() must run regularly to turn that AI back on once
 * Greek.stoned no longer holds for the mob. Particles are sent on every eighth tick of the
 * entity's age.
 */
package net.valreren.greek.effect;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.valreren.greek.Greek;
import net.valreren.greek.Mc;

/** Petrified / time-stopped targets are held in place: motion zeroed, AI frozen (statues), sparkles. */
public class StoneEffect extends MobEffect {
    /**
     * Weak keys let mobs dropped elsewhere be collected without an explicit removal here.
     */
    private static final Set<Mob> FROZEN = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Marks only mobs whose AI this effect switched off, so tick() never re-enables AI that
     * something else disabled.
     */
    private static final String TAG = "tonigreek_statue";

    private final boolean time;

    public StoneEffect(boolean time) {
        super(MobEffectCategory.HARMFUL, time ? 0x7FD6FF : 0x8A8A80);
        this.time = time;
        // ADD_MULTIPLIED_TOTAL with -1.0 scales the final value by (1 - 1) = 0, so speed and jump
        // strength become zero; separate ids per variant keep the two effects' modifiers apart.
        addAttributeModifier(Attributes.MOVEMENT_SPEED, Mc.id(time ? "time_stop" : "petrified"), -1.0,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        addAttributeModifier(Attributes.JUMP_STRENGTH, Mc.id(time ? "time_stop_jump" : "petrified_jump"), -1.0,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // True on every tick regardless of duration or amplifier, so the hold never lapses between
        // ticks.
        return true;
    }

    @Override
    public boolean applyEffectTick(LivingEntity e, int amplifier) {
        hold(e);
        return true;
    }

    private void hold(LivingEntity e) {
        Vec3 v = e.getDeltaMovement();
        // Only downward velocity survives: a jump's v.y = 0.42 becomes 0, while a falling statue
        // with v.y = -0.3 keeps dropping.
        e.setDeltaMovement(0.0, Math.min(0.0, v.y), 0.0);
        if (e instanceof Mob m) {
            if (!Mc.level(m).isClientSide) {
                // A mob that already had no AI and carries no tag is left alone and never enters
                // FROZEN.
                if (!m.isNoAi()) {
                    m.setNoAi(true);
                    m.addTag(TAG);
                }
                // Registers any tagged mob, including one tagged on an earlier tick; repeated adds
                // do nothing in a set.
                if (m.getTags().contains(TAG)) FROZEN.add(m);
            }
            m.getNavigation().stop();
            m.setTarget(null);
            // A swell direction of -1 makes the creeper's fuse count down, so it cannot explode
            // while held.
            if (m instanceof Creeper c) c.setSwellDir(-1);
        }
        if (Mc.level(e) instanceof ServerLevel l && e.tickCount % 8 == 0) {
            if (time) {
                l.sendParticles(ParticleTypes.END_ROD, e.getX(), e.getY() + e.getBbHeight() * 0.6, e.getZ(),
                        2, e.getBbWidth() * 0.5, e.getBbHeight() * 0.4, e.getBbWidth() * 0.5, 0.0);
            } else {
                l.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, Blocks.STONE.defaultBlockState()),
                        e.getX(), e.getY() + e.getBbHeight() * 0.5, e.getZ(),
                        3, e.getBbWidth() * 0.4, e.getBbHeight() * 0.4, e.getBbWidth() * 0.4, 0.0);
            }
        }
    }

    /** Restores AI once a frozen mob is no longer stoned; forgets removed mobs. */
    public static void tick() {
        // An explicit iterator allows removal during the loop.
        Iterator<Mob> it = FROZEN.iterator();
        while (it.hasNext()) {
            Mob m = it.next();
            if (m.isRemoved()) {
                it.remove();
            } else if (!Greek.stoned(m)) {
                m.setNoAi(false);
                m.removeTag(TAG);
                it.remove();
            }
        }
    }
}
