/*
 * Click action for a rank row's plane image: calls buyPlane with the row's planeId, but only when
 * that plane's yongyou is false.
 */
package unnamed;

import com.jalnetor.game.bean.DataFeiji;
import com.jalnetor.game.bean.GameData;

class PlaneUnlockTask implements Runnable 
	{
		final RankItem rankItem;
		
		PlaneUnlockTask(RankItem rankItem2)
		{
			this.rankItem = rankItem2;
		}
		
		public void run()
		{
			DataFeiji plane = GameData.dataFeiji.get(rankItem.planeId);
			if(!plane.yongyou){
				(GameController.instance.planeSelect).buyPlane(rankItem.planeId);
			}
		}
	}
