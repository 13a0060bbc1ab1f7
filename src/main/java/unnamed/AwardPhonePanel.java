/*
 * Per-winner panel inside AwardDialog that shows one AwardVO's award text, a phone number field, a
 * send button and a close button. A click on the field goes to PhoneInputListener, the send button
 * goes to SendButtonListener2, and the close button runs CloseRunnable. Each of these receives
 * this panel, and phoneNumber is the state they share with draw. The panel draws the dialog's
 * titleFrame and titleImage itself, so the owning AwardDialog must have run build first.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jalnetor.game.service.AwardVO;

class AwardPhonePanel extends Group {
	final AwardDialog dialog;
	// 手机号内容
	String phoneNumber = "";
	private ImageButton sendButton;
	private CloseButton closeButton;
	private AwardVO award;
	private Image phoneField;
	
	AwardPhonePanel(final AwardDialog dialog,AwardVO award) {
		super();

		this.dialog = dialog;
		this.award = award;

		// 初始化发送按钮
		if (sendButton == null) {
			sendButton = new ImageButton(new TextureRegionDrawable(
					MenuRes.buttonAtlas.findRegion("fasong", 2)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("fasong", 3)));
			sendButton.addListener(new SendButtonListener2(this));
		}
		// 关闭按钮
		if (closeButton == null) {
			closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
			// 回调函数设置
			closeButton.setAction(SoundId.sound_ui_close, new CloseRunnable(this));
		}
		if(phoneField==null){
			phoneField = new Image(new NinePatch(
					MenuRes.uiAtlas.findRegion("srk"), 18, 18, 25, 25));
			
			phoneField.addListener(new PhoneInputListener(this));
		}

		//居中
		sendButton.setPosition(240- sendButton.getWidth() / 2, 260);
		addActor(sendButton);
		
		phoneField.setSize(320, 50);
		phoneField.setPosition(80, 340);
		closeButton.setPosition(400 - closeButton.getWidth() + 26, 564);
		// 手机号输入框显示 
		addActor(phoneField);
		// 关闭按钮
		addActor(closeButton);
	}
	
	public void draw(Batch batch,float parentAlpha){
		// 背景
		batch.setColor(1, 1, 1,1);
		MenuRes.drawKuang2(batch, 40, 280, 400, 340);

		// 标题框、标题名
		dialog.titleFrame.draw(batch, 180, 589, 120, 44);
		// The title image is centred on x = 240 by subtracting half its region width.
		batch.draw(dialog.titleImage,240-dialog.titleImage.getRegionWidth()/2, 596);
		// 设置字体颜色
		GameFont.setColor(255, 255, 255, 255);
		// 奖品描述
		GameFont.drawWrapped(batch,award.getAward() , 60, 550, 360, HAlignment.CENTER);
		// Children are drawn after the frame and award text so that the field and buttons sit over
		// them; the number is drawn afterwards so it lies on top of the field image.
		super.draw(batch, parentAlpha);
		
		// While phoneNumber is null or empty, a prompt is drawn in the field; otherwise the digits
		// entered so far are shown, centred across the field's 320 px width.
		if (phoneNumber==null||phoneNumber.equals("")) {
			GameFont.drawMultiLine(batch,"请输入", phoneField.getX(), phoneField.getY()+33,
					phoneField.getWidth(), HAlignment.CENTER);
		} else {
			GameFont.drawMultiLine(batch,phoneNumber, phoneField.getX(), phoneField.getY()+33,
					phoneField.getWidth(), HAlignment.CENTER);
		}
	}
	
}
