// Stand-in for Minecraft's net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Placed blocks over a generator's terrain, block entities and entities. */
public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    /** Ids of the sounds played and the particles shown. */
    public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>();
    /** The stand-in's weather. */
    public boolean raining;
    protected ChunkGenerator generator = new ChunkGenerator();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    private final RecipeManager recipes = new RecipeManager();
    private final RegistryAccess registries = new RegistryAccess();

    protected Level(boolean clientSide) {
        this.isClientSide = clientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Positions outside the build height give plain air here, where Minecraft gives void air.
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight()) return Blocks.AIR.defaultBlockState();
        BlockState s = blocks.get(pos);
        return s != null ? s : generator.block(pos.getX(), pos.getY(), pos.getZ());
    }

    @Override
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Places the state; a chest or spawner gets its block entity (an existing one stays). */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight()) return false;
        // The flags are ignored and no neighbours are updated, unlike Minecraft, where the flags
        // choose which updates happen.
        blocks.put(pos, state);
        Block b = state.getBlock();
        BlockEntity be = b == Blocks.CHEST ? new ChestBlockEntity(pos) : b == Blocks.SPAWNER ? new SpawnerBlockEntity(pos) : null;
        BlockEntity old = blockEntities.get(pos);
        if (be == null) blockEntities.remove(pos);
        else if (old == null || old.getClass() != be.getClass()) blockEntities.put(pos, be);
        return true;
    }

    /** Leaves water where the block held some, else air. */
    public boolean removeBlock(BlockPos pos, boolean moving) {
        // Any fluid leaves water here, where Minecraft places the fluid's own block, so lava would
        // leave lava.
        return setBlock(pos, (getFluidState(pos).isEmpty() ? Blocks.AIR : Blocks.WATER).defaultBlockState(), 3);
    }

    /** Drops what the block gives to no tool, whoever breaks it. */
    public boolean destroyBlock(BlockPos pos, boolean drop, @Nullable Entity by) {
        // No break sound or particles are played, unlike Minecraft's destroyBlock.
        BlockState s = getBlockState(pos);
        if (s.isAir()) return false;
        if (drop) Block.dropResources(s, this, pos, getBlockEntity(pos), by, ItemStack.EMPTY);
        return removeBlock(pos, false);
    }

    /** One more than the y of the column's top block that counts for the type. */
    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        int y = getMaxBuildHeight();
        while (y > getMinBuildHeight() && !type.isOpaque().test(getBlockState(new BlockPos(x, y - 1, z)))) y--;
        return y;
    }

    @Override
    public int getSeaLevel() {
        return generator.seaLevel;
    }

    @Override
    public int getMaxBuildHeight() {
        return generator.maxY;
    }

    @Override
    public int getMinBuildHeight() {
        return generator.minY;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        Biome b = BuiltInRegistries.BIOME.get(generator.biome(pos.getX(), pos.getZ()).location());
        return BuiltInRegistries.BIOME.wrapAsHolder(b);
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box)).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntities(null, box).stream().filter(type::isInstance).map(type::cast).toList();
    }

    public boolean addFreshEntity(Entity e) {
        // This always reports success, while Minecraft's server level returns false for an entity
        // it refuses, such as one whose UUID is already taken.
        if (!entities.contains(e)) entities.add(e);
        return true;
    }

    /** Ticks each entity that isn't removed, then drops the removed ones. */
    public void tickEntities() {
        for (Entity e : List.copyOf(entities)) {
            if (!e.isRemoved()) e.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }

    /** Walks the ray cell by cell to the first solid block. */
    public BlockHitResult clip(ClipContext c) {
        Vec3 a = c.getFrom(), d = c.getTo().subtract(a);
        double[] from = {a.x, a.y, a.z}, dir = {d.x, d.y, d.z}, next = new double[3], step = new double[3];
        int[] cell = new int[3];
        for (int i = 0; i < 3; i++) {
            // step: ray time per cell along the axis; next: ray time to the first cell border
            cell[i] = (int) Math.floor(from[i]);
            step[i] = Math.abs(1 / dir[i]);
            next[i] = dir[i] == 0 ? step[i] : (dir[i] > 0 ? cell[i] + 1 - from[i] : from[i] - cell[i]) * step[i];
        }
        Direction[][] faces = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
        int axis = Math.abs(d.x) >= Math.max(Math.abs(d.y), Math.abs(d.z)) ? 0 : Math.abs(d.y) >= Math.abs(d.z) ? 1 : 2;
        Direction face = faces[axis][dir[axis] > 0 ? 0 : 1];
        boolean inside = true;
        for (double t = 0; t <= 1; ) {
            BlockPos p = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState s = getBlockState(p);
            // Every solid block counts as a full cube and the context's block and fluid modes are
            // ignored, while Minecraft tests each block's shape.
            if (!s.isAir() && s.isSolid()) return new BlockHitResult(a.add(d.scale(t)), face, p, inside);
            int i = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            t = next[i];
            next[i] += step[i];
            cell[i] += dir[i] > 0 ? 1 : -1;
            face = faces[i][dir[i] > 0 ? 0 : 1];
            inside = false;
        }
        return BlockHitResult.miss(c.getTo(), face, BlockPos.containing(c.getTo().x, c.getTo().y, c.getTo().z));
    }

    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only the id is recorded, and the exclusion, position, volume and pitch are ignored.
        sounds.add(sound.location.toString());
    }

    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void addParticle(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(o.getType().toString());
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public RecipeManager getRecipeManager() {
        return recipes;
    }

    public RegistryAccess registryAccess() {
        return registries;
    }

    public boolean isRainingAt(BlockPos pos) {
        // Sky access and whether the biome rains or snows are ignored here, though Minecraft
        // checks both.
        return raining && pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ());
    }

    @Nullable
    public MinecraftServer getServer() {
        // This gives null even for a server-side level, unlike Minecraft's server level.
        return null;
    }
}
