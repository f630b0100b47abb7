// Stand-in for Forge.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class ModConfigEvent {
    /**
     * Carries no config here, whereas Forge's event exposes the loaded ModConfig.
     */
    public static final class Loading extends ModConfigEvent {
        public static final EventBus<Loading> BUS = new EventBus<>();
    }
}
