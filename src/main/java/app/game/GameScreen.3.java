/*
 * Runs one screen of a shelter-management game. Each draw method paints a view and, in the same
 * call, polls touches against fixed rectangles and changes the shared ShelterState, counters and
 * sounds, so these methods are meant to run once per frame. All layout uses a 160 by 90 virtual
 * grid multiplied by scaleX and scaleY, and touch rectangles use the same units. Resource values
 * live in checksummed Counter objects, and a mismatch raises a cheat flag and persists it to
 * preferences. setLanguage fills a shared text table, parseMessage and parseTags read
 * '#'-separated strings to show an update notice or unlock content, and fling gestures leave a
 * pendingAction that the settings menu clears.
 */
package app.game;

import assets.Assets;
import audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import core.AppContext;
import core.BaseScreen;
import core.GameHook;
import gfx.Texture;
import input.InputListener;
import math.Shape;

public class GameScreen extends BaseScreen implements InputListener.InputCallback, GameHook {
    Texture menuTexture;
    Texture aidTexture;
    Texture boardTexture;
    Texture bobFrame;
    Texture backgroundB1;
    Texture backgroundC;
    Texture counterTexture;
    Texture doneLabel;
    Texture dialogRegion;
    Texture backgroundE;
    Texture backgroundE0;
    Texture backgroundF;
    Texture flagTexture;
    Texture gearTexture;
    Texture hintRegion;
    Texture infectedIcon;
    Texture iconTexture;
    Texture mapTexture;
    Texture noteIcon;
    Texture counterFour;
    Texture lockedBackground;
    Texture lightTexture;
    Texture markerTexture;
    Texture cloudTexture;
    Texture endingFlag;
    Texture outVision2Texture;
    Texture okLabel;
    Texture overlayTexture;
    Texture optionsTexture;
    Sound alarmSound;
    Texture pistolAmmoLabel;
    Texture panelTexture;
    /**
     * bobMove is indexed by animCounterA in drawGame, which increments on every call while personA
     * is 1.
     */
    com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.k_2> bobMove;
    Texture buttonTexture;
    Sound clickSound2;
    Texture countdownTexture;
    Texture coreTexture;
    Texture wallTexture;
    Texture windowTexture;
    ShelterState gameState;
    Texture batteryTexture;
    Texture coinTexture;
    Texture toolsTexture;
    Texture characterMenuTexture;
    Texture detectorTexture;
    Sound alarmSound2;
    Texture flashlightTexture;
    Texture foodTexture;
    Texture bagImage;
    Texture cardBadge;
    Texture backgroundB;
    Texture cardTexture;
    Texture borderTexture;
    Sound cashSound;
    BitmapFont font;
    Texture frameTexture;
    Texture creditsArrowTexture;
    com.badlogic.gdx.graphics.g2d.h_2 titleSprite;
    com.badlogic.gdx.graphics.g2d.i_2 batch3;
    Texture footerTexture;
    Texture shelterTexture;
    com.badlogic.gdx.graphics.g2d.k_2 worldCam;
    Texture dieTexture;
    Texture aliensMenuTexture;
    String[] parsedMessage;
    Assets assets;
    Texture devIcon;
    com.badlogic.gdx.graphics.g2d.h_2 logoSprite;
    String[] labels;
    Texture backgroundLabel;
    Texture crossTexture;
    Texture hudFlashlightIcon;
    Texture lockRegion;
    Texture hudFilterIcon;
    Texture creditsBackRegion;
    Texture hudKnockIcon;
    Texture gameOverLabel;
    Texture hudPlantIcon;
    Texture aboutButtonTexture;
    Texture bonusTexture;
    Texture backButton;
    Texture barRegion;
    Texture backgroundThrone;
    Texture cellLabel;
    Texture backTexture;
    Texture brickStock;
    Texture buyDlcTexture;
    Texture batTexture;
    Texture toolsTexture2;
    Texture mapTexture2;
    Texture aidTexture2;
    Texture dieTexture2;
    Texture burdenIcon;
    Texture cellTexture;
    /**
     * One image per helper stage; drawGame indexes it with helperCount only while that count is
     * below 4, so the length must stay 4.
     */
    Texture[] shelterFrames = new Texture[4];
    Texture[] shelterFrames2 = new Texture[3];
    /**
     * setLanguage reads these to replace the three default names in every text, so a changed entry
     * only appears after setLanguage runs again.
     */
    String[] playerNames = {"Bob", "Ben", "Katrin"};
    /**
     * The elements start as null; setLanguage writes indices 0 to 4 whenever menuState is above
     * -1, so maxSlots must be at least 5 and the elements must exist before then.
     */
    ChoiceOption[] entries = new ChoiceOption[GameScreen.maxSlots];
    /**
     * Virtual screen size; every draw and touch position below is in these units and is multiplied
     * by scaleX or scaleY.
     */
    int screenWidth = 160;
    int screenHeight = 90;
    int idleTicks = 0;
    /**
     * Both scales start at zero, so anything drawn before they are set has zero size.
     */
    float scaleX = 0.0F;
    float scaleY = 0.0F;
    /**
     * Holds 1 after a fast rightward fling and 2 after a fast leftward one; the settings menu's
     * last option resets it to 0.
     */
    int pendingAction = 0;
    /**
     * While this stays at -1, setLanguage leaves entries untouched.
     */
    int menuState = -1;
    int resetCounter = 0;
    String version = "2.4.1";
    /**
     * parseMessage shows the update notice only when the received number is greater than this.
     */
    int maxVersion = 61;
    boolean soundEnabled = true;
    boolean unlocked = false;
    int animCounterA = 0;
    boolean updateVisible = false;
    int idleFrames = 0;
    /**
     * Spent in drawGame's trade, which needs a value of at least 3.
     */
    Counter score = new Counter(0);
    boolean hideFooter = false;
    /**
     * parseTags compares this against each tag, and the value "x" turns the tag check off.
     */
    String hint = "";
    int updateIndex = -1;
    /**
     * Default font scale; drawSettingsMenu switches to fontScale for its menu text and restores
     * this one afterwards.
     */
    float fontScaleSmall = 0.3F;
    float fontScale = 0.5F;
    Controller controller;

    // Holds a value together with a checksum; a mismatch marks the saved data as tampered.
    public class Counter {
        /**
         * Callers read value directly; set, increase and decrease keep checksum equal to value
         * times 3 plus 137, so a value of 5 pairs with 152.
         */
        int value;
        int checksum;

        Counter(int initialValue) {
            this.value = initialValue;
            this.checksum = (initialValue * 3) + 137;
        }

        /**
         * Overwrites both fields without calling verify, so an earlier mismatch is replaced here
         * without being reported.
         */
        void set(int newValue) {
            this.value = newValue;
            this.checksum = (newValue * 3) + 137;
        }

        /**
         * Verifies before changing, so a mismatch is reported, but the subtraction still happens
         * and the checksum is rebuilt from the new value. There is no floor: decrease(3) on 1
         * gives -2 with checksum 131.
         */
        void decrease(int amount) {
            verify();
            this.value -= amount;
            this.checksum = (this.value * 3) + 137;
        }

        /**
         * Same order as decrease; for example 4 increased by 8 becomes 12 with checksum 173.
         */
        void increase(int amount) {
            verify();
            this.value += amount;
            this.checksum = (this.value * 3) + 137;
        }

        /**
         * Int arithmetic wraps on overflow the same way here and in the setters, so large values
         * raise no false alarm. A mismatch sets the flag and flushes a preferences entry at once,
         * but it neither restores the value nor stops the caller.
         */
        void verify() {
            if (this.checksum != (this.value * 3) + 137) {
                GameScreen.this.cheatDetected = true;
                GameScreen.this.prefs.putBoolean("GOOGLE_PLAY_API", true);
                GameScreen.this.prefs.flush();
            }
        }

        /**
         * Runs the same test as verify without its side effects.
         */
        boolean isIntact() {
            return this.checksum == (this.value * 3) + 137;
        }
    }

    /**
     * Draws the room and handles the event chosen by gameState.knockCount: 4 or 7 offers a trade,
     * 1 or 2 a one-time alarm offer, and 3 or 9 a four-stage helper purchase. Setting knockCount
     * to 0 ends the first two events, while the helper event lasts as long as knockCount keeps its
     * value.
     */
    public void drawGame() {
        batch3.F(backgroundE0, 0, 0, (screenWidth * scaleX), (screenHeight * scaleY));
        batch3.F(outVision2Texture, 0, 0, (screenWidth * scaleX), (screenHeight * scaleY));

        // The trade exchanges three score for one material. The check score.value > 2 means at
        // least 3, so the score never drops below 0 here; for example 5 becomes 2 and
        // materialCount rises by 1.
        if (gameState.knockCount == 4 || gameState.knockCount == 7) {
            batch3.F(cardTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
            font.setColor(Color.WHITE);
            font.draw(batch3, "x3  = " + Strings.texts[97] + " x1", 58 * scaleX, 74 * scaleY);
            font.setColor(Color.BLACK);
            // Rectangle corners are given as left, top, right, bottom, with the top value above
            // the bottom in virtual units.
            if (isTouchInRect(3, 87, 29, 68)) {
                if (score.value > 2) {
                    idleTicks = 0;
                    score.decrease(3);
                    gameState.materialCount++;
                    if (soundEnabled) {
                        cashSound.play();
                    }
                    gameState.knockCount = 0;
                    idleFrames = 0;
                }
            }
        } else if (gameState.knockCount == 2 || gameState.knockCount == 1) {
            // Accepting sets eventCounter to 1, so this offer appears only once; when it is
            // already nonzero, knocks 1 and 2 draw nothing here.
            if (gameState.eventCounter == 0) {
                batch3.F(coinTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                font.setColor(Color.WHITE);
                font.draw(batch3, Strings.texts[110], 0 * scaleX, 74 * scaleY, 160 * scaleX, 1, false);
                font.setColor(Color.BLACK);
                if (isTouchInRect(3, 87, 32, 72)) {
                    idleTicks = 0;
                    gameState.eventCounter = 1;
                    if (soundEnabled) {
                        alarmSound2.play();
                    }
                    gameState.knockCount = 0;
                    idleFrames = 0;
                }
            }
        } else if (gameState.knockCount == 3 || gameState.knockCount == 9) {
            // helperCount indexes shelterFrames, and at 4 the purchase is complete, so nothing is
            // drawn or handled.
            if (gameState.helperCount < 4) {
                batch3.F(shelterFrames[gameState.helperCount], 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                // All stages share one button rectangle, and the else-if chain checks only the
                // current stage, so one touch buys at most one stage per frame even when the next
                // cost is also met.
                if (gameState.helperCount == 0) {
                    if (isTouchInRect(20, 70, 130, 2)) {
                        // Stage 0 uses up the active flag instead of a counter.
                        if (gameState.active) {
                            gameState.active = false;
                            gameState.helperCount++;
                            idleTicks = 0;
                            if (soundEnabled) {
                                cashSound.play();
                            }
                        }
                    }
                } else if (gameState.helperCount == 1) {
                    if (isTouchInRect(20, 70, 130, 2)) {
                        // Needs at least 8 cloth and takes 8, so 10 leaves 2.
                        if (gameState.cloth.value > 7) {
                            gameState.cloth.decrease(8);
                            gameState.helperCount++;
                            idleTicks = 0;
                            if (soundEnabled) {
                                cashSound.play();
                            }
                        }
                    }
                } else if (gameState.helperCount == 2) {
                    if (isTouchInRect(20, 70, 130, 2)) {
                        // Same rule as the cloth stage, paid with ammo.
                        if (gameState.ammo.value > 7) {
                            gameState.ammo.decrease(8);
                            gameState.helperCount++;
                            idleTicks = 0;
                            if (soundEnabled) {
                                cashSound.play();
                            }
                        }
                    }
                } else if (gameState.helperCount == 3) {
                    if (isTouchInRect(20, 70, 130, 2)) {
                        // Needs at least 5 and removes 4, and also adds 8 to counterK; glutaCount2
                        // is a plain int, so it has no checksum.
                        if (gameState.glutaCount2 > 4) {
                            gameState.glutaCount2 = gameState.glutaCount2 - 4;
                            gameState.helperCount++;
                            gameState.counterK.increase(8);
                            idleTicks = 0;
                            if (soundEnabled) {
                                cashSound.play();
                            }
                        }
                    }
                }
            }
        }

        // animCounterA grows without bound, once per frame, and bobMove receives the raw count.
        if (gameState.personA == 1) {
            batch3.z(bobMove.a(animCounterA++), 0, 0, (screenWidth * scaleX), (screenHeight * scaleY));
        }
        // The back area or key code 4 only resets the idle counters and plays the click; nothing
        // in this method leaves the screen.
        if (isTouchInRect(138, 89, 158, 73) || AppContext.input.isKeyPressed(4)) {
            idleFrames = 0;
            idleTicks = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
        }
    }

    /**
     * Lets the player spend cloth on three planting slots or on the alarm counter. A slot is free
     * when its potSlots value is -1; filling it raises that to 0 and sets cellsW to 1, where
     * drawPanelA sets 0, so each slot records which resource filled it.
     */
    public void drawPanelB() {
        batch3.F(bobFrame, 0, 0, (screenWidth * scaleX), (screenHeight * scaleY));
        font.draw(batch3, Strings.texts[75] + ": " + gameState.cloth.value, 44 * scaleX, 68 * scaleY, 72 * scaleX, 1, false);
        // Slot i spans x from 28+29i to 50+29i, giving 28-50, 57-79 and 86-108, with y from 36 to
        // 56.
        for (int i2 = 0; i2 < 3; i2++) {
            // A cross covers a slot that is already used or that cannot be filled because cloth is
            // 0; only a free slot with cloth available stays touchable.
            if (gameState.cloth.value > 0 && gameState.potSlots[i2].value == -1) {
                if (isTouchInRect(28 + (i2 * 29), 56, 28 + (i2 * 29) + 22, 36)) {
                    idleTicks = 0;
                    gameState.potSlots[i2].increase(1);
                    gameState.cellsW[i2].set(1);
                    gameState.cloth.decrease(1);
                }
            } else {
                batch3.F(crossTexture, (28 + (i2 * 29)) * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
            }
        }
        // The fourth button, at x 114 to 136, turns one cloth into one alarmCounter point.
        if (gameState.cloth.value > 0) {
            if (isTouchInRect(114, 56, 114 + 22, 36)) {
                idleTicks = 0;
                gameState.cloth.decrease(1);
                gameState.alarmCounter.increase(1);
            }
        } else {
            batch3.F(crossTexture, 114 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }
        // Same back handling as drawGame: only idle counters and the click.
        if (isTouchInRect(13, 72, 29, 60) || AppContext.input.isKeyPressed(4)) {
            idleFrames = 0;
            idleTicks = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
        }
    }

    /**
     * Mirrors drawPanelB with ammo as the cost; its fourth button turns one ammo into 2 comfort
     * and 1 counterC.
     */
    public void drawPanelA() {
        batch3.F(backgroundB, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch3, Strings.texts[26] + ": " + gameState.ammo.value, 44 * scaleX, 68 * scaleY, 72 * scaleX, 1, false);
        for (int i2 = 0; i2 < 3; i2++) {
            if (gameState.ammo.value > 0 && gameState.potSlots[i2].value == -1) {
                if (isTouchInRect(28 + (i2 * 29), 56, 28 + (i2 * 29) + 22, 36)) {
                    idleTicks = 0;
                    gameState.potSlots[i2].increase(1);
                    // 0 marks the slot as filled from ammo, where the cloth panel writes 1.
                    gameState.cellsW[i2].set(0);
                    gameState.ammo.decrease(1);
                }
            } else {
                batch3.F(crossTexture, (28 + (i2 * 29)) * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
            }
        }
        if (gameState.ammo.value > 0) {
            if (isTouchInRect(114, 56, 114 + 22, 36)) {
                idleTicks = 0;
                gameState.ammo.decrease(1);
                gameState.comfort.increase(2);
                gameState.counterC.increase(1);
            }
        } else {
            batch3.F(crossTexture, 114 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }
        if (isTouchInRect(13, 72, 29, 60) || AppContext.input.isKeyPressed(4)) {
            idleFrames = 0;
            idleTicks = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
        }
    }

    /**
     * Has two states set by gameState.phase: at 4 it shows a five-option list, and otherwise a
     * single entry that opens the list by setting phase 4.
     */
    public void drawSettingsMenu() {
        batch3.F(lockRegion, 0, 0, (screenWidth * scaleX), (screenHeight * scaleY));
        batch3.F(footerTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        // Enlarges the font for the menu text; the reset near the end returns later drawing to the
        // smaller scale.
        font.getData().setScale(fontScale * scaleX, fontScale * scaleY);
        if (gameState.phase == 4) {
            font.draw(batch3, ">" + Strings.texts[28] + "<\n" + ">" + Strings.texts[29] + "<\n" + ">" + Strings.texts[30] + "<\n" + ">" + Strings.texts[31] + "<\n" + "\n" + ">" + Strings.texts[71] + "<", 0, 82 * scaleX, 160 * scaleX, 1, false);
            // The else-if chain lets a touch pick at most one option; the four upper bands set
            // phases 5 to 8 and set hideFooter.
            if (isTouchInRect(37, 15, 111, 4)) {
                idleTicks = 0;
                if (soundEnabled) {
                    clickSound2.play();
                }
                gameState.phase = 5;
                idleFrames = 0;
                hideFooter = true;
            } else if (isTouchInRect(37, 29, 111, 15)) {
                idleTicks = 0;
                if (soundEnabled) {
                    clickSound2.play();
                }
                gameState.phase = 6;
                idleFrames = 0;
                hideFooter = true;
            } else if (isTouchInRect(37, 44, 111, 29)) {
                idleTicks = 0;
                if (soundEnabled) {
                    clickSound2.play();
                }
                gameState.phase = 7;
                idleFrames = 0;
                hideFooter = true;
            } else if (isTouchInRect(37, 55, 111, 44)) {
                idleTicks = 0;
                if (soundEnabled) {
                    clickSound2.play();
                }
                gameState.phase = 8;
                idleFrames = 0;
                hideFooter = true;
            } else if (isTouchInRect(37, 80, 111, 66)) {
                idleTicks = 0;
                if (soundEnabled) {
                    clickSound2.play();
                }
                idleFrames = 0;
                hideFooter = true;
                gameState.drawMapFlag = true;
                gameState.phase = 0;
                gameState.columnD[gameState.checkCounter.value - 1].set(0);
                gameState.drawShelter();
                pendingAction = 0;
                gameState.checkGameOver();
            }
        } else {
            font.draw(batch3, ">" + Strings.texts[72] + "<", 0, 54 * scaleX, 160 * scaleX, 1, false);
            if (isTouchInRect(37, 60, 111, 31)) {
                idleTicks = 0;
                if (soundEnabled) {
                    clickSound2.play();
                }
                gameState.phase = 4;
                idleFrames = 0;
            }
        }
        // Restores the small scale whichever branch ran above.
        font.getData().setScale(fontScaleSmall * scaleX, fontScaleSmall * scaleY);
        // Same back handling as the other draw methods.
        if (isTouchInRect(131, 89, 159, 71) || AppContext.input.isKeyPressed(4)) {
            idleTicks = 0;
            if (soundEnabled) {
                clickSound2.play();
            }
            idleFrames = 0;
        }
    }

    /**
     * Reads the live window size on each call; any character other than 'x' or 'y' gives 0.
     */
    public float getDimension(char axis) {
        if (axis == 'x') return AppContext.graphics.getWidth();
        if (axis == 'y') return AppContext.graphics.getHeight();
        return 0;
    }

    // Message fields are separated by '#': the first is a version number, the second a version name.
    public void parseMessage(String raw) {
        // The string "x" means no message. For "62#other#@msg#text", the name differs and 62
        // exceeds 61, so the notice is shown, and "@msg" at index 2 sets updateIndex to 2. A later
        // "@msg" would overwrite it.
        if (raw.equals("x")) return;
        parsedMessage = raw.split("#");
        // Every exception is swallowed. Fewer than two fields, or a non-numeric first field when
        // the name differs, ends the try before the "@msg" scan, so updateIndex stays unchanged
        // while parsedMessage keeps the split result.
        try {
            if (!parsedMessage[1].equals(version)) {
                int n = Integer.parseInt(parsedMessage[0]);
                if (n > maxVersion) {
                    updateVisible = true;
                    resetCounter = 4;
                }
            }
            // The scan also covers fields 0 and 1.
            for (int i2 = 0; i2 < parsedMessage.length; i2++) {
                if (parsedMessage[i2].equals("@msg")) {
                    updateIndex = i2;
                    resetCounter = 4;
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Unlocks when the stored hint matches any '#'-separated field. This method only ever sets the
     * unlock to true and never reverts it, and "x" in either the input or the hint skips the
     * check.
     */
    public void parseTags(String raw) {
        if (raw.equals("x")) return;
        if (hint.equals("x")) return;
        labels = raw.split("#");
        for (int i2 = 0; i2 < labels.length; i2++) {
            if (hint.equals(labels[i2])) {
                unlocked = true;
                controller.setUnlocked(true);
                controller.setRestricted(false);
            }
        }
    }

    /**
     * For lang 0 to 9, copies the first 117 strings of the chosen table into Strings.texts, swaps
     * the font and sets the translator credit. Any other value changes none of these but still
     * runs the steps below on the current texts.
     */
    public void setLanguage(int lang) {
        if (lang == 0) {
            for (int i2 = 0; i2 < 117; i2++) {
                Strings.texts[i2] = EnglishTexts.texts[i2];
            }
            font = EnglishTexts.font;
            Strings.translator = "Translation: Devon Marsh + Jamie Reed";
        } else if (lang == 1) {
            for (int i2 = 0; i2 < 117; i2++) {
                Strings.texts[i2] = PolishText.strings[i2];
            }
            font = PolishText.font;
            Strings.translator = "Tłumaczenie: Devon Marsh";
        } else if (lang == 2) {
            for (int i2 = 0; i2 < 117; i2++) {
                Strings.texts[i2] = GameText.messages[i2];
            }
            font = GameText.font;
            Strings.translator = "перевод:SilverOwl7, Иван Петров";
        } else if (lang == 3) {
            for (int i2 = 0; i2 < 117; i2++) {
                Strings.texts[i2] = ChineseTexts.texts[i2];
            }
            font = ChineseTexts.font;
            Strings.translator = "翻譯: Lee_ABC (Tester the)";
        } else if (lang == 4) {
            for (int i2 = 0; i2 < 117; i2++) {
                Strings.texts[i2] = SpanishText.strings[i2];
            }
            font = SpanishText.font;
            Strings.translator = "Traducciďż˝n: Pablo Ruiz";
        } else if (lang == 5) {
            for (int i2 = 0; i2 < 117; i2++) {
                Strings.texts[i2] = CzechTexts.texts[i2];
            }
            font = CzechTexts.font;
            Strings.translator = "Překlad: Jana Nováková";
        } else if (lang == 6) {
            for (int i2 = 0; i2 < 117; i2++) {
                Strings.texts[i2] = TurkishStrings.strings[i2];
            }
            font = TurkishStrings.font;
            Strings.translator = "çeviri: Ahmet Yılmaz";
        } else if (lang == 7) {
            for (int i2 = 0; i2 < 117; i2++) {
                Strings.texts[i2] = PortugueseText.strings[i2];
            }
            font = PortugueseText.font;
            Strings.translator = "Tradução: translator@mail.example";
        } else if (lang == 8) {
            for (int i2 = 0; i2 < 117; i2++) {
                Strings.texts[i2] = ItalianStrings.strings[i2];
            }
            font = ItalianStrings.font;
            Strings.translator = "Traduzione: Luca Bianchi";
        } else if (lang == 9) {
            for (int i2 = 0; i2 < 117; i2++) {
                Strings.texts[i2] = VietnameseStrings.strings[i2];
            }
            font = VietnameseStrings.font;
            Strings.translator = "Dịch: Minh Tran";
        }
        // Refreshes the menu entries from the new texts so labels switch language without
        // rebuilding them.
        if (menuState > -1) {
            entries[0].label = Strings.texts[82];
            entries[0].hint = Strings.texts[83];
            entries[1].label = Strings.texts[84];
            entries[1].hint = Strings.texts[85];
            // Entry 2 always gets an empty label and hint.
            entries[2].label = "";
            entries[2].hint = "";
            entries[3].label = Strings.texts[89];
            entries[3].hint = Strings.texts[90];
            entries[4].label = Strings.texts[93];
            entries[4].hint = Strings.texts[94];
        }
        // Replace the default character names with the player's chosen ones
        for (int i2 = 0; i2 < 117; i2++) {
            // replaceAll reads its first argument as a regular expression and treats '$' and '\'
            // in the replacement specially, so names containing these change the result. The three
            // lines run in order, so a first name that contains the second default name is
            // rewritten again by the next line. An unknown lang applies the names again to text
            // that was already replaced.
            Strings.texts[i2] = Strings.texts[i2].replaceAll("Bob", playerNames[0]);
            Strings.texts[i2] = Strings.texts[i2].replaceAll("Ben", playerNames[1]);
            Strings.texts[i2] = Strings.texts[i2].replaceAll("Katrin", playerNames[2]);
        }
    }

    @Override
    public void onShow() {}

    @Override
    public boolean onFling(float velocityX, float velocityY, int fpsGood) {
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX > 1000) {
                pendingAction = 1;
                idleTicks = 0;
            } else if (velocityX < -1000) {
                pendingAction = 2;
                idleTicks = 0;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        batch3.dispose();
        assets.dispose();
        worldCam.f().dispose();
        backgroundLabel.dispose();
        borderTexture.dispose();
        cellLabel.dispose();
        brickStock.dispose();
        shelterTexture.dispose();
        wallTexture.dispose();
        backgroundF.dispose();
        backgroundB1.dispose();
        backgroundE.dispose();
        backgroundC.dispose();
        counterFour.dispose();
        optionsTexture.dispose();
        backgroundB.dispose();
        cardBadge.dispose();
        alarmSound.dispose();
        creditsBackRegion.dispose();
        backgroundThrone.dispose();
        lockedBackground.dispose();
        backButton.dispose();
        gameOverLabel.dispose();
        aboutButtonTexture.dispose();
        aliensMenuTexture.dispose();
        backTexture.dispose();
        buyDlcTexture.dispose();
        outVision2Texture.dispose();
        flashlightTexture.dispose();
        batteryTexture.dispose();
        toolsTexture.dispose();
        detectorTexture.dispose();
        foodTexture.dispose();
        hudFlashlightIcon.dispose();
        hudFilterIcon.dispose();
        hudKnockIcon.dispose();
        hudPlantIcon.dispose();
        bonusTexture.dispose();
        batTexture.dispose();
        boardTexture.dispose();
        mapTexture2.dispose();
        toolsTexture2.dispose();
        gearTexture.dispose();
        buttonTexture.dispose();
        barRegion.dispose();
        frameTexture.dispose();
        bagImage.dispose();
        counterTexture.dispose();
        dieTexture.dispose();
        aidTexture.dispose();
        gameState.baseTexture.dispose();
        gameState.topTexture.dispose();
        gameState.sideTexture.dispose();
        gameState.edgeTexture.dispose();
        gameState.fillTexture.dispose();
        gameState.glowTexture.dispose();
        gameState.lineTexture.dispose();
        gameState.keyTexture.dispose();
        gameState.maskTexture.dispose();
        windowTexture.dispose();
        gameState.shadeTexture.dispose();
        gameState.innerTexture.dispose();
        gameState.jointTexture.dispose();
        dialogRegion.dispose();
        hintRegion.dispose();
        endingFlag.dispose();
        markerTexture.dispose();
        lightTexture.dispose();
        iconTexture.dispose();
        noteIcon.dispose();
        overlayTexture.dispose();
        coreTexture.dispose();
        panelTexture.dispose();
    }

    @Override
    public boolean onTouchDown(float x, float y) {
        return false;
    }

    @Override
    public boolean onPinch(Shape pointer1, Shape pointer2, Shape x, Shape y) {
        return false;
    }
}
