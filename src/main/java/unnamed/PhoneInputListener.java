/*
 * Opens a text prompt, prefilled with the current number, when the phone input box of
 * AwardPhonePanel is clicked.
 */
package unnamed;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.main.JalneTorGame;

class PhoneInputListener extends ClickListener {
    final AwardPhonePanel owner;
    
    PhoneInputListener(final AwardPhonePanel panel){
        owner = panel;
    }
    
    @Override
    public void clicked(InputEvent event, float storeX, float storeY){
        System.out.println("点击了输入框");
        // Platforms other than desktop use the statistics service's own input dialog, with the
        // arguments 11 and 2 passed as given. Desktop uses the libGDX text input, whose result
        // TextInputCallback stores untrimmed.
        if (Gdx.app.getType() != ApplicationType.Desktop) {
            (JalneTorGame.statisticsService).onOpenInput("请输入电话号码", 
                owner.phoneNumber, 11, 2, new PhoneInputCallback(this));
        } else {
            Gdx.input.getTextInput(new TextInputCallback(this), "请输入", 
                owner.phoneNumber, "");
        }
    }
}
