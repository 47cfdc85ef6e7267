/*
 * Tests the hammer on the shared Host level, with each test holding a fresh hammer at its own x.
 * An attack sets fire and deals damage. Breaking one block clears a 3x3 plane around it under
 * rules about which blocks go, and the look angle and sneaking decide whether that plane stands
 * upright or lies flat. Using the hammer on ore smelts it where it stands, drops the result and
 * experience, and starts a short cooldown. Wear is read from h, the stack in the hand, so it
 * counts one point per action however many blocks go.
 */
package net.valreren.greek;

import static net.minecraft.world.level.block.Blocks.*;
import static net.valreren.greek.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class HammerTest {
    /**
     * The field initializer creates the server if needed, so it exists before holdAt adds a
     * player.
     */
    final ServerLevel l = level();
    ServerPlayer p;
    ItemStack h;

    void holdAt(int x) {
        p = player(x, 0);
        h = hold(p, Greek.HAMMER.get());
    }

    void set(BlockPos q, Block b) {
        l.setBlock(q, b.defaultBlockState(), 3);
    }

    /**
     * Counts item entities within 3 blocks of c's block box.
     */
    int drops(BlockPos c) {
        return l.getEntitiesOfClass(ItemEntity.class, new AABB(c).inflate(3)).size();
    }

    @Test
    void hitBurnsFoe() {
        holdAt(0);
        LivingEntity z = mob(EntityType.ZOMBIE, 0, 2);
        p.attack(z);
        assertEquals(100, z.getRemainingFireTicks());
        // 20 - (1 + 11)
        assertEquals(8, z.getHealth());
        assertEquals(1, h.getDamageValue());
    }

    @Test
    void minesWallByRules() {
        holdAt(100);
        BlockPos c = new BlockPos(100, 67, 3);
        Block[] wall = {STONE, STONE, STONE, STONE, STONE, AIR, OBSIDIAN, DIRT, BEDROCK};
        // Index i maps to the offset (i % 3 - 1, i / 3 - 1), so the rows from bottom to top are
        // stone-stone-stone, stone-stone-air and obsidian-dirt-bedrock; i = 7 gives (0, 1) dirt.
        for (int i = 0; i < 9; i++) set(c.offset(i % 3 - 1, i / 3 - 1, 0), wall[i]);
        set(c.offset(-2, 1, 0), OBSIDIAN);
        p.gameMode.destroyBlock(c);
        for (int i = 0; i < 9; i++)
            assertEquals(i < 6 ? AIR : wall[i], l.getBlockState(c.offset(i % 3 - 1, i / 3 - 1, 0)).getBlock());
        // Five stones drop; the air cell gives nothing, and the top row stays.
        assertEquals(5, drops(c));
        assertEquals(1, h.getDamageValue());
        p.gameMode.destroyBlock(c.offset(-1, 1, 0));
        // With the obsidian at (-1, 1) as the target, its obsidian neighbour at (-2, 1) is cleared
        // too, though obsidian stayed when stone was the target.
        assertTrue(l.getBlockState(c.offset(-2, 1, 0)).isAir());
        assertEquals(7, drops(c));
        assertEquals(2, h.getDamageValue());
    }

    @Test
    void steepLookMinesFlatPlaneUnlessSneaking() {
        holdAt(200);
        // A pitch of -51 looks steeply up, which turns the plane flat in x and z at the target's
        // height.
        p.setXRot(-51);
        BlockPos c = new BlockPos(200, 70, 0);
        set(c.above(), STONE);
        for (boolean sneak : new boolean[] {false, true}) {
            for (int i = 0; i < 9; i++) set(c.offset(i % 3 - 1, 0, i / 3 - 1), STONE);
            p.setShiftKeyDown(sneak);
            p.gameMode.destroyBlock(c);
            for (int i = 0; i < 9; i++)
                assertEquals(sneak && i != 4, l.getBlockState(c.offset(i % 3 - 1, 0, i / 3 - 1)).is(STONE));
        }
        assertTrue(l.getBlockState(c.above()).is(STONE));
        assertEquals(2, h.getDamageValue());
    }

    @Test
    void smeltsOreInPlaceOrPasses() {
        holdAt(300);
        BlockPos b = new BlockPos(300, 66, 2);
        UseOnContext ctx = new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(b), Direction.UP, b, false));
        set(b, IRON_ORE);
        // Iron ore is replaced by air, and the ingot and orb are dropped at that block.
        assertEquals(InteractionResult.CONSUME, h.useOn(ctx));
        assertTrue(l.getBlockState(b).isAir());
        ItemStack out = l.getEntitiesOfClass(ItemEntity.class, new AABB(b)).get(0).getItem();
        assertTrue(out.is(Items.IRON_INGOT) && out.getCount() == 1);
        // 0.7 rounds to 1
        assertEquals(1, l.getEntitiesOfClass(ExperienceOrb.class, new AABB(b)).get(0).getValue());
        // The cooldown still holds after 5 ticks and is gone after 6.
        tick(5);
        assertTrue(p.getCooldowns().isOnCooldown(h.getItem()));
        tick(1);
        assertFalse(p.getCooldowns().isOnCooldown(h.getItem()));
        for (Block k : new Block[] {DIRT, BEDROCK}) {
            set(b, k);
            assertEquals(InteractionResult.PASS, h.useOn(ctx));
            assertTrue(l.getBlockState(b).is(k));
        }
        // The two PASS uses on dirt and bedrock cost no wear.
        assertEquals(1, h.getDamageValue());
        set(b, STONE);
        assertEquals(InteractionResult.CONSUME, h.useOn(ctx));
        // stone's 0.1 is raised to 1
        assertEquals(2, l.getEntitiesOfClass(ExperienceOrb.class, new AABB(b).inflate(2)).stream().mapToInt(ExperienceOrb::getValue).sum());
    }
}
