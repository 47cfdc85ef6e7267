/*
 * Operator-only commands: kit gives the player every registered mod item, and temple builds one of
 * four temples near the player, then teleports them to a viewpoint looking at it. The temple
 * search starts 26 blocks ahead along the horizontal view and widens in rings, building at the
 * first spot whose biome carries that temple's tag. The door position returned by the build drives
 * both the chat message and the camera.
 */
package net.valreren.greek;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;
import net.valreren.greek.world.TempleFeature;
import net.valreren.tonicore.Ref;
import net.valreren.tonicore.Text;

/** Operator helpers: {@code /tonigreek kit} and {@code /tonigreek temple <god>}. */
public final class Demo {
    private Demo() {}

    /** Register the command tree. */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The whole tree requires permission level 2 through Mc::op, and each leaf fails if the
        // command source is not a player.
        dispatcher.register(Commands.literal("tonigreek").requires(Mc::op)
                .then(Commands.literal("kit").executes(ctx -> kit(ctx.getSource().getPlayerOrException())))
                .then(Commands.literal("temple")
                        .then(Commands.literal("olympus").executes(ctx -> temple(ctx.getSource().getPlayerOrException(), TempleFeature.OLYMPUS)))
                        .then(Commands.literal("sky").executes(ctx -> temple(ctx.getSource().getPlayerOrException(), TempleFeature.SKY)))
                        .then(Commands.literal("poseidon").executes(ctx -> temple(ctx.getSource().getPlayerOrException(), TempleFeature.POSEIDON)))
                        .then(Commands.literal("hades").executes(ctx -> temple(ctx.getSource().getPlayerOrException(), TempleFeature.HADES)))));
    }

    private static int kit(ServerPlayer player) {
        for (Ref<? extends Item> ref : Greek.REG.items()) {
            // Stackable items come as 8, unstackable ones (max stack 1) as a single item, and
            // whatever does not fit drops at the player's feet.
            Mc.give(player, new ItemStack(ref.get(), new ItemStack(ref.get()).getMaxStackSize() > 1 ? 8 : 1));
        }
        Text.send(player, Text.tr("msg.tonigreek.kit"));
        return 1;
    }

    private static int temple(ServerPlayer player, int kind) {
        ServerLevel level = (ServerLevel) Mc.level(player);
        Vec3 look = player.getViewVector(1).multiply(1, 0, 1).normalize();
        Vec3 target = player.position().add(look.scale(26));
        BlockPos base = Mc.pos(target.x, player.getY(), target.z);
        BlockPos door = null;
        // Indexed by kind, so kind must be 0 to 3 and each position must match that kind's feature
        // id; the biome tag is has_ plus that id.
        final String[] ids = {"temple_of_olympus", "sky_sanctuary", "temple_of_poseidon", "shrine_of_hades"};
        TagKey<Biome> biomes = TagKey.create(Registries.BIOME, Mc.id("has_" + ids[kind]));
        // Rings run at radius 0, 32, ... 640 with ring/6 sample points each, for example 5 points
        // at 32 and 106 at 640; both loops stop at the first built door.
        for (int ring = 0; ring <= 640 && door == null; ring += 32) {
            int n = ring == 0 ? 1 : ring / 6;
            for (int i = 0; i < n && door == null; i++) {
                double angle = 2 * Math.PI * i / n;
                BlockPos spot = Mc.pos(target.x + Math.cos(angle) * ring, player.getY(), target.z + Math.sin(angle) * ring);
                // The biome is read at sea level below the sample's x and z, not at the player's
                // height.
                if (level.getBiome(spot.atY(level.getSeaLevel())).is(biomes)) {
                    // A null result means the build was refused at this spot, so the search goes
                    // on; base only moves on success.
                    door = TempleFeature.build(level, kind, spot, level.random, false);
                    if (door != null) {
                        base = spot;
                    }
                }
            }
        }
        if (door == null && kind != TempleFeature.POSEIDON) { // Poseidon needs real ocean; otherwise site it on land
            door = TempleFeature.build(level, kind, base, level.random, true);
        }
        if (door == null) {
            Text.send(player, Text.tr("msg.tonigreek.no_ocean"));
            return 0;
        }
        Text.send(player, Text.tr("msg.tonigreek.built", door.getX(), door.getY(), door.getZ()));
        // The camera aims 6 blocks above the door, over the chosen base. It sits at a point pushed
        // outward along base to door: 3 up and 18 out for Sky, 5 up and 10 out for Poseidon, and 8
        // up and 13 out for the others.
        Vec3 centre = new Vec3(base.getX() + 0.5, door.getY() + 6, base.getZ() + 0.5);
        Vec3 out = new Vec3(door.getX() - base.getX(), 0, door.getZ() - base.getZ()).normalize();
        Vec3 eye = new Vec3(door.getX() + 0.5, door.getY() + (kind == TempleFeature.POSEIDON ? 5 : kind == TempleFeature.SKY ? 3 : 8), door.getZ() + 0.5)
                .add(out.scale(kind == TempleFeature.SKY ? 18 : kind == TempleFeature.POSEIDON ? 10 : 13));
        Vec3 delta = centre.subtract(eye);
        // Yaw follows Minecraft's convention where 0 faces +z, so a delta of (0, y, 10) gives yaw
        // 0; pitch is negated because positive pitch looks down.
        float yaw = (float) Math.toDegrees(Math.atan2(-delta.x, delta.z));
        float pitch = (float) -Math.toDegrees(Math.atan2(delta.y, Math.sqrt(delta.x * delta.x + delta.z * delta.z)));
        player.teleportTo(level, eye.x, eye.y, eye.z, yaw, pitch);
        return 1;
    }
}
