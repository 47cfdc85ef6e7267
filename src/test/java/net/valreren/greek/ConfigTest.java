/*
 * Checks GreekConfig against the properties file in the test host's config directory. Values
 * written before the host starts must be read, clamped and applied to Powers.dmg. A deleted file
 * must be rewritten with every key at its default, and a too-low percent must be clamped up.
 */
package net.valreren.greek;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ConfigTest {
    static final Path FILE = Host.CONFIG.resolve("tonigreek.properties");

    @Test
    void valuesSetBeforeStartAreReadAndClamped() throws Exception {
        Files.writeString(FILE, "powers_hit_players=true\nolympus_temples=false\npower_percent=900\n");
        Host.level();
        assertTrue(GreekConfig.PVP.get());
        assertFalse(GreekConfig.OLYMPUS_TEMPLES.get());
        // 900 is clamped to the maximum 500, so dmg(8) = 8 × 500% = 40.
        assertEquals(500, GreekConfig.POWER.get());
        assertEquals(40, Powers.dmg(8));
    }

    @Test
    void missingFileIsWrittenWithDefaultsAndLowPercentClamped() throws Exception {
        Files.deleteIfExists(FILE);
        GreekConfig.load();
        // Each entry must be a comment line, an optional range line, a default line and then
        // key=value, where the backreference makes the value equal the default.
        Matcher m = Pattern.compile("# \\w[^\n]+\n(# range: 10\\.\\.500\n)?# default: (\\w+)\n(\\w+)=\\2\n").matcher(Files.readString(FILE));
        List<String> keys = new ArrayList<>();
        while (m.find()) keys.add(m.group(3) + "=" + m.group(2));
        assertEquals(List.of("olympus_temples=true", "sky_sanctuaries=true", "poseidon_temples=true", "hades_shrines=true",
                "powers_hit_players=false", "power_percent=100"), keys);
        Files.writeString(FILE, "power_percent=1\n");
        GreekConfig.load();
        // 1 is clamped up to 10, so dmg(10) = 10 × 10% = 1.
        assertEquals(1, Powers.dmg(10));
    }
}
