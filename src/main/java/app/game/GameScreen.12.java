/*
 * Holds the game screen's textures and per-run shelter state, with integer stats kept in
 * checksummed counters and drawn each frame by phase. ShelterState owns the counters and flags:
 * reset fills them with starting values, several rolled from the screen's seeded random, and draw
 * reads them to decide which overlays sit on the phase background. Counter operations that change
 * a value by an amount check the checksum first, so tampering is caught on the next increase or
 * decrease, or through isIntact. reset must run before draw, because draw reads fields such as
 * drunkStat that only reset assigns.
 */
package app.game;

import com.badlogic.gdx.utils.Align;
import core.BaseScreen;
import core.GameHook;
import gfx.Texture;
import input.InputListener;

import java.util.Random;

/**
 * Besides drawing, this screen receives input callbacks and game hook calls; its fields are shared
 * by the inner classes below.
 */
public class GameScreen extends BaseScreen implements InputListener.InputCallback, GameHook {
    Texture cardTexture;
    Texture cardBadge;
    Texture oldBatTexture;
    Texture backgroundB;
    Texture pistolAmmoLabel;
    Texture backgroundC;
    Texture alarmIcon;
    Texture oldFlashlightTexture;
    Texture alarmIconWide;
    Texture alertFlag;
    Texture filterTexture;
    Texture backgroundE;
    Texture backgroundE0;
    Texture backgroundF;
    Texture dangerIcon;
    Texture backgroundG;
    Texture cabinetTexture;
    Texture boardTexture;
    Texture generatorMenuTexture;
    Texture brickStock;
    Texture bagImage;
    Texture coinTexture;
    Texture coinLabel;
    Texture counterTexture;
    Texture counterFourTexture;
    Texture lockedBackground;
    Texture bedIcon;
    Texture aisTexture;
    Texture aisIconTexture;
    Texture aismIconTexture;
    Texture characterMenuTexture;
    Texture aliensMenuTexture;
    Texture countdownTexture;
    Texture hintIcon;
    Texture emptyTexture;
    Texture barRegion;
    Texture endingFlag;
    Texture backTexture;
    Texture backButton;
    Texture newGameTexture;
    Texture cellLabel;
    Texture confirmLabel;
    Texture iconI1;
    Texture doneLabel;
    Texture crossTexture;
    Texture changeAmount;
    Texture addMoneyTexture;
    Texture bonusPoints;
    Texture bannerTexture;
    Texture batteryLabel;
    Texture dayLabel;
    Texture dialogRegion;
    Texture boostLabel;
    Texture creditsBackRegion;
    Texture hudFlashlightIcon;
    Texture hudGlutaIcon;
    Texture hudPlantIcon;
    Texture hudCoo2Label;
    Texture hudFilterIcon;
    Texture hudWeatherRadioIcon;
    Texture healthLabel;
    Texture characterFrame;
    Texture characterCenter;
    Texture characterRight;
    Texture capacityLabel;
    Texture characterLeft;
    Texture hudKnockIcon;
    Texture characterRightAlt;
    Texture hudSuitIcon;
    Texture ghostTexture;
    Texture ghostAltTexture;
    Texture background;
    /**
     * Fixed-length slots for four and three textures, which start as null.
     */
    Texture[] countArray = new Texture[4];
    Texture[] overlayTextures = new Texture[3];
    /**
     * Selects ten frames instead of eight in reset and the wider bar scale in draw; false by
     * default.
     */
    boolean hardMode = false;
    /**
     * Seeded with 3, so every GameScreen gets the same random sequence, and the same order of
     * calls yields the same rolled values on every run.
     */
    Random random = new Random(3L);

    // Integer value guarded by a checksum; a mismatch marks the game as tampered with.
    public class Counter {
        /**
         * value and checksum are always written together by every method here, with checksum =
         * value * 3 + 137; for value 5 the checksum is 152.
         */
        int value;
        int checksum;

        Counter(int initial) {
            value = initial;
            checksum = initial * 3 + 137;
        }

        /**
         * Overwrites both fields without calling verify, so a value altered directly beforehand is
         * replaced and never flagged.
         */
        void set(int newValue) {
            value = newValue;
            checksum = newValue * 3 + 137;
        }

        void decrease(int amount) {
            // The old pair is checked before the update; checking afterwards would re-sign a
            // tampered value and let it pass.
            verify();
            // No lower bound: decreasing 2 by 5 leaves -3, with checksum -9 + 137 = 128.
            value -= amount;
            checksum = value * 3 + 137;
        }

        void increase(int amount) {
            verify();
            value += amount;
            checksum = value * 3 + 137;
        }

        void verify() {
            // Overflow in value * 3 wraps the same way on write and on check, so large untouched
            // values still match.
            if (checksum != value * 3 + 137) {
                // On a mismatch it sets the screen's cheatDetected flag and writes a preference
                // flag, flushing it at once; the value is neither restored nor rejected, and
                // nothing is thrown.
                cheatDetected = true;
                prefs.putBoolean("GOOGLE_PLAY_API", true);
                prefs.flush();
            }
        }

        /**
         * Same test as verify, with no side effects.
         */
        boolean isIntact() {
            return checksum == value * 3 + 137;
        }
    }

    // Per-game shelter state: counters and flags.
    public class ShelterState {
        /**
         * These counter arrays and the boolean arrays below have three slots each, indexed 0..2 by
         * the same loop in reset.
         */
        Counter[] getD = new Counter[3];
        Counter[] getE = new Counter[3];
        Counter[] getF = new Counter[3];
        Counter[] getG = new Counter[3];
        Counter[] getH = new Counter[3];
        boolean[] getP = new boolean[3];
        boolean[] getQ = new boolean[3];
        boolean[] getR = new boolean[3];
        boolean[] getS = new boolean[3];
        boolean[] getT = new boolean[3];
        /**
         * Four slots, filled by the i = 1..4 loop in reset.
         */
        Counter[] getU = new Counter[4];
        Counter[] getPO = new Counter[3];
        Counter[] getW = new Counter[3];
        boolean[] getX2 = new boolean[3];
        Counter[] getCO = new Counter[3];
        /**
         * Each ShelterState loads its own pair of textures when it is constructed.
         */
        Texture shelterTexture = new Texture("texture_game_schron1.png");
        Texture characterShelterTexture = new Texture("BenSchron1.png");
        boolean computerActivated = false;
        Counter counterN = new Counter(1);
        Counter counterC = new Counter(0);
        Counter alarmCounter = new Counter(0);
        /**
         * Ranges from 5 to 8 and is rolled again in reset.
         */
        int dayTarget = random.nextInt(4) + 5;
        Counter ammoCounter = new Counter(0);
        Counter counterU = new Counter(0);
        String coordinates = "";
        Counter bandageCounter = new Counter(0);
        Counter counterW = new Counter(0);
        Counter counterS = new Counter(0);
        int materialCount = 0;
        Counter counterX = new Counter(1);
        Counter counterY = new Counter(0);
        Counter ammo = new Counter(0);
        int drawCount = 0;
        boolean alarmActive = false;
        Counter cloth = new Counter(0);
        Counter counterP = new Counter(0);
        Counter counterR2 = new Counter(0);
        Counter batExpeditionStat = new Counter(0);
        Counter counterO = new Counter(3);
        Counter comfort = new Counter(3);
        boolean doorsLocked = false;
        /**
         * From here on, fields start as null, zero or false and get their values only in reset.
         */
        int clockPhaseTimer;
        boolean cameraIsOnClock;
        Counter drunkStat;
        int personA;
        int colOffset;
        boolean generatorFlag;
        Counter capacityCounter;
        int electronicsCount;
        Counter counterJ;
        int knockCount;
        Counter counterK;
        Counter counterYy;
        Counter checkCounter;
        int expeditionLocation;
        Counter backupStat;
        Counter cardCount;
        boolean stopClock;
        String clockMinute;
        String clockHour;
        Counter[] shuffledCounters;
        boolean expeditionAway;
        Counter counterT2;
        boolean alienApproaching;
        int clockUpdateTimer;
        int maxFrames;
        boolean alienSeen;
        Counter alertLevel;
        int phase;
        int drawIndex;
        int dayCounter;
        int glutaCount;
        int glutaCount2;

        // Reset all game state for a new run.
        void reset() {
            // Several fields are assigned twice in this method, and the later new Counter wins:
            // counterO ends at 3, comfort at 3 and alarmCounter at 0, not 16, 10 and 3.
            counterN.set(1);
            counterO.set(16);
            comfort.set(10);
            alarmCounter.set(3);
            // Rolls use the seeded random in a fixed order, so moving or adding a nextInt call
            // here changes every later rolled value.
            dayTarget = random.nextInt(4) + 5;
            materialCount = 0;
            phase = 0;
            drawIndex = 0;
            clockPhaseTimer = 0;
            cameraIsOnClock = false;
            counterC = new Counter(0);
            computerActivated = false;
            drawCount = 0;
            clockUpdateTimer = 0;
            alarmCounter = new Counter(0);
            ammoCounter = new Counter(0);
            counterU = new Counter(0);
            bandageCounter = new Counter(0);
            // personA and colOffset are each 0 or 1.
            personA = random.nextInt(2);
            clockMinute = "00";
            clockHour = "00";
            colOffset = random.nextInt(2);
            counterW = new Counter(0);
            doorsLocked = false;
            counterS = new Counter(0);
            alarmActive = false;
            counterX = new Counter(1);
            electronicsCount = 0;
            counterY = new Counter(0);
            coordinates = "";
            ammo = new Counter(0);
            cloth = new Counter(0);
            counterO = new Counter(3);
            comfort = new Counter(3);
            alarmCounter = new Counter(0);
            knockCount = 0;
            generatorFlag = false;
            capacityCounter = new Counter(36);
            counterJ = new Counter(0);
            counterK = new Counter(0);
            counterP = new Counter(0);
            counterR2 = new Counter(0);
            batExpeditionStat = new Counter(0);
            drunkStat = new Counter(0);
            dayCounter = 0;
            // Ranges from 5 to 8 and is rolled separately from dayTarget.
            counterYy = new Counter(random.nextInt(4) + 5);
            checkCounter = new Counter(0);
            expeditionLocation = 0;
            backupStat = new Counter(0);
            // Starts at 0, 1 or 2.
            cardCount = new Counter(random.nextInt(3));
            stopClock = false;
            // The array of six ones and two twos is assigned before being passed to shuffle, so
            // shuffledCounters is the same array that shuffle receives.
            GameScreen.shuffle(shuffledCounters = new Counter[]{new Counter(1), new Counter(2), new Counter(1), new Counter(2), new Counter(1), new Counter(1), new Counter(1), new Counter(1)});
            expeditionAway = false;
            counterT2 = new Counter(-1);
            alienApproaching = false;
            // Hard mode allows ten frames; normal mode allows eight.
            if (hardMode) maxFrames = 10;
            else maxFrames = 8;
            glutaCount = 0;
            glutaCount2 = 0;
            alienSeen = false;
            // Slot i - 1 gets i * 5 plus 0..3: slot 0 lands in 5..8 and slot 3 in 20..23.
            for (int i = 1; i < 5; i++) {
                getU[i - 1] = new Counter(i * 5 + random.nextInt(4));
            }
            alertLevel = new Counter(42);

            // getE to getH are updated with set, which needs their entries to exist already, while
            // getD, getPO, getW and getCO get new Counters on every reset.
            for (int i = 0; i < 3; i++) {
                getE[i].set(0);
                getF[i].set(0);
                getG[i].set(12);
                getH[i].set(12);
                getQ[i] = false;
                getR[i] = false;
                getS[i] = false;
                getT[i] = false;
                getP[i] = false;
                getD[i] = new Counter(1);
                getPO[i] = new Counter(-1);
                getW[i] = new Counter(0);
                getX2[i] = false;
                getCO[i] = new Counter(0);
            }
        }

        // Draws the current phase's background and overlays, then the shared HUD.
        void draw() {

            // phase picks the scene; a phase outside 0..3 draws no scene, only the shared
            // background and bar below.
            if (phase == 0) {
                batch3.draw(phase0Background, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                // Overlays stack in code order over the full-screen scene, each shown only while
                // its counter is below its threshold or at zero.
                if (counterO.value < 12) {
                    batch3.draw(healthLabel, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (comfort.value < 7) {
                    batch3.draw(capacityLabel, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (counterU.value == 0) {
                    batch3.draw(oldFlashlightTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (bandageCounter.value == 0) {
                    batch3.draw(oldBatTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                // Fixed text centred in a box 15 units wide that starts at x 44, scaled like the
                // art.
                font.draw(batch3, "69", 44 * scaleX, 51 * scaleY, scaleX * 15, Align.center, false);
                // The shared animation counter is pre-incremented, so each draw call made while
                // animateFlag is set advances it by one before the frame lookup, in every phase.
                if (animateFlag)
                    batch3.draw(framesA[0].getKeyFrame(++animCounterB), 0, 0, screenWidth * scaleX, screenHeight * scaleY);
            } else if (phase == 1) {
                batch3.draw(phase1Background, 0, 0, screenWidth * scaleX, screenHeight * scaleY);

                if (ammo.value < 3) {
                    batch3.draw(oldPotatoesTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (drunkStat.value == 0) {
                    batch3.draw(filterTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (animateFlag) batch3.draw(framesA[0].getKeyFrame(++animCounterB), 0, 0, screenWidth * scaleX, screenHeight * scaleY);

            } else if (phase == 2) {

                batch3.draw(phase2Background, 0, 0, screenWidth * scaleX, screenHeight * scaleY);

                if (alarmCounter.value == 0) {
                    batch3.draw(oldAidTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (ammoCounter.value == 0) {
                    batch3.draw(oldDetectorTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (animateFlag) batch3.draw(framesA[0].getKeyFrame(++animCounterB), 0, 0, screenWidth * scaleX, screenHeight * scaleY);

            } else if (phase == 3) {
                batch3.draw(phase3Background, 0, 0, screenWidth * scaleX, screenHeight * scaleY);

                // Unlike the shared animation, this one advances on every draw of phase 3, whether
                // animateFlag is set or not.
                batch3.draw(rocketAnimation.getKeyFrame(++rocketFrame), 0, 0, screenWidth * scaleX, screenHeight * scaleY);

                if (animateFlag) batch3.draw(framesA[0].getKeyFrame(++animCounterB), 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                // The icon is drawn only in phase 3, and only while hintLevel is exactly 1.
                if (hintLevel == 1)
                    batch3.draw(hudSuitIcon, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
            }
            // Drawn after the phase art, so it covers that art wherever it is opaque.
            batch3.draw(background, 0, 0, screenWidth * scaleX, screenHeight * scaleY);

            // Bar width follows the countdown, with a different scale in hard mode.
            if (hardMode)
                batch3.draw(hudKnockIcon, 38 * scaleX, 84 * scaleY, countdown * 0.13333334F * scaleX, 4 * scaleY);
            else batch3.draw(hudKnockIcon, 38 * scaleX, 84 * scaleY, countdown * 0.09130435F * scaleX, 4 * scaleY);
        }
    }
}
