/*
 * Registers a password from the two fields of the open menu, "pass1reg" and "pass2reg". When they
 * match and the first is at least 3 characters long, it stores it as Password, marks the player
 * Registered, syncing after each change, and closes the container. A match that is too short only
 * sends a chat message; a mismatch does nothing.
 */
package meldatix.procedures;

import meldatix.init.MeldatixModMenus;
import meldatix.network.MeldatixModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RegisterprzyciskProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each field falls back to an empty string when the player has no MenuAccessor menu open.
		if ((((entity instanceof Player _plr13 && _plr13.containerMenu instanceof MeldatixModMenus.MenuAccessor _menu14 ? (String) _menu14.getMenuState(0, "pass1reg", "") : "")).equals((entity instanceof Player _plr15 && _plr15.containerMenu instanceof MeldatixModMenus.MenuAccessor _menu16 ? _menu16.getMenuState(0, "pass2reg", "") : "")))) {
			// The check is inclusive: "abc" (length 3) is accepted, while "ab" (length 2) goes to
			// the else branch.
			if (((entity instanceof Player _plr17 && _plr17.containerMenu instanceof MeldatixModMenus.MenuAccessor _menu18 ? (String) _menu18.getMenuState(0, "pass1reg", "") : "")).length() >= 3) {
				{
					MeldatixModVariables.PlayerVariables _vars19 = entity.getData(MeldatixModVariables.PLAYER_VARIABLES);
					_vars19.Password = (entity instanceof Player _plr20 && _plr20.containerMenu instanceof MeldatixModMenus.MenuAccessor _menu21 ? (String) _menu21.getMenuState(0, "pass1reg", "") : "");
					_vars19.syncPlayerVariables(entity);
				}
				{
					MeldatixModVariables.PlayerVariables _vars22 = entity.getData(MeldatixModVariables.PLAYER_VARIABLES);
					_vars22.Registered = true;
					_vars22.syncPlayerVariables(entity);
				}
				if (entity instanceof Player _player)
					_player.closeContainer();
			} else {
				// The message is only sent from the server-side player, not the client copy.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Your password should contain more than 3 characters."), false);
			}
		}
	}
}
