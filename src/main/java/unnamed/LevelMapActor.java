/*
 * Draws the level map for the LevelMapPanel it is given, reading and also writing that panel's
 * fields. act advances the four shared effects, and draw does all the painting. draw first fades a
 * full-screen overlay toward a level set by lastMode. It then uses the static LevelMapPanel.mode
 * to choose the normal or the hard data set, and paints the background effects, the star icons,
 * the paths, the section names, the level nodes with their numbers and star separators, and the
 * marker effect at the progress node. Because draw updates dragOffset, starAlpha, selectedLevel
 * and pendingIndex, these animations advance once per draw call, not per unit of time.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.jalnetor.game.bean.GameData;

class LevelMapActor extends Actor
{
    /**
     * Panel holding every array, region, scroll value and counter this actor uses; draw changes
     * several of its fields as well as reading them.
     */
    final LevelMapPanel levelMap;

    LevelMapActor(LevelMapPanel panel)
    {
        levelMap = panel;
    }

    @Override
    public void act(float delta)
    {
        // effects must hold at least four entries; draw repositions these same four each frame
        // before drawing them.
        for (int k = 0; k < 4; k++)
        {
            levelMap.effects[k].act(delta);
        }
        // Runs any actions attached to this actor after the effects have been advanced.
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // fade the background overlay in or out depending on the last mode
        if (levelMap.lastMode == 0) {
            // dragOffset moves 5 per draw call, down to 0 when lastMode is 0 and up to 80 when
            // lastMode is 1, so a full fade-in takes 16 frames; any other lastMode holds it still.
            if (levelMap.dragOffset > 0) levelMap.dragOffset -= 5;
        } else if (levelMap.lastMode == 1) {
            if (levelMap.dragOffset < 80) levelMap.dragOffset += 5;
        }
        // Maps the 0..80 offset onto alpha over 255, so the overlay is at most about 0.31 opaque.
        batch.setColor(1, 1, 1, (float) levelMap.dragOffset / 255f);
        batch.draw(levelMap.redBackground, 0, 0, 480, 800);
        // Reset the tint so the draws that follow are not faded along with the overlay.
        batch.setColor(1, 1, 1, 1);

        // The static mode, not a field of this panel, chooses the normal data (0) or the hard data
        // (anything else); the two branches differ only in which arrays, fonts and level lists
        // they use.
        if (LevelMapPanel.mode == 0) {
            for (int i = 0; i < 4; i++)
            {
                // The effects sit one 800-unit screen apart and shift 2400 units over the full
                // scroll. At a scroll percent of 0, effect 0 is at 400 and effect 1 at -400. At a
                // percent of 1, effect 3 reaches 2400 - 2400 + 400 = 400.
                float screenY = 2400 * levelMap.normalScroll.getScrollPercentY() - 800 * i + 400;
                int dy = 0;
                // Horizontal stagger: effect 0 sits at x 340, effect 2 at 140, and effects 1 and 3
                // at the centre, 240.
                if (i == 0) dy = 100;
                else if (i == 2) dy = -100;
                float screenX = 0 + dy + 240;
                levelMap.effects[i].setPosition(screenX, screenY);
                levelMap.effects[i].draw(batch, parentAlpha);
            }

            for (int i = 0; i < levelMap.starAlpha.length; i++) {
                // Same spacing as the effects, but spread over starAlpha.length screens. Half the
                // icon height (integer division) is subtracted so the icon centres on the line,
                // and each star adds its own scrollOffsets entry.
                float starScreenY = (levelMap.starAlpha.length - 1) * 800 * levelMap.normalScroll.getScrollPercentY() - 800 * i + 400 - levelMap.starIcons[i].getRegionHeight() / 2 + levelMap.scrollOffsets[i];
                // Java's % keeps the sign of the left operand, so for negative positions the
                // remainder is also negative.
                float _starScreenY = starScreenY % 800;
                // Alpha fades with the position inside its 800-unit band. A position of 200 gives
                // 1 - 200/800 = 0.75, and -200 gives (-200 + 800)/800 = 0.75. Exactly 800 gives a
                // remainder of 0 and so alpha 1 again.
                if (starScreenY > 0) levelMap.starAlpha[i] = 1 - _starScreenY * 1f / 800.0f;
                else if (starScreenY < 0) levelMap.starAlpha[i] = (_starScreenY + 800.0f) * 1 / 800f;
                else levelMap.starAlpha[i] = 1;
                batch.setColor(1, 1, 1, levelMap.starAlpha[i]);
                batch.draw(levelMap.starIcons[i], 10, starScreenY);
                batch.setColor(1, 1, 1, 1);
            }

            // cut walks through levelSteps, stepCounts and nameRegions together. It only moves on
            // when i equals levelSteps[cut], so levelSteps must be in ascending order for every
            // section name to be drawn.
            int cut = 0;
            // Every index except the last in normalNodes is drawn as a level and passed to
            // drawPath.
            for (int i = 0; i < levelMap.normalNodes.length - 1; i++) {
                if (i < levelMap.normalNodes.length - 1) {
                    // Paths are drawn before the node icons, so the icons paint over them.
                    levelMap.drawPath(batch, i, getX(), getY()+32);
                }
                // nodes near the top of the view fade out
                float y = getY() + 40 + levelMap.normalNodes[i][1] - levelMap.normalIcons[3].getRegionHeight() / 2;
                // Above 560, alpha falls linearly and stops at 0.2 from y = 656. For example, y =
                // 620 gives 1 - 60/120 = 0.5. The tint stays set for the rest of this iteration
                // and for the next iteration's drawPath call.
                if (y > 560) {
                    float alpha = 1 - (y - 560) / 120;
                    if (alpha < 0.2f) alpha = 0.2f;
                    batch.setColor(1, 1, 1, alpha);
                } else
                    batch.setColor(1, 1, 1, 1);
                // When this node starts a section, its name is drawn 5 units below the node. A
                // stepCounts value of 0 puts it against the left edge; any other value puts it
                // against the right edge of the actor.
                if (cut < levelMap.levelSteps.length && i == levelMap.levelSteps[cut]) {
                    if (levelMap.stepCounts[cut] == 0) batch.draw(levelMap.nameRegions[cut], getX(), getY() + levelMap.normalNodes[i][1] - 5);
                    else batch.draw(levelMap.nameRegions[cut], getX() + getWidth() - levelMap.nameRegions[cut].getRegionWidth(), getY() + levelMap.normalNodes[i][1] - 5);
                    cut++;
                }
                // A node has three states. It is locked past the progress index. It is current at
                // the progress index while its star value is below 2. Otherwise it is reached. In
                // each state the focused node swaps the icon for the one four slots higher (0→4,
                // 1→5, 2→6).
                if (i > levelMap.normalProgress) {
                    // Locked nodes show icon 11 for a boss level and icon 3 otherwise, 8 units
                    // higher than the other states, with no number.
                    if (GameData.dataGuanqia.get(i).boss == 1) {
                        batch.draw(levelMap.normalIcons[11], getX() + levelMap.normalNodes[i][0] - levelMap.normalIcons[11].getRegionWidth() / 2, getY() + 40 + levelMap.normalNodes[i][1] - levelMap.normalIcons[11].getRegionHeight() / 2);
                    }
                    else
                        batch.draw(levelMap.normalIcons[3], getX() + levelMap.normalNodes[i][0] - levelMap.normalIcons[3].getRegionWidth() / 2, getY() + 40 + levelMap.normalNodes[i][1] - levelMap.normalIcons[3].getRegionHeight() / 2);
                }
                else if (i == levelMap.normalProgress && levelMap.normalStars[i] < 2) {
                    if (GameData.dataGuanqia.get(i).boss == 1) {
                        // Current boss node: icon 2, or icon 6 when focused, with boss marker 9
                        // above it, raised by selectedLevel.
                        batch.draw(levelMap.normalIcons[(levelMap.focusedNode > -1 && i == levelMap.focusedNode) ? 6 : 2], getX() + levelMap.normalNodes[i][0] - levelMap.normalIcons[0].getRegionWidth() / 2, getY() + 32 + levelMap.normalNodes[i][1] - levelMap.normalIcons[0].getRegionHeight() / 2);
                        // When focused, the marker is drawn 3 units lower (75 instead of 78),
                        // which matches the 3-unit drop of the focused number labels.
                        if (levelMap.focusedNode > -1 && i == levelMap.focusedNode)
                            batch.draw(levelMap.normalIcons[9], getX() + levelMap.normalNodes[i][0] - levelMap.normalIcons[9].getRegionWidth() / 2, getY() + 75 + levelMap.normalNodes[i][1] - levelMap.normalIcons[9].getRegionHeight() / 2 - levelMap.selectedLevel);
                        else
                            batch.draw(levelMap.normalIcons[9], getX() + levelMap.normalNodes[i][0] - levelMap.normalIcons[9].getRegionWidth() / 2, getY() + 78 + levelMap.normalNodes[i][1] - levelMap.normalIcons[9].getRegionHeight() / 2 - levelMap.selectedLevel);
                        // bob the boss marker up and down every fourth tick
                        if (ScreenSize.mode % 4 == 0) {
                            // selectedLevel steps from 0 up to 5, then one more qualifying draw
                            // flips pendingIndex, and it steps back down to 0. This gives a 0..5
                            // bounce that advances only when ScreenSize.mode is a multiple of 4.
                            if (levelMap.pendingIndex == 0) {
                                if (levelMap.selectedLevel < 5) levelMap.selectedLevel++;
                                else levelMap.pendingIndex = 1;
                            }
                            else {
                                if (levelMap.selectedLevel > 0) levelMap.selectedLevel--;
                                else levelMap.pendingIndex = 0;
                            }
                        }
                    }
                    else {
                        // Current ordinary node: icon 1, or icon 5 when focused, with the
                        // one-based level number drawn in guanqiaFont.
                        batch.draw(levelMap.normalIcons[(levelMap.focusedNode > -1 && i == levelMap.focusedNode) ? 5 : 1], getX() + levelMap.normalNodes[i][0] - levelMap.normalIcons[0].getRegionWidth() / 2, getY() + 32 + levelMap.normalNodes[i][1] - levelMap.normalIcons[0].getRegionHeight() / 2);
                        if (levelMap.focusedNode > -1 && i == levelMap.focusedNode)
                            MenuRes.guanqiaFont.draw(batch, "" + (i + 1), getX() + levelMap.normalNodes[i][0], getY() + 120 + levelMap.normalNodes[i][1], 0, Align.center, false);
                        else
                            MenuRes.guanqiaFont.draw(batch, "" + (i + 1), getX() + levelMap.normalNodes[i][0], getY() + 123 + levelMap.normalNodes[i][1], 0, Align.center, false);
                    }
                } else {
                    // Reached node: icon 0, or icon 4 when focused. A boss level gets marker 10
                    // without the bounce; other levels get the number in huangFont.
                    batch.draw(levelMap.normalIcons[(levelMap.focusedNode > -1 && i == levelMap.focusedNode) ? 4 : 0], getX() + levelMap.normalNodes[i][0] - levelMap.normalIcons[0].getRegionWidth() / 2, getY() + 32 + levelMap.normalNodes[i][1] - levelMap.normalIcons[0].getRegionHeight() / 2);
                    if (GameData.dataGuanqia.get(i).boss == 1) {
                        if (levelMap.focusedNode > -1 && i == levelMap.focusedNode)
                            batch.draw(levelMap.normalIcons[10], getX() + levelMap.normalNodes[i][0] - levelMap.normalIcons[9].getRegionWidth() / 2, getY() + 75 + levelMap.normalNodes[i][1] - levelMap.normalIcons[9].getRegionHeight() / 2);
                        else
                            batch.draw(levelMap.normalIcons[10], getX() + levelMap.normalNodes[i][0] - levelMap.normalIcons[9].getRegionWidth() / 2, getY() + 78 + levelMap.normalNodes[i][1] - levelMap.normalIcons[9].getRegionHeight() / 2);
                    }
                    else {
                        if (levelMap.focusedNode > -1 && i == levelMap.focusedNode)
                            MenuRes.huangFont.draw(batch, "" + (i + 1), getX() + levelMap.normalNodes[i][0], getY() + 120 + levelMap.normalNodes[i][1], 0, Align.center, false);
                        else
                            MenuRes.huangFont.draw(batch, "" + (i + 1), getX() + levelMap.normalNodes[i][0], getY() + 123 + levelMap.normalNodes[i][1], 0, Align.center, false);
                    }
                }

                // A star value of n above 1 draws n - 1 separators in a row, each the region width
                // plus 5 apart, starting 8 units in. A value of 3, for example, draws two
                // separators.
                if (levelMap.normalStars[i] > 1) {
                    for (int j = 0; j < levelMap.normalStars[i] - 1; j++) {
                        batch.draw(levelMap.separatorRegion, getX() + levelMap.normalNodes[i][0] - levelMap.normalIcons[0].getRegionWidth() / 2 + 8 + (levelMap.separatorRegion.getRegionWidth() + 5) * j, getY() + 36 + levelMap.normalNodes[i][1] - levelMap.normalIcons[0].getRegionHeight() / 2);
                    }
                }
            }
            // The marker effect is drawn only while GameData.wcId is negative. Its position adds
            // both the panel's and this actor's offsets, unlike the icons, which add only this
            // actor's. normalProgress must be a valid index into normalNodes.
            if (GameData.wcId < 0) {
                levelMap.mainEffect.setPosition(levelMap.getX() + getX() + levelMap.normalNodes[levelMap.normalProgress][0], levelMap.getY() + getY() + 44 + levelMap.normalNodes[levelMap.normalProgress][1]);
                levelMap.mainEffect.draw(batch, parentAlpha);
            }
        }
        else {
            // Hard-mode counterpart of the branch above, driven by hardScroll, hardNodes,
            // hardIcons, hardProgress, hardStars, dataGuanqia1 and wcId1.
            for (int i = 0; i < 4; i++)
            {
                float screenY = 2400 * levelMap.hardScroll.getScrollPercentY() - 800 * i + 400;
                int dy = 0;
                if (i == 0) dy = 100;
                else if (i == 2) dy = -100;
                float screenX = 0 + dy + 240;
                levelMap.effects[i].setPosition(screenX, screenY);
                levelMap.effects[i].draw(batch, parentAlpha);
            }

            for (int i = 0; i < levelMap.starAlpha.length; i++) {
                float starScreenY = (levelMap.starAlpha.length - 1) * 800 * levelMap.hardScroll.getScrollPercentY() - 800 * i + 400 - levelMap.starIcons[i].getRegionHeight() / 2 + levelMap.scrollOffsets[i];
                float _starScreenY = starScreenY % 800;
                if (starScreenY > 0) levelMap.starAlpha[i] = 1 - _starScreenY * 1f / 800.0f;
                else if (starScreenY < 0) levelMap.starAlpha[i] = (_starScreenY + 800.0f) * 1 / 800f;
                else levelMap.starAlpha[i] = 1;
                batch.setColor(1, 1, 1, levelMap.starAlpha[i]);
                batch.draw(levelMap.starIcons[i], 10, starScreenY);
                batch.setColor(1, 1, 1, 1);
            }

            int cut = 0;
            // Unlike the normal loop, this loop applies no near-top fade, so nodes draw with the
            // tint left over from the star pass.
            for (int i = 0; i < levelMap.hardNodes.length - 1; i++) {
                if (i < levelMap.hardNodes.length - 1) {
                    levelMap.drawPath(batch, i,getX(), getY()+32);
                }
                if (cut < levelMap.levelSteps.length && i == levelMap.levelSteps[cut]) {
                    if (levelMap.stepCounts[cut] == 0) batch.draw(levelMap.nameRegions[cut], getX(), getY() + levelMap.hardNodes[i][1] - 5);
                    else batch.draw(levelMap.nameRegions[cut], getX() + getWidth() - levelMap.nameRegions[cut].getRegionWidth(), getY() + levelMap.hardNodes[i][1] - 5);
                    cut++;
                }
                if (i > levelMap.hardProgress) {
                    if (GameData.dataGuanqia1.get(i).boss == 1)
                        batch.draw(levelMap.hardIcons[11], getX() + levelMap.hardNodes[i][0] - levelMap.hardIcons[11].getRegionWidth() / 2, getY() + 40 + levelMap.hardNodes[i][1] - levelMap.hardIcons[11].getRegionHeight() / 2);
                    else
                        batch.draw(levelMap.hardIcons[3], getX() + levelMap.hardNodes[i][0] - levelMap.hardIcons[3].getRegionWidth() / 2, getY() + 40 + levelMap.hardNodes[i][1] - levelMap.hardIcons[3].getRegionHeight() / 2);
                }
                else if (i == levelMap.hardProgress && levelMap.hardStars[i] < 2) {
                    if (GameData.dataGuanqia1.get(i).boss == 1) {
                        batch.draw(levelMap.hardIcons[(levelMap.focusedNode > -1 && i == levelMap.focusedNode) ? 6 : 2], getX() + levelMap.hardNodes[i][0] - levelMap.hardIcons[0].getRegionWidth() / 2, getY() + 32 + levelMap.hardNodes[i][1] - levelMap.hardIcons[0].getRegionHeight() / 2);
                        if (levelMap.focusedNode > -1 && i == levelMap.focusedNode)
                            batch.draw(levelMap.hardIcons[9], getX() + levelMap.hardNodes[i][0] - levelMap.hardIcons[9].getRegionWidth() / 2, getY() + 75 + levelMap.hardNodes[i][1] - levelMap.hardIcons[9].getRegionHeight() / 2 - levelMap.selectedLevel);
                        else
                            batch.draw(levelMap.hardIcons[9], getX() + levelMap.hardNodes[i][0] - levelMap.hardIcons[9].getRegionWidth() / 2, getY() + 78 + levelMap.hardNodes[i][1] - levelMap.hardIcons[9].getRegionHeight() / 2 - levelMap.selectedLevel);
                        // bob the boss marker up and down every fourth tick
                        if (ScreenSize.mode % 4 == 0) {
                            if (levelMap.pendingIndex == 0) {
                                if (levelMap.selectedLevel < 5) levelMap.selectedLevel++;
                                else levelMap.pendingIndex = 1;
                            }
                            else {
                                if (levelMap.selectedLevel > 0) levelMap.selectedLevel--;
                                else levelMap.pendingIndex = 0;
                            }
                        }
                    }
                    else {
                        // Current hard ordinary nodes use hongFont for their number where normal
                        // mode uses guanqiaFont; reached nodes use huangFont in both modes.
                        batch.draw(levelMap.hardIcons[(levelMap.focusedNode > -1 && i == levelMap.focusedNode) ? 5 : 1], getX() + levelMap.hardNodes[i][0] - levelMap.hardIcons[0].getRegionWidth() / 2, getY() + 32 + levelMap.hardNodes[i][1] - levelMap.hardIcons[0].getRegionHeight() / 2);
                        if (levelMap.focusedNode > -1 && i == levelMap.focusedNode)
                            MenuRes.hongFont.draw(batch, "" + (i + 1), getX() + levelMap.hardNodes[i][0], getY() + 120 + levelMap.hardNodes[i][1], 0, Align.center, false);
                        else
                            MenuRes.hongFont.draw(batch, "" + (i + 1), getX() + levelMap.hardNodes[i][0], getY() + 123 + levelMap.hardNodes[i][1], 0, Align.center, false);
                    }
                }
                else {
                    batch.draw(levelMap.hardIcons[(levelMap.focusedNode > -1 && i == levelMap.focusedNode) ? 4 : 0], getX() + levelMap.hardNodes[i][0] - levelMap.hardIcons[0].getRegionWidth() / 2, getY() + 32 + levelMap.hardNodes[i][1] - levelMap.hardIcons[0].getRegionHeight() / 2);
                    if (GameData.dataGuanqia1.get(i).boss == 1) {
                        if (levelMap.focusedNode > -1 && i == levelMap.focusedNode)
                            batch.draw(levelMap.hardIcons[10], getX() + levelMap.hardNodes[i][0] - levelMap.hardIcons[9].getRegionWidth() / 2, getY() + 75 + levelMap.hardNodes[i][1] - levelMap.hardIcons[9].getRegionHeight() / 2);
                        else
                            batch.draw(levelMap.hardIcons[10], getX() + levelMap.hardNodes[i][0] - levelMap.hardIcons[9].getRegionWidth() / 2, getY() + 78 + levelMap.hardNodes[i][1] - levelMap.hardIcons[9].getRegionHeight() / 2);
                    }
                    else {
                        if (levelMap.focusedNode > -1 && i == levelMap.focusedNode)
                            MenuRes.huangFont.draw(batch, "" + (i + 1), getX() + levelMap.hardNodes[i][0], getY() + 120 + levelMap.hardNodes[i][1], 0, Align.center, false);
                        else
                            MenuRes.huangFont.draw(batch, "" + (i + 1), getX() + levelMap.hardNodes[i][0], getY() + 123 + levelMap.hardNodes[i][1], 0, Align.center, false);
                    }
                }

                if (levelMap.hardStars[i] > 1) {
                    for (int j = 0; j < levelMap.hardStars[i] - 1; j++) {
                        batch.draw(levelMap.separatorRegion, getX() + levelMap.hardNodes[i][0] - levelMap.hardIcons[0].getRegionWidth() / 2 + 8 + (levelMap.separatorRegion.getRegionWidth() + 5) * j, getY() + 36 + levelMap.hardNodes[i][1] - levelMap.hardIcons[0].getRegionHeight() / 2);
                    }
                }
            }
            // As in normal mode, the marker at the hard progress node is shown only while
            // GameData.wcId1 is negative.
            if (GameData.wcId1 < 0) {
                levelMap.mainEffect.setPosition(levelMap.getX() + getX() + levelMap.hardNodes[levelMap.hardProgress][0], levelMap.getY() + getY() + 44 + levelMap.hardNodes[levelMap.hardProgress][1]);
                levelMap.mainEffect.draw(batch, parentAlpha);
            }
        }
    }
}
