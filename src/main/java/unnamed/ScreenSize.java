/*
 * Global screen size, set to 480 by 800 until updateScreenSize copies the current Gdx.graphics
 * width and height.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

public class ScreenSize {
    public static int  width             = 480;
    public static int  height            = 800;
    public static boolean isPortrait        = false;
    public static boolean isDesktop = false;
    public static int    mode            = 0;

    public static void updateScreenSize() {
        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();
    }
}
