/*
 * A scene2d group that paints the menu scene texture at the origin beneath its children, and on
 * dispose drops its children, actions and listeners. onShow and onHide are empty hooks.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

public class BackgroundGroup extends Group implements Disposable {
    public BackgroundGroup(){}
    
    public void onShow(){}
    
    public void onHide(){}
    
    @Override
    public void draw(Batch batch, float alpha){
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        batch.draw(MenuRes.changjingTexture, 0.0F, 0.0F);
        super.draw(batch, alpha);
    }
    
    @Override
    public void dispose(){
        clear();
        clearActions();
        clearListeners();
    }
}
