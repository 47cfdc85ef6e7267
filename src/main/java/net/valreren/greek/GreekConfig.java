package net.valreren.greek;

import net.valreren.tonicore.Config;

/**
 * Tunables for the Olympian fantasy. Area powers spare other players unless
 * {@code powers_hit_players} is on.
 */
public final class GreekConfig {
    private GreekConfig() {}

    /**
     * All values share one config file named by the mod id and are valid only after load().
     * power_percent is clamped to 10 to 500: 100 leaves damage unchanged and 250 gives 2.5 times.
     */
    private static final Config CFG = Config.of(Greek.MOD_ID);
    /** Temples of the Olympians generate in plains, meadows, etc. */
    public static final Config.Value<Boolean> OLYMPUS_TEMPLES =
            CFG.bool("olympus_temples", true, "Temples of Olympus generate in plains, savannas, meadows and cherry groves");
    /** Sky Sanctuary of the Sky Father on mountain peaks. */
    public static final Config.Value<Boolean> SKY_SANCTUARIES =
            CFG.bool("sky_sanctuaries", true, "Sky Sanctuaries of Zeus float above mountain peaks");
    /** Sunken Temples of the Sea God on the ocean floor. */
    public static final Config.Value<Boolean> POSEIDON_TEMPLES =
            CFG.bool("poseidon_temples", true, "Sunken Temples of Poseidon generate on the ocean floor");
    /** Shrines of Hades hidden in the Nether. */
    public static final Config.Value<Boolean> HADES_SHRINES =
            CFG.bool("hades_shrines", true, "Shrines of Hades generate in the Nether");
    /** Whether the area powers also strike other players. */
    public static final Config.Value<Boolean> PVP =
            CFG.bool("powers_hit_players", false, "Area powers (beams, waves, petrify...) also hit other players");
    /** Damage of the divine powers in percent (100 = normal). */
    public static final Config.Value<Integer> POWER =
            CFG.integer("power_percent", 100, 10, 500, "Damage of the divine powers, in percent");

    /** Load the config. */
    public static void load() {
        // Greek.init calls this before any registration.
        CFG.load();
    }
}
