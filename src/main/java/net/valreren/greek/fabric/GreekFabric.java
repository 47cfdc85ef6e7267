/*
 * Sets up the mod on Fabric: it runs shared initialization, adds four placed features to the
 * biomes that carry a matching tag, and hooks server-side damage. The damage hook asks
 * Greek.damageTaken for an adjusted amount. When that amount differs, the hook cancels the
 * original hit and applies the new amount instead, using the static again flag so it does not
 * re-enter itself.
 */
package net.valreren.greek.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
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
        
        // Each id names both the placed feature and its biome tag, so temple_of_olympus is placed
        // only in biomes tagged has_temple_of_olympus.
        temple("temple_of_olympus", GenerationStep.Decoration.SURFACE_STRUCTURES);
        temple("sky_sanctuary", GenerationStep.Decoration.SURFACE_STRUCTURES);
        temple("temple_of_poseidon", GenerationStep.Decoration.SURFACE_STRUCTURES);
        temple("shrine_of_hades", GenerationStep.Decoration.UNDERGROUND_DECORATION);
        
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((target, source, amount) -> {
            if (again) return true;
            float more = Greek.damageTaken(target, amount);
            // When the amount is unchanged, the original hit goes ahead as it is.
            if (more == amount) return true;
            // The flag makes the nested ALLOW_DAMAGE call from hurt pass through at the top of the
            // hook. The finally block clears it even if hurt throws. Returning false cancels the
            // original amount.
            again = true;
            try {
                target.hurt(source, more);
            } finally {
                again = false;
            }
            return false;
        });
    }
    
    private static void temple(String id, GenerationStep.Decoration step) {
        TagKey<Biome> tag = TagKey.create(Registries.BIOME, Ids.of(Greek.MOD_ID, "has_" + id));
        BiomeModifications.addFeature(BiomeSelectors.tag(tag), step, Ids.key(Registries.PLACED_FEATURE, Greek.MOD_ID, id));
    }
}
