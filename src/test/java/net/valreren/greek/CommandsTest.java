/*
 * Runs /tonigreek commands on a server built over synthetic terrain and inspects the world
 * afterwards. The kit test checks operator-only access and item counts, including overflow dropped
 * at the player's feet. The temple test parses the door from the reply and infers the facing from
 * where the player was put. It then reads blocks through pos(), which maps local coordinates to
 * world ones. The assertions expect the sky, Poseidon and Hades kinds to land in the peaks, deep
 * ocean and Nether cavern regions.
 */
package net.valreren.greek;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

class CommandsTest {
    /** Plains 64; sea east of x 200 (floor 58, past 260 33); peaks 150 west of -200; Nether cavern y 54..79 south of z -200. */
    static final ChunkGenerator TERRAIN = new ChunkGenerator() {
        @Override
        public int ground(int x, int z) {
            // For example, ground is 33 at x 300, 58 at x 230, 150 at x -300 and 64 at x 0.
            return x > 260 ? 33 : x > 200 ? 58 : x < -200 ? 150 : 64;
        }

        @Override
        public ResourceKey<Biome> biome(int x, int z) {
            return x > 200 ? Biomes.DEEP_OCEAN : x < -200 ? Biomes.JAGGED_PEAKS : z < -200 ? Biomes.NETHER_WASTES : Biomes.PLAINS;
        }

        @Override
        public BlockState block(int x, int y, int z) {
            // Where |x| ≤ 200 and z < -200, everything is stone except air from 54 to 79 and above
            // 100, forming the cavern; elsewhere the base generator decides.
            return Math.abs(x) <= 200 && z < -200 ? (y > 100 || y >= 54 && y < 80 ? Blocks.AIR : Blocks.STONE).defaultBlockState() : super.block(x, y, z);
        }
    };
    static final ServerLevel LEVEL = Host.start(TERRAIN).overworld();
    BlockPos o;
    int ux, uz;

    static ServerPlayer op(double x, int level) {
        ServerPlayer p = Host.player(x, .5);
        // Permission level 2 passes the operator checks below; level 1 does not.
        p.permissionLevel = level;
        return p;
    }

    static int cmd(ServerPlayer p, String s) {
        // Prefixes the mod's root command and returns the command result: 1 for success and 0 for
        // failure in these tests.
        return LEVEL.getServer().getCommands().performPrefixedCommand(p.createCommandSourceStack(), "/tonigreek " + s);
    }

    @Test
    void kitGivesEveryItemToOperatorsOnly() {
        var p = op(.5, 2);
        // Fills the first 20 slots with stone so the kit cannot fit, and 10 stacks end up dropped
        // as item entities.
        for (int i = 0; i < 20; i++) p.getInventory().items.set(i, new ItemStack(Items.STONE, 64));
        assertEquals(1, cmd(p, "kit"));
        assertEquals("The gods grant you their relics.", p.messages.get(0).getString());
        var all = new ArrayList<>(p.getInventory().items);
        var drops = LEVEL.getEntitiesOfClass(ItemEntity.class, p.getBoundingBox().inflate(1));
        drops.forEach(e -> all.add(e.getItem()));
        assertEquals(10, drops.size());
        int kinds = 0;
        for (var id : BuiltInRegistries.ITEM.keySet()) {
            if (!id.getNamespace().equals("tonigreek")) continue;
            Item i = BuiltInRegistries.ITEM.get(id);
            kinds++;
            // Counting inventory and drops together, each of the mod's 26 items must total 8 if it
            // stacks and 1 if not.
            assertEquals(new ItemStack(i).getMaxStackSize() > 1 ? 8 : 1, all.stream().filter(s -> s.is(i)).mapToInt(ItemStack::getCount).sum());
        }
        assertEquals(26, kinds);
        var q = op(.5, 1);
        // A level-1 player gets result 0, a different message and an empty inventory.
        assertEquals(0, cmd(q, "kit"));
        assertNotEquals("The gods grant you their relics.", q.messages.get(0).getString());
        assertTrue(q.getInventory().items.stream().allMatch(ItemStack::isEmpty));
    }

    /** Sets o to the origin: the door at local (0, dy, -n), the view h up and k out. */
    ServerPlayer temple(String kind, int n, int dy, int h, int k) {
        var p = op(.5, 2);
        assertEquals(1, cmd(p, "temple " + kind));
        String m = p.messages.get(0).getString();
        // Keeps only digits, minus signs and commas, so "…door is at 12, 65, -4." becomes
        // "12,65,-4".
        String[] c = m.replaceAll("[^-0-9,]", "").split(",");
        BlockPos d = new BlockPos(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]));
        assertEquals("Temple built; its door is at " + c[0] + ", " + c[1] + ", " + c[2] + ".", m);
        double dx = p.getX() - d.getX() - .5, dz = p.getZ() - d.getZ() - .5;
        // The cast applies to dx before dividing, so with k 13, dx 13.0 gives 1 and dx 0 gives 0:
        // a unit step from the door toward the player.
        ux = (int) dx / k;
        uz = (int) dz / k;
        // The offsets must sum to exactly k, which puts the player k blocks out along one axis.
        assertEquals(k, Math.abs(dx) + Math.abs(dz));
        assertEquals(d.getY() + h, p.getY());
        // The door is at local z -n, which pos() maps n steps toward the player, so the origin
        // lies n steps back from the door, away from the player.
        o = d.offset(-ux * n, -dy, -uz * n);
        return p;
    }

    BlockPos pos(int x, int y, int z) {
        // Rotates local (x, z) by the facing. With ux 0 and uz 1, local (x, z) maps to world
        // offset (-x, -z), so local z -n lands n blocks south, on the door.
        return o.offset(-x * uz - z * ux, y, x * ux - z * uz);
    }

    Block at(int x, int y, int z) {
        return LEVEL.getBlockState(pos(x, y, z)).getBlock();
    }

    void spawners(int x, int y, int z, EntityType<?> type) {
        // Checks a mirrored pair of spawners at local x and -x.
        for (int s = -1; s <= 1; s += 2) assertSame(type, ((SpawnerBlockEntity) LEVEL.getBlockEntity(pos(s * x, y, z))).getEntityType());
    }

    @Test
    void templeCommandsBuildEachKindButPoseidonNeedsOcean() {
        var p = temple("olympus", 19, 3, 8, 13);
        // y 65 is the first block above the plains ground at 64.
        assertEquals(new BlockPos(0, 65, 26), o);
        assertSame(Blocks.SMOOTH_QUARTZ, at(12, 0, 0));
        var chest = (ChestBlockEntity) LEVEL.getBlockEntity(pos(0, 4, 4));
        assertEquals("tonigreek:temple_of_olympus", chest.getLootTable().location().toString());
        chest.unpackLootTable(p);
        // 2..4 rolls of the first pool and 1 of the second
        assertEquals(4, chest.getItems().size(), 1);
        // Unpacking clears the chest's loot table.
        assertNull(chest.getLootTable());

        temple("sky", 9, 2, 3, 18);
        assertTrue(o.getX() < -200);
        // 151 is the first block above the peak ground at 150, and the origin sits 28 above it.
        assertEquals(151 + 28, o.getY());
        assertSame(Blocks.SMOOTH_QUARTZ, at(0, 0, 0));
        // the stair winds down past the island (to -13) to the ground at 151
        boolean stair = false;
        for (int x = -16; x <= 16; x++)
            for (int z = -16; z <= 16; z++) stair |= at(x, -28, z) == Blocks.SMOOTH_QUARTZ_SLAB;
        assertTrue(stair);

        temple("poseidon", 15, 2, 5, 10);
        // The origin is in the deep part of the sea, past x 260, one block above the floor at 33.
        assertEquals(new BlockPos(288, 34, 26), o);
        assertSame(Blocks.PRISMARINE_BRICKS, at(0, 0, 0));
        // Twelve blocks above the origin the temple holds water.
        assertSame(Blocks.WATER, at(0, 12, 0));
        spawners(7, 2, 0, EntityType.DROWNED);

        temple("hades", 25, 1, 8, 13);
        assertTrue(o.getZ() < -200);
        // y 54 is the lowest air layer of the cavern.
        assertEquals(54, o.getY());
        assertSame(Blocks.POLISHED_BLACKSTONE, at(0, 0, 0));
        assertSame(Blocks.POLISHED_BLACKSTONE, at(0, 15, 1));
        spawners(3, 1, -2, EntityType.WITHER_SKELETON);


        // At x -1000.5 there is only peak terrain, so the build fails with result 0 and the player
        // stays put; a successful build instead moves the player k blocks out from the door.
        p = op(-1000.5, 2);
        assertEquals(0, cmd(p, "temple poseidon"));
        assertEquals("No deep ocean near enough for the Temple of Poseidon.", p.messages.get(0).getString());
        assertEquals(-1000.5, p.getX());
    }
}
