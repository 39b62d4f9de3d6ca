/*
 * Draws a set of option panels for a shelter game and turns touches on them into changes to the
 * shared ShelterState in gameState. Each panel method hands its background image and labels to
 * batch3 and font, with every position given in a 160 by 90 layout and multiplied by scaleX or
 * scaleY. It then tests fixed touch rectangles with isTouchInRect. An accepted touch changes
 * counters in gameState, plays a sound only when soundEnabled is true, and resets idleTicks. An
 * action that is not allowed gets crossTexture over its button and ignores touches instead. The
 * panels also share the font scale, which they switch and restore, and the seeded random
 * generator. Every panel ends with the same close check on its own rectangle or key code 4.
 */
package app.game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.Random;

/**
 * Screen for the game, drawing its option panels
 */

public class GameScreen extends engine.BaseScreen implements input.InputListener.InputCallback, engine.GameHook {

    String[] playerNames = {"Bob", "Ben", "Katrin"}; //The player names

    Controller controllerRef;

    com.badlogic.gdx.graphics.g2d.i_2 batch3; //The batch used to draw sprites
    com.badlogic.gdx.graphics.g2d.h_2 overlaySprite;
    com.badlogic.gdx.graphics.g2d.k_2 spriteCache;

    graphics.Texture crossTexture, coinTexture, bedIcon, confirmLabel, hudFlashlightIcon, addMoneyTexture, cardTexture,
            endingFlag, ammoBar, bannerTexture, healthLabel, dialogRegion, hudSuitIcon, alertFlag, backTexture,
            brickStock, cardBadge, workerBackground, toggleBackground, bonusPoints, cabinetTexture, footerTexture,
            batteryLabel, lockedBackground, countArray, secondBanner, bgRegion, pistolAmmoLabel, pairBackground,
            coinLabel, dayLabel, hudGlutaIcon, alarmIcon, assignBackground, menuTexture, counterTexture, hudLabel,
            frameTexture, overlayTexture, panelTexture, headerTexture, iconTexture, buttonTexture;

    graphics.Texture[] digitIcons = new graphics.Texture[3];

    ShelterState gameState; //The shelter state object
    Hud hudView;

    audio.Sound clickSound2,
            cashSound, alarmSound2; //The click, cash and alarm sounds

    BitmapFont font; //The font used for text

    engine.Preferences prefs;

    /**
     * Reset to 0 by every accepted touch in the panels below.
     */
    int idleTicks = 0;
    /**
     * Base layout size; every coordinate below is in these units, so full-panel images use
     * screenWidth * scaleX by screenHeight * scaleY.
     */
    int screenWidth = 160, screenHeight = 90; //Game Screen width and height

    float scaleX = 0, scaleY = 0; //The X and Y scale
    /**
     * nextScreen stays -1 until a panel sets it, as drawPairPanel does with 7; pickedOption is set
     * to 10 or 11 there just before a text input opens.
     */
    int nextScreen = -1, pickedOption; //The game screen and subscreen (option) to move to
    boolean soundEnabled = true;   //Is the game sound enabled?
    int animCounterA = 0, animCounterB = 0;

    /**
     * idleFrames is reset by every close check and by some state changes, such as paying in
     * drawTownPanel or using the option in drawToggleOption.
     */
    int lostCount = 0, idleFrames = 0;
    /**
     * When true, the shop sets its delivery counters from shorter random ranges.
     */
    boolean hardMode = false;
    /**
     * forcedEvent is flipped by the switch in drawToggleOption and blocks that panel's main action
     * while true; flagged is set there once bandageCounter drops to exactly 1.
     */
    boolean forcedEvent = false, flagged = false;
    float fontScaleSmall = 0.3f, buttonScale = 0.18f; //The font small and button scales
    /**
     * A fixed seed of 3 makes java.util.Random return the same sequence of durations in every run.
     */
    Random random = new Random(3); //The random number generator



    //Function to draw the shop panel, or the payment panel while the first person is waiting

    public void drawTownPanel() {

        // The payment view shows only while personA is nonzero and the alarm is off; paying sets
        // alarmActive, so from the next call the shop view runs instead.
        if (gameState.personA != 0 && !gameState.alarmActive) {
            // Only personA equal to 1 has content; any other nonzero value shows nothing here but
            // still reaches the close check at the end.
            if (gameState.personA == 1) {
                batch3.F(hudFlashlightIcon, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                font.draw(batch3, Strings.strings[68], 47 * scaleX, 70 * scaleY, 63 * scaleX, 1, false);
                font.draw(batch3, gameState.ammo.value + "", 122 * scaleX, 70 * scaleY);
                // The description uses buttonScale, and the scale is set back to fontScaleSmall
                // right after, because later text in this and the other panels assumes the small
                // scale.
                font.getData().setScale(buttonScale * scaleX, buttonScale * scaleY);

                font.draw(batch3, Strings.strings[106], 9 * scaleX, 62 * scaleY, 146 * scaleX, 1, true);
                font.getData().setScale(fontScaleSmall * scaleX, fontScaleSmall * scaleY);

                // Paying costs 4 materials, so 6 becomes 2; with fewer than 4 the pay button is
                // crossed out and touches on it are ignored.
                if (gameState.materialCount < 4) {
                    batch3.F(crossTexture, 68 * scaleX, 20 * scaleY, 25 * scaleX, 15 * scaleY);
                } else if (isTouchInRect(68, 70, 94, 54)) {
                    idleTicks = 0;
                    gameState.materialCount -= 4;
                    idleFrames = 0;
                    gameState.alarmActive = true;
                    if (soundEnabled) cashSound.play();
                }
            }
        } else {
            batch3.F(cardTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
            font.draw(batch3, Strings.strings[68], 47 * scaleX, 70 * scaleY, 63 * scaleX, 1, false);
            font.draw(batch3, gameState.ammo.value + "", 122 * scaleX, 70 * scaleY);
            // The same switch to buttonScale and back to fontScaleSmall frames the five item
            // labels.
            font.getData().setScale(buttonScale * scaleX, buttonScale * scaleY);

            //Labels of the five shop items
            font.draw(batch3, Strings.strings[75], 13 * scaleX, 43 * scaleY, 22 * scaleX, 1, false);
            font.draw(batch3, Strings.strings[19], 41 * scaleX, 43 * scaleY, 22 * scaleX, 1, false);
            font.draw(batch3, Strings.strings[22], 69 * scaleX, 43 * scaleY, 22 * scaleX, 1, false);
            font.draw(batch3, Strings.strings[20], 97 * scaleX, 43 * scaleY, 22 * scaleX, 1, false);
            font.draw(batch3, Strings.strings[18], 125 * scaleX, 45 * scaleY, 22 * scaleX, 1, true);
            font.getData().setScale(fontScaleSmall * scaleX, fontScaleSmall * scaleY);

            //Items that cannot be bought are crossed out
            if (gameState.ammo.value >= 4) {
                if (isTouchInRect(13, 52, 35, 32)) {
                    gameState.ammo.decrease(4);
                    gameState.toolStock.increase(1);
                    idleTicks = 0;
                    if (soundEnabled) cashSound.play();
                    gameState.elapsedTime.increase(3);
                }
            } else {
                batch3.F(crossTexture, 13 * scaleX, 38 * scaleY, 22 * scaleX, 20 * scaleY);
            }

            // The cheapest item costs 2 ammo and adds one to supplyCount, which drawWorkerPanel
            // and drawAssignPanel later spend.
            if (gameState.ammo.value >= 2) {
                if (isTouchInRect(41, 52, 63, 32)) {
                    gameState.ammo.decrease(2);
                    gameState.supplyCount.increase(1);
                    idleTicks = 0;
                    if (soundEnabled) cashSound.play();
                    gameState.elapsedTime.increase(3);
                }
            } else {
                batch3.F(crossTexture, 41 * scaleX, 38 * scaleY, 22 * scaleX, 20 * scaleY);
            }

            // Costs 5 and is offered only while ammoCounter is below 1; hard mode sets it to 7 to
            // 10 (nextInt(4) gives 0 to 3), normal mode to 10 or 11.
            if (gameState.ammo.value >= 5 && gameState.ammoCounter.value < 1) {
                if (isTouchInRect(69, 52, 91, 32)) {
                    gameState.ammo.decrease(5);
                    if (hardMode) gameState.ammoCounter.set(random.nextInt(4) + 7);
                    else gameState.ammoCounter.set(random.nextInt(2) + 10);
                    idleTicks = 0;
                    if (soundEnabled) cashSound.play();
                    gameState.elapsedTime.increase(3);
                }
            } else {
                batch3.F(crossTexture, 69 * scaleX, 38 * scaleY, 22 * scaleX, 20 * scaleY);
            }

            // Offered only while unitCounter is below 1; the 5 ammo set unitDelivery to 5 or 6 in
            // hard mode and 7 to 9 otherwise.
            if (gameState.ammo.value >= 5 && gameState.unitCounter.value < 1) {
                if (isTouchInRect(97, 52, 119, 32)) {
                    gameState.ammo.decrease(5);
                    if (hardMode) gameState.unitDelivery.set(random.nextInt(2) + 5);
                    else gameState.unitDelivery.set(random.nextInt(3) + 7);
                    idleTicks = 0;
                    if (soundEnabled) cashSound.play();
                    gameState.elapsedTime.increase(3);
                }
            } else {
                batch3.F(crossTexture, 97 * scaleX, 38 * scaleY, 22 * scaleX, 20 * scaleY);
            }

            // Offered only while bandageCounter is below 1; bandageDelivery becomes 3 or 4 in hard
            // mode and 5 or 6 otherwise.
            if (gameState.ammo.value >= 5 && gameState.bandageCounter.value < 1) {
                if (isTouchInRect(125, 52, 147, 32)) {
                    gameState.ammo.decrease(5);
                    if (hardMode) gameState.bandageDelivery.set(random.nextInt(2) + 3);
                    else gameState.bandageDelivery.set(random.nextInt(2) + 5);
                    idleTicks = 0;
                    if (soundEnabled) cashSound.play();
                    gameState.elapsedTime.increase(3);
                }
            } else {
                batch3.F(crossTexture, 125 * scaleX, 38 * scaleY, 22 * scaleX, 20 * scaleY);
            }
        }

        //Leave the panel when its close button is touched or the back key is pressed
       if (isTouchInRect(4, 75, 22, 62) || engine.Graphics.input.isKeyJustPressed(4)) {
            idleFrames = 0;
            idleTicks = 0;
            if (soundEnabled) clickSound2.play();
        }
    }

    //Function to draw the single player panel
    public void drawWorkerPanel() {
        batch3.F(workerBackground, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch3, Strings.strings[65], 38 * scaleX, 65 * scaleY, 84 * scaleX, 1, false);

        //Start the timer with a random duration, using up one supply
        if (gameState.taskTimer.value == 0 && gameState.supplyCount.value > 0) {
            if (isTouchInRect(69, 56, 91, 36)) {
                idleTicks = 0;
                if (soundEnabled) alarmSound2.play();
                // nextInt(4) + 9 gives 9 to 12; with a guest waiting, nextInt(3) + 13 gives 13 to
                // 15, so the timer always runs longer then.
                if (!gameState.guestWaiting) gameState.taskTimer.set(random.nextInt(4) + 9);
                else gameState.taskTimer.set(random.nextInt(3) + 13);
                gameState.supplyCount.decrease(1);
                gameState.elapsedTime.increase(3);
            }
        } else {
            batch3.F(crossTexture, 69 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

       if (isTouchInRect(24, 72, 40, 60) || engine.Graphics.input.isKeyJustPressed(4)) {
            idleFrames = 0;
            idleTicks = 0;
            if (soundEnabled) clickSound2.play();
        }
    }

    //Function to draw the pairing panel
    public void drawPairPanel() {
        batch3.F(pairBackground, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch3, Strings.strings[66], 43 * scaleX, 68 * scaleY, 78 * scaleX, 1, false);
        // Progress is shown against the fixed goal of 8, the same threshold the match check below
        // uses.
        font.draw(batch3, Strings.strings[38] + ":\n" + gameState.collectedCount.value + "/" + 8, 34 * scaleX, 59 * scaleY, 96 * scaleX, 1, false);
        font.draw(batch3, "   x   ", 69.5f * scaleX, 26 * scaleY, 28 * scaleX, 1, false);

        font.draw(batch3, gameState.clockHour, 71 * scaleX, 26 * scaleY);
        font.draw(batch3, gameState.clockMinute, 89 * scaleX, 26 * scaleY);
        font.draw(batch3, Strings.strings[113] + ":", 36 * scaleX, 45 * scaleY, 92 * scaleX, 1, true);

        //Open the text input for the first or the second value when it is touched
        if (isTouchInRect(67, 73, 82, 59)) {
            idleTicks = 0;
            pickedOption = 10;
            engine.Graphics.input.showTextInput(nameListener, gameState.clockHour + " ->", "", "");

        } else if (isTouchInRect(84, 73, 100, 59)) {
            idleTicks = 0;
            pickedOption = 11;
            engine.Graphics.input.showTextInput(nameListener, gameState.clockMinute + " ->", "", "");
        }

        //Move to screen 7 once enough is collected and both values match the coordinates
        if (gameState.collectedCount.value >= 8 && gameState.coordinates.equals(gameState.clockHour + " x " + gameState.clockMinute)) {
            nextScreen = 7;
            idleFrames = 0;
        }

        if (isTouchInRect(31, 74, 47, 60) || engine.Graphics.input.isKeyJustPressed(4)) {
            idleFrames = 0;
            idleTicks = 0;
            if (soundEnabled) clickSound2.play();
        }
    }

    //Function to draw the panel with the on/off option
    public void drawToggleOption() {
        batch3.F(toggleBackground, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch3, Strings.strings[86], 50 * scaleX, 69 * scaleY, 65 * scaleX, 1, false);

        // Allowed only while bandageCounter is above 1 and forcedEvent is off; each use takes one,
        // sets eventTimer to -1 and adds 1 to glutaCount.
        if (gameState.bandageCounter.value > 1 && !forcedEvent) {
            if (isTouchInRect(69, 56, 91, 36)) {
                idleTicks = 0;
                if (soundEnabled) alarmSound2.play();
                gameState.bandageCounter.decrease(1);
                // Going from 2 to 1 sets flagged; from then on the button stays crossed out,
                // because the gate needs more than 1.
                if (gameState.bandageCounter.value == 1) flagged = true;
                gameState.eventTimer.set(-1);
                idleFrames = 0;
                gameState.glutaCount++;
            }
        } else {
            batch3.F(crossTexture, 57 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        // The switch is checked on every call regardless of the counter, so it can be flipped even
        // while the main button is crossed out; bannerTexture marks it while it is on.
        if (isTouchInRect(84, 58, 108, 35)) {
            idleTicks = 0;
            if (soundEnabled) clickSound2.play();
            forcedEvent = !forcedEvent;
        }

        if (forcedEvent) batch3.F(bannerTexture, 103 * scaleX, 34 * scaleY, 7 * scaleX, 5 * scaleY);

        if (isTouchInRect(24, 72, 40, 60) || engine.Graphics.input.isKeyJustPressed(4)) {
            idleFrames = 0;
            idleTicks = 0;
            if (soundEnabled) clickSound2.play();
        }
    }

    //Function to draw the yard
    void drawYardPanel() {
        batch3.F(bonusPoints, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch3, Strings.strings[23], 50 * scaleX, 68 * scaleY, 65 * scaleX, 1, false);

        //Draw a different overlay for each level
        if (gameState.yardLevel.value == 0) batch3.F(countArray, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        else if (gameState.yardLevel.value == 1) {
            batch3.F(endingFlag, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
            font.draw(batch3, Strings.strings[96], 46 * scaleX, 22 * scaleY, 84 * scaleX, 1, false);
        } else if (gameState.yardLevel.value == 2) batch3.F(confirmLabel, 0, 0, screenWidth * scaleX, screenHeight * scaleY);

        //Raise or lower the level, trading 3 of the alert level for each step
        if (gameState.yardLevel.value < 2 && gameState.alertLevel.value >= 3) {
            if (isTouchInRect(59, 67, 81, 47)) {
                if (soundEnabled) clickSound2.play();
                gameState.yardLevel.increase(1);
                gameState.alertLevel.decrease(3);
                idleTicks = 0;
            }
        } else {
            batch3.F(crossTexture, 59 * scaleX, 23 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        // This check runs after the raise, so in the same call it already sees a level that was
        // just raised.
        if (gameState.yardLevel.value <= 0) {
            batch3.F(crossTexture, 85 * scaleX, 23 * scaleY, 22 * scaleX, 20 * scaleY);
        } else if (isTouchInRect(85, 67, 107, 47)) {
            if (soundEnabled) clickSound2.play();
            gameState.yardLevel.decrease(1);
            gameState.alertLevel.increase(3);
            idleTicks = 0;
        }

        if (isTouchInRect(30, 77, 47, 64) || engine.Graphics.input.isKeyJustPressed(4)) {
            idleFrames = 0;
            idleTicks = 0;
            if (soundEnabled) clickSound2.play();
        }
    }

    //Function to choose one of three options, each taking one supply while selected
    void drawAssignPanel() {
        // controllerRef is set active again on every call of this panel, before anything is drawn.
        controllerRef.setActive(true);
        batch3.F(assignBackground, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch3, Strings.strings[19] + ": " + gameState.supplyCount.value, 47 * scaleX, 65 * scaleY, 66 * scaleX, 1, false);

        //First option toggle
        if (gameState.unitCounter.value == 1 && gameState.supplyCount.value > 0) {
            if (isTouchInRect(69, 56, 91, 36)) {
                idleTicks = 0;
                if (soundEnabled) clickSound2.play();
                // Picking from none takes a supply, touching the chosen option again returns it,
                // and switching from another option keeps the one already taken; supplyCount 3,
                // pick 1 gives 2, pick 2 stays 2, pick 2 again gives 3.
                if (gameState.drawCount == 1) {
                    gameState.drawCount = 0;
                    gameState.supplyCount.increase(1);
                } else if (gameState.drawCount == 0) {
                    gameState.drawCount = 1;
                    gameState.supplyCount.decrease(1);
                } else {
                    gameState.drawCount = 1;
                }
            }
        } else {
            batch3.F(crossTexture, 69 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        //Second option toggle
        if (gameState.ammoCounter.value == 1 && gameState.supplyCount.value > 0) {
            if (isTouchInRect(98, 56, 120, 36)) {
                idleTicks = 0;
                if (soundEnabled) clickSound2.play();
                if (gameState.drawCount == 2) {
                    gameState.drawCount = 0;
                    gameState.supplyCount.increase(1);
                } else if (gameState.drawCount == 0) {
                    gameState.drawCount = 2;
                    gameState.supplyCount.decrease(1);
                } else {
                    gameState.drawCount = 2;
                }
            }
        } else {
            batch3.F(crossTexture, 98 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        //Third option toggle
        if (gameState.bandageCounter.value == 1 && gameState.supplyCount.value > 0) {
            if (isTouchInRect(40, 56, 62, 36)) {
                idleTicks = 0;
                if (soundEnabled) clickSound2.play();
                if (gameState.drawCount == 3) {
                    gameState.drawCount = 0;
                    gameState.supplyCount.increase(1);
                } else if (gameState.drawCount == 0) {
                    gameState.drawCount = 3;
                    gameState.supplyCount.decrease(1);
                } else {
                    gameState.drawCount = 3;
                }
            }
        } else {
            batch3.F(crossTexture, 40 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        //Mark the selected option
        if (gameState.drawCount == 1){
            batch3.F(bannerTexture, 86 * scaleX, 34 * scaleY, 7 * scaleX, 5 * scaleY);
        }else if (gameState.drawCount == 2){
            batch3.F(bannerTexture, 115 * scaleX, 34 * scaleY, 7 * scaleX, 5 * scaleY);
        }else if (gameState.drawCount == 3){
            batch3.F(bannerTexture, 57 * scaleX, 34 * scaleY, 7 * scaleX, 5 * scaleY);
        }

        // The same close pattern as the other panels; it changes no selection, so drawCount and
        // the supply it holds stay as they are.
        if (isTouchInRect(17, 72, 30, 59) || engine.Graphics.input.isKeyJustPressed(4)) {
            idleFrames = 0;
            idleTicks = 0;
            if (soundEnabled) clickSound2.play();
        }
    }


}
