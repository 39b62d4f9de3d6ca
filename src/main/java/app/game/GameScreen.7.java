/*
 * Draws the shelter game's popup screens in a 160 by 90 virtual space scaled by scaleX and scaleY,
 * and applies taps on them to the shared ShelterState in gameState. Each render method is meant to
 * run once per frame. It draws through batch3 and tests the stored tap in pointerX and pointerY
 * against fixed rectangles with isTouchInRect. On a hit it changes gameState, plays a sound when
 * soundEnabled is set, and clears pointerX so the same tap cannot trigger another button later in
 * that frame. The menu moves gameState.phase to 5..8, which renderChoice turns into an expedition
 * location, and crafting results such as glutaCount2 feed the trade in renderSecret.
 */
package app.game;

import audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import core.BaseScreen;
import core.GameHook;
import core.Graphics;
import gfx.Texture;
import input.InputListener;

import java.util.Random;

public class GameScreen extends BaseScreen implements InputListener.InputCallback, GameHook {

    // Number of recipe pages
    static int craftCount = 10;

    Texture background;
    Texture bannerTexture2;
    Texture bankTexture;
    Texture introTexture;
    Texture zoneIntroTexture;
    Texture kitchenIntroTexture;
    Texture dayCellTexture;
    Texture statusSlotTexture;
    Texture returnIndicator;
    Texture expeditionNoTexture;
    Texture portraitFrame1;
    Sound clickSound2;
    Sound sleepSound;
    /**
     * Shared game state that every render method reads and changes; none of them checks it for
     * null.
     */
    ShelterState gameState;
    Texture portraitFrame2;
    Sound alarmSound2;
    Texture aliensMenuTexture;
    Texture portraitFrame3;
    Texture actionSpriteSheet;
    Texture endgameTexture;
    Texture cross;
    BitmapFont font;
    Texture aliensEndTexture;
    com.badlogic.gdx.graphics.g2d.h_2 batch2;
    com.badlogic.gdx.graphics.g2d.i_2 batch3;
    Texture footerTexture;
    Texture toolsBar;
    Texture bannerTexture;
    Texture taskMenuBackground;
    com.badlogic.gdx.graphics.g2d.h_2 overlayBatch;
    Texture generalWarehouse;
    Texture crossTexture;
    Texture menuBackground;
    Texture hudCoo2Label;
    Texture npcTexture2;
    Texture decorationTexture;
    Texture hudWeatherRadioIcon;
    Texture coinLabel;
    Texture hudSuitIcon;
    Texture batteryLabel;
    Texture hudGlutaIcon;
    Texture dayLabel;
    Texture bobFrame;
    Texture bobLeft;
    Texture backgroundLabel;
    Texture backgroundNoise;
    Texture bedIcon;
    Texture backButton;
    Texture pistolAmmoLabel;
    Texture cellLabel;
    Texture bonusTexture;
    Texture[] statusBoxSprite = new Texture[4];

    // Virtual screen size, multiplied by scaleX / scaleY
    int screenWidth  = 160;
    /**
     * All rectangles and draw positions below are in these units. For example, with scaleX at 4
     * the x value 69 becomes 276 pixels.
     */
    int screenHeight = 90;

    // Last touch position; reset to 0 once a touch has been handled
    int pointerX = 0;
    /**
     * Only pointerX is cleared after a hit. Every button's minX is at least 1, so once scaleX is
     * positive a pointerX of 0 fails every rectangle test, which consumes the tap.
     */
    int pointerY = 0;

    float scaleX = 0.0F;
    /**
     * Both start at 0 and stay so until assigned. While they are 0 every scaled bound is 0, so
     * only a stored tap at exactly 0,0 would match.
     */
    float scaleY = 0.0F;

    /**
     * Stays -1 until renderSlots confirms a selection, which sets it to 2.
     */
    int nextScreen = -1;
    boolean soundEnabled = true;
    int frameCounter = 0;
    /**
     * Reset to 0 by every button that acts or closes, but not by recipe paging or the select-all
     * button.
     */
    int idleFrames = 0;
    boolean hideFooter = false;
    /**
     * Index into gameState.generatorSlots used by renderGeneratorPopup; it must be a valid slot
     * index there.
     */
    int selectedFooterIndex = 0;
    /**
     * Current crafting page, kept in 0..craftCount-1 by the wrap-around paging in renderRecipes.
     */
    int recipeIndex = 0;
    Texture[] recipeImages = new Texture[GameScreen.craftCount];
    /**
     * The fixed seed 3 makes java.util.Random give each new instance the same sequence, so
     * generator refills and bonus timers repeat from run to run.
     */
    Random random = new Random(3L);

    /** Popup for refilling the selected generator slot. */
    public void renderGeneratorPopup() {
        batch3.F(this.cross, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        font.draw(this.batch3,
                Strings.lines[69],
                38f * scaleX, 65f * scaleY,
                84f * scaleX, Align.center, false);

        // Refill is offered only for an empty slot with at least one fuel can. Otherwise the else
        // branch marks the button as unavailable and taps on it are ignored.
        if (gameState.generatorSlots[selectedFooterIndex].value == 0 && gameState.fuelCans.value > 0) {
            if (isTouchInRect(69, 56, 91, 36)) {
                pointerX = 0;
                if (soundEnabled) {
                    alarmSound2.play();
                }
                // nextInt(10) gives 0..9, so the slot gets 5..14. One can is used, and
                // generatorOutput rises by 3 on every refill whatever amount was rolled.
                gameState.generatorSlots[selectedFooterIndex].set(random.nextInt(10) + 5);
                gameState.fuelCans.decrease(1);
                gameState.generatorOutput.increase(3);
            }
        } else {
            // Button unavailable
            batch3.F(crossTexture, 69 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        // Close on the close button or the Back key
        if (this.isTouchInRect(24, 72, 40, 60) || Graphics.input.isKeyPressed(4)) {
            // Clearing pointerX stops this tap from reaching anything else this frame; this branch
            // leaves gameState unchanged.
            idleFrames = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
        }
    }

    /** Returns true if the last touch lies within the given rect (virtual screen units). */
    public boolean isTouchInRect(int minX, int maxY, int maxX, int minY) {
        // Bounds are inclusive and scaled to pixels, and the arguments come in the order minX,
        // maxY, maxX, minY. For example, isTouchInRect(69, 56, 91, 36) with scale 4 on both axes
        // accepts x 276..364 and y 144..224. It reads the stored pointer, not the live touch.
        return this.pointerX >= minX * this.scaleX && this.pointerX <= maxX * this.scaleX &&
                this.pointerY >= minY * this.scaleY && this.pointerY <= maxY * this.scaleY;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        // Returning false reports the event as not handled. This screen takes touch positions from
        // pointerX and pointerY or by polling Graphics.input instead.
        return false;
    }

    /** Returns true if the screen is currently touched within the given rect (virtual screen units). */
    public boolean isPressedIn(int minX, int maxY, int maxX, int minY) {
        // Polls the live input on each call, so unlike isTouchInRect it is true only while the
        // screen is touched, and it is not affected by pointerX being cleared. It uses the same
        // argument order and inclusive bounds.
        return Graphics.input.touchX() >= minX * scaleX &&
                Graphics.input.touchX() <= maxX * scaleX &&
                Graphics.input.touchY() >= minY * scaleY &&
                Graphics.input.touchY() <= maxY * scaleY &&
                Graphics.input.isTouched();
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Like the other touch callbacks here, it returns false so the event counts as unhandled.
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /** Menu with four choices, each switching to phase 5-8. */
    public void renderMenu() {
        batch3.F(taskMenuBackground, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);
        batch3.F(footerTexture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);
        // BitmapFont keeps its color between draws. The menu tint is set once for all four labels
        // and set back to black afterwards so later text is not tinted.
        this.font.setColor(0.17254902f, 0.2627451f, 0.38039216f, 1.0f);
        font.draw(batch3, Strings.lines[28], 74f * scaleX, 83f * scaleY);
        this.font.draw(batch3, Strings.lines[29], 126f * scaleX, 64f * scaleY);
        this.font.draw(batch3, Strings.lines[30], 68f * scaleX, 22f * scaleY);
        this.font.draw(batch3, Strings.lines[31], 6f * scaleX, 62f * scaleY);
        this.font.setColor(Color.BLACK);

        // This is an else-if chain, so at most one option fires per tap. In virtual units the
        // option rectangles are x44..75 y1..27, x118..155 y28..61, x47..92 y66..89 and x1..29
        // y29..72, and none of them overlaps another or the close rectangle.
        if (isTouchInRect(44, 27, 75, 1)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
            gameState.phase = 5;
            idleFrames = 0;
            hideFooter = true;
        } else if (isTouchInRect(118, 61, 155, 28)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
            gameState.phase = 6;
            idleFrames = 0;
            hideFooter = true;
        } else if (isTouchInRect(47, 89, 92, 66)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
            gameState.phase = 7;
            idleFrames = 0;
            hideFooter = true;
        } else if (isTouchInRect(1, 72, 29, 29)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
            gameState.phase = 8;
            idleFrames = 0;
            hideFooter = true;
        }
        // Close on the close button or the Back key
        if (isTouchInRect(131, 89, 159, 71) || Graphics.input.isKeyPressed(4)) {
            // If a tap has already picked an option, pointerX is 0, so in that frame this test can
            // pass only through the Back key.
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
            idleFrames = 0;
        }
    }

    /** Choice between options A and B of the current phase, or going back to phase 4. */
    public void renderChoice() {
        batch3.F(menuBackground, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);
        batch3.F(footerTexture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        this.font.setColor(0.2784314f, 0.54901963f, 0.28235295f, 1.0f);
        font.draw(batch3, Strings.lines[gameState.phase + 23] + " A", 42f * scaleX, 68f * scaleY);
        this.font.draw(batch3, Strings.lines[gameState.phase + 23] + " B", 98f * scaleX, 46f * scaleY);

        this.font.setColor(Color.FIREBRICK);
        this.font.draw(batch3, Strings.lines[72], 87f * scaleX, 17f * scaleY);
        this.font.setColor(Color.BLACK);

        // Option A
        if (isTouchInRect(33, 45, 60, 24)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
            // Option A maps phases 5..8 to locations 0..3, and option B maps them to 4..7. For
            // phase 6, A gives 1 and B gives 5.
            gameState.expeditionLocation = gameState.phase - 5;
            idleFrames = 0;
            hideFooter = true;
            gameState.expeditionAway = true;
            gameState.phase = 0;
            // checkCounter.value must be 1..3, or this index falls outside the three member slots.
            // The chosen member's slot becomes 0, which renderSlots then shows as not selectable.
            gameState.memberSlots[gameState.checkCounter.value - 1].set(0);
            // Called only after phase and the member slot are updated, so anything these calls
            // read from them already reflects the departure. One action is spent last.
            gameState.drawShelter();
            gameState.checkGameOver();
            gameState.remainingActions.decrease(1);

            // Option B
        } else if (isTouchInRect(98, 46, 124, 24)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
            gameState.expeditionLocation = gameState.phase - 1;
            idleFrames = 0;
            hideFooter = true;
            gameState.expeditionAway = true;
            gameState.phase = 0;
            gameState.memberSlots[gameState.checkCounter.value - 1].set(0);
            gameState.drawShelter();
            gameState.checkGameOver();
            gameState.remainingActions.decrease(1);

            // Back to phase 4
        } else if (isTouchInRect(50, 86, 86, 59)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
            // Going back to the menu still costs one action, just as both options do.
            gameState.phase = 4;
            idleFrames = 0;
            hideFooter = true;
            gameState.remainingActions.decrease(1);
        }

        // Leaves phase and the expedition fields as they are. After an option hit this test passes
        // only through the Back key, since pointerX is then 0.
        if (isTouchInRect(131, 89, 159, 71) || Graphics.input.isKeyPressed(4)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
            idleFrames = 0;
        }
    }

    /** Popup that trades three of glutaCount2 for two coins. */
    public void renderSecret() {
        batch3.F(aliensMenuTexture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        font.draw(batch3, "???", 50f * scaleX, 68f * scaleY, 65f * scaleX, Align.center, false);

        // Needs at least three. Each trade removes three and adds two coins, so a glutaCount2 of 4
        // allows one trade and leaves 1, after which the cross is shown. In this class glutaCount2
        // grows only through recipe page 4.
        if (gameState.glutaCount2 > 2) {
            if (isTouchInRect(71, 58, 94, 38)) {
                pointerX = 0;
                if (soundEnabled) {
                    alarmSound2.play();
                }
                gameState.coins.increase(2);
                gameState.glutaCount2 -= 3;
                idleFrames = 0;
                gameState.alienSeen = false;
            }
        } else {
            batch3.F(crossTexture, 71 * scaleX, 32 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        if (isTouchInRect(31, 73, 47, 60) || Graphics.input.isKeyPressed(4)) {
            idleFrames = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
        }
    }

    /** Selection of up to three members before confirming. */
    public void renderSlots() {
        batch3.F(bannerTexture2, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        font.draw(batch3, Strings.lines[14], 52f * scaleX, 68f * scaleY, 51f * scaleX, Align.center, false);

        // Confirm is only available once a member is selected
        if (!gameState.selectedMembers[0] && !gameState.selectedMembers[1] && !gameState.selectedMembers[2]) {
            batch3.F(crossTexture, 114 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        } else {
            // Confirm is tested before the slot loop, so it uses the selection from earlier
            // frames. Clearing pointerX on a hit also keeps the same tap from toggling a slot.
            if (isTouchInRect(114, 56, 136, 35)) {
                pointerX = 0;
                // This method only records the request in nextScreen; it switches nothing itself.
                nextScreen = 2;
                idleFrames = 0;
                if (soundEnabled) {
                    sleepSound.play();
                }
            }
        }

        for (int slotIdx = 0; slotIdx < 3; slotIdx++) {
            // Slot values -2, -1 and 0 are shown crossed and cannot be toggled. Any other value
            // can be toggled, negative ones included.
            if (gameState.memberSlots[slotIdx].value != -2 &&
                    gameState.memberSlots[slotIdx].value != -1 &&
                    gameState.memberSlots[slotIdx].value != 0) {
                // Toggle selection
                if (isTouchInRect(28 + slotIdx * 29, 56, 50 + slotIdx * 29, 36)) {
                    if (soundEnabled) {
                        clickSound2.play();
                    }
                    pointerX = 0;
                    // Flipping the flag instead of setting it lets one tap select a slot and the
                    // next tap deselect it.
                    gameState.selectedMembers[slotIdx] = !gameState.selectedMembers[slotIdx];
                }
                // Selection mark
                if (gameState.selectedMembers[slotIdx]) {
                    batch3.F(bannerTexture, (45 + slotIdx * 29) * scaleX, 34 * scaleY, 7 * scaleX, 5 * scaleY);
                }
            } else {
                batch3.F(crossTexture, (28 + slotIdx * 29) * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
            }
        }

        // Select all members with a positive value
        if (isTouchInRect(116, 30, 143, 20)) {
            // Only positive values are selected, so a slot holding a negative value other than -1
            // or -2 can be picked one at a time but not by this button. Existing selections are
            // never cleared here.
            for (int slotIdx = 0; slotIdx < 3; slotIdx++) {
                if (gameState.memberSlots[slotIdx].value > 0) {
                    gameState.selectedMembers[slotIdx] = true;
                }
            }
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
        }

        if (isTouchInRect(13, 72, 29, 60) || Graphics.input.isKeyPressed(4)) {
            idleFrames = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
        }
    }

    /** Crafting screen: shows the current recipe and crafts it when the resources suffice. */
    public void renderRecipes() {
        batch3.F(hudCoo2Label, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        // recipeIndex must stay within recipeImages, whose length was fixed from craftCount when
        // the instance was created.
        batch3.F(recipeImages[recipeIndex], 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        font.draw(batch3, Strings.lines[95], 50f * scaleX, 73f * scaleY, 65f * scaleX, Align.center, false);

        // Set in every branch, including the final else, and tested after the branches to mark the
        // craft button. It reflects resources before any craft this frame, so the frame in which a
        // craft happens still shows the button as available.
        boolean hasResources;

        // Every page shares the craft button rectangle x72..94 y53..73. The branches are
        // exclusive, so their order, with page 3 after page 5, does not matter.
        if (recipeIndex == 0) {
            font.draw(batch3, Strings.lines[26] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            // Page 0 turns one ammo into 2 comfort.
            hasResources = gameState.ammo.value > 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.comfort.increase(2);
                gameState.ammo.decrease(1);
                if (soundEnabled) {
                    alarmSound2.play();
                }
            }
        } else if (recipeIndex == 1) {
            font.draw(batch3, Strings.lines[75] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            hasResources = gameState.cloth.value > 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.cloth.decrease(1);
                // Page 1 is the only source of alarmCounter in this class, and page 8 consumes it.
                gameState.alarmCounter.increase(2);
                if (soundEnabled) {
                    alarmSound2.play();
                }
            }
        } else if (recipeIndex == 2) {
            font.draw(batch3, Strings.lines[75] + " x2\n" + Strings.lines[21] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            // Requires bonusCounter at 0, as page 3 does, so only one of the two timers can run at
            // a time. glutaOverride is cleared outright rather than decreased by one.
            hasResources = gameState.cloth.value > 1 && gameState.glutaOverride.value > 0 && gameState.bonusCounter.value == 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.cloth.decrease(2);
                gameState.glutaOverride.set(0);
                gameState.bonusCounter.set(random.nextInt(2) + 6); // 6 or 7
                if (soundEnabled) {
                    alarmSound2.play();
                }
            }
        } else if (recipeIndex == 4) {
            font.draw(batch3, Strings.lines[86] + " x1\n" + Strings.lines[75] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            hasResources = gameState.cloth.value > 0 && gameState.glutaCount > 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.cloth.decrease(1);
                gameState.glutaCount--;
                gameState.glutaCount2++;
                if (soundEnabled) {
                    alarmSound2.play();
                }
            }
        } else if (recipeIndex == 5) {
            font.draw(batch3, Strings.lines[97] + " x2\n" + Strings.lines[86] + " x1\n" + Strings.lines[19] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            // suitState must be exactly -8 and becomes 1, so this craft can happen again only
            // after suitState returns to -8.
            hasResources = gameState.materialCount > 1 && gameState.glutaCount > 0
                    && gameState.fuelCans.value > 0 && gameState.suitState.value == -8;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.fuelCans.decrease(1);
                gameState.glutaCount--;
                // materialCount comes from page 9, at 3 ammo and 5 cloth per unit, and page 3 also
                // uses it.
                gameState.materialCount -= 2;
                gameState.suitState.set(1);
                if (soundEnabled) {
                    alarmSound2.play();
                }
            }
        } else if (recipeIndex == 3) {
            font.draw(batch3, Strings.lines[97] + " x1\n" + Strings.lines[75] + " x2", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            hasResources = gameState.materialCount > 0 && gameState.cloth.value > 1 && gameState.bonusCounter.value == 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.cloth.decrease(2);
                gameState.materialCount--;
                gameState.bonusCounter.set(random.nextInt(2) + 4); // 4 or 5
                if (soundEnabled) {
                    alarmSound2.play();
                }
            }
        } else if (recipeIndex == 6) {
            font.draw(batch3, Strings.lines[22] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            // Pages 6 and 7 both need a nonzero ammoCounter, but only page 6 clears it. Page 7 can
            // therefore repeat while electronicsCount lasts, and page 6 supplies the 2 electronics
            // that page 7 spends.
            hasResources = gameState.ammoCounter.value != 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.ammoCounter.set(0);
                gameState.electronicsCount += 2;
                if (soundEnabled) {
                    alarmSound2.play();
                }
            }
        } else if (recipeIndex == 7) {
            font.draw(batch3, Strings.lines[22] + " x1\n" + Strings.lines[107] + " x2", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            hasResources = gameState.ammoCounter.value != 0 && gameState.electronicsCount > 1;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.electronicsCount -= 2;
                // Sets doorsLocked each time, even when it is already true, and still spends two
                // electronics.
                gameState.doorsLocked = true;
                if (soundEnabled) {
                    alarmSound2.play();
                }
            }
        } else if (recipeIndex == 8) {
            font.draw(batch3, Strings.lines[17] + " x1\n" + Strings.lines[75] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            hasResources = gameState.alarmCounter.value > 0 && gameState.cloth.value > 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.alarmCounter.decrease(1);
                gameState.cloth.decrease(1);
                gameState.medicineCount++;
                if (soundEnabled) {
                    alarmSound2.play();
                }
            }
        } else if (recipeIndex == 9) {
            font.draw(batch3, Strings.lines[26] + " x3\n" + Strings.lines[75] + " x5", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            // Needs at least 3 ammo and 5 cloth, which match the amounts removed below, so the
            // check never lets a craft take more than is held.
            hasResources = gameState.ammo.value > 2 && gameState.cloth.value > 4;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.cloth.decrease(5);
                gameState.ammo.decrease(3);
                gameState.materialCount++;
                if (soundEnabled) {
                    alarmSound2.play();
                }
            }
        } else {
            // Reached only for indexes not covered above, which paging prevents while craftCount
            // is 10. Such a page offers no craft and shows a crossed button.
            hasResources = false;
        }

        // Craft button unavailable
        if (!hasResources) {
            batch3.F(crossTexture, 72 * scaleX, 17 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        // Close on the close button or the Back key; otherwise page through the recipes
        if (!isTouchInRect(25, 79, 41, 67) && !Graphics.input.isKeyPressed(4)) {
            // The previous arrow wraps from page 0 to craftCount - 1, which is 9, and the next
            // arrow wraps 9 back to 0. Paging does not reset idleFrames.
            if (isTouchInRect(34, 65, 52, 51)) {
                recipeIndex--;
                if (recipeIndex < 0) {
                    recipeIndex = craftCount - 1;
                }
                pointerX = 0;
                if (soundEnabled) {
                    clickSound2.play();
                }
            } else if (isTouchInRect(111, 65, 132, 51)) {
                recipeIndex++;
                if (recipeIndex > craftCount - 1) {
                    recipeIndex = 0;
                }
                pointerX = 0;
                if (soundEnabled) {
                    clickSound2.play();
                }
            }
        } else {
            // recipeIndex is left as it is, so the last page shown is kept.
            idleFrames = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
        }
    }

}
