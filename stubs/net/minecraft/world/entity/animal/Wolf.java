// Stand-in for Minecraft's net.minecraft.world.entity.animal.Wolf.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
        // Only health; Minecraft's wolf also sets attack damage.
        setBaseValue(Attributes.MAX_HEALTH, 8);
        setHealth(8);
    }
}
