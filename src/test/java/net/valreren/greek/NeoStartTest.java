package net.valreren.greek;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.valreren.greek.neoforge.GreekNeo;
import org.junit.jupiter.api.Test;

class NeoStartTest {
    @Test
    void petrifiedTakesFiveTimesOnceThroughIncomingDamageEvent() {
        assertNotNull(Host.CONFIG);
        new GreekNeo();
        Zombie z = EntityType.ZOMBIE.create(new MinecraftServer(new ChunkGenerator()).overworld());
        z.addEffect(Mc.effect(Greek.PETRIFIED.get(), 100, 0));
        assertTrue(z.hurt(z.damageSources().generic(), 3));
        // 20 - 3 * 5; through the Fabric hook too it would be 3 * 25
        assertEquals(5, z.getHealth());
    }
}
