/*
 * Shows a scrollable vertical list with one ActivityItem per entry of GameData.sv_huodong inside a
 * framed 480x542 group, and remembers which item was last chosen. init must run before refresh,
 * because refresh uses the scroll pane that init creates. refresh rebuilds the whole table from
 * current data each time and puts the pane back in the group. confirmSelected forwards to the
 * stored item, and onOptionSelected passes one of two fixed pairs to GameController.stageRouter.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class ActivityListPanel extends Group implements Disposable {
	ScrollPane scrollPane;
	ActivityItem selectedItem;			
	
	public void onShow() {
		
	}	
	
	public void init() {
		setSize(480, 542);		
		
		if (scrollPane == null) {
			// The pane is created once with no widget; later init calls reuse it.
			scrollPane = new ScrollPane(null,MenuRes.skin);
		}	
	}
	
	private void setContent(Actor actor, boolean reset)
	{ 
		// Detaches the pane before its widget is swapped; with reset the scroll goes back to the
		// top-left, and updateVisualScroll makes the visible offset jump there at once.
		scrollPane.clearChildren();
		scrollPane.remove();		

		if(reset)
		{
			scrollPane.setScrollPercentY(0);
			scrollPane.setScrollPercentX(0);
			scrollPane.updateVisualScroll(); 
		} 
		scrollPane.setWidget(actor);
	}	
	
	public void refresh() {
		// The old pane is taken out here and added back at the end, after a new table has replaced
		// its content.
		removeActor(scrollPane);

		Table table = new Table(MenuRes.skin);
		//游戏活动
		for (int i=0;i<GameData.sv_huodong.size;i++)
		{
			table.add(new ActivityItem(i));
			table.row();
		}		
		table.row();
		table.top();
		table.left();
		table.layout();
		setContent(table, true);	
		// Size and position are set after setContent, which removed the pane from its parent, so
		// the addActor below is needed to show it again.
		scrollPane.setSize(430, 513);
		scrollPane.setPosition(25,35);
		addActor(scrollPane);		
	}	
	
	public void setSelectedItem(ActivityItem item) {
		this.selectedItem = item;
	}	
	
	//确定
	public void confirmSelected() {
		if (selectedItem != null) {
			selectedItem.showGuide();
		}
	}	
	
	/**
	 * Only options 0 and 1 route anywhere; any other value does nothing.
	 */
	public void onOptionSelected(int option) {
		if (option == 0) {
			GameController.stageRouter.set(44, 27);
		} else
		if (option == 1) {
			GameController.stageRouter.set(44, 42);
		}		
	}		
	
	public void reloadAndLog() {
		refresh();
		JalneTorGame.statisticsService.onEvent(31, null);
	}
	
	@Override
	public void draw(Batch batch, float delta) {
		batch.setColor(1, 1, 1, 1);
		
		// The frame is drawn before the children so the list appears on top of it.
		MenuRes.drawKuang1(batch, getX()+7, getY(), 466, 565);
				
		super.draw(batch, delta);
	}
 
	@Override
	public void dispose() {
	}
}
