// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

/** One per level; the sources without entities are shared. */
public class DamageSources {
    /**
     * Built from bare message ids, with none of the registry damage types that vanilla uses.
     */
    private final DamageSource generic = new DamageSource("generic", null, null);
    private final DamageSource magic = new DamageSource("magic", null, null);
    private final DamageSource onFire = new DamageSource("onFire", null, null);

    public DamageSource generic() { return generic; }

    public DamageSource magic() { return magic; }

    public DamageSource onFire() { return onFire; }

    public DamageSource playerAttack(Player p) { return new DamageSource("player", p, p); }

    public DamageSource indirectMagic(Entity direct, @Nullable Entity causing) { return new DamageSource("indirectMagic", direct, causing); }

    public DamageSource arrow(AbstractArrow arrow, @Nullable Entity owner) { return new DamageSource("arrow", arrow, owner); }
}
