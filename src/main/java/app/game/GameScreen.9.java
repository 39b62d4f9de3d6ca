/*
 * Runs the shelter screen: render, run on a ShelterState, lets its phase (0 to 9) pick a view,
 * checks taps on fixed screen areas with isTouchInRect and draws a one-line tooltip with font and
 * batch3 for the area isPressedIn reports. A tap changes the view directly, through pendingAction,
 * or by writing a code into idleFrames, and most taps reset idleTicks and play clickSound2 when
 * soundEnabled is true. Game stats live in Counter objects that keep a checksum beside each value;
 * increase and decrease check it first and, on a mismatch, set cheatDetected and a stored
 * preference. Each phase change calls drawShelter after the new phase is set, and most of them
 * also put fadeAlpha back to 1.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

// One part of the GameScreen class: the shelter screen's readouts and the handling of its buttons.
// Members used here and declared in other parts:
//   core.Settings prefs
//   boolean cheatDetected
//   Random random
//   public static float roundTo(float value, int digits)
//   public boolean isTouchInRect(int x1, int y1, int x2, int y2)
//   public boolean isPressedIn(int x1, int y1, int x2, int y2)
//   void ShelterState.drawShelter()
public class GameScreen extends core.BaseScreen implements input.InputListener.InputCallback, core.GameHook {
    /**
     * render draws only text through font and reads none of these textures.
     */
    gfx.GameTexture backgroundTexture;
    gfx.GameTexture panelTexture;
    gfx.GameTexture frameTexture;
    gfx.GameTexture buttonTexture;
    gfx.GameTexture iconTexture;
    gfx.GameTexture arrowTexture;
    gfx.GameTexture cursorTexture;
    gfx.GameTexture barTexture;
    gfx.GameTexture badgeTexture;
    gfx.GameTexture borderTexture;
    gfx.GameTexture boxTexture;
    gfx.GameTexture cardTexture;
    gfx.GameTexture dialogTexture;
    /**
     * Played on ordinary button taps in render, each time only when soundEnabled is true.
     */
    audio.SoundEffect clickSound2;
    gfx.GameTexture fillTexture;
    /**
     * Phase 9 of render changes phase and calls drawShelter through this reference rather than
     * through the running instance, so that branch acts on this object even when render runs on
     * another ShelterState.
     */
    ShelterState gameState;
    gfx.GameTexture glowTexture;
    /**
     * Played instead of the click for the special taps: the dayTarget match in phases 5 to 8, the
     * capacity refill in phase 6 and the two item buttons of phase 9.
     */
    audio.SoundEffect alarmSound2;
    gfx.GameTexture gridTexture;
    gfx.GameTexture headerTexture;
    gfx.GameTexture highlightTexture;
    gfx.GameTexture labelTexture;
    gfx.GameTexture lampTexture;
    /**
     * Draws every tooltip in render; some tooltips change its colour, and render sets it back to
     * black afterwards so later text drawn with it stays black.
     */
    BitmapFont font;
    /**
     * Batch passed to every font.draw call in render.
     */
    com.badlogic.gdx.graphics.g2d.i_2 batch3;
    gfx.GameTexture layerTexture;
    gfx.GameTexture logoTexture;
    com.badlogic.gdx.graphics.g2d.h_2 renderer;
    gfx.GameTexture markerTexture;
    gfx.GameTexture maskTexture;
    gfx.GameTexture meterTexture;
    gfx.GameTexture noiseTexture;
    gfx.GameTexture outlineTexture;
    gfx.GameTexture paperTexture;
    gfx.GameTexture pointerTexture;
    gfx.GameTexture popupTexture;
    gfx.GameTexture ribbonTexture;
    gfx.GameTexture ringTexture;
    gfx.GameTexture scrollTexture;
    gfx.GameTexture shadowTexture;
    gfx.GameTexture sheetTexture;
    gfx.GameTexture signTexture;
    gfx.GameTexture slotTexture;
    gfx.GameTexture sparkTexture;
    gfx.GameTexture stampTexture;
    gfx.GameTexture stripTexture;
    gfx.GameTexture tabTexture;
    gfx.GameTexture tileTexture;
    gfx.GameTexture tintTexture;
    gfx.GameTexture windowTexture;
    /**
     * Four texture slots, all null until something fills them.
     */
    gfx.GameTexture[] partTextures = new gfx.GameTexture[4];
    /**
     * Reset to 0 by every tap render handles, including taps whose action a guard then refuses,
     * e.g. the phase 1 button at (124, 71, 148, 14) when counterX is 0.
     */
    int idleTicks = 0;
    /**
     * Together with scaleY, multiplied into every tooltip position: each tooltip starts at x =
     * scaleX * 2, its first line at y = scaleY * 87 and the yellow second line of the card tooltip
     * at y = scaleY * 83.
     */
    float scaleX = 0.0f;
    float scaleY = 0.0f;
    /**
     * Read and cleared in phases 0, 2 and 3: 1 steps forward through the cycle 0 to 2 to 3 to 0,
     * and 2 steps backward (0 to 3, 3 to 2, 2 to 0); any other value is left in place and changes
     * nothing.
     */
    int pendingAction = 0;
    /**
     * Set to 0, 1 or 2 by the three pot taps of phase 2, together with idleFrames 3.
     */
    int selectedIndex2 = 0;
    /**
     * Gates every sound in render; when false the taps still take effect and only the click or
     * alarm is skipped.
     */
    boolean soundEnabled = true;
    /**
     * Set back to 1 on every phase change made in phases 0 to 3, but not when phase 4 returns to 0
     * or phase 9 moves to 4.
     */
    float fadeAlpha = 1.0f;
    /**
     * Set true by a tap on the corner area (1, 89, 9, 81), which render checks before the phase
     * dispatch so it works in every phase; render never sets it back.
     */
    boolean inGame = false;
    /**
     * Each button writes its own code here: 1 to 14 and 16 to 20 appear in render, and the phase 9
     * exit writes 0; render writes it but never reads it.
     */
    int idleFrames = 0;
    /**
     * Set true when phase 9 hands over to phase 4; while it is true, phase 4's button at (131, 89,
     * 159, 71) ignores taps, while phases 5 to 8 do not check it.
     */
    boolean hideFooter = false;
    /**
     * Records which of phases 5 to 8 opened idleFrames 11, as phase minus 5 (0 to 3); phase 5 also
     * writes 0 for its idleFrames 13 button.
     */
    int selectedIndex = 0;
    /**
     * Set true in phase 9 when an action spends counterP and counterU is exactly 1 at that moment;
     * render never clears it.
     */
    boolean bonusFlag = false;
    /**
     * Restarted at 0 whenever phase 3 opens idleFrames 16.
     */
    int recipeIndex = 0;
    /**
     * Its setActive(true) runs before some taps' actions, even when the tap's own guard then
     * refuses, e.g. a phase 0 column tap whose columnD cell is 0.
     */
    GameController controllerRef;

    // A value kept together with a checksum (value * 3 + 137). Changes go through
    // set/increase/decrease; increase and decrease first call verify(), which flags
    // cheating when the value was changed some other way.
    public class Counter {
        /**
         * render reads it directly everywhere; writes must go through set, increase or decrease so
         * that checksum keeps up.
         */
        int value;
        /**
         * Equals value * 3 + 137 after any method here, and a direct write to value alone leaves
         * it stale, which verify then reports. Both sides use the same int arithmetic, so overflow
         * wraps the same way on each and never trips the check.
         */
        int checksum;

        /**
         * Example: new Counter(3) stores value 3 and checksum 146; new Counter(0) stores 137.
         */
        Counter(int initial) {
            value = initial;
            checksum = initial * 3 + 137;
        }

        /**
         * Skips verify, so a mismatch present before the call is overwritten without being
         * flagged.
         */
        void set(int newValue) {
            value = newValue;
            checksum = newValue * 3 + 137;
        }

        /**
         * Verifies before changing, then recomputes checksum from the new value, so even after a
         * flag the pair is back in step and a later verify passes. Example: value 5 with checksum
         * 152, decrease(2) gives 3 and 146. There is no lower bound; the value can go negative.
         */
        void decrease(int amount) {
            verify();
            value = value - amount;
            checksum = value * 3 + 137;
        }

        /**
         * Same order as decrease: verify the old pair, then add and resync. Example: value 0,
         * increase(4) gives 4 and checksum 149.
         */
        void increase(int amount) {
            verify();
            value = value + amount;
            checksum = value * 3 + 137;
        }

        // If the checksum no longer matches the value, flags cheating and stores GOOGLE_PLAY_API = true.
        void verify() {
            // Only flags: it neither restores value nor throws, so the calling increase or
            // decrease goes on from the changed value.
            if (checksum != value * 3 + 137) {
                GameScreen.this.cheatDetected = true;
                GameScreen.this.prefs.putBoolean("GOOGLE_PLAY_API", true);
                GameScreen.this.prefs.flush();
            }
        }

        /**
         * Runs the same test as verify with no side effects; render never calls it.
         */
        boolean isIntact() {
            return checksum == value * 3 + 137;
        }
    }

    /**
     * Holds one shelter's stats and current view, which render reads and changes on taps. Counters
     * created here start at the values given, while the remaining Counter and array fields stay
     * null until assigned; render dereferences them, so they must be set before render runs.
     */
    public class ShelterState {
        /**
         * Each column array has three cells, indexed 0 to 2 by the three column areas of phase 0,
         * and holds nulls until filled; a columnD value of -1 or 0 makes its area ignore taps and
         * show no tooltip.
         */
        Counter[] columnD = new Counter[3];
        Counter[] columnE = new Counter[3];
        Counter[] columnF = new Counter[3];
        /**
         * Phase 2 shows value * 10 as a percent; -1 or less hides the number.
         */
        Counter[] potSlots = new Counter[3];
        /**
         * Five textures are created together with each ShelterState, one per named file.
         */
        gfx.GameTexture shelterTexture1 = new gfx.GameTexture("texture_game_schron1.png");
        gfx.GameTexture shelterTexture2 = new gfx.GameTexture("texture_game_schron2.png");
        gfx.GameTexture shelterTexture3 = new gfx.GameTexture("texture_game_schron3.png");
        gfx.GameTexture katrinShelterTexture = new gfx.GameTexture("KatrinSchron1.png");
        gfx.GameTexture drawFrame = new gfx.GameTexture("KatrinShelterZgon.png");
        /**
         * Raised by 4 each time a phase 9 item button succeeds, always through gameState.
         */
        Counter counterC = new Counter(0);
        Counter alarmCounter = new Counter(0);
        /**
         * The initialiser reads GameScreen.this.random, so random must exist before a ShelterState
         * is created. The result is 5 to 8, and in phases 5 to 8 the tap at (59, 89, 81, 79) fires
         * only in the phase equal to it; e.g. 7 fires only in phase 7, which then sets -1000 so no
         * phase matches again.
         */
        int dayTarget = GameScreen.this.random.nextInt(4) + 5;
        /**
         * Must be above 1 for the card tooltip of phase 0.
         */
        Counter ammoCounter = new Counter(0);
        /**
         * Refilled from counterP when phase 4 returns to 0; phase 9 sets bonusFlag when it is
         * exactly 1.
         */
        Counter counterU = new Counter(0);
        /**
         * Refilled from batExpeditionStat when phase 4 returns to 0; its tooltip shows only above
         * 1.
         */
        Counter bandageCounter = new Counter(0);
        Counter counterW = new Counter(0);
        /**
         * Refilled from counterR2 when phase 4 returns to 0; above 0 it enables a phase 0 tooltip.
         */
        Counter counterS = new Counter(0);
        /**
         * Plain int with no checksum; phase 1 shows it with an x count when above 0.
         */
        int materialCount = 0;
        /**
         * Starts at 1, so the phase 1 button at (124, 71, 148, 14) is open from the start while
         * checkCounter is 0.
         */
        Counter counterX = new Counter(1);
        /**
         * Above 0 enables both the phase 0 tap (idleFrames 2) and its count tooltip.
         */
        Counter ammo = new Counter(0);
        /**
         * Above 0 enables both the phase 0 tap (idleFrames 12) and its count tooltip.
         */
        Counter cloth = new Counter(0);
        /**
         * Phase 9 spends one per exit or item use, but only while it is above 1, so those paths
         * never take it below 1; phase 4's return moves it into counterU and zeroes it.
         */
        Counter counterP = new Counter(0);
        /**
         * Above 1 makes the exit buttons of phases 4 to 8 write their higher code (8 or 9) instead
         * of 10.
         */
        Counter counterR2 = new Counter(0);
        /**
         * Moved into bandageCounter and zeroed when phase 4 returns to 0.
         */
        Counter batExpeditionStat = new Counter(0);
        Counter counterO = new Counter(3);
        Counter comfort = new Counter(3);
        /**
         * When true, the card tooltip adds a yellow second line chosen by colOffset 0 or 1; any
         * other colOffset adds nothing.
         */
        boolean doorsLocked = false;
        /**
         * Set true once the dayTarget tap fires; it enables the phase 2 tooltip at (89, 89, 109,
         * 74).
         */
        boolean active;
        Counter bonusCounter;
        int colOffset;
        /**
         * Shown in phase 3 out of a fixed 40, the cap the phase 6 refill enforces.
         */
        Counter capacityCounter;
        /**
         * Plain int; phase 2 shows its tooltip only above 0.
         */
        int electronicsCount;
        /**
         * Raised by one per successful phase 9 item use and shown in phase 3 against maxFrames.
         */
        Counter counterK;
        /**
         * Must be 0 for the bonus tooltip of phase 0 and for the phase 1 button at (124, 71, 148,
         * 14). On return from phase 4, value minus 1 picks the columnD cell that gets backupStat
         * back, so it must stay within 0 to 3.
         */
        Counter checkCounter;
        /**
         * Index into cellsM for phase 9; it must be a valid index of that array.
         */
        int expeditionLocation;
        /**
         * Copied into columnD when phase 4 returns to 0, then zeroed.
         */
        Counter backupStat;
        /**
         * 0 selects the green card tooltip and 1 the red one; other values show none.
         */
        Counter cardCount;
        /**
         * Per-location stock that the phase 9 item buttons spend one at a time.
         */
        Counter[] cellsM;
        /**
         * Cleared when phase 4 returns to 0; render never sets it true.
         */
        boolean expeditionAway;
        Counter counterT2;
        /**
         * Denominator shown after counterK in phase 3.
         */
        int maxFrames;
        /**
         * Enables both the ??? tooltip and the idleFrames 17 tap at (1, 89, 39, 61) in phase 4.
         */
        boolean alienSeen;
        /**
         * Selects the view render handles, 0 to 9; any other value leaves render doing nothing
         * past the corner check. Within render, phases 0 to 3 switch among themselves, 4 goes to 0
         * and 9 goes to 4; nothing here enters 9 or 5 to 8, and 4 is entered only from 9.
         */
        int phase;
        /**
         * A column tap sets 1 to 3; render never sets it back to 0.
         */
        int drawIndex;
        /**
         * Shown in phase 0 only above 0.
         */
        int glutaCount;
        int glutaCount2;

        // Handles taps on the current shelter view and draws the tooltip for the pressed area.
        void render() {
            // Checked before the phase dispatch, so it works in every phase; its bounds lie within
            // phase 4's alien area, so a tap there in phase 4 with alienSeen true runs both.
            if (GameScreen.this.isTouchInRect(1, 89, 9, 81)) {
                if (GameScreen.this.soundEnabled)
                    GameScreen.this.clickSound2.play();
                GameScreen.this.inGame = true;
                GameScreen.this.idleTicks = 0;
            }
            if (phase == 0) {
                // Every tap, pendingAction check and tooltip of phase 0 waits on drawIndex 0; once
                // a column tap sets it to 1 to 3, none of them runs.
                if (drawIndex == 0) {
                    // The taps form one else-if chain, so a single tap runs at most one action.
                    // The first three areas open a column only when its columnD cell holds
                    // something other than -1 or 0; otherwise the tap only resets idleTicks, plus
                    // setActive for the first one.
                    if (GameScreen.this.isTouchInRect(54, 62, 68, 41)) {
                        GameScreen.this.controllerRef.setActive(true);
                        GameScreen.this.idleTicks = 0;
                        if (columnD[0].value != -1 && columnD[0].value != 0) {
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound2.play();
                            drawIndex = 1;
                        }
                    } else if (GameScreen.this.isTouchInRect(13, 76, 29, 49)) {
                        GameScreen.this.idleTicks = 0;
                        if (columnD[1].value != -1 && columnD[1].value != 0) {
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound2.play();
                            drawIndex = 2;
                        }
                    } else if (GameScreen.this.isTouchInRect(34, 61, 48, 40)) {
                        GameScreen.this.idleTicks = 0;
                        if (columnD[2].value != -1 && columnD[2].value != 0) {
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound2.play();
                            drawIndex = 3;
                        }
                    } else if (GameScreen.this.isTouchInRect(96, 89, 130, 80)) {
                        GameScreen.this.idleTicks = 0;
                        if (GameScreen.this.soundEnabled)
                            GameScreen.this.clickSound2.play();
                        phase = 1;
                        drawShelter();
                        GameScreen.this.fadeAlpha = 1.0f;
                    } else if (GameScreen.this.isTouchInRect(81, 39, 100, 30)) {
                        GameScreen.this.controllerRef.setActive(true);
                        GameScreen.this.idleTicks = 0;
                        if (ammo.value > 0) {
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound2.play();
                            GameScreen.this.idleFrames = 2;
                        }
                    } else if (GameScreen.this.isTouchInRect(124, 38, 146, 26)) {
                        GameScreen.this.controllerRef.setActive(true);
                        GameScreen.this.idleTicks = 0;
                        if (cloth.value > 0) {
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound2.play();
                            GameScreen.this.idleFrames = 12;
                        }
                    } else if (GameScreen.this.isTouchInRect(23, 26, 41, 16)) {
                        GameScreen.this.idleTicks = 0;
                        GameScreen.this.idleFrames = 5;
                        if (GameScreen.this.soundEnabled)
                            GameScreen.this.clickSound2.play();
                    } else if (GameScreen.this.isTouchInRect(138, 85, 189, 67)) {
                        GameScreen.this.idleTicks = 0;
                        if (counterT2.value >= 6) {
                            GameScreen.this.idleFrames = 14;
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound2.play();
                        }
                    } else if (GameScreen.this.isTouchInRect(148, 62, 159, 22)) {
                        GameScreen.this.idleTicks = 0;
                        GameScreen.this.idleFrames = 18;
                        if (GameScreen.this.soundEnabled)
                            GameScreen.this.clickSound2.play();
                    }
                    // Checked after the taps in the same call and inside the phase 0 branch. A tap
                    // on (96, 89, 130, 80) that set phase 1 is therefore overridden when
                    // pendingAction is 1, giving phase 2 and a second drawShelter.
                    if (GameScreen.this.pendingAction == 1) {
                        GameScreen.this.pendingAction = 0;
                        phase = 2;
                        drawShelter();
                        GameScreen.this.fadeAlpha = 1.0f;
                    } else if (GameScreen.this.pendingAction == 2) {
                        GameScreen.this.pendingAction = 0;
                        phase = 3;
                        drawShelter();
                        GameScreen.this.fadeAlpha = 1.0f;
                    }
                    // Tooltips form one else-if chain, so only the first matching area draws, at
                    // the top-left position shared by every tooltip.
                    if (GameScreen.this.isPressedIn(54, 62, 68, 41)) {
                        if (columnD[0].value != -1 && columnD[0].value != 0) {
                            // Percents come from int casts of float products. Example: columnE 6
                            // gives 49 (the float product lies just under 50) and columnF 20 gives
                            // 100; columnE 12 shows 99, not 100.
                            GameScreen.this.font.draw(GameScreen.this.batch3,
                                    Texts.lines[9] + " " + Texts.lines[16] + ": " + (int) ((float) columnE[0].value * 8.333333f) + "%, " + Texts.lines[15] + ": " + (int) ((float) columnF[0].value * 5.0f) + "%",
                                    GameScreen.this.scaleX * 2.0f,
                                    GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(13, 76, 29, 49)) {
                        if (columnD[1].value != -1 && columnD[1].value != 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch3,
                                    Texts.lines[10] + " " + Texts.lines[16] + ": " + (int) ((float) columnE[1].value * 8.333333f) + "%, " + Texts.lines[15] + ": " + (int) ((float) columnF[1].value * 5.0f) + "%",
                                    GameScreen.this.scaleX * 2.0f,
                                    GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(34, 61, 48, 40)) {
                        if (columnD[2].value != -1 && columnD[2].value != 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch3,
                                    Texts.lines[11] + " " + Texts.lines[16] + ": " + (int) ((float) columnE[2].value * 8.333333f) + "%, " + Texts.lines[15] + ": " + (int) ((float) columnF[2].value * 5.0f) + "%",
                                    GameScreen.this.scaleX * 2.0f,
                                    GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(81, 69, 103, 54)) {
                        // counterO * 0.25 is passed to roundTo with 2 digits; the starting value 3
                        // gives 0.75.
                        if (counterO.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch3,
                                    Texts.lines[12] + ": " + GameScreen.roundTo((float) counterO.value * 0.25f, 2) + "L",
                                    GameScreen.this.scaleX * 2.0f,
                                    GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(125, 70, 146, 59)) {
                        // comfort * 0.2 is a float product (3 gives 0.6000000238) and is passed to
                        // roundTo with 2 digits.
                        if (comfort.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch3,
                                    Texts.lines[13] + ": " + GameScreen.roundTo((float) comfort.value * 0.2f, 2) + "Kg",
                                    GameScreen.this.scaleX * 2.0f,
                                    GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(23, 26, 41, 16)) {
                        GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[19] + ": " + counterW.value, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    } else if (GameScreen.this.isPressedIn(27, 77, 62, 65)) {
                        if (counterS.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[21], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(82, 23, 93, 11)) {
                        if (glutaCount > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[86] + ": " + glutaCount, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(127, 23, 142, 14)) {
                        if (glutaCount2 > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[86] + "-" + Texts.lines[75] + ": " + glutaCount2, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(106, 27, 122, 10)) {
                        // Both branches need ammoCounter above 1: cardCount 0 draws in green, 1 in
                        // red. Each branch sets black again at its end so later draws are
                        // unaffected.
                        if (ammoCounter.value > 1 && cardCount.value == 0) {
                            GameScreen.this.font.setColor(Color.GREEN);
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[73], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                            // The optional second line sits lower, at scaleY * 83 instead of 87.
                            if (doorsLocked) {
                                GameScreen.this.font.setColor(Color.YELLOW);
                                if (colOffset == 0) {
                                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[108], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 83.0f);
                                } else if (colOffset == 1) {
                                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[109], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 83.0f);
                                }
                            }
                            GameScreen.this.font.setColor(Color.BLACK);
                        } else if (ammoCounter.value > 1 && cardCount.value == 1) {
                            GameScreen.this.font.setColor(Color.RED);
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[74], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                            if (doorsLocked) {
                                GameScreen.this.font.setColor(Color.YELLOW);
                                if (colOffset == 0) {
                                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[108], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 83.0f);
                                } else if (colOffset == 1) {
                                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[109], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 83.0f);
                                }
                            }
                            GameScreen.this.font.setColor(Color.BLACK);
                        }
                    } else if (GameScreen.this.isPressedIn(81, 53, 99, 44)) {
                        if (alarmCounter.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[17] + ": " + alarmCounter.value, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(111, 71, 124, 44)) {
                        if (bandageCounter.value > 1) {
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[18], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(126, 53, 145, 44)) {
                        if (counterU.value > 1) {
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[20], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(81, 39, 100, 30)) {
                        if (ammo.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[26] + ": " + ammo.value, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(124, 38, 146, 26)) {
                        if (cloth.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[75] + ": " + cloth.value, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(138, 85, 189, 67)) {
                        // Only -1 or below hides this tooltip, so values 0 to 5 show it although
                        // the tap needs 6.
                        if (counterT2.value > -1) {
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[86], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(38, 33, 59, 23)) {
                        // Needs checkCounter at 0, like the phase 1 button at (124, 71, 148, 14).
                        if (bonusCounter.value > 0 && checkCounter.value == 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[87], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    }
                }
            } else if (phase == 1) {
                // Three taps form one chain; the tooltips after them are separate ifs, so
                // overlapping areas can each draw. This first tap returns to phase 0 and resets
                // the fade before the sound plays.
                if (GameScreen.this.isTouchInRect(103, 73, 120, 1)) {
                    GameScreen.this.idleTicks = 0;
                    phase = 0;
                    drawShelter();
                    GameScreen.this.fadeAlpha = 1.0f;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                } else if (GameScreen.this.isTouchInRect(9, 80, 85, 12)) {
                    GameScreen.this.controllerRef.setActive(true);
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    GameScreen.this.idleFrames = 1;
                } else if (GameScreen.this.isTouchInRect(124, 71, 148, 14)) {
                    // Needs both counterX above 0 and checkCounter 0; idleTicks resets even when
                    // the tap is refused.
                    if (counterX.value > 0 && checkCounter.value == 0) {
                        GameScreen.this.controllerRef.setActive(true);
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.clickSound2.play();
                        }
                        GameScreen.this.idleFrames = 4;
                    }
                    GameScreen.this.idleTicks = 0;
                }
                if (GameScreen.this.isPressedIn(9, 80, 85, 12)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[14], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                // Drawn with no guard whenever the area is pressed.
                if (GameScreen.this.isPressedIn(88, 32, 100, 19)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[116], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                if (GameScreen.this.isPressedIn(124, 71, 148, 14)) {
                    if (counterX.value > 0) {
                        GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[23], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    }
                }
                if (GameScreen.this.isPressedIn(84, 78, 102, 58)) {
                    if (materialCount > 0) {
                        GameScreen.this.font.draw(GameScreen.this.batch3,
                                Texts.lines[97] + " x" + materialCount,
                                GameScreen.this.scaleX * 2.0f,
                                GameScreen.this.scaleY * 87.0f);
                    }
                }
            } else if (phase == 2) {
                // The three pot taps all write idleFrames 3 and record the pot in selectedIndex2,
                // but only the first two call setActive.
                if (GameScreen.this.isTouchInRect(7, 89, 35, 62)) {
                    GameScreen.this.controllerRef.setActive(true);
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    GameScreen.this.idleFrames = 3;
                    GameScreen.this.selectedIndex2 = 0;
                } else if (GameScreen.this.isTouchInRect(34, 89, 59, 62)) {
                    GameScreen.this.controllerRef.setActive(true);
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    GameScreen.this.idleFrames = 3;
                    GameScreen.this.selectedIndex2 = 1;
                } else if (GameScreen.this.isTouchInRect(59, 89, 80, 62)) {
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    GameScreen.this.idleFrames = 3;
                    GameScreen.this.selectedIndex2 = 2;
                }
                if (GameScreen.this.isPressedIn(7, 89, 35, 62)) {
                    // Example: potSlots[0] of 7 shows #1: 70%, while -1 shows #1 alone.
                    if (potSlots[0].value > -1) {
                        GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[27] + " #1: " + potSlots[0].value * 10 + "%", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    } else {
                        GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[27] + " #1", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    }
                } else if (GameScreen.this.isPressedIn(34, 89, 59, 62)) {
                    if (potSlots[1].value > -1) {
                        GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[27] + " #2: " + potSlots[1].value * 10 + "%", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    } else {
                        GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[27] + " #2", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    }
                } else if (GameScreen.this.isPressedIn(59, 89, 80, 62)) {
                    if (potSlots[2].value > -1) {
                        GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[27] + " #3: " + potSlots[2].value * 10 + "%", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    } else {
                        GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[27] + " #3", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    }
                }
                if (GameScreen.this.isPressedIn(95, 74, 149, 7)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[37], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                // Needs both electronicsCount above 0 and the area pressed.
                if (electronicsCount > 0) {
                    if (GameScreen.this.isPressedIn(64, 34, 77, 11)) {
                        GameScreen.this.font.draw(GameScreen.this.batch3,
                                Texts.lines[107] + " x" + electronicsCount,
                                GameScreen.this.scaleX * 2.0f,
                                GameScreen.this.scaleY * 87.0f);
                    }
                }
                // active becomes true only after the dayTarget tap in phases 5 to 8.
                if (active && GameScreen.this.isPressedIn(89, 89, 109, 74)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[114], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                // Unlike phase 0, this runs after the tooltips, so a switch happens after this
                // view's text is drawn in the same call.
                if (GameScreen.this.pendingAction == 1) {
                    GameScreen.this.pendingAction = 0;
                    phase = 3;
                    drawShelter();
                    GameScreen.this.fadeAlpha = 1.0f;
                } else if (GameScreen.this.pendingAction == 2) {
                    GameScreen.this.pendingAction = 0;
                    phase = 0;
                    drawShelter();
                    GameScreen.this.fadeAlpha = 1.0f;
                }
            } else if (phase == 3) {
                // Handled before the tooltips and taps; after a switch, the rest of this branch
                // still runs on phase 3's areas in the same call.
                if (GameScreen.this.pendingAction == 1) {
                    GameScreen.this.pendingAction = 0;
                    phase = 0;
                    drawShelter();
                    GameScreen.this.fadeAlpha = 1.0f;
                } else if (GameScreen.this.pendingAction == 2) {
                    GameScreen.this.pendingAction = 0;
                    phase = 2;
                    drawShelter();
                    GameScreen.this.fadeAlpha = 1.0f;
                }
                if (GameScreen.this.isPressedIn(88, 74, 105, 40)) {
                    // The text after the newline gives a second line.
                    GameScreen.this.font.draw(GameScreen.this.batch3,
                            Texts.lines[35] + ": " + capacityCounter.value + "/40\n" + Texts.lines[98],
                            GameScreen.this.scaleX * 2.0f,
                            GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(104, 71, 141, 17)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[36], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(8, 82, 54, 56)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[38] + ": " + counterK.value + "/" + maxFrames, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(57, 74, 86, 48)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[95], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(63, 89, 91, 73)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[112], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                // Taps come after the tooltips here; their three areas match the last three
                // tooltip areas.
                if (GameScreen.this.isTouchInRect(104, 71, 141, 17)) {
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    GameScreen.this.idleFrames = 6;
                } else if (GameScreen.this.isTouchInRect(57, 74, 86, 48)) {
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    // Opening idleFrames 16 also restarts recipeIndex at 0.
                    GameScreen.this.idleFrames = 16;
                    GameScreen.this.recipeIndex = 0;
                } else if (GameScreen.this.isTouchInRect(63, 89, 91, 73)) {
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    GameScreen.this.idleFrames = 19;
                }
            } else if (phase == 4) {
                // White text for this view's tooltips, set back to black before the taps.
                GameScreen.this.font.setColor(Color.WHITE);
                if (GameScreen.this.isPressedIn(129, 66, 159, 28)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[65], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(7, 56, 36, 17)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[66], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(63, 61, 86, 38)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[67], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(1, 89, 39, 61) && alienSeen) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, "???", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                GameScreen.this.font.setColor(Color.BLACK);
                if (GameScreen.this.isTouchInRect(7, 56, 36, 17)) {
                    GameScreen.this.idleTicks = 0;
                    GameScreen.this.idleFrames = 20;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                }
                // Returns to phase 0 and undoes the expedition setup. Each source is copied before
                // it is zeroed; the other order would copy zeros. Example: checkCounter 2 restores
                // columnD[1] from backupStat. fadeAlpha is not reset on this switch.
                if (GameScreen.this.isTouchInRect(63, 61, 86, 38)) {
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    phase = 0;
                    // checkCounter 0 means no column to restore; 1 to 3 picks cell value minus 1.
                    if (checkCounter.value - 1 >= 0) {
                        columnD[checkCounter.value - 1].set(backupStat.value);
                    }
                    backupStat.set(0);
                    checkCounter.set(0);
                    // Cleared so a request left from before does not move phase 0 on its next
                    // call.
                    GameScreen.this.pendingAction = 0;
                    counterU.set(counterP.value);
                    counterP.set(0);
                    bandageCounter.set(batExpeditionStat.value);
                    Counter counter = batExpeditionStat;
                    counter.set(0);
                    counterS.set(counterR2.value);
                    counter = counterR2;
                    counter.set(0);
                    expeditionAway = false;
                    // drawShelter runs last, after phase and all counters hold their restored
                    // values.
                    drawShelter();
                } else if (GameScreen.this.isTouchInRect(129, 66, 159, 28)) {
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    GameScreen.this.idleFrames = 7;
                } else if (GameScreen.this.isTouchInRect(131, 89, 159, 71)) {
                    // hideFooter true, set when phase 9 moved here, blocks this button entirely,
                    // sound included.
                    if (!GameScreen.this.hideFooter) {
                        GameScreen.this.idleTicks = 0;
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.clickSound2.play();
                        }
                        // counterR2 above 1 writes idleFrames 8; anything else writes 10.
                        if (counterR2.value > 1) {
                            GameScreen.this.idleFrames = 8;
                        } else {
                            GameScreen.this.idleFrames = 10;
                        }
                    }
                }
                // A separate if, so it can fire in the same call as the corner check at the top of
                // render.
                if (alienSeen && GameScreen.this.isTouchInRect(1, 89, 39, 61)) {
                    GameScreen.this.idleFrames = 17;
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                }
            } else if (phase == 5) {
                // Phases 5 to 8 share one layout: the exit at (131, 89, 159, 71) writes 9 or 10 by
                // counterR2 and ignores hideFooter; (63, 77, 114, 18) writes idleFrames 11 with
                // selectedIndex set to phase minus 5; the dayTarget tap sits at (59, 89, 81, 79).
                // Phases 5 and 6 add one extra area each.
                GameScreen.this.font.setColor(Color.WHITE);
                if (GameScreen.this.isPressedIn(63, 77, 114, 18)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[69], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(7, 82, 29, 33)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[68], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                GameScreen.this.font.setColor(Color.BLACK);
                if (GameScreen.this.isTouchInRect(131, 89, 159, 71)) {
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    if (counterR2.value > 1) {
                        GameScreen.this.idleFrames = 9;
                    } else {
                        GameScreen.this.idleFrames = 10;
                    }
                } else if (GameScreen.this.isTouchInRect(63, 77, 114, 18)) {
                    GameScreen.this.idleTicks = 0;
                    GameScreen.this.selectedIndex = 0;
                    GameScreen.this.idleFrames = 11;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                } else if (GameScreen.this.isTouchInRect(7, 82, 29, 33)) {
                    GameScreen.this.idleTicks = 0;
                    GameScreen.this.selectedIndex = 0;
                    GameScreen.this.idleFrames = 13;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                } else if (GameScreen.this.isTouchInRect(59, 89, 81, 79)) {
                    GameScreen.this.idleTicks = 0;
                    // Fires only when dayTarget equals 5, this phase; writing -1000 makes it fire
                    // once at most across phases 5 to 8.
                    if (dayTarget == phase) {
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.alarmSound2.play();
                        }
                        active = true;
                        dayTarget = -1000;
                    }
                }
            } else if (phase == 6) {
                GameScreen.this.font.setColor(Color.WHITE);
                if (GameScreen.this.isPressedIn(63, 77, 114, 18)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[69], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(32, 80, 56, 53)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[70], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                GameScreen.this.font.setColor(Color.BLACK);
                if (GameScreen.this.isTouchInRect(131, 89, 159, 71)) {
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    if (counterR2.value > 1) {
                        GameScreen.this.idleFrames = 9;
                    } else {
                        GameScreen.this.idleFrames = 10;
                    }
                } else if (GameScreen.this.isTouchInRect(63, 77, 114, 18)) {
                    GameScreen.this.idleTicks = 0;
                    GameScreen.this.selectedIndex = 1;
                    GameScreen.this.idleFrames = 11;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                } else if (GameScreen.this.isTouchInRect(32, 80, 56, 53)) {
                    // No limit on uses: each tap adds 38 and then clamps to 40. increase verifies
                    // the old pair first, so a tampered capacity is flagged here.
                    GameScreen.this.idleTicks = 0;
                    capacityCounter.increase(38);
                    // The clamp uses set after increase, so value and checksum stay in step.
                    // Example: 30 + 38 = 68, stored as 40.
                    if (capacityCounter.value > 40) {
                        capacityCounter.set(40);
                    }
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.alarmSound2.play();
                    }
                } else if (GameScreen.this.isTouchInRect(59, 89, 81, 79)) {
                    GameScreen.this.idleTicks = 0;
                    if (dayTarget == phase) {
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.alarmSound2.play();
                        }
                        active = true;
                        dayTarget = -1000;
                    }
                }
            } else if (phase == 7) {
                GameScreen.this.font.setColor(Color.WHITE);
                if (GameScreen.this.isPressedIn(63, 77, 114, 18)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[69], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                GameScreen.this.font.setColor(Color.BLACK);
                if (GameScreen.this.isTouchInRect(131, 89, 159, 71)) {
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    if (counterR2.value > 1) {
                        GameScreen.this.idleFrames = 9;
                    } else {
                        GameScreen.this.idleFrames = 10;
                    }
                } else if (GameScreen.this.isTouchInRect(63, 77, 114, 18)) {
                    GameScreen.this.idleTicks = 0;
                    GameScreen.this.selectedIndex = 2;
                    GameScreen.this.idleFrames = 11;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                } else if (GameScreen.this.isTouchInRect(59, 89, 81, 79)) {
                    GameScreen.this.idleTicks = 0;
                    if (dayTarget == phase) {
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.alarmSound2.play();
                        }
                        active = true;
                        dayTarget = -1000;
                    }
                }
            } else if (phase == 8) {
                GameScreen.this.font.setColor(Color.WHITE);
                if (GameScreen.this.isPressedIn(63, 77, 114, 18)) {
                    GameScreen.this.font.draw(GameScreen.this.batch3, Texts.lines[69], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                GameScreen.this.font.setColor(Color.BLACK);
                if (GameScreen.this.isTouchInRect(131, 89, 159, 71)) {
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    if (counterR2.value > 1) {
                        GameScreen.this.idleFrames = 9;
                    } else {
                        GameScreen.this.idleFrames = 10;
                    }
                } else if (GameScreen.this.isTouchInRect(63, 77, 114, 18)) {
                    GameScreen.this.idleTicks = 0;
                    GameScreen.this.selectedIndex = 3;
                    GameScreen.this.idleFrames = 11;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                } else if (GameScreen.this.isTouchInRect(59, 89, 81, 79)) {
                    GameScreen.this.idleTicks = 0;
                    if (dayTarget == phase) {
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.alarmSound2.play();
                        }
                        active = true;
                        dayTarget = -1000;
                    }
                }
            } else if (phase == 9) {
                // Reads this instance's counters but changes phase and calls drawShelter through
                // gameState. The exit always goes to phase 4 with idleFrames 0 and hideFooter
                // true, spending one counterP only if it is above 1. The two item buttons do the
                // same only when counterP is above 1 and the location has stock.
                if (GameScreen.this.isTouchInRect(137, 89, 159, 71)) {
                    GameScreen.this.idleTicks = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound2.play();
                    }
                    GameScreen.this.gameState.phase = 4;
                    GameScreen.this.gameState.drawShelter();
                    GameScreen.this.idleFrames = 0;
                    GameScreen.this.hideFooter = true;
                    // Keeps counterP at 1 or more: 2 drops to 1, and 1 is left alone.
                    if (counterP.value > 1) {
                        counterP.decrease(1);
                        // bonusFlag tests counterU, not counterP, after the decrease.
                        if (counterU.value == 1) {
                            GameScreen.this.bonusFlag = true;
                        }
                    }
                } else if (GameScreen.this.isTouchInRect(37, 87, 61, 71)) {
                    GameScreen.this.idleTicks = 0;
                    if (counterP.value > 1) {
                        // Needs at least one in stock at expeditionLocation; a tap that fails
                        // either check only resets idleTicks, with no sound or phase change.
                        if (cellsM[expeditionLocation].value > 0) {
                            if (GameScreen.this.soundEnabled) {
                                GameScreen.this.alarmSound2.play();
                            }
                            GameScreen.this.gameState.phase = 4;
                            GameScreen.this.idleFrames = 0;
                            GameScreen.this.hideFooter = true;
                            counterP.decrease(1);
                            if (counterU.value == 1) {
                                GameScreen.this.bonusFlag = true;
                            }
                            // Spends one stock and adds one to counterK; drawShelter is called
                            // before counterC gains 4, so any read of counterC inside it sees the
                            // old value.
                            cellsM[expeditionLocation].decrease(1);
                            counterK.increase(1);
                            GameScreen.this.gameState.drawShelter();
                            GameScreen.this.gameState.counterC.increase(4);
                        }
                    }
                } else if (GameScreen.this.isTouchInRect(103, 79, 131, 64)) {
                    GameScreen.this.idleTicks = 0;
                    if (counterP.value > 1) {
                        // Stricter than the button before: it needs at least 2 in stock yet spends
                        // only one. Example: with 1 left, only the (37, 87, 61, 71) button works.
                        if (cellsM[expeditionLocation].value > 1) {
                            if (GameScreen.this.soundEnabled) {
                                GameScreen.this.alarmSound2.play();
                            }
                            GameScreen.this.gameState.phase = 4;
                            GameScreen.this.idleFrames = 0;
                            GameScreen.this.hideFooter = true;
                            counterP.decrease(1);
                            if (counterU.value == 1) {
                                GameScreen.this.bonusFlag = true;
                            }
                            cellsM[expeditionLocation].decrease(1);
                            counterK.increase(1);
                            GameScreen.this.gameState.drawShelter();
                            GameScreen.this.gameState.counterC.increase(4);
                        }
                    }
                }
            }
        }
    }

}
