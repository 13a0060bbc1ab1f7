/*
 * Click action for an InviteRewardRow's button: selects the row on heroPanel and, when online,
 * reports the player id and the entry's id parsed as an int.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class RewardClaimer implements Runnable
{
final InviteRewardRow row;

RewardClaimer(InviteRewardRow row)
{
	this.row = row;
}

public void run()
{
	GameController.instance.heroPanel.setSelectedHero(row.self);
	if (JalneTorGame.isNetwork)
	{
		JalneTorGame.statisticsService.onGetJiang((int) GameData.id, Integer.parseInt(row.data.id));
	}
}
}
