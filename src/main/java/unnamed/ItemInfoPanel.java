/*
 * Shows a detail popup for one item. setItem() picks the icon, its drawn size, the name and the
 * description from the type and id. layout() sizes the panel to 480x800 and builds the frames, a
 * looping effect actor and the close button. Both must run before the first draw, since draw()
 * reads what they set. Types 4 to 8 have their own branches, and any other type uses the icon
 * table and the dataItem lookups.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataItem;
import com.jalnetor.game.bean.GameData;

import java.util.Iterator;

public class ItemInfoPanel extends Group implements Disposable
{
	// 物品图标及其宽高
	TextureRegion itemIcon;
	/**
	 * The drawn icon size is the region's own size, except for planes, which use a fixed 60x60.
	 */
	int iconWidth;
	int iconHeight;

	// 物品名称和描述
	String itemName;
	String itemDesc;

	TextureRegion bgRegion;

	private CloseButton  closeButton;
	private NinePatch    titleFrame;
	private TextureRegion titleIcon;
	private NinePatch    infoFrame;
	private SpineActor effectPanel;
	private TextureRegion dividerRegion;

	public void onHide()
	{
	}

	public void setItem(int type, int id) {
		// Type 4 is split by id: 0 uses the chengjiubaohu icon and dataItemInfo row 2, and any
		// other id uses the chengjiuzhadan icon and row 1.
		if (type == 4) {
			if (id == 0) {
				this.itemIcon = MenuRes.uiAtlas.findRegion("chengjiubaohu");
				this.itemName = GameData.dataItemInfo.get(2)[0];
				this.itemDesc = GameData.dataItemInfo.get(2)[1];
			} else {
				this.itemIcon = MenuRes.uiAtlas.findRegion("chengjiuzhadan");
				this.itemName = GameData.dataItemInfo.get(1)[0];
				this.itemDesc = GameData.dataItemInfo.get(1)[1];
			}

			this.iconWidth = this.itemIcon.getRegionWidth();
			this.iconHeight = this.itemIcon.getRegionHeight();
		} else if (type == 5) {
			this.itemIcon = MenuRes.uiAtlas.findRegion("juanzhouda");
			this.itemName = GameData.dataItemInfo.get(0)[0];
			this.itemDesc = GameData.dataItemInfo.get(0)[1];
			this.iconWidth = this.itemIcon.getRegionWidth();
			this.iconHeight = this.itemIcon.getRegionHeight();
		} else if (type == 6){
			// Types 6 and 7 build the region name from a prefix and the id, so type 6 id 3 looks
			// up "jb3".
			this.itemIcon = MenuRes.uiAtlas.findRegion("jb" + id);
			this.itemName = GameData.getItemRes(type, id).name;
			this.itemDesc = GameData.getItemRes(type, id).txt;
			this.iconWidth = this.itemIcon.getRegionWidth();
			this.iconHeight = this.itemIcon.getRegionHeight();
		} else if (type == 7){
			this.itemIcon = MenuRes.uiAtlas.findRegion("zs" + id);
			this.itemName = GameData.getItemRes(type, id).name;
			this.itemDesc = GameData.getItemRes(type, id).txt;
			this.iconWidth = this.itemIcon.getRegionWidth();
			this.iconHeight = this.itemIcon.getRegionHeight();
		} else if (type == 8){
			this.itemIcon = MenuRes.uiAtlas.findRegion("fj", id);
			this.itemName = GameData.dataFeiji.get(id).name;
			this.itemDesc = GameData.dataFeiji.get(id).infor;
			this.iconWidth = 60;
			this.iconHeight = 60;
		} else {
			// Any other type indexes iconRegions by type and then id, and takes its texts from the
			// helpers below.
			this.itemIcon = MenuRes.iconRegions[type][id];
			this.itemName = this.getItemName(type, id);
			this.itemDesc = this.getItemDesc(type, id);
			this.iconWidth = this.itemIcon.getRegionWidth();
			this.iconHeight = this.itemIcon.getRegionHeight();
		}
	}

	public void layout()
	{
		setSize(480, 800);
		bgRegion = MenuRes.buttonAtlas.findRegion("di");
		// The numbers are the left, right, top and bottom insets that stay unstretched.
		titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
		titleIcon = MenuRes.uiAtlas.findRegion("biaoti_daoju");
		infoFrame = new NinePatch(MenuRes.uiAtlas.findRegion("xinxidi"), 9, 9, 8, 8);
		dividerRegion = MenuRes.uiAtlas.findRegion("xian", 1);

		effectPanel = new SpineActor(MenuRes.zhuangbeikuangSpine);
		effectPanel.setAnimation("action_1", true);
		effectPanel.setPosition(141, 496);
		addActor(effectPanel);

		if (null == closeButton)
		{
			closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
			closeButton.setAction(SoundId.sound_ui_close, new ItemInfoCloseAction(this));
		}
		closeButton.setPosition(369, 598);
		addActor(closeButton);
	}

	private String getItemName(int type, int id) {
		Iterator iterator;
		DataItem item;
		// Types below 4 are found by a linear scan for the first entry with the same type and id,
		// giving null if none matches.
		if (type < 4) {
			iterator = GameData.dataItem.iterator();

			do {
				if (!iterator.hasNext()) {
					return null;
				}

				item = (DataItem)iterator.next();
			} while(item.type != type || item.id != id);

			return item.name;
		} else if (type == 4) {
			return 0 == id ? GameData.dataItemInfo.get(1)[0] : GameData.dataItemInfo.get(2)[0];
		} else {
			return type == 5 ? GameData.dataItemInfo.get(0)[0] : null;
		}

	}

	private String getItemDesc(int type, int id) {
		Iterator iterator;
		DataItem item;
		if (type < 4) {
			iterator = GameData.dataItem.iterator();

			do {
				if (!iterator.hasNext()) {
					return null;
				}

				item = (DataItem)iterator.next();
			} while(item.type != type || item.id != id);

			return item.infor;
		} else if (type == 4) {
			return 0 == id ? GameData.dataItemInfo.get(1)[0] : GameData.dataItemInfo.get(2)[0];
		} else {
			return type == 5 ? GameData.dataItemInfo.get(0)[0] : null;
		}

	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.setColor(1, 1, 1, 1);
		GameFont.setColor(255, 255, 255, 255);

		// The full-screen backdrop is drawn only while page 47 is current.
		if (GameController.currentPage == 47)
			batch.draw(bgRegion, 0, 0, 480, 800);

		MenuRes.drawKuang(batch, getX() + 60, getY() + 300, getWidth() - 60 * 2, 350);

		final int titleWidth = 120;
		final int titleHeight = 44;
		titleFrame.draw(batch, getX() + getWidth() / 2 - titleWidth / 2, getY() + 650 - 46 + 15, titleWidth, titleHeight);
		batch.draw(titleIcon, getX() + getWidth() / 2 - titleIcon.getRegionWidth() / 2, getY() + 650 - 39 + 15);

		//物品图标 物品名
		final int offsetIcon = 36, offsetIconInfo = 21, offsetInfoX = 225, offsetInfoY = 535, iconCenter = 31, iconCenterY = 31, iconPadTop = 45;
		// Centres the icon on a fixed point: x = 140 + 36 - 35 + 31 = 172 and y = 520 + 21 - 45 +
		// 31 = 527, minus half the icon size, so a 60x60 icon starts at (142, 497).
		batch.draw(itemIcon, getX() + 140 + offsetIcon - 35 + iconCenter - iconWidth / 2, getY() + 520 + offsetIconInfo - iconPadTop + iconCenterY - iconHeight / 2, iconWidth, iconHeight);
		GameFont.drawMultiLine(batch, itemName, getX() + offsetInfoX, getY() + offsetInfoY, 0, HAlignment.LEFT);

		final int frameHeight = 100;
		final int infoPadX = 95, infoPadTop = 350, dividerY1 = 450, dividerY2 = 350, textPadX = 105, textPadY = 445, frameWidthPad = 210;



		// The frame keeps a 95 px margin on each side of the 480 px panel, giving a width of 290;
		// the description wraps at 270 px from x 105, inside the frame.
		infoFrame.draw(batch, getX() + infoPadX, getY() + infoPadTop, getWidth() - 190, frameHeight);
		batch.draw(dividerRegion, getX() + getWidth() / 2 - dividerRegion.getRegionWidth() / 2, getY() + dividerY1);

		batch.draw(dividerRegion, getX() + getWidth() / 2 - dividerRegion.getRegionWidth() / 2, getY() + dividerY2);


		//物品描述
		GameFont.drawWrappedSmallDefault(batch, itemDesc, getX() + textPadX, getY() + textPadY, getWidth() - frameWidthPad);



		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
}
