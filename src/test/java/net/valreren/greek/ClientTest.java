/*
 * Drives client-side behaviour without a window. start() sets the client side property, starts the
 * host world, builds a LocalPlayer in a ClientLevel and a Minecraft around it, then fires
 * CLIENT_STARTED so handlers registered for client start run. All tests share that one player and
 * client, so each sets the items, position, motion and keys it relies on. They check arrow
 * textures, the pulling and blocking item predicates, the boots' mid-air jump and wall climbing.
 */
package net.valreren.greek;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.valreren.greek.entity.DivineArrow;

class ClientTest {
    static Minecraft mc;
    static LocalPlayer p;

    @BeforeAll
    static void start() {
        System.setProperty("fabric.side", "client");
        Host.start(new ChunkGenerator());
        p = new LocalPlayer(new ClientLevel(new ChunkGenerator()));
        mc = new Minecraft(p);
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(mc);
    }

    @Test
    void arrowTextures() {
        for (EntityType<DivineArrow> t : List.of(Greek.SUN_ARROW.get(), Greek.SILVER_ARROW.get())) {
            // The expected texture name follows the arrow type: sun_arrow.png or silver_arrow.png.
            String png = "textures/entity/" + (t == Greek.SUN_ARROW.get() ? "sun" : "silver") + "_arrow.png";
            assertEquals("tonigreek:" + png, EntityRendererRegistry.getRenderer(t).getTextureLocation(t.create(p.level())).toString());
            // The png must also exist on the classpath under the mod's assets.
            assertNotNull(getClass().getResource("/assets/tonigreek/" + png));
        }
    }

    static float prop(ItemStack s, String name) {
        // Looks the property up in the default namespace and evaluates it for the shared player,
        // with no level and seed 0.
        return ItemProperties.getProperty(s, ResourceLocation.withDefaultNamespace(name)).call(s, null, p, 0);
    }

    @Test
    void predicates() {
        for (Item item : List.of(Greek.APOLLO_BOW.get(), Greek.ARTEMIS_BOW.get(), Greek.AEGIS.get())) {
            // other is an identical stack that is never used, so each predicate must depend on the
            // stack being in use, not merely on the item.
            ItemStack s = new ItemStack(item), other = new ItemStack(item);
            String use = item == Greek.AEGIS.get() ? "blocking" : "pulling";
            p.setItemInHand(InteractionHand.MAIN_HAND, s);
            s.use(p.level(), p, InteractionHand.MAIN_HAND);
            for (int i = 0; i < 10; i++) mc.tick();
            assertEquals(1, prop(s, use));
            assertEquals(0, prop(other, use));
            if (use.equals("pulling")) {
                // Ten ticks of drawing give a pull of 0.5, half of a 20-tick draw.
                assertEquals(0.5f, prop(s, "pull"));
                assertEquals(0, prop(other, "pull"));
            }
            p.releaseUsingItem();
            // Releasing the item drops the use predicate back to 0.
            assertEquals(0, prop(s, use));
        }
    }

    // Ticks after take-off at which the mid-air jump fired; keys: jump key on the ground, then per tick
    static List<Integer> jumps(boolean boots, String keys) {
        p.setItemSlot(EquipmentSlot.FEET, boots ? new ItemStack(Greek.HERMES_BOOTS.get()) : ItemStack.EMPTY);
        p.moveTo(0.5, 65, 0.5);
        p.setDeltaMovement(0, -0.1, 0);
        List<Integer> fired = new ArrayList<>();
        for (int i = 0; i < keys.length(); i++) {
            mc.options.keyJump.setDown(keys.charAt(i) == '1');
            mc.tick();
            // The take-off speed of 0.42 is set by hand after the first tick. A later tick counts
            // as a mid-air jump only if its vertical speed is exactly 0.85.
            if (i == 0) p.setDeltaMovement(0, 0.42, 0);
            else if (p.getDeltaMovement().y == 0.85) fired.add(i);
        }
        return fired;
    }

    @Test
    void doubleJump() {
        // held since take-off, let go at 9, pressed at 10 while falling
        assertEquals(List.of(10), jumps(true, "111111111010101"));
        // Here the key is down at ticks 2, 3 and 4 and again at 6 and 8, yet the jump fires only
        // once, at 4; without boots the same keys never fire.
        assertEquals(List.of(4), jumps(true, "001110101"));
        assertEquals(List.of(), jumps(false, "001110101"));
    }

    @Test
    void wallClimb() {
        // Builds a stone wall six blocks high at x 5, z 6. The player stands at z 5.7, so with
        // half-width 0.3 its side touches the wall's face at z 6.0.
        for (int y = 65; y < 71; y++) p.level().setBlock(new BlockPos(5, y, 6), Blocks.STONE.defaultBlockState(), 3);
        p.setItemSlot(EquipmentSlot.FEET, new ItemStack(Greek.HERMES_BOOTS.get()));
        p.moveTo(5.5, 65, 5.7);
        p.setDeltaMovement(0, 0, 0);
        mc.options.keyJump.setDown(false);
        mc.options.keyUp.setDown(true);
        for (int i = 0; i < 6; i++) {
            p.setShiftKeyDown(i == 5);
            // Each tick pushes the player 0.1 toward the wall while keeping its vertical speed.
            p.setDeltaMovement(0, p.getDeltaMovement().y, 0.1);
            mc.tick();
            // Each of the first five ticks sets the climb speed to 0.32.
            if (i < 5) assertEquals(0.32, p.getDeltaMovement().y);
        }
        // Five ticks at 0.32 lift the player from 65 to 66.6.
        assertEquals(65 + 5 * 0.32, p.getY(), 1e-9);
        // sneaking: 0.32 less gravity and drag, no climb
        assertEquals(0.2352, p.getDeltaMovement().y, 1e-9);
    }
}
