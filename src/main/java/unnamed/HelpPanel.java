/*
 * Full-screen 480×800 help panel. build fills a scroll pane with one GuildInfoBar per
 * GameData.dataBangzhu entry and places the pane and the close button; it can run again, reusing
 * both and rebuilding the table. draw paints the frame and title beneath the children, and paints
 * the background only when GameController.currentPage is 19.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

public class HelpPanel extends Group implements Disposable{
	private NinePatch titleFrame;
	TextureRegion bgRegion;
	private TextureRegion titleRegion;
	
	
	private CloseButton closeButton;
	
	ScrollPane scrollPane;


	public void onOpen(){				
		
	}
	
	/**
	 * Drops the scroll pane's old children and detaches it from its parent before the new widget
	 * is set, so the caller must add it again. With reseatScroll, updateVisualScroll applies the
	 * jump to the top-left at once instead of easing into it.
	 */
	private void setContent(Actor content, boolean reseatScroll){
		scrollPane.clearChildren();
		scrollPane.remove();
		if(reseatScroll){
			scrollPane.setScrollPercentY(0);
			scrollPane.setScrollPercentX(0);
			scrollPane.updateVisualScroll();
		}
		scrollPane.setWidget(content);
	}
	
	public void build() {
		if(scrollPane == null)
			scrollPane=new ScrollPane(null, MenuRes.skin);
		
		this.setSize(480, 800);
		bgRegion = MenuRes.uiAtlas.findRegion("di");
		
		titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15,15, 20, 20);// 标题框
		titleRegion = MenuRes.uiAtlas.findRegion("biaoti_bangzhu");
		
		if (closeButton == null) {
			closeButton = new CloseButton(MenuRes.uiAtlas.findRegion("close"));
			closeButton.setClickAction(SoundId.sound_ui_close, new HelpPanelCloseAction(this));
		}				

		removeActor(scrollPane);		
		Table ts = new Table(MenuRes.skin);
		for(int i=0;i<GameData.dataBangzhu.size;i++){
			GuildInfoBar gb=new GuildInfoBar(i);
			
			ts.add(gb);
			ts.row();
		}
		ts.row();
		ts.top();
		ts.left();
		ts.layout();
		setContent(ts, true);
					
		
		// The pane is 426×465 at (27, 167), inside the 440×600 frame that draw paints at (20,
		// 100).
		scrollPane.setSize(440-14, 600-135);
		scrollPane.setPosition(11+16, 71+96);
		// Group.addActor detaches an actor from any current parent first, so calling build again
		// adds no duplicates.
		addActor(scrollPane);		
		
		closeButton.setPosition(489-80, 752 - 104);
		addActor(closeButton);
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1, 1, 1, 1);
		if(GameController.currentPage == 19)
			batch.draw(bgRegion, 0, 0, 480, 800);
		MenuRes.drawKuang(batch, getX() + 20, getY() + 100, 440,600);
		// The title frame is 120 wide and centred, at x = 240 - 60 = 180 for a panel at x 0.
		titleFrame.draw(batch, getX() + getWidth() / 2-60, getY() + 700 - 46 + 15,
				120, 44);
		batch.draw(titleRegion, getX() + getWidth() / 2 - titleRegion.getRegionWidth() / 2, getY() + 700 - 41 + 15);

		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose() {
	};
	
}
