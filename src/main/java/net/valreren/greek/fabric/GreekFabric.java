package net.valreren.greek.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.valreren.greek.Greek;
import net.valreren.tonicore.Ids;

/**
 * Fabric entrypoint: initializes portable content, registers world generation/biome
 * modifications, and forwards mod damage behavior into Fabric's damage hook.
 */
public final class GreekFabric implements ModInitializer {
    
    // Set while re-applying adjusted damage so the hook lets that call through.
    private static boolean again;
    
    @Override
    public void onInitialize() {
        
        Greek.init();
        
        temple("temple_of_olympus", class_2893.class_2895.field_13173);
        temple("sky_sanctuary", class_2893.class_2895.field_13173);
        temple("temple_of_poseidon", class_2893.class_2895.field_13173);
        temple("shrine_of_hades", class_2893.class_2895.field_13177);
        
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((target, source, amount) -> {
            // The re-applied call fires this hook again; letting it through unadjusted stops
            // endless recursion and double adjustment.
            if (again) return true;
            float more = Greek.damageTaken(target, amount);
            // An unchanged amount lets the original hit proceed as is.
            if (more == amount) return true;
            again = true;
            try {
                target.method_5643(source, more);
            } finally {
                // Cleared even if the damage call throws, so later hits are still adjusted.
                again = false;
            }
            // Cancels the original hit, because the adjusted amount was already dealt above.
            return false;
        });
    }
    
    private static void temple(String id, class_2893.class_2895 step) {
        // For example, "sky_sanctuary" selects biomes in the "has_sky_sanctuary" tag under
        // "tonigreek".
        class_6862<class_1959> tag = class_6862.method_40092(class_7924.field_41236, Ids.of("tonigreek", "has_" + id));
        BiomeModifications.addFeature(BiomeSelectors.tag(tag), step, Ids.key(class_7924.field_41245, "tonigreek", id));
    }
}
