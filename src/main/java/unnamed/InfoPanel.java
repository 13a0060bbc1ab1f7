/*
 * Shows one entry of a NoticePanel in one of two layouts chosen by the constructor. The text
 * constructor splits a string on "~", measures each piece's wrapped height against maxWidth and
 * sizes the group to fit. draw() then stacks those lines top-down, optionally with the owner's
 * placeholder icon underneath. The image constructor keeps a file path and a type code and adds a
 * spine button whose InfoPanelClickListener sends clicks to onClick(). In that layout draw() loads
 * the texture from local storage on first use, and setStage(null) disposes it so a later re-add
 * reloads it.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galvovel.Log;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.game.service.ServiceToGameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.TextureFhLoader;

class InfoPanel extends Group {
    float offsetX;
    TextureRegion image;
    final NoticePanel owner;
    float maxWidth = 400.0F;
    /**
     * 0 selects the text layout and 1 the image layout; draw() treats every value other than 0 as
     * the image layout.
     */
    private int mode = -1;
    private boolean ready = true;
    String type;
    String imagePath;
    SpineActor button;
    /**
     * lines and lineHeights are parallel: lineHeights[i] holds the wrapped height of lines[i] at
     * width maxWidth.
     */
    String[] lines;
    /**
     * Height of the whole text block, used both as the panel height and as the top offset from
     * which draw() lays the lines downward.
     */
    float totalHeight;
    float[] lineHeights;
    boolean showIcon;

    InfoPanel(NoticePanel panel, String imagePath, String type) {
        mode = 1;
        this.type = type;
        this.imagePath = imagePath;
        setSize(400.0F, 230.0F);
        button = new SpineActor(MenuRes.ljcySpine);
        button.setAnimation("action_0", true);
        button.setSize(110.0F, 40.0F);
        button.clearListeners();
        button.addListener(new InfoPanelClickListener(this));
        // The button becomes a child only from tutorial step 12 on; act() still ticks it before
        // that.
        if (TutorialGuide.step >= 12) {
            button.setPosition(290.0F, 0.0F);
            addActor(button);
        }

        owner = panel;
    }

    InfoPanel(NoticePanel panel, String s, boolean loadIcon) {
        mode = 0;
        lines = StringUtil.split(s, "~");
        // Starts with one font line height plus 8 as top padding, and each line then adds its
        // wrapped height plus a 7-unit gap; a line height of 20 and two lines measuring 30 and 50
        // give 28 + 37 + 57 = 122.
        totalHeight = GameFont.getNormalFont().getLineHeight() + 8.0F;
        lineHeights = new float[lines.length];

        for (int i = 0; i < lineHeights.length; ++i) {
            lineHeights[i] = GameFont.wrappedHeight(lines[i], 0.0F, 0.0F, maxWidth, HAlignment.LEFT);
            System.out.print(lineHeights[i] + ";");
            totalHeight += lineHeights[i];
            totalHeight += 7.0F;
        }

        System.out.println();
        showIcon = loadIcon;
        // With an icon the panel is 20 taller so the placeholder drawn at y+15 sits below the
        // text; in the example the size becomes 400 x 142.
        if (loadIcon) {
            this.setSize(maxWidth, totalHeight + 20.0F);
        } else {
            this.setSize(maxWidth, totalHeight);
        }

        owner = panel;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (mode == 0) {
            float y = 0.0F;

            for (int i = 0; i < lines.length; ++i) {
                GameFont.drawColoredText(batch, lines[i], offsetX, getY() + totalHeight + y, 1.0F, maxWidth, HAlignment.LEFT);
                y = y - lineHeights[i] - 7.0F;
            }

            if (showIcon && owner.placeholderRegion != null) {
                // Centred on the panel width in local x (maxWidth/2 minus half the region width),
                // without adding getX().
                batch.draw(owner.placeholderRegion, maxWidth / 2.0F - owner.placeholderRegion.getRegionWidth() / 2, getY() + 15.0F);
            }
        } else if (image == null) {
            image = new TextureRegion(new Texture(TextureFhLoader.decipherPixmap(Gdx.files.local("Xplane2/" + imagePath))));
        } else {
            batch.draw(image, getX(), getY());
        }

        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        // Before tutorial step 12 the button is not a child, so Group.act would skip it; it is
        // ticked here to keep its animation running. Once it is a child, super.act ticks it, and
        // this check avoids ticking it twice.
        if (button != null && button.getParent() != this) {
            button.act(delta);
        }

        super.act(delta);
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // Leaving the stage frees the GPU texture and clears image, so draw() loads it again if
        // the panel is shown later.
        if (stage == null && image != null) {
            image.getTexture().dispose();
            image = null;
        }
    }

    /**
     * Dispatches on the type string passed to the image constructor. "0", "1", "2" and "13" call
     * onActivityVer only while JalneTorGame.isNetwork is set, and show a message dialog otherwise;
     * "1" and "2" first store 1 or 2 through setTypeData. "3" calls set(44, 29) only when
     * getGuanqia() has reached dataKaiqi.get(0)[1], and otherwise shows that threshold in a
     * dialog. "9" turns on autoBattle before set(44, 0). Every other value, "4" to "8" and "10" to
     * "12" included, does nothing.
     */
    final void onClick() {
        Log.v("点击了图片", "type=" + type);
        if (type.equals("0")) {
            if (JalneTorGame.isNetwork) {
                JalneTorGame.statisticsService.onActivityVer(GameData.channel, GameData.apkVer);
            } else {
                MessageDialog.instance.show("当前网络异常");
            }
        } else if (type.equals("1")) {
            if (JalneTorGame.isNetwork) {
                ServiceToGameData.setTypeData(1);
                JalneTorGame.statisticsService.onActivityVer(GameData.channel, GameData.apkVer);
            } else {
                MessageDialog.instance.show("当前网络异常");
            }
        } else if (type.equals("2")) {
            if (JalneTorGame.isNetwork) {
                ServiceToGameData.setTypeData(2);
                JalneTorGame.statisticsService.onActivityVer(GameData.channel, GameData.apkVer);
            } else {
                MessageDialog.instance.show("当前网络异常");
            }
        } else if (type.equals("3")) {
            if (GameData.getGuanqia() >= GameData.dataKaiqi.get(0)[1]) {
                GameController.instance.set(44, 29);
            } else {
                MessageDialog.instance.show("通关普通模式第" + GameData.dataKaiqi.get(0)[1] + "关后开启");
            }
        } else if (!type.equals("4") && !type.equals("5") && !type.equals("6") && !type.equals("7") && !type.equals("8")) {
            if (type.equals("9")) {
                GameController.instance.autoBattle = true;
                GameController.instance.set(44, 0);
            } else if (!type.equals("10") && !type.equals("11") && !type.equals("12") && type.equals("13")) {
                if (JalneTorGame.isNetwork) {
                    JalneTorGame.statisticsService.onActivityVer(GameData.channel, GameData.apkVer);
                } else {
                    MessageDialog.instance.show("当前网络异常");
                }
            }
        }

    }
}
