/*
 * Runnable that EquipPanel binds to its equip button. When run, it writes the panel's backpack
 * index into the current plane's zhuangbeiID slot for the item's type, first clearing the
 * zhuangbei flag of the entry the slot held. It then recomputes the plane, refreshes the plane
 * view and the backpack list, reports power through setChengjiu and saves.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

/**
 * Equips the item on the current plane, first releasing whatever item held that slot there.
 * Ignored while backpackPanel.refreshPending is set.
 */
class EquipAction implements Runnable
{
	final EquipPanel panel;
	EquipAction(EquipPanel panel){this.panel=panel;}
	@Override
	public void run()
	{if(!GameController.instance.backpackPanel.refreshPending)
		{if(GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).zhuangbeiID[this.panel.itemData.type]>-1)
		{GameData.dataBeibao.get(GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).zhuangbeiID[this.panel.itemData.type]).zhuangbei=false;GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).zhuangbeiID[this.panel.itemData.type]=-1;}

		if(TutorialGuide.step==10)
		{TutorialGuide.getInstance().nextStep();}
		// The slot is written before initShuxing and applyEquipment run, so the power later read
		// for setChengjiu already counts this item.
		this.panel.itemData.zhuangbei=true;this.panel.itemData.feijiID=PlaneSelectPanel.currentPlane;GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).zhuangbeiID[this.panel.itemData.type]=this.panel.beibaoIndex;GameController.instance.planeSelect.updateEquipNewMarks();GameData.initShuxing(PlaneSelectPanel.currentPlane);GameController.instance.planeSelect.applyEquipment(PlaneSelectPanel.currentPlane);GameController.instance.planeSelect.showCurrentPlane();this.panel.itemData.open=true;GameController.instance.backpackPanel.rebuildList();GameData.setChengjiu(4,GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).getPower());ActivityManager.instance.save();}

}
}
