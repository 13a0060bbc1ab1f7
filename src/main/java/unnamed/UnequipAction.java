package unnamed;

import com.jalnetor.game.bean.DataFeiji;
import com.jalnetor.game.bean.GameData;

/**
 * Clears the current plane's slot and resets the item's feijiID to 0, then saves. Ignored while
 * hud.busy is set.
 */
class UnequipAction implements Runnable
{
	final EquipPanel panel;
	UnequipAction(EquipPanel panel){this.panel=panel;}
	@Override
	public void run()
	{if(!PlayScreen.screen.hud.busy)
		{this.panel.itemData.zhuangbei=false;this.panel.itemData.feijiID=0;((DataFeiji)GameData.dataFeiji.get(GameState.currentPlane)).zhuangbeiID[this.panel.itemData.type]=-1;PlayScreen.screen.planeSelect.updateEquipNewMarks();GameData.initShuxing(GameState.currentPlane);PlayScreen.screen.planeSelect.applyEquipment(GameState.currentPlane);PlayScreen.screen.planeSelect.showCurrentPlane();this.panel.itemData.open=true;PlayScreen.screen.hud.refresh();DataSaver.instance.save();}

}
}
