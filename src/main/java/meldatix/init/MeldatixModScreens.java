/*
 * Registers, on the client only, the screen factories for two menu types when menu screens are
 * registered on the mod event bus: LOGIN_SHIELD opens MeldaTixScreen and LOGIN_LOGINM opens
 * LoginLoginmScreen.
 */
package meldatix.init;

import meldatix.client.gui.LoginLoginmScreen;
import meldatix.client.gui.MeldaTixScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MeldatixModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(MeldatixModMenus.LOGIN_SHIELD.get(), MeldaTixScreen::new);
		event.register(MeldatixModMenus.LOGIN_LOGINM.get(), LoginLoginmScreen::new);
	}

	/**
	 * Implemented by MeldaTixScreen to receive menu state by element type and name.
	 */
	public interface ScreenAccessor {
		public void updateMenuState(int elementType, String name, Object elementState);
	}
}
