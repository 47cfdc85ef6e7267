// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType mode = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() { return mode; }

    public boolean isCreative() { return mode == GameType.CREATIVE; }

    /** Sets the mode and the abilities it gives (creative builds at once and flies; spectator flies, can't be hurt). */
    public boolean changeGameModeForPlayer(GameType mode) {
        if (mode == this.mode) return false;
        this.mode = mode;
        Abilities a = player.getAbilities();
        a.instabuild = mode == GameType.CREATIVE;
        a.mayfly = a.invulnerable = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
        a.flying = mode == GameType.SPECTATOR || a.flying && a.mayfly;
        return true;
    }

    /**
     * The player breaks the block: it is removed, the held stack's mineBlock runs, and outside creative the
     * block's drops fall when it needs no tool or the stack is right for it.
     */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || state.getDestroySpeed(level, pos) < 0 && !isCreative()) return false;
        ItemStack stack = player.getMainHandItem();
        ItemStack tool = stack.copy();
        BlockEntity be = level.getBlockEntity(pos);
        if (!level.removeBlock(pos, false)) return false;
        stack.mineBlock(level, state, pos, player);
        if (!isCreative() && (!state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state)))
            Block.dropResources(state, level, pos, be, player, tool);
        return true;
    }
}
