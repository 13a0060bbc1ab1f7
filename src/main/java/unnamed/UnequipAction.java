package unnamed;

import com.jalnetor.game.bean.GameData;

/**
 * Clears the current plane's slot and resets the item's feijiID to 0, then saves. Ignored while
 * backpackPanel.refreshPending is set.
 */
class UnequipAction implements Runnable
{
	final EquipPanel panel;
	UnequipAction(EquipPanel panel){this.panel=panel;}
	@Override
	public void run()
	{if(!GameController.instance.backpackPanel.refreshPending)
		{this.panel.itemData.zhuangbei=false;this.panel.itemData.feijiID=0;GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).zhuangbeiID[this.panel.itemData.type]=-1;GameController.instance.planeSelect.updateEquipNewMarks();GameData.initShuxing(PlaneSelectPanel.currentPlane);GameController.instance.planeSelect.applyEquipment(PlaneSelectPanel.currentPlane);GameController.instance.planeSelect.showCurrentPlane();this.panel.itemData.open=true;GameController.instance.backpackPanel.rebuildList();ActivityManager.instance.save();}

}
}
