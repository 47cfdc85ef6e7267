// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** The client's copy of a level: the same terrain, its own placed blocks and entities. */
public class ClientLevel extends Level {
    public ClientLevel(ChunkGenerator terrain) {
        super(true);
        this.generator = terrain;
    }
}
