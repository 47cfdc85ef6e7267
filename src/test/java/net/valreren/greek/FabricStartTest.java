/*
 * Starts the server once, through Main with the "fabric" argument, before the tests, keeping what
 * it writes to standard error in log. The tests then check that count log line, the mod's registry
 * entries and creative tab, and the Petrified damage hook.
 */
package net.valreren.greek;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FabricStartTest {
    /**
     * Entries in the "tonigreek" namespace, in the registry's key-set order.
     */
    static <T> List<T> mine(Registry<T> r) {
        return r.keySet().stream().filter(k -> k.getNamespace().equals("tonigreek")).map(r::get).toList();
    }

    static String log;

    /** The host's Fabric start: the main entrypoint named in fabric.mod.json. */
    @BeforeAll
    static void start() throws Exception {
        // Reading Host.CONFIG runs Host's static setup, which points fabric.configDir at a
        // temporary directory before the start.
        assertNotNull(Host.CONFIG);
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        System.setIn(new ByteArrayInputStream(new byte[0]));
        try {
            Main.main(new String[] {"fabric"});
        } finally {
            // Standard error is put back even when the start throws, so later tests print as
            // usual.
            System.setErr(err);
        }
        log = out.toString();
    }

    @Test
    void startRegistersContentTabAndLogsCount() {
        assertTrue(log.contains("TONI's Greek Mythology: 26 items"), log);
        assertEquals(26, mine(ITEM).size());
        assertEquals(2, mine(ENTITY_TYPE).size());
        assertEquals(2, mine(MOB_EFFECT).size());
        assertEquals(4, mine(FEATURE).size());
        var tab = CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("tonigreek", "tonigreek"));
        // The tab must show exactly the mod's items, in the same order as mine returns them.
        assertEquals(mine(ITEM), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void petrifiedTakesFiveTimesThroughFabricHook() {
        Zombie z = Host.mob(EntityType.ZOMBIE, 0, 0);
        z.addEffect(Mc.effect(Greek.PETRIFIED.get(), 100, 0));
        z.hurt(z.damageSources().generic(), 3);
        // 20 - 3 * 5
        assertEquals(5, z.getHealth());
    }
}
