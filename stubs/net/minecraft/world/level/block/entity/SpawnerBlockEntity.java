// Stand-in for Minecraft's net.minecraft.world.level.block.entity.SpawnerBlockEntity.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;

public class SpawnerBlockEntity extends BlockEntity {
    @Nullable
    private EntityType<?> type;

    public SpawnerBlockEntity(BlockPos pos) {
        super(pos);
    }

    public void setEntityId(EntityType<?> type, RandomSource random) {
        // The random source is ignored, though Minecraft's spawner uses it for its spawn data.
        this.type = type;
    }

    /** The mob it spawns (stand-in accessor). */
    @Nullable
    public EntityType<?> getEntityType() {
        return type;
    }
}
