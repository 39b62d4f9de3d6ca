/*
 * Runs a menu front end: each call to draw() paints a shared header layer, then paints and handles
 * touches for the one menu screen selected by resetCounter. The screens cover the main menu,
 * settings, a statistics list, save-slot selection with an entries panel, an update notice, an
 * unlock screen, credits and a promotional page. Taps are tested against rectangles on a 160×90
 * layout grid that is scaled to pixels by scaleX and scaleY. Money-like values are held in Counter
 * objects that carry a checksum, and they are written to prefs as value and checksum pairs. Screen
 * changes happen only by assigning resetCounter, or nextScreen when leaving the menu for play.
 */
package app.game;

import audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import engine.BaseScreen;
import engine.GameHook;
import engine.Graphics;
import engine.Preferences;
import gfx.Texture;
import input.InputListener;

/**
 * State lives in package-private fields that draw() reads and writes on every call, so a field
 * changed elsewhere takes effect on the next frame.
 */
public class GameScreen extends BaseScreen implements InputListener.InputCallback, GameHook {
    /**
     * Sizes pageRegions and is also the wrap point of pageIndex on the settings screen. Because it
     * is static and not final, the array size and the wrap limit stay equal only while nothing
     * reassigns it after construction.
     */
    static int SLOT_COUNT = 10;
    /**
     * Sizes entries and bounds both the selectedEntry wrap and the applyChoice loop. All three
     * must stay equal so that no index goes out of range.
     */
    static int maxSlots = 5;
    Texture lockRegion;
    Texture hintRegion;
    Texture iconSmallRegion;
    Texture ammoBar;
    Texture bonusTexture;
    Texture creditsBackRegion;
    Texture markIcon;
    Texture cardTexture;
    Texture brickStock;
    Texture newGameTexture;
    Sound loadSound;
    Texture counterTexture;
    Sound clickSound2;
    Texture hudPlantIcon;
    Sound puffSound;
    Texture getAisTexture;
    Texture buyDlcTexture;
    GameState gameState;
    Texture playTexture;
    Sound rocketStartSound;
    /**
     * Holds the row (0–2) of the name tapped on the entries panel. It is set just before the text
     * input request is made.
     */
    int pickedOption;
    Sound loseSound;
    Texture bedIcon;
    Texture backButton;
    Texture dangerIcon;
    Texture hudSuitIcon;
    Texture ghostBen;
    Sound cashSound;
    BitmapFont font;
    com.badlogic.gdx.graphics.g2d.h_2 batch2;
    Preferences prefs;
    com.badlogic.gdx.graphics.g2d.i_2 batch3;
    com.badlogic.gdx.graphics.g2d.k_2 overlayBatch;
    /**
     * Read with fixed offsets: [1] in the update header, [2..6] as list lines, and
     * [updateIndex+1]/[updateIndex+2] as a single message and its link. The literal "x" marks a
     * slot to skip, and the array must be long enough for every offset used.
     */
    String[] parsedMessage;
    Texture bannerTexture;
    String[] rawMessage;
    Texture batteryLabel;
    /**
     * Stores the hardMode value from when slot 0 was started. It chooses which of two texts is
     * shown under that slot; saveHard1Flag does the same for slot 1.
     */
    boolean saveHard0Flag;
    boolean saveHard1Flag;
    Texture bgRegion;
    Texture barRegion;
    Texture aisIconTexture;
    Texture aismIconTexture;
    Texture cellLabel;
    Texture dialogRegion;
    Texture dayLabel;
    Texture cabinetTexture;
    Texture bannerTexture2;
    Texture boardTexture2;
    Texture backgroundLabel;
    Texture frameRegion;
    Texture panelRegion;
    Texture shadowRegion;
    Texture overlayRegion;
    Texture borderRegion;
    Texture[] slots = new Texture[4];
    Texture[] pageRegions = new Texture[GameScreen.SLOT_COUNT];
    String[] playerNames2 = {"Bob", "Ben", "Katrin"};
    ChoiceOption[] entries = new ChoiceOption[GameScreen.maxSlots];
    /**
     * Layout grid size. Every position, size and touch rectangle below is in these units and is
     * multiplied by scaleX/scaleY to get pixels.
     */
    int screenWidth = 160;
    int screenHeight = 90;
    /**
     * Set back to 0 by every handled tap in draw(); nothing in draw() increases it.
     */
    int idleTicks = 0;
    /**
     * Both scales start at 0, and while they are 0 every drawn size and position is 0.
     */
    float scaleX = 0.0f;
    float scaleY = 0.0f;
    /**
     * Starts at -1. draw() sets it to 4 when a new game is started and to 1 when a save is loaded.
     */
    int nextScreen = -1;
    int resetCounter = 0; // menu screen currently shown
    String version = "2.4.1";
    boolean exitPending = false;
    boolean soundEnabled = true;
    boolean effectsOn = true;
    boolean animateFlag = true;
    /**
     * Index into pageRegions, kept in 0..SLOT_COUNT-1 by the wrap on the settings screen. It is
     * stored under "JAKI" on each change.
     */
    int pageIndex = 0;
    /**
     * Bounces between scaleX/3 and scaleX/1.5, with wobbleDirection telling which way it is
     * moving.
     */
    float wobbleOffset = 0.0f;
    boolean wobbleDirection = false;
    int saveSlot = 0;
    boolean unlocked = false;
    boolean slot0Exists = false;
    boolean slot1Exists = false;
    boolean finished = false;
    /**
     * Set back to 1.0 whenever a slot is started or loaded.
     */
    float fadeAlpha = 1.0f;
    int roundCounter = 0;
    boolean updateVisible = false;
    boolean cheatDetected = false;
    /**
     * score0 and lostCount are the values printed for slot 0 and slot 1. Their parity also decides
     * whether toggleHint is called after a load.
     */
    int score0 = 0;
    int lostCount = 0;
    /**
     * Set to 630 for a hard new game and 920 otherwise. The initial value matches the hard case.
     */
    int countdown = 630;
    /**
     * Spent on entries. After each purchase its value and checksum are stored together under "H69"
     * and "WordKey".
     */
    Counter score = new Counter(0);
    boolean hardMode = false;
    boolean redrawNeeded = true;
    String log = "";
    int textHeight = 80;
    /**
     * One flag per item on screen 5, refreshed from achievements.isAvailable before that screen
     * opens. A true flag draws a mark there and blocks selecting that item again.
     */
    boolean[] unlockedFlags = new boolean[]{false, false, false};
    /**
     * Index into entries that wraps in 0..maxSlots-1. Entry 2 gets a list of names instead of the
     * purchase controls.
     */
    int selectedEntry = 0;
    /**
     * On screen 3, false shows the two save slots and true shows the entries panel.
     */
    boolean helpVisible = false;
    /**
     * -1 means no single update message is open; any other value is an offset into parsedMessage.
     */
    int updateIndex = -1;
    /**
     * Both font scales are multiplied by scaleX/scaleY before use. A scale set on the font data
     * stays in force, so each drawing block sets its own scale first.
     */
    float fontScaleSmall = 0.3f;
    float buttonScale = 0.18f;
    /**
     * Six counters, one per row on screen 2. stats[1] is increased by one each time a new game is
     * started.
     */
    Counter[] stats = {new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0)};
    GameEvents hudView;
    Controller controllerRef;
    Progress achievements;

    // Keeps a checksum next to the value so that tampering with it can be detected.
    public class Counter {
        /**
         * Drawing code reads value directly. Writes must go through set, increase or decrease, or
         * the checksum no longer matches.
         */
        int value;
        /**
         * Always value*3+137 when consistent: 10 gives 167 and -5 gives 122. Both sides wrap the
         * same way on int overflow, so a large value still matches.
         */
        int checksum;

        /**
         * The checksum is derived from the start value, so a new Counter always passes verify().
         */
        Counter(int initial) {
            this.value = initial;
            this.checksum = initial * 3 + 137;
        }

        /**
         * Overwrites without calling verify() first, so a prior mismatch is replaced silently.
         */
        void set(int v) {
            this.value = v;
            this.checksum = v * 3 + 137;
        }

        /**
         * verify() runs first but only records a mismatch; the value is still decreased and a
         * fresh checksum written. There is no lower bound, so callers check the amount first, as
         * the purchase path does with score >= cost.
         */
        void decrease(int amount) {
            this.verify();
            this.value -= amount;
            this.checksum = this.value * 3 + 137;
        }

        /**
         * Same steps as decrease: verify, add, then store a checksum for the new value.
         */
        void increase(int amount) {
            this.verify();
            this.value += amount;
            this.checksum = this.value * 3 + 137;
        }

        /**
         * Does not restore the value. On a mismatch it sets cheatDetected, writes true under a
         * fixed preference key and flushes, so the flag is kept in prefs. Each failing call writes
         * again.
         */
        void verify() {
            if (this.checksum != this.value * 3 + 137) {
                GameScreen.this.cheatDetected = true;
                GameScreen.this.prefs.putBoolean("GOOGLE_PLAY_API", true);
                GameScreen.this.prefs.flush();
            }
        }

        /**
         * The same test as verify() but with no side effects.
         */
        boolean isIntact() {
            return this.checksum == this.value * 3 + 137;
        }
    }

    // Draws the current menu screen and handles touches on it.
    public void draw() {
        // Shared counter for the while loops below. Only one screen branch runs per call and each
        // runs at most one such loop, so every loop starts from 0.
        int i = 0;
        // bgRegion is passed with the full layout size, 160*scaleX by 90*scaleY. Each screen's
        // backdrop below uses the same full-size arguments.
        this.batch3.F(this.bgRegion, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
        this.batch2.p(this.batch3);
        this.batch2.M(this.wobbleOffset, this.wobbleOffset);
        // The offset rises by 0.008*scaleX per call and falls by 0.015*scaleX. With scaleX = 6 the
        // turning points are 2 and 4, steps are 0.048 up and 0.09 down, so a rise takes about 42
        // calls and a fall about 23. The value given to batch2.M was read before this update, so
        // it is one call behind.
        if (!this.wobbleDirection) {
            this.wobbleOffset = (float) (this.wobbleOffset + (this.scaleX * 0.008d));
        } else {
            this.wobbleOffset = (float) (this.wobbleOffset - (this.scaleX * 0.015d));
        }
        if (this.wobbleOffset > this.scaleX / 1.5d) {
            this.wobbleDirection = true;
        }
        if (this.wobbleOffset < this.scaleX / 3.0f) {
            this.wobbleDirection = false;
        }
        this.batch3.F(this.aisIconTexture, this.scaleX * 143.0f, this.scaleY * 1.0f, this.scaleX * 16.0f, this.scaleY * 16.0f);
        this.batch3.F(this.barRegion, this.scaleX * 1.0f, this.scaleY * 5.0f, this.scaleX * 30.0f, this.scaleY * 8.0f);
        BitmapFont f = this.font;
        // The scale is set again every call because later screens leave the font at other scales
        // and colours.
        f.getData().setScale(this.scaleX * this.buttonScale, this.scaleY * this.buttonScale);
        this.font.setColor(Color.WHITE);
        this.font.draw(this.batch3, "examplestudio " + this.version, this.scaleX * 1.0f, this.scaleY * 3.0f);
        // While unlocked is false, bedIcon is passed over the whole layout on every screen.
        if (!this.unlocked) {
            this.batch3.F(this.bedIcon, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
        }
        // Main menu. Buttons form an else-if chain, so at most one is handled per call, checked in
        // this order. resetCounter values with no branch here paint only the common layer above.
        if (this.resetCounter == 0) {
            if (isTouchInRect(1, 87, 30, 69)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                // Opens a fixed external page and stays on the main menu.
                Graphics.platform.openUrl("https://play.google.com/store/apps/dev?id=1234567890123456789");
            } else if (isTouchInRect(141, 89, 159, 69)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                // Does not exit by itself: it flags exitPending and shows screen 8. Backing out of
                // screen 8 clears the flag again.
                this.exitPending = true;
                this.resetCounter = 8;
            } else if (isTouchInRect(37, 64, 62, 40)) {
                // Entering screens 2, 3, 1 and 6 deactivates controllerRef; each of their back
                // buttons calls setActive(true) again.
                this.controllerRef.setActive(false);
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.resetCounter = 2;
            } else if (isTouchInRect(64, 64, 94, 37)) {
                this.controllerRef.setActive(false);
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.resetCounter = 3;
            } else if (isTouchInRect(96, 64, 121, 40)) {
                this.controllerRef.setActive(false);
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.resetCounter = 1;
            } else if (isTouchInRect(142, 66, 159, 49)) {
                this.controllerRef.setActive(false);
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.resetCounter = 6;
            } else if (isTouchInRect(64, 88, 96, 69) && !this.unlocked) {
                this.controllerRef.setActive(true);
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.resetCounter = 5;
                // unlocked becomes true if isFinished() holds or any of the three isAvailable(i)
                // does. The per-item results are cached in unlockedFlags for screen 5.
                this.unlocked = this.achievements.isFinished();
                while (i < 3) {
                    this.unlockedFlags[i] = this.achievements.isAvailable(i);
                    if (this.unlockedFlags[i]) {
                        this.unlocked = true;
                    }
                    i++;
                }
            }
        } else if (this.resetCounter == 1) {
            // Settings screen. The backdrop comes first, then marks for options that are off, then
            // the page image.
            this.batch3.F(this.cabinetTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            // A mark appears for each option that is switched off: effects at (63,61), sound at
            // (101,61) and animation at (102,36).
            if (!this.effectsOn) {
                this.batch3.F(this.markIcon, this.scaleX * 63.0f, this.scaleY * 61.0f, this.markIcon.getRegionWidth() * this.scaleX, this.markIcon.getRegionHeight() * this.scaleY);
            }
            if (!this.soundEnabled) {
                this.batch3.F(this.markIcon, this.scaleX * 101.0f, this.scaleY * 61.0f, this.markIcon.getRegionWidth() * this.scaleX, this.markIcon.getRegionHeight() * this.scaleY);
            }
            if (!this.animateFlag) {
                this.batch3.F(this.markIcon, this.scaleX * 102.0f, this.scaleY * 36.0f, this.markIcon.getRegionWidth() * this.scaleX, this.markIcon.getRegionHeight() * this.scaleY);
            }
            this.batch3.F(this.pageRegions[this.pageIndex], 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            // While isPressedIn holds on a button, a caption is drawn at (13,13.5) in a 133-wide
            // centred line. These rectangles match buttons handled below, and the (91,72)–(107,56)
            // one shows no caption.
            if (isPressedIn(90, 54, 107, 38)) {
                this.font.draw(this.batch3, Strings.texts[79], this.scaleX * 13.0f, this.scaleY * 13.5f, this.scaleX * 133.0f, 1, false);
            } else if (!isPressedIn(91, 72, 107, 56)) {
                if (isPressedIn(51, 72, 68, 56)) {
                    this.font.draw(this.batch3, Strings.texts[81], this.scaleX * 13.0f, this.scaleY * 13.5f, this.scaleX * 133.0f, 1, false);
                } else if (isPressedIn(51, 54, 68, 38)) {
                    this.font.draw(this.batch3, Strings.title, this.scaleX * 13.0f, this.scaleY * 13.5f, this.scaleX * 133.0f, 1, false);
                }
            }
            if (isTouchInRect(90, 29, 106, 13)) {
                this.idleTicks = 0;
                // The click plays after the flip, so it sounds only when sound is switched on.
                this.soundEnabled = !this.soundEnabled;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
            } else if (isTouchInRect(52, 29, 69, 13)) {
                this.idleTicks = 0;
                this.effectsOn = !this.effectsOn;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                // Switching effects also starts or stops puffSound at once, not just on the next
                // use.
                if (this.effectsOn) {
                    this.puffSound.play();
                } else {
                    this.puffSound.stop();
                }
            } else if (isTouchInRect(51, 54, 68, 38)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                // The page cycles 0→…→9→0 when SLOT_COUNT is 10: at 9 the increment gives 10,
                // which fails the bound and resets to 0. It is flushed immediately so the choice
                // survives a restart.
                this.pageIndex++;
                if (this.pageIndex >= SLOT_COUNT) {
                    this.pageIndex = 0;
                }
                selectPage(this.pageIndex);
                this.prefs.putInteger("JAKI", this.pageIndex);
                this.prefs.flush();
            } else if (isTouchInRect(90, 54, 107, 38)) {
                this.idleTicks = 0;
                this.animateFlag = !this.animateFlag;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
            } else if (isTouchInRect(51, 72, 68, 56)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.hudView.dismiss();
            } else if (isTouchInRect(91, 72, 107, 56)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                Graphics.platform.openUrl("https://www.youtube.com/watch?v=Shm-QNeZFPA");
            } else if (isTouchInRect(115, 83, 143, 62)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                // Same refresh as the main menu unlock button, but here it does not require
                // unlocked to be false and does not call setActive.
                this.resetCounter = 5;
                this.unlocked = this.achievements.isFinished();
                while (i < 3) {
                    this.unlockedFlags[i] = this.achievements.isAvailable(i);
                    if (this.unlockedFlags[i]) {
                        this.unlocked = true;
                    }
                    i++;
                }
            } else if (isTouchInRect(10, 87, 27, 76) || Graphics.input.isKeyPressed(4)) {
                this.controllerRef.setActive(true);
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.resetCounter = 0;
            }
        } else if (this.resetCounter == 2) {
            // Statistics screen with one row per stats entry.
            this.batch3.F(this.boardTexture2, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            BitmapFont a = this.font;
            a.getData().setScale(this.scaleX * this.buttonScale, this.scaleY * this.buttonScale);
            // Row text is drawn at y = 76 - 11*i2 (76, 65, …, 21), while its touch band is
            // 11*i2+11 to 11*i2+21. The two run in opposite directions, so row 0's band of 11–21
            // belongs to the text at 76.
            for (int i2 = 0; i2 < 6; i2++) {
                this.font.draw(this.batch3, Strings.texts[i2], this.scaleX * 26.0f, this.scaleY * ((float) (76 - (i2 * 11))));
                this.font.draw(this.batch3, "" + this.stats[i2].value, this.scaleX * 105.0f, this.scaleY * ((float) (76 - (i2 * 11))));
                if (isTouchInRect(21, (i2 * 11) + 21, 144, (i2 * 11) + 11)) {
                    if (this.soundEnabled) {
                        this.clickSound2.play();
                    }
                    this.idleTicks = 0;
                    // verify() runs before the value is used. Once any check has set
                    // cheatDetected, setPosition is skipped on every later tap because draw()
                    // never clears the flag, but onLoss is still called.
                    this.stats[i2].verify();
                    if (!this.cheatDetected) {
                        this.hudView.setPosition(this.stats[i2].value, i2);
                    }
                    this.hudView.onLoss(i2);
                }
            }
            // This is a separate if, not part of the row chain, so it is tested on every call even
            // when a row was hit.
            if (isTouchInRect(92, 88, 116, 75)) {
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.idleTicks = 0;
                this.hudView.restart();
            }
            if (isTouchInRect(9, 89, 27, 75) || Graphics.input.isKeyPressed(4)) {
                this.controllerRef.setActive(true);
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.resetCounter = 0;
            }
        } else if (this.resetCounter == 3) {
            // Save-slot screen. helpVisible chooses between the slot view and the entries panel.
            this.batch3.F(this.playTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            if (!this.helpVisible) {
                this.font.setColor(0.6745098f, 0.62352943f, 0.8901961f, 1.0f);
                // A slot with no save shows texts[8] at the small scale. Otherwise it shows
                // texts[7], the slot's value and texts[34] or texts[33], picked by that slot's
                // hard flag.
                if (!this.slot0Exists) {
                    BitmapFont a2 = this.font;
                    a2.getData().setScale(this.scaleX * this.fontScaleSmall, this.scaleY * this.fontScaleSmall);
                    this.font.draw(this.batch3, Strings.texts[8], this.scaleX * 45.0f, this.scaleY * 38.0f);
                } else {
                    BitmapFont a3 = this.font;
                    a3.getData().setScale(this.scaleX * this.buttonScale, this.scaleY * this.buttonScale);
                    if (this.saveHard0Flag) {
                        this.font.draw(this.batch3, Strings.texts[7] + ": " + this.score0 + "\n  " + Strings.texts[34], this.scaleX * 46.0f, this.scaleY * 39.0f);
                    } else {
                        this.font.draw(this.batch3, Strings.texts[7] + ": " + this.score0 + "\n  " + Strings.texts[33], this.scaleX * 46.0f, this.scaleY * 39.0f);
                    }
                }
                if (!this.slot1Exists) {
                    BitmapFont a4 = this.font;
                    a4.getData().setScale(this.scaleX * this.fontScaleSmall, this.scaleY * this.fontScaleSmall);
                    this.font.draw(this.batch3, Strings.texts[8], this.scaleX * 103.0f, this.scaleY * 38.0f);
                } else {
                    BitmapFont a5 = this.font;
                    a5.getData().setScale(this.scaleX * this.buttonScale, this.scaleY * this.buttonScale);
                    if (this.saveHard1Flag) {
                        this.font.draw(this.batch3, Strings.texts[7] + ": " + this.lostCount + "\n  " + Strings.texts[34], this.scaleX * 104.0f, this.scaleY * 39.0f);
                    } else {
                        this.font.draw(this.batch3, Strings.texts[7] + ": " + this.lostCount + "\n  " + Strings.texts[33], this.scaleX * 104.0f, this.scaleY * 39.0f);
                    }
                }
                BitmapFont a6 = this.font;
                a6.getData().setScale(this.scaleX * this.fontScaleSmall, this.scaleY * this.fontScaleSmall);
                this.font.setColor(0.7372549f, 0.4745098f, 0.7764706f, 1.0f);
                this.font.draw(this.batch3, Strings.texts[6], this.scaleX * 65.0f, this.scaleY * 63.0f);
                this.font.setColor(0.61960787f, 0.83137256f, 0.88235295f, 1.0f);
                this.font.draw(this.batch3, "" + this.score.value, this.scaleX * 47.0f, this.scaleY * 22.0f);
                // While finished is true, newGameTexture is overlaid and a difficulty toggle
                // appears; texts[34] stands for hardMode, matching the per-slot labels.
                if (this.finished) {
                    this.batch3.F(this.newGameTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
                    BitmapFont a7 = this.font;
                    a7.getData().setScale(this.scaleX * this.buttonScale, this.scaleY * this.buttonScale);
                    this.font.setColor(0.99215686f, 0.91764706f, 0.49411765f, 1.0f);
                    if (this.hardMode) {
                        this.font.draw(this.batch3, Strings.texts[34], this.scaleX * 21.0f, this.scaleY * 69.0f, this.scaleX * 21.0f, 1, false);
                    } else {
                        this.font.draw(this.batch3, Strings.texts[33], this.scaleX * 21.0f, this.scaleY * 69.0f, this.scaleX * 21.0f, 1, false);
                    }
                    if (isTouchInRect(16, 30, 47, 16)) {
                        this.idleTicks = 0;
                        if (this.soundEnabled) {
                            this.clickSound2.play();
                        }
                        this.hardMode = !this.hardMode;
                    }
                }
                // Flips finished, which decides what a slot tap does next: true starts a fresh
                // game, false loads an existing save.
                if (isTouchInRect(51, 39, 109, 20)) {
                    this.idleTicks = 0;
                    if (this.soundEnabled) {
                        this.clickSound2.play();
                    }
                    this.finished = !this.finished;
                } else if (isTouchInRect(122, 35, 143, 16)) {
                    this.idleTicks = 0;
                    if (this.soundEnabled) {
                        this.clickSound2.play();
                    }
                    this.helpVisible = true;
                } else if (isTouchInRect(27, 64, 75, 44)) {
                    this.idleTicks = 0;
                    if (this.finished) {
                        // New game in slot 0. The phase is reset and the slot and difficulty are
                        // recorded before gameState.reset() and drawShelter(). finished is cleared
                        // so the next visit loads instead. stats[1] is increased, then its value
                        // and checksum are stored as a pair.
                        this.nextScreen = 4;
                        this.gameState.phase = 0;
                        this.saveSlot = 0;
                        this.saveHard0Flag = this.hardMode;
                        this.gameState.reset();
                        this.gameState.drawShelter();
                        this.finished = false;
                        this.fadeAlpha = 1.0f;
                        this.stats[1].increase(1);
                        this.prefs.putInteger("statystyki1", this.stats[1].value);
                        this.prefs.putInteger("statystykiSum1", this.stats[1].checksum);
                        this.prefs.flush();
                        if (this.soundEnabled) {
                            this.clickSound2.play();
                        }
                        this.puffSound.stop();
                        this.hudView.onHit(0);
                        // The difficulty picks both the countdown length and which start sound
                        // plays when effects are on.
                        if (this.hardMode) {
                            this.countdown = 630;
                            if (this.effectsOn) {
                                this.rocketStartSound.play();
                            }
                        } else {
                            this.countdown = 920;
                            if (this.effectsOn) {
                                this.loseSound.play();
                            }
                        }
                        // Calls applyChoice for indexes 0..maxSlots-1, so every element of entries
                        // must already be filled.
                        while (i < maxSlots) {
                            this.entries[i].applyChoice(i);
                            i++;
                        }
                    } else if (this.slot0Exists) {
                        this.saveSlot = 0;
                        this.gameState.load();
                        // On this slot-0 load path, materialCount is set to 5 after load()
                        // returns, replacing whatever load() left there.
                        this.gameState.materialCount = 5;
                        this.nextScreen = 1;
                        this.redrawNeeded = true;
                        // Integer division: a 100-character log gives 100/43 = 2, then 2*3 + 53 =
                        // 59.
                        this.textHeight = (this.log.length() / 43 * 3) + 53;
                        this.gameState.drawShelter();
                        this.fadeAlpha = 1.0f;
                        if (this.soundEnabled) {
                            this.clickSound2.play();
                        }
                        this.puffSound.stop();
                        if (this.effectsOn) {
                            this.loadSound.play();
                        }
                        // The hint is requested only while locked and when score0 is even: 4
                        // triggers it, 3 does not.
                        if (!this.unlocked && this.score0 % 2 == 0) {
                            this.controllerRef.toggleHint(true);
                        }
                    }
                } else if (isTouchInRect(85, 64, 134, 44)) {
                    this.idleTicks = 0;
                    if (this.finished) {
                        this.nextScreen = 4;
                        this.gameState.phase = 0;
                        this.saveSlot = 1;
                        this.saveHard1Flag = this.hardMode;
                        this.gameState.reset();
                        this.gameState.drawShelter();
                        this.finished = false;
                        this.fadeAlpha = 1.0f;
                        this.stats[1].increase(1);
                        this.prefs.putInteger("statystyki1", this.stats[1].value);
                        this.prefs.putInteger("statystykiSum1", this.stats[1].checksum);
                        this.prefs.flush();
                        if (this.soundEnabled) {
                            this.clickSound2.play();
                        }
                        this.puffSound.stop();
                        this.hudView.onHit(0);
                        if (this.hardMode) {
                            this.countdown = 630;
                            if (this.effectsOn) {
                                this.rocketStartSound.play();
                            }
                        } else {
                            this.countdown = 920;
                            if (this.effectsOn) {
                                this.loseSound.play();
                            }
                        }
                        while (i < maxSlots) {
                            this.entries[i].applyChoice(i);
                            i++;
                        }
                    } else if (this.slot1Exists) {
                        this.saveSlot = 1;
                        this.gameState.load();
                        this.redrawNeeded = true;
                        this.textHeight = (this.log.length() / 43 * 3) + 53;
                        this.nextScreen = 1;
                        this.gameState.drawShelter();
                        this.fadeAlpha = 1.0f;
                        if (this.soundEnabled) {
                            this.clickSound2.play();
                        }
                        this.puffSound.stop();
                        if (this.effectsOn) {
                            this.loadSound.play();
                        }
                        // Here the parity test uses lostCount, the value shown for slot 1.
                        if (!this.unlocked && this.lostCount % 2 == 0) {
                            this.controllerRef.toggleHint(true);
                        }
                    }
                } else if (isTouchInRect(14, 78, 28, 66) || Graphics.input.isKeyPressed(4)) {
                    this.controllerRef.setActive(true);
                    this.idleTicks = 0;
                    if (this.soundEnabled) {
                        this.clickSound2.play();
                    }
                    this.resetCounter = 0;
                }
            } else {
                // Entries panel: the panel, the selected entry's icon and then its details.
                this.batch3.F(this.panelRegion, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
                this.batch3.F(this.entries[this.selectedEntry].icon, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
                if (this.selectedEntry != 2) {
                    // The banner is drawn only for entries already bought.
                    if (this.entries[this.selectedEntry].available) {
                        this.batch3.F(this.bannerTexture, this.scaleX * 107.0f, this.scaleY * 25.0f, this.scaleX * 7.0f, this.scaleY * 5.0f);
                    }
                    this.font.setColor(Color.BLACK);
                    BitmapFont a8 = this.font;
                    a8.getData().setScale(this.scaleX * this.buttonScale, this.scaleY * this.buttonScale);
                    this.font.draw(this.batch3, this.entries[this.selectedEntry].hint, this.scaleX * 37.0f, this.scaleY * 42.0f, this.scaleX * 85.0f, 1, true);
                    BitmapFont a9 = this.font;
                    a9.getData().setScale(this.scaleX * this.fontScaleSmall, this.scaleY * this.fontScaleSmall);
                    this.font.setColor(0.61960787f, 0.83137256f, 0.88235295f, 1.0f);
                    this.font.draw(this.batch3, "" + this.score.value, this.scaleX * 47.0f, this.scaleY * 22.0f);
                    this.font.draw(this.batch3, "" + this.entries[this.selectedEntry].cost, this.scaleX * 46.0f, this.scaleY * 30.0f);
                    this.font.setColor(Color.BLACK);
                    this.font.draw(this.batch3, this.entries[this.selectedEntry].label, this.scaleX * 37.0f, this.scaleY * 66.0f, this.scaleX * 85.0f, 1, true);
                    // A purchase needs score >= cost and the entry not yet owned. Score 50 with
                    // cost 20 leaves 30, checksum 227, and both are stored and flushed together.
                    if (isTouchInRect(48, 65, 111, 22)) {
                        if (this.score.value >= this.entries[this.selectedEntry].cost && !this.entries[this.selectedEntry].available) {
                            this.entries[this.selectedEntry].available = true;
                            this.score.decrease(this.entries[this.selectedEntry].cost);
                            this.prefs.putInteger("H69", this.score.value);
                            this.prefs.putInteger("WordKey", this.score.checksum);
                            this.prefs.flush();
                            this.idleTicks = 0;
                            if (this.soundEnabled) {
                                this.cashSound.play();
                            }
                        }
                    }
                } else {
                    BitmapFont a10 = this.font;
                    a10.getData().setScale(this.scaleX * this.fontScaleSmall, this.scaleY * this.fontScaleSmall);
                    this.font.setColor(Color.BLACK);
                    // Names are drawn at y 61, 49 and 37 with touch bands 25–38, 37–50 and 49–62.
                    // A tap counts only while unlocked.
                    for (int i3 = 0; i3 < 3; i3++) {
                        this.font.draw(this.batch3, this.playerNames2[i3], this.scaleX * 53.0f, this.scaleY * ((float) (61 - (i3 * 12))), this.scaleX * 63.0f, 1, false);
                        if (isTouchInRect(40, (i3 * 12) + 38, 119, (i3 * 12) + 25) && this.unlocked) {
                            this.idleTicks = 0;
                            this.pickedOption = i3;
                            // pickedOption is set before the request so the chosen row is known
                            // when input arrives.
                            Graphics.input.getTextInput(this.nameListener, this.playerNames2[i3] + "->", "", "");
                        }
                    }
                }
                // The arrows wrap: going left from 0 reaches maxSlots-1 (4 when maxSlots is 5),
                // and going right from 4 gives 0.
                if (isTouchInRect(17, 51, 33, 38)) {
                    this.selectedEntry--;
                    if (this.selectedEntry < 0) {
                        this.selectedEntry = maxSlots - 1;
                    }
                    this.idleTicks = 0;
                    if (this.soundEnabled) {
                        this.clickSound2.play();
                    }
                } else if (isTouchInRect(126, 51, 142, 38)) {
                    this.selectedEntry++;
                    if (this.selectedEntry >= maxSlots) {
                        this.selectedEntry = 0;
                    }
                    this.idleTicks = 0;
                    if (this.soundEnabled) {
                        this.clickSound2.play();
                    }
                } else if (isTouchInRect(13, 77, 29, 65)) {
                    this.helpVisible = false;
                    this.idleTicks = 0;
                    if (this.soundEnabled) {
                        this.clickSound2.play();
                    }
                }
            }
        } else if (this.resetCounter == 4) {
            // Update screen with two modes: one message when updateIndex is at least 0, otherwise
            // the update list while updateVisible is set.
            if (this.updateIndex > -1) {
                this.batch3.F(this.hudPlantIcon, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
                this.font.setColor(0.8235294f, 0.62352943f, 0.62352943f, 1.0f);
                BitmapFont a11 = this.font;
                a11.getData().setScale(this.scaleX * this.buttonScale, this.scaleY * this.buttonScale);
                this.font.draw(this.batch3, this.parsedMessage[this.updateIndex + 1], this.scaleX * 18.0f, this.scaleY * 72.0f, this.scaleX * 123.0f, 1, true);
                if (isTouchInRect(14, 78, 28, 66) || Graphics.input.isKeyPressed(4)) {
                    this.idleTicks = 0;
                    if (this.soundEnabled) {
                        this.clickSound2.play();
                    }
                    this.updateIndex = -1;
                    // After a single message closes, the screen stays at 4 if updateVisible is
                    // set, so the list is shown on the next call.
                    if (!this.updateVisible) {
                        this.resetCounter = 0;
                    }
                } else if (isTouchInRect(61, 73, 101, 47)) {
                    this.idleTicks = 0;
                    if (this.soundEnabled) {
                        this.clickSound2.play();
                    }
                    // The link in [updateIndex+2] is opened only when it is not the "x" marker.
                    if (!this.parsedMessage[this.updateIndex + 2].equals("x")) {
                        Graphics.platform.openUrl(this.parsedMessage[this.updateIndex + 2]);
                    }
                    this.updateIndex = -1;
                    if (!this.updateVisible) {
                        this.resetCounter = 0;
                    }
                }
            } else if (this.updateVisible) {
                this.batch3.F(this.counterTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
                this.batch3.F(this.aismIconTexture, this.scaleX * 19.0f, this.scaleY * 48.0f, this.scaleX * 24.0f, this.scaleY * 24.0f);
                this.font.setColor(0.8235294f, 0.62352943f, 0.62352943f, 1.0f);
                BitmapFont a12 = this.font;
                a12.getData().setScale(this.scaleX * this.buttonScale, this.scaleY * this.buttonScale);
                this.font.draw(this.batch3, "Update available! (" + this.parsedMessage[1] + ")", this.scaleX * 53.0f, this.scaleY * 72.0f);
                // Up to five lines from parsedMessage[2..6] at y 67, 62, 57, 52 and 47; "x"
                // entries leave a gap.
                for (int i4 = 0; i4 < 5; i4++) {
                    if (!this.parsedMessage[i4 + 2].equals("x")) {
                        this.font.draw(this.batch3, "- " + this.parsedMessage[i4 + 2], this.scaleX * 48.0f, this.scaleY * ((float) (67 - (i4 * 5))));
                    }
                }
                // Both the open and back actions clear updateVisible, so the list does not come
                // back on its own.
                if (isTouchInRect(45, 73, 121, 47)) {
                    this.idleTicks = 0;
                    if (this.soundEnabled) {
                        this.clickSound2.play();
                    }
                    Graphics.platform.openUrl("https://play.google.com/store/apps/details?id=com.examplestudio.aliveinsheltermoon");
                    this.resetCounter = 0;
                    this.updateVisible = false;
                } else if (isTouchInRect(14, 78, 28, 66) || Graphics.input.isKeyPressed(4)) {
                    this.idleTicks = 0;
                    if (this.soundEnabled) {
                        this.clickSound2.play();
                    }
                    this.resetCounter = 0;
                    this.updateVisible = false;
                }
            }
        } else if (this.resetCounter == 5) {
            // Unlock screen: two texts, three selectable items and a separate open action.
            this.batch3.F(this.buyDlcTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            this.font.setColor(Color.BLACK);
            BitmapFont a13 = this.font;
            a13.getData().setScale(this.scaleX * this.buttonScale, this.scaleY * this.buttonScale);
            this.font.draw(this.batch3, "" + Strings.texts[24], this.scaleX * 53.0f, this.scaleY * 69.5f, this.scaleX * 84.0f, 1, false);
            this.font.draw(this.batch3, "" + Strings.texts[25], this.scaleX * 48.0f, this.scaleY * 58.5f, this.scaleX * 89.0f, -1, true);
            // A separate if that plays no click, so it can fire in the same call as one of the
            // branches below.
            if (isTouchInRect(17, 44, 44, 18)) {
                this.idleTicks = 0;
                this.controllerRef.open();
            }
            // Back here also clears updateVisible.
            if (isTouchInRect(14, 78, 28, 66) || Graphics.input.isKeyPressed(4)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.resetCounter = 0;
                this.updateVisible = false;
            } else if (isTouchInRect(36, 73, 68, 54) && !this.unlockedFlags[0]) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.achievements.select(0);
            } else if (isTouchInRect(69, 73, 100, 54) && !this.unlockedFlags[1]) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.achievements.select(1);
            } else if (isTouchInRect(101, 73, 134, 54) && !this.unlockedFlags[2]) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.achievements.select(2);
            }
            // Marks for unlocked items are drawn at x 62, 94 and 126 (62 + 32*i), y 29, size 5×5.
            while (i < 3) {
                if (this.unlockedFlags[i]) {
                    this.batch3.F(this.markIcon, ((i * 32) + 62) * this.scaleX, this.scaleY * 29.0f, this.scaleX * 5.0f, this.scaleY * 5.0f);
                }
                i++;
            }
        } else if (this.resetCounter == 6) {
            // Credits screen: back plus two buttons that open fixed external pages.
            this.batch3.F(this.creditsBackRegion, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            if (isTouchInRect(9, 88, 28, 74) || Graphics.input.isKeyPressed(4)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.resetCounter = 0;
            } else if (isTouchInRect(100, 59, 142, 10)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                Graphics.platform.openUrl("https://www.facebook.com/exampledeveloper/");
            } else if (isTouchInRect(55, 80, 107, 66)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                Graphics.platform.openUrl("https://203.0.113.10");
            }
        } else if (this.resetCounter == 8) {
            // Promotional screen reached from the main menu's exit button. Backing out clears
            // exitPending.
            this.batch3.F(this.getAisTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            this.font.setColor(Color.WHITE);
            this.font.draw(this.batch3, "Play original Alive In Shelter\nfor free! Over 1mln downloads.\nClick below to view Google PLay page:", this.scaleX * 17.0f, this.scaleY * 67.0f, this.scaleX * 124.0f, 1, true);
            if (isTouchInRect(12, 78, 31, 64) || Graphics.input.isKeyPressed(4)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                this.resetCounter = 0;
                this.exitPending = false;
            } else if (isTouchInRect(46, 71, 120, 49)) {
                this.idleTicks = 0;
                if (this.soundEnabled) {
                    this.clickSound2.play();
                }
                // Opens a fixed store page and stays on this screen.
                Graphics.platform.openUrl("https://play.google.com/store/apps/details?id=com.examplestudio.aliveinshelter");
            }
        }
    }
}
