// Stand-in for Minecraft's net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

/** An item, a count and the damage taken (no other data components in the stand-in). */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0, 0);
    @Nullable private final Item item;
    private int count, damage;

    private ItemStack(@Nullable Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) { this(item.asItem(), count, 0); }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean is(Item item) { return getItem() == item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) {
        if (this != EMPTY) this.count = count;
    }

    public void grow(int n) { setCount(count + n); }

    public void shrink(int n) { setCount(count - n); }

    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, damage); }

    public int getMaxStackSize() { return getItem().getMaxStackSize(); }

    public int getMaxDamage() { return getItem().getMaxDamage(); }

    public boolean isDamageableItem() { return getMaxDamage() > 0; }

    public int getDamageValue() { return damage; }

    public Rarity getRarity() { return getItem().getRarity(); }

    public boolean isFoil() { return getItem().isFoil(this); }

    /** Takes the damage; at the max the stack breaks (shrinks by one, empty for a damageable item). */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Creative players and the client side damage the stack here too, and no enchantment
        // lessens it; the game skips both and lets enchantments change the amount.
        if (!isDamageableItem() || isEmpty()) return;
        damage += amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
            damage = 0;
        }
    }

    /** Right-click in the air; an item still cooling down does nothing, as in the game. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // The game's own stack only forwards the use; its cooldown test sits in the interaction
        // handling that calls it.
        if (player.getCooldowns().isOnCooldown(getItem())) return InteractionResultHolder.pass(this);
        return getItem().use(level, player, hand);
    }

    /** Right-click on a block; an item still cooling down does nothing, as in the game. */
    public InteractionResult useOn(UseOnContext context) {
        Player p = context.getPlayer();
        if (p != null && p.getCooldowns().isOnCooldown(getItem())) return InteractionResult.PASS;
        return getItem().useOn(context);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }

    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem().releaseUsing(this, level, entity, timeLeft); }

    public void onUseTick(Level level, LivingEntity entity, int remaining) { getItem().onUseTick(level, entity, this, remaining); }

    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }

    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
        getItem().inventoryTick(this, level, entity, slot, selected);
    }

    public void hurtEnemy(LivingEntity target, Player attacker) { getItem().hurtEnemy(this, target, attacker); }

    public void mineBlock(Level level, BlockState state, BlockPos pos, Player miner) {
        getItem().mineBlock(this, level, state, pos, miner);
    }

    public boolean isCorrectToolForDrops(BlockState state) { return getItem().isCorrectToolForDrops(this, state); }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
