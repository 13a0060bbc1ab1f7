/*
 * Full-screen 480x800 dialog that steps through the queue of award winners in GameData.dataAwader,
 * one AwardPhonePanel at a time. build loads the background and the title art that each panel
 * reads from this dialog, so it must run before any panel is drawn. showFirstAward adds a panel
 * for the head of the queue. nextAward drops that head and either shows the next winner or, once
 * the queue is empty, calls GameController with 45, -1 and shows a message.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

/**中奖信息框
 */
public class AwardDialog extends Group implements Disposable{

	TextureRegion background;
	NinePatch titleFrame;
	TextureRegion titleImage;
	String message = "";
	//手机号位数
	final int phoneDigits = 11;
	
	public void onShow(){
	}
	
	public void build(){
		// 尺寸与位置
		setSize(480, 800);
		
		background = MenuRes.buttonAtlas.findRegion("di");
		titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
		titleImage = MenuRes.uiAtlas.findRegion("biaoti_zhongjiang");
	}
	
	/**展示第一个获奖用户*/
	public void showFirstAward(){
		addActor(new AwardPhonePanel(this,GameData.dataAwader.first()));
	}
	
	/**展示下一个获奖用户*/
	public void nextAward(){
		//移除第一个获奖用户
		GameData.dataAwader.removeIndex(0);
		// The head is removed first, so size counts only the winners still to show; clear() takes
		// off the old panel before the new one is added.
		if(GameData.dataAwader.size>0){
			clear();
			addActor(new AwardPhonePanel(this,GameData.dataAwader.first()));
		}
		else{
			GameController.instance.set(
						45, -1);
					MessageDialog.instance
						.show("稍后会有工作人员和您进行联系!");
		}
		//刷新界面
		ActivityManager.current.refresh();
	}
	
	/**界面绘制*/
	public void draw(Batch batch, float parentAlpha){
		
		batch.setColor(1,1,1,1);
		// The background is drawn before the children so that panels render on top of it.
		batch.draw(background,  0, 0,480,800);  			 
	
		super.draw(batch, parentAlpha);
		
	}
	
	@Override
	public void act(float delta){
		// Moving to the front on every frame keeps the dialog drawn after, and so over, its
		// sibling actors.
		toFront();
		super.act(delta);
	}


	@Override
	public void dispose() {
	}
}
