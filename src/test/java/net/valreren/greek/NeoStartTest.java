/*
 * Starts the server through Main with the "neoforge" argument. It then checks the item count, that
 * each temple feature is added only at its biome and decoration step, and that Petrified raises
 * damage exactly once.
 */
package net.valreren.greek;

import static net.minecraft.world.level.levelgen.GenerationStep.Decoration.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import org.junit.jupiter.api.Test;

class NeoStartTest {
    /**
     * Gives a biome's feature paths at one step in list form, such as "[temple_of_poseidon]".
     */
    static String features(ResourceKey<Biome> b, GenerationStep.Decoration step) {
        return BuiltInRegistries.BIOME.get(b.location()).features(step).stream().map(k -> k.location().getPath()).toList().toString();
    }

    @Test
    void hostFindsModThenBiomeModifiersAndIncomingDamageEventApply() throws Exception {
        // Reading Host.CONFIG first points fabric.configDir at Host's temporary directory.
        assertNotNull(Host.CONFIG);
        System.setIn(new ByteArrayInputStream(new byte[0]));
        Main.main(new String[] {"neoforge"});
        assertEquals(26, Greek.REG.items().size());
        assertEquals("[temple_of_poseidon]", features(Biomes.DEEP_OCEAN, SURFACE_STRUCTURES));
        assertEquals("[shrine_of_hades]", features(Biomes.NETHER_WASTES, UNDERGROUND_DECORATION));
        assertEquals("[]", features(Biomes.NETHER_WASTES, SURFACE_STRUCTURES));
        // A server of its own, apart from Host's, holds the zombie, which is created but never
        // added to the level.
        Zombie z = EntityType.ZOMBIE.create(new MinecraftServer(new ChunkGenerator()).overworld());
        z.addEffect(Mc.effect(Greek.PETRIFIED.get(), 100, 0));
        assertTrue(z.hurt(z.damageSources().generic(), 3));
        // 20 - 3 * 5; through the Fabric hook too it would be 3 * 25
        assertEquals(5, z.getHealth());
    }
}
