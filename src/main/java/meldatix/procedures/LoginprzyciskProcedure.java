/*
 * Logs a player in when the text held in the open menu under "pass1reg" equals the stored Password
 * player variable: it then sets Logged to true, syncs the variables and closes the container.
 */
package meldatix.procedures;

import meldatix.init.MeldatixModMenus;
import meldatix.network.MeldatixModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class LoginprzyciskProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the entity is not a player or its open menu is not a MenuAccessor, the entered text
		// is taken as an empty string.
		if ((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof MeldatixModMenus.MenuAccessor _menu16 ? (String) _menu16.getMenuState(0, "pass1reg", "") : "")).equals(entity.getData(MeldatixModVariables.PLAYER_VARIABLES).Password))) {
			{
				MeldatixModVariables.PlayerVariables _vars17 = entity.getData(MeldatixModVariables.PLAYER_VARIABLES);
				_vars17.Logged = true;
				_vars17.syncPlayerVariables(entity);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
