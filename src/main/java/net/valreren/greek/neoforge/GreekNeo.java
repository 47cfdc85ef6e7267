/*
 * Mod entry point that calls Greek.init once, then passes every incoming living-entity damage
 * amount through Greek.damageTaken and writes the result back.
 */
package net.valreren.greek.neoforge;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.valreren.greek.Greek;

@Mod("tonigreek")
public final class GreekNeo {
    public GreekNeo() {
        Greek.init();
        NeoForge.EVENT_BUS.addListener((LivingIncomingDamageEvent e) ->
                e.setAmount(Greek.damageTaken(e.getEntity(), e.getAmount())));
    }
}
