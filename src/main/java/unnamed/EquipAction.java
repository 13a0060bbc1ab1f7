package unnamed;

import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataFeiji;
import com.jalnetor.game.bean.GameData;

/**
 * Equips the item on the current plane, first releasing whatever item held that slot there.
 * Ignored while hud.busy is set.
 */
class EquipAction implements Runnable
{
	final EquipPanel panel;
	EquipAction(EquipPanel panel){this.panel=panel;}
	@Override
	public void run()
	{if(!PlayScreen.screen.hud.busy)
		{if(((DataFeiji)GameData.dataFeiji.get(GameState.currentPlane)).zhuangbeiID[this.panel.itemData.type]>-1)
		{((DataBeibao)GameData.dataBeibao.get(((DataFeiji)GameData.dataFeiji.get(GameState.currentPlane)).zhuangbeiID[this.panel.itemData.type])).zhuangbei=false;((DataFeiji)GameData.dataFeiji.get(GameState.currentPlane)).zhuangbeiID[this.panel.itemData.type]=-1;}

		if(TutorialGuide.step==10)
		{TutorialGuide.getInstance().nextStep();}
		// Stats are rebuilt before the plane is re-applied and before setChengjiu(4, …) stores the
		// plane's power, so both include the new item.
		this.panel.itemData.zhuangbei=true;this.panel.itemData.feijiID=GameState.currentPlane;((DataFeiji)GameData.dataFeiji.get(GameState.currentPlane)).zhuangbeiID[this.panel.itemData.type]=this.panel.beibaoIndex;PlayScreen.screen.planeSelect.updateEquipNewMarks();GameData.initShuxing(GameState.currentPlane);PlayScreen.screen.planeSelect.applyEquipment(GameState.currentPlane);PlayScreen.screen.planeSelect.showCurrentPlane();this.panel.itemData.open=true;PlayScreen.screen.hud.refresh();GameData.setChengjiu(4,((DataFeiji)GameData.dataFeiji.get(GameState.currentPlane)).getPower());DataSaver.instance.save();}

}
}
