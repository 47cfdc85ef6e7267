/*
 * Hephaestus's hammer is a pickaxe with three extra behaviours. It ignites what it hits. When a
 * player who is not sneaking breaks a block the tool can harvest, it also breaks the eight
 * surrounding blocks in the plane facing the player. Right-clicking a block replaces it with the
 * smelted versions of its drops plus experience, but only when every drop has a smelting result;
 * otherwise the click passes and nothing changes.
 */
package net.valreren.greek.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.valreren.greek.Mc;

/** Hephaestus's hammer — sets foes alight, mines 3x3, and smelts a block's drops in place on right-click. */
public class HammerItem extends PickaxeItem {

    public HammerItem(Properties p) {
        // These values are passed to createAttributes as modifiers, unlike in GodWeapon: damage
        // becomes 11 over base plus the tier bonus, and speed becomes 4 - 3.1 = 0.9.
        super(Divine.TIER, p.attributes(createAttributes(Divine.TIER, 11f, -3.1f)));
    }

    @Override
    public boolean hurtEnemy(ItemStack s, LivingEntity target, LivingEntity attacker) {
        // The target is ignited before the base durability handling, whatever the base call
        // returns.
        Mc.ignite(target, 5);
        if (Mc.level(attacker) instanceof ServerLevel sl) {
            sl.sendParticles(ParticleTypes.LAVA, target.getX(), target.getY() + 1, target.getZ(), 6, 0.3, 0.3, 0.3, 0f);
        }
        return super.hurtEnemy(s, target, attacker);
    }

    @Override
    public boolean mineBlock(ItemStack s, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        // Base mining of the centre block, including its durability cost, happens first, and its
        // result is returned as is.
        boolean r = super.mineBlock(s, level, state, pos, miner);
        // unless sneaking, also break the surrounding 3x3 plane facing the player (only blocks this tool can harvest)
        if (!level.isClientSide && miner instanceof Player p && !miner.isShiftKeyDown() && correct(s, state)) {
            // A pitch beyond 50 degrees up or down means the player is digging a floor or ceiling,
            // so the plane is horizontal. Otherwise the plane is perpendicular to the horizontal
            // facing axis; facing east (X), for example, varies Y and Z.
            Direction.Axis axis = Math.abs(p.getXRot()) > 50f
                    ? Direction.Axis.Y
                    : p.getDirection().getAxis();
            for (int a = -1; a <= 1; a++) {
                for (int b = -1; b <= 1; b++) {
                    // The centre block is skipped because normal mining has already handled it.
                    if (a == 0 && b == 0) continue;
                    BlockPos q = axis == Direction.Axis.Y ? pos.offset(a, 0, b)
                            : axis == Direction.Axis.X ? pos.offset(0, a, b)
                            : pos.offset(a, b, 0);
                    BlockState st = level.getBlockState(q);
                    // Air and unbreakable blocks (negative hardness) are skipped, and so is any
                    // block more than 20 harder than the centre. With stone at 1.5, neighbours up
                    // to 21.5 are broken and obsidian at 50 is left.
                    if (st.isAir() || st.getDestroySpeed(level, q) < 0 || st.getDestroySpeed(level, q) > state.getDestroySpeed(level, pos) + 20) continue;
                    if (correct(s, st)) {
                        // Drops are spawned with the player and the tool so that the loot tables
                        // see the held item. destroyBlock then runs with dropping off, so each
                        // neighbour drops only once.
                        Block.dropResources(st, level, q, level.getBlockEntity(q), p, s);
                        level.destroyBlock(q, false, p);
                    }
                }
            }
        }
        return r;
    }

    private boolean correct(ItemStack s, BlockState st) {
        return this.isCorrectToolForDrops(s, st);
    }

    @Override
    public InteractionResult useOn(UseOnContext c) {
        Level level = c.getLevel();
        BlockPos pos = c.getClickedPos();
        BlockState state = level.getBlockState(pos);
        Player p = c.getPlayer();
        if (level instanceof ServerLevel sl && p != null) {
            // Unbreakable blocks are not smelted, and the click passes.
            if (state.getDestroySpeed(level, pos) < 0) return InteractionResult.PASS;
            // Drops are rolled as if this tool mined the block, so the tool's enchantments affect
            // what gets smelted.
            List<ItemStack> drops = Block.getDrops(state, sl, pos, level.getBlockEntity(pos), p, c.getItemInHand());
            List<ItemStack> out = new ArrayList<>();
            float xp = 0;
            for (ItemStack d : drops) {
                ItemStack sm = Mc.smelt(sl, d);
                // The smelting is all-or-nothing: one drop without a smelting result leaves the
                // block untouched and lets the click pass.
                if (sm.isEmpty()) return InteractionResult.PASS;   // nothing forge-worthy — let it mine normally
                // The smelted result is scaled by the drop count, so a result of 1 for a drop of 3
                // gives 3.
                sm.setCount(sm.getCount() * d.getCount());
                // Experience accumulates per input item, as each smelt's value multiplied by the
                // drop count.
                xp += Mc.smeltXp(sl, d) * d.getCount();
                out.add(sm);
            }
            // A block with no drops at all also passes, because there is nothing to smelt.
            if (out.isEmpty()) return InteractionResult.PASS;
            // The block is removed without its normal drops; only the smelted stacks are spawned
            // in their place.
            level.removeBlock(pos, false);
            Vec3 at = Vec3.atCenterOf(pos);
            for (ItemStack sm : out) Block.popResource(level, pos, sm);
            // The rounded total is raised to at least 1 whenever any experience was earned, so 0.1
            // still gives 1 and 1.4 gives 1.
            if (xp > 0) ExperienceOrb.award(sl, at, Math.max(1, Math.round(xp)));
            sl.sendParticles(ParticleTypes.LAVA, at.x, at.y, at.z, 8, 0.3, 0.3, 0.3, 0f);
            sl.sendParticles(ParticleTypes.FLAME, at.x, at.y, at.z, 16, 0.3, 0.3, 0.3, 0.02);
            level.playSound(null, pos, SoundEvents.ANVIL_USE, SoundSource.PLAYERS, 0.8f, 1.4f);
            level.playSound(null, pos, SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 0.6f, 1.0f);
            // Each smelt costs 1 durability and starts a 6-tick cooldown.
            Mc.hurt(c.getItemInHand(), p, c.getHand(), 1);
            p.getCooldowns().addCooldown(this, 6);
            return InteractionResult.CONSUME;
        }
        // This covers the client side and a null player. On the server that means CONSUME without
        // doing anything.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack s, Item.TooltipContext c, List<Component> l, TooltipFlag f) {
        Divine.tips(this, l);
    }
}
