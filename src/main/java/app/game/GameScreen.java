/*
 * The whole game: create() loads the assets and saved progress, render() runs one frame of the
 * state machine keyed on currentScreen (intro, menus, shelter with its panels, transitions), and the
 * panels turn touches into changes to the shared ShelterState held in gameState. Every screen
 * draws to batch on a 160 by 90 layout, multiplying each coordinate by scaleX or scaleY, and
 * tests taps with isTouchInRect. A tap plays a sound only when soundEnabled is set, and resets
 * pointerX. Resource values are kept in Counter objects whose checksum is checked before each
 * increase or decrease. Typed names and code fragments arrive through nameInputListener, which
 * uses inputTarget to pick the field to fill.
 */
package app.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

import java.util.Random;

public class GameScreen extends ApplicationAdapter implements GestureDetector.GestureListener, InputProcessor {
    /**
     * Gives the length of languagePictures; these static sizes are read when the array fields below
     * are set up.
     */
    static int LANGUAGE_COUNT = 10;
    static int entryCount = 5;
    static int craftCount = 10;
    Texture shaderTexture;
    Texture spanieMenuTexture;
    Texture oldBatTexture;
    Texture settingsPlTexture;
    Texture zieleMenuTexture;
    Texture rocketMenuTexture;
    Texture spaceTexture;
    Texture oldFlashlightTexture;
    Texture slimeMenuTexture;
    Texture waterTexture;
    Texture filterTexture;
    Texture lazikMenu1Texture;
    Texture outVisionTexture;
    Texture filtrTexture;
    Texture lazikMenu2Texture;
    Texture shareTexture;
    Texture oldPotatoesTexture;
    Texture crossTexture;
    Texture zieleTexture;
    Texture oldDetectorTexture;
    Texture addMoneyTexture;
    Texture foodTexture;
    Texture oldAidTexture;
    Texture cloudTexture;
    Texture detectorTexture;
    Texture wodorTexture;
    Texture noPowerTexture;
    Texture batTexture;
    Texture fightLeftTexture;
    Texture electronicsTexture;
    Texture batDamagedTexture;
    Texture fightRightTexture;
    Texture menelMenu2Texture;
    Texture aidTexture;
    Texture redTexture;
    Texture skeleton0Texture;
    Texture mapTexture;
    Texture backgroundTexture;
    Texture skeleton1Texture;
    Texture flashlightTexture;
    Texture outVision2Texture;
    Texture skeleton2Texture;
    Texture toolsTexture;
    Texture namiotTexture;
    Music windSound;
    Texture skeleton00Texture;
    Texture suitTexture;
    Animation<TextureRegion> freezeFrames;
    Texture skeleton01Texture;
    Texture maskownicaTexture;
    Texture gardenBetterTexture;
    Texture skeleton02Texture;
    Texture inGreenTexture;
    Texture[] seedsPictures;
    Texture noPowerLightTexture;
    Texture inRedTexture;
    Texture newGameTexture;
    Texture oldWall1Texture;
    Texture oldWall2Texture;
    Texture oldWall3Texture;
    Texture oldWall4Texture;
    Texture detectorDamagedTexture;
    Music gameMusic;
    Texture updateMenuTexture;
    Texture flashlightDamagedTexture;
    Music clickSound;
    Texture infoTexture;
    Texture dieTexture;
    Music menuMusic;
    Texture getAisTexture;
    Texture buyDlcTexture;
    Music sleepSound;
    ShelterState gameState;
    Texture playTexture;
    Texture seeds0Texture;
    Music rocketStartSound;
    int inputTarget;
    Texture lazikOutTexture;
    Texture seeds1Texture;
    Music rocketStart2Sound;
    Texture dlcTexture;
    Texture seeds2Texture;
    Music gardenSound;
    Texture aliensMenuTexture;
    Texture seeds3Texture;
    Music deadSound;
    SpriteBatch shelterBatch;
    Texture pauseTexture;
    Texture potatoTexture;
    Music kaszelSound;
    Texture moonMaterialTexture;
    Texture potatoMenuTexture;
    Music hitSound;
    Texture mnichTexture;
    Texture bowlMenuTexture;
    Music geigerSound;
    GestureDetector inputListener;
    Texture powerMenuTexture;
    Texture onTexture;
    Music cashSound;
    BitmapFont font;
    Texture pauseMenuTexture;
    Texture offTexture;
    Sprite logoSprite;
    Preferences prefs;
    SpriteBatch batch;
    Texture outMapTexture;
    Texture pogodynkaTexture;
    Texture postacMenuTexture;
    Texture gardenAliensTexture;
    Sprite blackSprite;
    String[] dialogLines;
    TextureRegion frameBufferRegion;
    Texture okTexture;
    Texture outMap0Texture;
    Sprite bobHeadSprite;
    String[] hintLines;
    Texture splashTexture;
    Texture noClickTexture;
    Texture outMap1Texture;
    Sprite bobHeadIllSprite;
    boolean slot0Hard;
    Texture splash2Texture;
    Texture craftMenuTexture;
    Texture outMap2Texture;
    Sprite benHeadSprite;
    boolean slot1Hard;
    Texture menuTexture;
    Texture suitMenuTexture;
    Texture dalekoBackTexture;
    Sprite benHeadIllSprite;
    Texture smallLogoTexture;
    Texture suitLowTexture;
    Texture dalekoTwoItemsTexture;
    Sprite katrinHeadSprite;
    Texture gpTexture;
    Texture suitMediumTexture;
    Texture dalekoOneItemTexture;
    Sprite katrinHeadIllSprite;
    Texture aisIconTexture;
    Texture suitHighTexture;
    Texture dalekoTexture;
    Sprite fanSprite;
    Texture aismIconTexture;
    Texture toolsMenuTexture;
    Texture outNorthTexture;
    Sprite fightBatSprite;
    Texture probowkaOutTexture;
    Texture glutTexture;
    Texture outSouthTexture;
    Texture probowkaInTexture;
    Texture glut2Texture;
    Texture outEastTexture;
    Texture settingsTexture;
    Texture generatorMenuTexture;
    Texture outWestTexture;
    Texture statsTexture;
    Texture waterShelterTexture;
    Texture menelMenuTexture;
    Animation<TextureRegion> rocketFrames;
    Texture settingsEnTexture;
    Texture barBlueTexture;
    Texture[] bukaPictures = new Texture[4];
    Texture[] postacMenuPictures = new Texture[3];
    Texture[] slimePictures = new Texture[8];
    Texture[] languagePictures = new Texture[GameScreen.LANGUAGE_COUNT];
    Texture[] generatorWodaPictures = new Texture[8];
    String[] names = {"Bob", "Ben", "Katrin"};
    Animation<TextureRegion>[] flickerFrames = new Animation[1];
    ChoiceOption[] entries = new ChoiceOption[GameScreen.entryCount];
    /**
     * These are the layout width and height. Every draw call multiplies layout units by scaleX or
     * scaleY, and touch rectangles use the same units.
     */
    int screenWidth = 160;
    int screenHeight = 90;
    int pointerX = 0;
    int pointerY = 0;
    /**
     * Both scales stay at 0 until they are assigned, and until then every scaled draw call gets
     * zero sizes and positions.
     */
    float scaleX = 0.0f;
    float scaleY = 0.0f;
    int pendingSwipe = 0;
    int currentScreen = -1;
    int menuScreen = 0;
    int selectedPot = 0;
    float introTimer = 90.0f;
    String version = "2.4.1";
    int versionCode = 61;
    boolean exitPending = false;
    boolean soundEnabled = true;
    boolean musicOn = true;
    boolean flickerOn = true;
    int language = 0;
    int frameCounter = 0;
    float wobbleOffset = 0.0f;
    boolean wobbleDirection = false;
    int saveSlot = 0;
    boolean unlocked = false;
    boolean slot0Saved = false;
    boolean slot1Saved = false;
    boolean newGameSelected = false;
    boolean resultPending = false;
    String message = "";
    float fadeAlpha = 1.0f;
    int freezeFrame = 0;
    int flickerFrame = 0;
    boolean updateVisible = false;
    boolean pauseMenuOpen = false;
    boolean cheatDetected = false;
    int slot0Day = 0;
    int slot1Day = 0;
    float stateTimer = 0.0f;
    int openPanel = 0;
    int countdown = 630;
    /**
     * Every Counter starting at 0 holds checkSum 137.
     */
    Counter score = new Counter(0);
    boolean hardMode = false;
    boolean logVisible = true;
    int bobBlinkFrame = 0;
    int benBlinkFrame = 0;
    int katrinBlinkFrame = 0;
    int rocketFrame = 0;
    float deltaScale;
    boolean platformState;
    String log = "";
    int logTop = 80;
    boolean returningFromExpedition = false;
    int selectedGenerator = 0;
    boolean[] unlockedFlags = {false, false, false};
    int fightMeter = 180;
    int selectedEntry = 0;
    boolean fightRight = false;
    boolean entriesVisible = false;
    String hint = "";
    int messageIndex = -1;
    int tutorialStep = 2;
    boolean batBroke = false;
    boolean flashlightBroke = false;
    float fontScale = 0.3f;
    float tinyFontScale = 0.18f;
    float halfScale = 0.5f;
    int craftIndex = 0;
    Texture[] craftPictures = new Texture[GameScreen.craftCount];
    /**
     * Six statistics counters each start at 0. They are saved under the statystyki keys by saveState, which
     * keeps each value together with its own checksum.
     */
    Counter[] statistics = {new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0)};
    /**
     * A fixed seed makes each new screen produce the same sequence, so the boost-panel coordinates
     * repeat from run to run.
     */
    Random random = new Random(3L);
    // Receives typed text for the name or code field selected by inputTarget.
    Input.TextInputListener nameInputListener = new Input.TextInputListener() {
        @Override
        public void input(String text) {
            // Targets 0, 1 and 2 are the three character names. Targets 10 and 11 are the two
            // halves of the code stored in gameState.
            if (inputTarget == 0) {
                // Keeps at most nine characters: a ten-letter name becomes its first nine letters.
                names[0] = text.length() < 10 ? text : text.substring(0, 9);
                // Goes through the first 117 entries of Strings.texts and swaps each default name
                // for the matching entry in names.
                for (int i = 0; i < 117; i++) {
                    Strings.texts[i] = Strings.texts[i].replace("Bob", names[0]).replace("Ben", names[1]).replace("Katrin", names[2]);
                }
            } else if (inputTarget == 1) {
                names[1] = text.length() < 10 ? text : text.substring(0, 9);
                for (int i = 0; i < 117; i++) {
                    Strings.texts[i] = Strings.texts[i].replace("Bob", names[0]).replace("Ben", names[1]).replace("Katrin", names[2]);
                }
            } else if (inputTarget == 2) {
                names[2] = text.length() < 10 ? text : text.substring(0, 9);
                for (int i = 0; i < 117; i++) {
                    Strings.texts[i] = Strings.texts[i].replace("Bob", names[0]).replace("Ben", names[1]).replace("Katrin", names[2]);
                }
            } else if (inputTarget == 10) {
                // Keeps at most two characters, so "ABC" becomes "AB".
                gameState.codePrefix = text.length() < 3 ? text : text.substring(0, 2);
            } else if (inputTarget == 11) {
                gameState.codeSuffix = text.length() < 3 ? text : text.substring(0, 2);
            }
            // Resets the target after every result, so the next dialog writes the first name
            // unless inputTarget is set again before it opens.
            inputTarget = 0;
        }

        @Override
        public void canceled() {
            System.out.println("Aborted");
            inputTarget = 0;
        }
    };
    GameEvents gameEvents;
    Controller controllerRef;
    GameCallback achievements;
    /**
     * Sized from getDimension at load time and made without a depth attachment (the last
     * constructor argument is false), so it does not follow later size changes by itself.
     */
    FrameBuffer frameBuffer;

    Texture benHungTexture;

    Texture gardenTexture;

    Texture jumpInTexture;

    Texture barRedTexture;

    Texture barYellowTexture;

    Texture tut1Texture;

    Texture barGreenTexture;

    Texture tut2Texture;

    Texture barStartTexture;

    Texture foodShelterTexture;
    boolean drinkingSlime = false;
    Texture modsTexture;

	Texture medicineOverlay;
	Animation<TextureRegion> benBlinkAnimation;
	Animation<TextureRegion> bobBlinkAnimation;
	Animation<TextureRegion> katrinBlinkAnimation;

    // Value stored together with a checksum; a mismatch marks the game as tampered with.
    public class Counter {
        int value;
        int checkSum;

        /**
         * Stores the starting value with checkSum = value * 3 + 137; for example, 5 gives 152 and
         * 0 gives 137.
         */
        Counter(int value) {
            this.value = value;
            checkSum = value * 3 + 137;
        }

        /**
         * Overwrites the value without checking the old checksum, so it can also restore a pair
         * that no longer matches.
         */
        void set(int value) {
            this.value = value;
            checkSum = value * 3 + 137;
        }

        /**
         * Checks the old pair before subtracting, so a value written straight into the field, with
         * no checksum update, is caught here. The checksum is then rebuilt from the new value.
         */
        void decrease(int amount) {
            integrityCheck();
            this.value -= amount;
            checkSum = this.value * 3 + 137;
        }

        void increase(int amount) {
            integrityCheck();
            this.value += amount;
            checkSum = this.value * 3 + 137;
        }

        /**
         * Because Counter is an inner class, a mismatch sets the enclosing screen's cheatDetected
         * and writes and flushes a boolean through its prefs. That field must therefore be
         * assigned before any mismatch can be found.
         */
        void integrityCheck() {
            if(this.checkSum != this.value * 3 + 137) {
                cheatDetected = true;
                prefs.putBoolean("GOOGLE_PLAY_API", true);
                prefs.flush();
            }
        }

        /**
         * Performs the same test as integrityCheck, but only returns the result and leaves
         * cheatDetected and prefs untouched.
         */
        boolean isIntact(){
            return checkSum == value*3+137;
        }
    }

    /**
     * As a non-static inner class, each instance is bound to one GameScreen and uses the outer
     * prefs, saveSlot, hardMode, log, returningFromExpedition and random without qualification. Creating an
     * instance loads thirteen textures from the named image files through its field initializers.
     */
    public class ShelterState {
        Texture shelterTexture1 = new Texture("texture_game_schron1.png");
        Texture shelterTexture2 = new Texture("texture_game_schron2.png");
        Texture shelterTexture3 = new Texture("texture_game_schron3.png");
        Texture katrinShelterTexture = new Texture("KatrinSchron1.png");
        Texture benShelterZgonTexture = new Texture("BenShelterZgon.png");
        boolean drawMapFlag = false;
        Counter day = new Counter(1);
        Counter firstAidKits = new Counter(0);
        /**
         * Picked once per instance: nextInt(4) yields 0 to 3, so the target lands between 5 and 8,
         * and saveState stores it under the gdzieProbowka key.
         */
        int testTubeLocation = random.nextInt(4) + 5;
        Counter detectorState = new Counter(0);
        Counter flashlightState = new Counter(0);
        String coordinates = "";
        Counter batState = new Counter(0);
        Counter tools = new Counter(0);
        Counter mapState = new Counter(0);
        int materialCount = 0;
        Counter suitState = new Counter(1);
        Counter suitOxygen = new Counter(0);
        Counter potatoes = new Counter(0);
        int roverStage = 0;
        boolean hoboHasTent = false;
        Counter herbs = new Counter(0);
        Counter flashlightExpeditionStat = new Counter(0);
        Counter mapExpeditionStat = new Counter(0);
        Counter batExpeditionStat = new Counter(0);
        Counter water = new Counter(3);
        Counter food = new Counter(3);
        boolean hasWeatherStation = false;
        /**
         * From here to glutaCount2 nothing has an initializer, so ints start at zero and the
         * Counter fields and expeditionParts start null. saveState dereferences every one of those
         * Counters, so each must be assigned before a save.
         */
        int helperCount;
        boolean hasTestTube;
        Counter filterState;
        int weather;
        int tomorrowWeather;
        boolean generatorFlag;
        Counter hydrogen;
        int electronicsCount;
        Counter generatorWater;
        int knock;
        Counter rocketParts;
        Counter powerGeneratorState;
        Counter expeditionMember;
        int expeditionLocation;
        Counter backupStat;
        Counter radiation;
        boolean makingSuit;
        String codePrefix;
        String codeSuffix;
        Counter[] expeditionParts;
        boolean farExpedition;
        Counter slimeState;
        int medicineCount;
        boolean alienSeen;
        Counter oxygen;
        int glutaCount;
        int glutaCount2;
        /**
         * These arrays are allocated here, but their Counter elements start null and must be
         * filled before saving. saveState indexes the three-element arrays by rows 0 to 2 and
         * oxygenGenerators by 0 to 3.
         */
        Counter[] condition = new Counter[3];
        Counter[] thirst = new Counter[3];
        Counter[] hunger = new Counter[3];
        Counter[] energy = new Counter[3];
        Counter[] health = new Counter[3];
        Counter[] oxygenGenerators = new Counter[4];
        Counter[] potGrowth = new Counter[3];
        Counter[] potContent = new Counter[3];
        Counter[] skeletonSlots = new Counter[3];
        Texture schronTexture4 = new Texture("texture_game_schron4.png");
        Texture benSchron = new Texture("BenSchron1.png");
        boolean[] sleeping = new boolean[3];
        boolean[] drinking = new boolean[3];
        boolean[] eating = new boolean[3];
        boolean[] healing = new boolean[3];
        boolean[] goingOut = new boolean[3];
        boolean[] potWatered = new boolean[3];
        Counter earnedScore = new Counter(0);
        boolean betterGenerator;
        int clockUpdateTimer;
        int rocketPartsNeeded;
        int phase;
        int selectedPerson;
        int dayCounter;
        Texture bobTexture = new Texture("BobSchron1.png");
        Texture bobDeadTexture = new Texture("BobShelterZgon.png");
        Texture katrinDeadTexture = new Texture("KatrinShelterZgon.png");
        Texture benIllTexture = new Texture("BenSchronIll.png");
        Texture bobIllTexture = new Texture("BobSchronIll.png");
        Texture katrinIllTexture = new Texture("KatrinSchronIll.png");
        /**
         * 1, 2 or 3 selects which supply counter prepareRound refills, after which it returns to 0.
         */
        int repairChoice;

        /**
         * The field initializers have already run when this body starts. The body takes further
         * rolls in a fixed order, so reordering these lines changes every later roll for the same
         * seed.
         */
        ShelterState() {
            firstAidKits = new Counter(0);
            helperCount = 0;
            hasTestTube = false;
            filterState = new Counter(0);
            weather = random.nextInt(2);
            tomorrowWeather = random.nextInt(2);
            generatorFlag = false;
            hydrogen = new Counter(36);
            electronicsCount = 0;
            generatorWater = new Counter(0);
            knock = 0;
            rocketParts = new Counter(0);
            // Power first breaks down in 5 to 8 days; choice 3 of ChoiceOption can reset this to 10 to
            // 12.
            powerGeneratorState = new Counter(random.nextInt(4) + 5);
            expeditionMember = new Counter(0);
            expeditionLocation = 0;
            backupStat = new Counter(0);
            // radiation starts at 0, 1 or 2.
            radiation = new Counter(random.nextInt(3));
            makingSuit = false;
            codePrefix = "00";
            codeSuffix = "00";
            // Eight expedition piles, six of 1 and two of 2, whose order is then passed to
            // GameScreen.shuffle.
            expeditionParts = new Counter[]{new Counter(1), new Counter(2), new Counter(1), new Counter(2), new Counter(1),
                    new Counter(1), new Counter(1), new Counter(1)};
            GameScreen.shuffle(expeditionParts);
            farExpedition = false;
            // Starts at -1, outside the 0 to 7 index range of slimePictures.
            slimeState = new Counter(-1);
            betterGenerator = false;
            clockUpdateTimer = 0;
            // hardMode is read only here, so changing it after construction leaves rocketPartsNeeded at
            // whatever was built, 8 or 10.
            if (hardMode) {
                rocketPartsNeeded = 10;
            } else {
                rocketPartsNeeded = 8;
            }
            alienSeen = false;
            // Slot i - 1 gets day i * 5 plus 0 to 3: i = 2 with a roll of 1 gives day 11. The four
            // events therefore fall in 5-8, 10-13, 15-18 and 20-23, and the ranges never overlap,
            // so they stay in order.
            for (int i = 1; i < 5; i++) {
                oxygenGenerators[i - 1] = new Counter(i * 5 + random.nextInt(4));
            }
            // Oxygen starts at 42; checkGameOver ends the game once it is 0 or below.
            oxygen = new Counter(42);
            phase = 0;
            selectedPerson = 0;
            dayCounter = 0;
            glutaCount = 0;
            glutaCount2 = 0;
            // Each survivor starts with 1 condition, 12 energy and 12 health, no night flags, no
            // hunger and potGrowth -1, meaning empty pots.
            for (int i = 0; i < 3; i++) {
                thirst[i] = new Counter(0);
                hunger[i] = new Counter(0);
                energy[i] = new Counter(12);
                health[i] = new Counter(12);
                drinking[i] = false;
                eating[i] = false;
                healing[i] = false;
                goingOut[i] = false;
                sleeping[i] = false;
                condition[i] = new Counter(1);
                potGrowth[i] = new Counter(-1);
                potContent[i] = new Counter(0);
                potWatered[i] = false;
                skeletonSlots[i] = new Counter(0);
            }
        }

        /** Ends the game when the oxygen runs out or all three survivors are dead. */
        void checkGameOver() {
            // Condition of 0 or less counts as dead.
            int deadCount = 0;
            for (int i = 0; i < 3; i++) {
                if (condition[i].value <= 0) {
                    deadCount++;
                }
            }
            // deadCount > 2 means all three survivors are dead, so one or two deaths do not end
            // the game. Oxygen is read through the outer gameState field.
            if (gameState.oxygen.value <= 0 || deadCount > 2) {
                // Closing any panel and requesting screen 3 is all this does.
                openPanel = 0;
                currentScreen = 3;
            }
        }

        /** Switches rooms on a swipe and handles touches on the current room's devices. */
        void handleRoomTouch() {
            // Swipe 1 goes to the previous room and swipe 2 to the next, wrapping through 0, 1, 2,
            // 3: from room 0, swipe 1 gives room 3 and swipe 2 gives room 1. Clearing
            // pendingSwipe consumes the swipe. The device checks that follow in the same call
            // still use this branch's rectangles.
            if (phase == 0) {
                if (pendingSwipe == 1) {
                    phase = 3;
                    pendingSwipe = 0;
                    fadeAlpha = 1.0F;
                } else if (pendingSwipe == 2) {
                    phase = 1;
                    pendingSwipe = 0;
                    fadeAlpha = 1.0F;
                }
                // Each device action returns at once, so one tap triggers at most one device. If a
                // device is full or busy, the tap falls through to the next rectangle.
                if (isTouchInRect(82, 34, 108, 16)) {
                    // Adds 2 while below 12, so water can reach 13: from 11 it becomes 13, and at
                    // 12 the tap does nothing.
                    if (water.value < 12) {
                        water.increase(2);
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            gardenSound.play();
                        }
                        pointerX = 0;
                        return;
                    }
                }
                if (isTouchInRect(82, 68, 108, 51)) {
                    // Food rises by 2 while below 7, so it can reach 8.
                    if (food.value < 7) {
                        food.increase(2);
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            gardenSound.play();
                        }
                        pointerX = 0;
                        return;
                    }
                }
                if (isTouchInRect(110, 69, 123, 43)) {
                    // The bat restarts only when its state is 0: hard mode gives 2 or 3, normal
                    // mode 3 to 5.
                    if (batState.value == 0) {
                        if (hardMode) {
                            batState.set(random.nextInt(2) + 2);
                        } else {
                            batState.set(random.nextInt(3) + 3);
                        }
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            gardenSound.play();
                        }
                        pointerX = 0;
                        return;
                    }
                }
                if (isTouchInRect(86, 50, 105, 39)) {
                    // Flashlight restarts only at 0: hard mode gives 4 to 6, normal mode 6 to 8.
                    if (flashlightState.value == 0) {
                        if (hardMode) {
                            flashlightState.set(random.nextInt(3) + 4);
                        } else {
                            flashlightState.set(random.nextInt(3) + 6);
                        }
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            gardenSound.play();
                        }
                        pointerX = 0;
                        return;
                    }
                }
                if (isTouchInRect(1, 78, 13, 49)) {
                    // Tools rise by one per tap up to 6, the same level choice 0 sets; as the last
                    // check here it needs no return.
                    if (tools.value < 6) {
                        tools.increase(1);
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            gardenSound.play();
                        }
                        pointerX = 0;
                    }
                }
            } else if (phase == 1) {
                if (pendingSwipe == 1) {
                    phase = 0;
                    pendingSwipe = 0;
                    fadeAlpha = 1.0F;
                } else if (pendingSwipe == 2) {
                    phase = 2;
                    pendingSwipe = 0;
                    fadeAlpha = 1.0F;
                }
                if (isTouchInRect(101, 88, 127, 72)) {
                    // Potatoes rise by one per tap up to 3, the level choice 0 restores.
                    if (potatoes.value < 3) {
                        potatoes.increase(1);
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            gardenSound.play();
                        }
                        pointerX = 0;
                        return;
                    }
                }
                if (isTouchInRect(35, 44, 47, 21)) {
                    // The filter restarts only at 0: hard mode gives 4 or 5, normal mode 5 or 6.
                    if (filterState.value == 0) {
                        if (hardMode) {
                            filterState.set(random.nextInt(2) + 4);
                        } else {
                            filterState.set(random.nextInt(2) + 5);
                        }
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            gardenSound.play();
                        }
                        pointerX = 0;
                    }
                }
            } else if (phase == 2) {
                // Same wrap rule: from room 2, swipe 1 gives room 1 and swipe 2 gives room 3.
                if (pendingSwipe == 1) {
                    phase = 1;
                    fadeAlpha = 1.0F;
                    pendingSwipe = 0;
                } else if (pendingSwipe == 2) {
                    phase = 3;
                    pendingSwipe = 0;
                    fadeAlpha = 1.0F;
                }
                if (isTouchInRect(28, 28, 47, 17)) {
                    // The kits are reset to 3 only after they have run down to 0.
                    if (firstAidKits.value == 0) {
                        firstAidKits.set(3);
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            gardenSound.play();
                        }
                        pointerX = 0;
                        return;
                    }
                }
                if (isTouchInRect(62, 31, 84, 19)) {
                    // Detector restarts only at 0: hard mode gives 6 or 7, normal mode 10 or 11.
                    if (detectorState.value == 0) {
                        if (hardMode) {
                            detectorState.set(random.nextInt(2) + 6);
                        } else {
                            detectorState.set(random.nextInt(2) + 10);
                        }
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            gardenSound.play();
                        }
                        pointerX = 0;
                    }
                }
            } else if (phase == 3) {
                // From room 3, swipe 2 wraps back to room 0 and swipe 1 goes to room 2.
                if (pendingSwipe == 1) {
                    phase = 2;
                    pendingSwipe = 0;
                    fadeAlpha = 1.0F;
                } else if (pendingSwipe == 2) {
                    phase = 0;
                    pendingSwipe = 0;
                    fadeAlpha = 1.0F;
                }
                // One wide area, x 50 to 99, ends the day. It moves the view back to room 0 before
                // the status calls, and drawShelter always runs before prepareRound. The flags are set
                // only after both calls return.
                if (isTouchInRect(50, 77, 99, 6)) {
                    pointerX = 0;
                    phase = 0;
                    drawShelter();
                    prepareRound();
                    resultPending = true;
                    logVisible = false;
                    tutorialStep = 0;
                }
            }
        }

        // Handles taps on the current shelter view and draws the tooltip for the pressed area.
        void handleShelterTouch() {
            // Checked before the phase dispatch, so it works in every phase; its bounds lie within
            // phase 4's alien area, so a tap there in phase 4 with alienSeen true runs both.
            if (GameScreen.this.isTouchInRect(1, 89, 9, 81)) {
                if (GameScreen.this.soundEnabled)
                    GameScreen.this.clickSound.play();
                GameScreen.this.pauseMenuOpen = true;
                GameScreen.this.pointerX = 0;
            }
            if (phase == 0) {
                // Every tap, pendingSwipe check and tooltip of phase 0 waits on selectedPerson 0; once
                // a column tap sets it to 1 to 3, none of them runs.
                if (selectedPerson == 0) {
                    // The taps form one else-if chain, so a single tap runs at most one action.
                    // The first three areas open a column only when its condition cell holds
                    // something other than -1 or 0; otherwise the tap only resets pointerX, plus
                    // setPanelOpen for the first one.
                    if (GameScreen.this.isTouchInRect(54, 62, 68, 41)) {
                        GameScreen.this.controllerRef.setPanelOpen(true);
                        GameScreen.this.pointerX = 0;
                        if (condition[0].value != -1 && condition[0].value != 0) {
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound.play();
                            selectedPerson = 1;
                        }
                    } else if (GameScreen.this.isTouchInRect(13, 76, 29, 49)) {
                        GameScreen.this.pointerX = 0;
                        if (condition[1].value != -1 && condition[1].value != 0) {
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound.play();
                            selectedPerson = 2;
                        }
                    } else if (GameScreen.this.isTouchInRect(34, 61, 48, 40)) {
                        GameScreen.this.pointerX = 0;
                        if (condition[2].value != -1 && condition[2].value != 0) {
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound.play();
                            selectedPerson = 3;
                        }
                    } else if (GameScreen.this.isTouchInRect(96, 89, 130, 80)) {
                        GameScreen.this.pointerX = 0;
                        if (GameScreen.this.soundEnabled)
                            GameScreen.this.clickSound.play();
                        phase = 1;
                        drawShelter();
                        GameScreen.this.fadeAlpha = 1.0f;
                    } else if (GameScreen.this.isTouchInRect(81, 39, 100, 30)) {
                        GameScreen.this.controllerRef.setPanelOpen(true);
                        GameScreen.this.pointerX = 0;
                        if (potatoes.value > 0) {
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound.play();
                            GameScreen.this.openPanel = 2;
                        }
                    } else if (GameScreen.this.isTouchInRect(124, 38, 146, 26)) {
                        GameScreen.this.controllerRef.setPanelOpen(true);
                        GameScreen.this.pointerX = 0;
                        if (herbs.value > 0) {
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound.play();
                            GameScreen.this.openPanel = 12;
                        }
                    } else if (GameScreen.this.isTouchInRect(23, 26, 41, 16)) {
                        GameScreen.this.pointerX = 0;
                        GameScreen.this.openPanel = 5;
                        if (GameScreen.this.soundEnabled)
                            GameScreen.this.clickSound.play();
                    } else if (GameScreen.this.isTouchInRect(138, 85, 189, 67)) {
                        GameScreen.this.pointerX = 0;
                        if (slimeState.value >= 6) {
                            GameScreen.this.openPanel = 14;
                            if (GameScreen.this.soundEnabled)
                                GameScreen.this.clickSound.play();
                        }
                    } else if (GameScreen.this.isTouchInRect(148, 62, 159, 22)) {
                        GameScreen.this.pointerX = 0;
                        GameScreen.this.openPanel = 18;
                        if (GameScreen.this.soundEnabled)
                            GameScreen.this.clickSound.play();
                    }
                    // Checked after the taps in the same call and inside the phase 0 branch. A tap
                    // on (96, 89, 130, 80) that set phase 1 is therefore overridden when
                    // pendingSwipe is 1, giving phase 2 and a second drawShelter.
                    if (GameScreen.this.pendingSwipe == 1) {
                        GameScreen.this.pendingSwipe = 0;
                        phase = 2;
                        drawShelter();
                        GameScreen.this.fadeAlpha = 1.0f;
                    } else if (GameScreen.this.pendingSwipe == 2) {
                        GameScreen.this.pendingSwipe = 0;
                        phase = 3;
                        drawShelter();
                        GameScreen.this.fadeAlpha = 1.0f;
                    }
                    // Tooltips form one else-if chain, so only the first matching area draws, at
                    // the top-left position shared by every tooltip.
                    if (GameScreen.this.isPressedIn(54, 62, 68, 41)) {
                        if (condition[0].value != -1 && condition[0].value != 0) {
                            // Percents come from int casts of float products. Example: thirst 6
                            // gives 49 (the float product lies just under 50) and hunger 20 gives
                            // 100; thirst 12 shows 99, not 100.
                            GameScreen.this.font.draw(GameScreen.this.batch,
                                    Strings.texts[9] + " " + Strings.texts[16] + ": " + (int) ((float) thirst[0].value * 8.333333f) + "%, " + Strings.texts[15] + ": " + (int) ((float) hunger[0].value * 5.0f) + "%",
                                    GameScreen.this.scaleX * 2.0f,
                                    GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(13, 76, 29, 49)) {
                        if (condition[1].value != -1 && condition[1].value != 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch,
                                    Strings.texts[10] + " " + Strings.texts[16] + ": " + (int) ((float) thirst[1].value * 8.333333f) + "%, " + Strings.texts[15] + ": " + (int) ((float) hunger[1].value * 5.0f) + "%",
                                    GameScreen.this.scaleX * 2.0f,
                                    GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(34, 61, 48, 40)) {
                        if (condition[2].value != -1 && condition[2].value != 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch,
                                    Strings.texts[11] + " " + Strings.texts[16] + ": " + (int) ((float) thirst[2].value * 8.333333f) + "%, " + Strings.texts[15] + ": " + (int) ((float) hunger[2].value * 5.0f) + "%",
                                    GameScreen.this.scaleX * 2.0f,
                                    GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(81, 69, 103, 54)) {
                        // water * 0.25 is passed to roundTo with 2 digits; the starting value 3
                        // gives 0.75.
                        if (water.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch,
                                    Strings.texts[12] + ": " + GameScreen.roundTo((float) water.value * 0.25f, 2) + "L",
                                    GameScreen.this.scaleX * 2.0f,
                                    GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(125, 70, 146, 59)) {
                        // food * 0.2 is a float product (3 gives 0.6000000238) and is passed to
                        // roundTo with 2 digits.
                        if (food.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch,
                                    Strings.texts[13] + ": " + GameScreen.roundTo((float) food.value * 0.2f, 2) + "Kg",
                                    GameScreen.this.scaleX * 2.0f,
                                    GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(23, 26, 41, 16)) {
                        GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[19] + ": " + tools.value, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    } else if (GameScreen.this.isPressedIn(27, 77, 62, 65)) {
                        if (mapState.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[21], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(82, 23, 93, 11)) {
                        if (glutaCount > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[86] + ": " + glutaCount, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(127, 23, 142, 14)) {
                        if (glutaCount2 > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[86] + "-" + Strings.texts[75] + ": " + glutaCount2, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(106, 27, 122, 10)) {
                        // Both branches need detectorState above 1: radiation 0 draws in green, 1 in
                        // red. Each branch sets black again at its end so later draws are
                        // unaffected.
                        if (detectorState.value > 1 && radiation.value == 0) {
                            GameScreen.this.font.setColor(Color.GREEN);
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[73], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                            // The optional second line sits lower, at scaleY * 83 instead of 87.
                            if (hasWeatherStation) {
                                GameScreen.this.font.setColor(Color.YELLOW);
                                if (tomorrowWeather == 0) {
                                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[108], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 83.0f);
                                } else if (tomorrowWeather == 1) {
                                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[109], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 83.0f);
                                }
                            }
                            GameScreen.this.font.setColor(Color.BLACK);
                        } else if (detectorState.value > 1 && radiation.value == 1) {
                            GameScreen.this.font.setColor(Color.RED);
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[74], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                            if (hasWeatherStation) {
                                GameScreen.this.font.setColor(Color.YELLOW);
                                if (tomorrowWeather == 0) {
                                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[108], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 83.0f);
                                } else if (tomorrowWeather == 1) {
                                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[109], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 83.0f);
                                }
                            }
                            GameScreen.this.font.setColor(Color.BLACK);
                        }
                    } else if (GameScreen.this.isPressedIn(81, 53, 99, 44)) {
                        if (firstAidKits.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[17] + ": " + firstAidKits.value, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(111, 71, 124, 44)) {
                        if (batState.value > 1) {
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[18], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(126, 53, 145, 44)) {
                        if (flashlightState.value > 1) {
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[20], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(81, 39, 100, 30)) {
                        if (potatoes.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[26] + ": " + potatoes.value, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(124, 38, 146, 26)) {
                        if (herbs.value > 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[75] + ": " + herbs.value, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(138, 85, 189, 67)) {
                        // Only -1 or below hides this tooltip, so values 0 to 5 show it although
                        // the tap needs 6.
                        if (slimeState.value > -1) {
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[86], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    } else if (GameScreen.this.isPressedIn(38, 33, 59, 23)) {
                        // Needs expeditionMember at 0, like the phase 1 button at (124, 71, 148, 14).
                        if (filterState.value > 0 && expeditionMember.value == 0) {
                            GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[87], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                        }
                    }
                }
            } else if (phase == 1) {
                // Three taps form one chain; the tooltips after them are separate ifs, so
                // overlapping areas can each draw. This first tap returns to phase 0 and resets
                // the fade before the sound plays.
                if (GameScreen.this.isTouchInRect(103, 73, 120, 1)) {
                    GameScreen.this.pointerX = 0;
                    phase = 0;
                    drawShelter();
                    GameScreen.this.fadeAlpha = 1.0f;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                } else if (GameScreen.this.isTouchInRect(9, 80, 85, 12)) {
                    GameScreen.this.controllerRef.setPanelOpen(true);
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    GameScreen.this.openPanel = 1;
                } else if (GameScreen.this.isTouchInRect(124, 71, 148, 14)) {
                    // Needs both suitState above 0 and expeditionMember 0; pointerX resets even when
                    // the tap is refused.
                    if (suitState.value > 0 && expeditionMember.value == 0) {
                        GameScreen.this.controllerRef.setPanelOpen(true);
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.clickSound.play();
                        }
                        GameScreen.this.openPanel = 4;
                    }
                    GameScreen.this.pointerX = 0;
                }
                if (GameScreen.this.isPressedIn(9, 80, 85, 12)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[14], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                // Drawn with no guard whenever the area is pressed.
                if (GameScreen.this.isPressedIn(88, 32, 100, 19)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[116], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                if (GameScreen.this.isPressedIn(124, 71, 148, 14)) {
                    if (suitState.value > 0) {
                        GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[23], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    }
                }
                if (GameScreen.this.isPressedIn(84, 78, 102, 58)) {
                    if (materialCount > 0) {
                        GameScreen.this.font.draw(GameScreen.this.batch,
                                Strings.texts[97] + " x" + materialCount,
                                GameScreen.this.scaleX * 2.0f,
                                GameScreen.this.scaleY * 87.0f);
                    }
                }
            } else if (phase == 2) {
                // The three pot taps all write openPanel 3 and record the pot in selectedPot,
                // but only the first two call setPanelOpen.
                if (GameScreen.this.isTouchInRect(7, 89, 35, 62)) {
                    GameScreen.this.controllerRef.setPanelOpen(true);
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    GameScreen.this.openPanel = 3;
                    GameScreen.this.selectedPot = 0;
                } else if (GameScreen.this.isTouchInRect(34, 89, 59, 62)) {
                    GameScreen.this.controllerRef.setPanelOpen(true);
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    GameScreen.this.openPanel = 3;
                    GameScreen.this.selectedPot = 1;
                } else if (GameScreen.this.isTouchInRect(59, 89, 80, 62)) {
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    GameScreen.this.openPanel = 3;
                    GameScreen.this.selectedPot = 2;
                }
                if (GameScreen.this.isPressedIn(7, 89, 35, 62)) {
                    // Example: potGrowth[0] of 7 shows #1: 70%, while -1 shows #1 alone.
                    if (potGrowth[0].value > -1) {
                        GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[27] + " #1: " + potGrowth[0].value * 10 + "%", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    } else {
                        GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[27] + " #1", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    }
                } else if (GameScreen.this.isPressedIn(34, 89, 59, 62)) {
                    if (potGrowth[1].value > -1) {
                        GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[27] + " #2: " + potGrowth[1].value * 10 + "%", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    } else {
                        GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[27] + " #2", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    }
                } else if (GameScreen.this.isPressedIn(59, 89, 80, 62)) {
                    if (potGrowth[2].value > -1) {
                        GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[27] + " #3: " + potGrowth[2].value * 10 + "%", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    } else {
                        GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[27] + " #3", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                    }
                }
                if (GameScreen.this.isPressedIn(95, 74, 149, 7)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[37], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                // Needs both electronicsCount above 0 and the area pressed.
                if (electronicsCount > 0) {
                    if (GameScreen.this.isPressedIn(64, 34, 77, 11)) {
                        GameScreen.this.font.draw(GameScreen.this.batch,
                                Strings.texts[107] + " x" + electronicsCount,
                                GameScreen.this.scaleX * 2.0f,
                                GameScreen.this.scaleY * 87.0f);
                    }
                }
                // hasTestTube becomes true only after the testTubeLocation tap in phases 5 to 8.
                if (hasTestTube && GameScreen.this.isPressedIn(89, 89, 109, 74)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[114], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                // Unlike phase 0, this runs after the tooltips, so a switch happens after this
                // view's text is drawn in the same call.
                if (GameScreen.this.pendingSwipe == 1) {
                    GameScreen.this.pendingSwipe = 0;
                    phase = 3;
                    drawShelter();
                    GameScreen.this.fadeAlpha = 1.0f;
                } else if (GameScreen.this.pendingSwipe == 2) {
                    GameScreen.this.pendingSwipe = 0;
                    phase = 0;
                    drawShelter();
                    GameScreen.this.fadeAlpha = 1.0f;
                }
            } else if (phase == 3) {
                // Handled before the tooltips and taps; after a switch, the rest of this branch
                // still runs on phase 3's areas in the same call.
                if (GameScreen.this.pendingSwipe == 1) {
                    GameScreen.this.pendingSwipe = 0;
                    phase = 0;
                    drawShelter();
                    GameScreen.this.fadeAlpha = 1.0f;
                } else if (GameScreen.this.pendingSwipe == 2) {
                    GameScreen.this.pendingSwipe = 0;
                    phase = 2;
                    drawShelter();
                    GameScreen.this.fadeAlpha = 1.0f;
                }
                if (GameScreen.this.isPressedIn(88, 74, 105, 40)) {
                    // The text after the newline gives a second line.
                    GameScreen.this.font.draw(GameScreen.this.batch,
                            Strings.texts[35] + ": " + hydrogen.value + "/40\n" + Strings.texts[98],
                            GameScreen.this.scaleX * 2.0f,
                            GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(104, 71, 141, 17)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[36], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(8, 82, 54, 56)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[38] + ": " + rocketParts.value + "/" + rocketPartsNeeded, GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(57, 74, 86, 48)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[95], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(63, 89, 91, 73)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[112], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                // Taps come after the tooltips here; their three areas match the last three
                // tooltip areas.
                if (GameScreen.this.isTouchInRect(104, 71, 141, 17)) {
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    GameScreen.this.openPanel = 6;
                } else if (GameScreen.this.isTouchInRect(57, 74, 86, 48)) {
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    // Opening openPanel 16 also restarts craftIndex at 0.
                    GameScreen.this.openPanel = 16;
                    GameScreen.this.craftIndex = 0;
                } else if (GameScreen.this.isTouchInRect(63, 89, 91, 73)) {
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    GameScreen.this.openPanel = 19;
                }
            } else if (phase == 4) {
                // White text for this view's tooltips, set back to black before the taps.
                GameScreen.this.font.setColor(Color.WHITE);
                if (GameScreen.this.isPressedIn(129, 66, 159, 28)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[65], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(7, 56, 36, 17)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[66], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(63, 61, 86, 38)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[67], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(1, 89, 39, 61) && alienSeen) {
                    GameScreen.this.font.draw(GameScreen.this.batch, "???", GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                GameScreen.this.font.setColor(Color.BLACK);
                if (GameScreen.this.isTouchInRect(7, 56, 36, 17)) {
                    GameScreen.this.pointerX = 0;
                    GameScreen.this.openPanel = 20;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                }
                // Returns to phase 0 and undoes the expedition setup. Each source is copied before
                // it is zeroed; the other order would copy zeros. Example: expeditionMember 2 restores
                // condition[1] from backupStat. fadeAlpha is not reset on this switch.
                if (GameScreen.this.isTouchInRect(63, 61, 86, 38)) {
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    phase = 0;
                    // expeditionMember 0 means no column to restore; 1 to 3 picks cell value minus 1.
                    if (expeditionMember.value - 1 >= 0) {
                        condition[expeditionMember.value - 1].set(backupStat.value);
                    }
                    backupStat.set(0);
                    expeditionMember.set(0);
                    // Cleared so a request left from before does not move phase 0 on its next
                    // call.
                    GameScreen.this.pendingSwipe = 0;
                    flashlightState.set(flashlightExpeditionStat.value);
                    flashlightExpeditionStat.set(0);
                    batState.set(batExpeditionStat.value);
                    batExpeditionStat.set(0);
                    mapState.set(mapExpeditionStat.value);
                    mapExpeditionStat.set(0);
                    farExpedition = false;
                    // drawShelter runs last, after phase and all counters hold their restored
                    // values.
                    drawShelter();
                } else if (GameScreen.this.isTouchInRect(129, 66, 159, 28)) {
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    GameScreen.this.openPanel = 7;
                } else if (GameScreen.this.isTouchInRect(131, 89, 159, 71)) {
                    // returningFromExpedition true, set when phase 9 moved here, blocks this button entirely,
                    // sound included.
                    if (!GameScreen.this.returningFromExpedition) {
                        GameScreen.this.pointerX = 0;
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.clickSound.play();
                        }
                        // mapExpeditionStat above 1 writes openPanel 8; anything else writes 10.
                        if (mapExpeditionStat.value > 1) {
                            GameScreen.this.openPanel = 8;
                        } else {
                            GameScreen.this.openPanel = 10;
                        }
                    }
                }
                // A separate if, so it can fire in the same call as the corner check at the top of
                // handleShelterTouch.
                if (alienSeen && GameScreen.this.isTouchInRect(1, 89, 39, 61)) {
                    GameScreen.this.openPanel = 17;
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                }
            } else if (phase == 5) {
                // Phases 5 to 8 share one layout: the exit at (131, 89, 159, 71) writes 9 or 10 by
                // mapExpeditionStat and ignores returningFromExpedition; (63, 77, 114, 18) writes openPanel 11 with
                // selectedGenerator set to phase minus 5; the testTubeLocation tap sits at (59, 89, 81, 79).
                // Phases 5 and 6 add one extra area each.
                GameScreen.this.font.setColor(Color.WHITE);
                if (GameScreen.this.isPressedIn(63, 77, 114, 18)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[69], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(7, 82, 29, 33)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[68], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                GameScreen.this.font.setColor(Color.BLACK);
                if (GameScreen.this.isTouchInRect(131, 89, 159, 71)) {
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    if (mapExpeditionStat.value > 1) {
                        GameScreen.this.openPanel = 9;
                    } else {
                        GameScreen.this.openPanel = 10;
                    }
                } else if (GameScreen.this.isTouchInRect(63, 77, 114, 18)) {
                    GameScreen.this.pointerX = 0;
                    GameScreen.this.selectedGenerator = 0;
                    GameScreen.this.openPanel = 11;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                } else if (GameScreen.this.isTouchInRect(7, 82, 29, 33)) {
                    GameScreen.this.pointerX = 0;
                    GameScreen.this.selectedGenerator = 0;
                    GameScreen.this.openPanel = 13;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                } else if (GameScreen.this.isTouchInRect(59, 89, 81, 79)) {
                    GameScreen.this.pointerX = 0;
                    // Fires only when testTubeLocation equals 5, this phase; writing -1000 makes it fire
                    // once at most across phases 5 to 8.
                    if (testTubeLocation == phase) {
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.gardenSound.play();
                        }
                        hasTestTube = true;
                        testTubeLocation = -1000;
                    }
                }
            } else if (phase == 6) {
                GameScreen.this.font.setColor(Color.WHITE);
                if (GameScreen.this.isPressedIn(63, 77, 114, 18)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[69], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                } else if (GameScreen.this.isPressedIn(32, 80, 56, 53)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[70], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                GameScreen.this.font.setColor(Color.BLACK);
                if (GameScreen.this.isTouchInRect(131, 89, 159, 71)) {
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    if (mapExpeditionStat.value > 1) {
                        GameScreen.this.openPanel = 9;
                    } else {
                        GameScreen.this.openPanel = 10;
                    }
                } else if (GameScreen.this.isTouchInRect(63, 77, 114, 18)) {
                    GameScreen.this.pointerX = 0;
                    GameScreen.this.selectedGenerator = 1;
                    GameScreen.this.openPanel = 11;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                } else if (GameScreen.this.isTouchInRect(32, 80, 56, 53)) {
                    // No limit on uses: each tap adds 38 and then clamps to 40. increase verifies
                    // the old pair first, so a tampered capacity is caught here.
                    GameScreen.this.pointerX = 0;
                    hydrogen.increase(38);
                    // The clamp uses set after increase, so value and checksum stay in step.
                    // Example: 30 + 38 = 68, stored as 40.
                    if (hydrogen.value > 40) {
                        hydrogen.set(40);
                    }
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.gardenSound.play();
                    }
                } else if (GameScreen.this.isTouchInRect(59, 89, 81, 79)) {
                    GameScreen.this.pointerX = 0;
                    if (testTubeLocation == phase) {
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.gardenSound.play();
                        }
                        hasTestTube = true;
                        testTubeLocation = -1000;
                    }
                }
            } else if (phase == 7) {
                GameScreen.this.font.setColor(Color.WHITE);
                if (GameScreen.this.isPressedIn(63, 77, 114, 18)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[69], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                GameScreen.this.font.setColor(Color.BLACK);
                if (GameScreen.this.isTouchInRect(131, 89, 159, 71)) {
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    if (mapExpeditionStat.value > 1) {
                        GameScreen.this.openPanel = 9;
                    } else {
                        GameScreen.this.openPanel = 10;
                    }
                } else if (GameScreen.this.isTouchInRect(63, 77, 114, 18)) {
                    GameScreen.this.pointerX = 0;
                    GameScreen.this.selectedGenerator = 2;
                    GameScreen.this.openPanel = 11;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                } else if (GameScreen.this.isTouchInRect(59, 89, 81, 79)) {
                    GameScreen.this.pointerX = 0;
                    if (testTubeLocation == phase) {
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.gardenSound.play();
                        }
                        hasTestTube = true;
                        testTubeLocation = -1000;
                    }
                }
            } else if (phase == 8) {
                GameScreen.this.font.setColor(Color.WHITE);
                if (GameScreen.this.isPressedIn(63, 77, 114, 18)) {
                    GameScreen.this.font.draw(GameScreen.this.batch, Strings.texts[69], GameScreen.this.scaleX * 2.0f, GameScreen.this.scaleY * 87.0f);
                }
                GameScreen.this.font.setColor(Color.BLACK);
                if (GameScreen.this.isTouchInRect(131, 89, 159, 71)) {
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    if (mapExpeditionStat.value > 1) {
                        GameScreen.this.openPanel = 9;
                    } else {
                        GameScreen.this.openPanel = 10;
                    }
                } else if (GameScreen.this.isTouchInRect(63, 77, 114, 18)) {
                    GameScreen.this.pointerX = 0;
                    GameScreen.this.selectedGenerator = 3;
                    GameScreen.this.openPanel = 11;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                } else if (GameScreen.this.isTouchInRect(59, 89, 81, 79)) {
                    GameScreen.this.pointerX = 0;
                    if (testTubeLocation == phase) {
                        if (GameScreen.this.soundEnabled) {
                            GameScreen.this.gardenSound.play();
                        }
                        hasTestTube = true;
                        testTubeLocation = -1000;
                    }
                }
            } else if (phase == 9) {
                // Reads this instance's counters but changes phase and calls drawShelter through
                // gameState. The exit always goes to phase 4 with openPanel 0 and returningFromExpedition
                // true, spending one flashlightExpeditionStat only if it is above 1. The two item buttons do the
                // same only when flashlightExpeditionStat is above 1 and the location has stock.
                if (GameScreen.this.isTouchInRect(137, 89, 159, 71)) {
                    GameScreen.this.pointerX = 0;
                    if (GameScreen.this.soundEnabled) {
                        GameScreen.this.clickSound.play();
                    }
                    GameScreen.this.gameState.phase = 4;
                    GameScreen.this.gameState.drawShelter();
                    GameScreen.this.openPanel = 0;
                    GameScreen.this.returningFromExpedition = true;
                    // Keeps flashlightExpeditionStat at 1 or more: 2 drops to 1, and 1 is left alone.
                    if (flashlightExpeditionStat.value > 1) {
                        flashlightExpeditionStat.decrease(1);
                        // flashlightBroke tests flashlightState, not flashlightExpeditionStat, after the decrease.
                        if (flashlightState.value == 1) {
                            GameScreen.this.flashlightBroke = true;
                        }
                    }
                } else if (GameScreen.this.isTouchInRect(37, 87, 61, 71)) {
                    GameScreen.this.pointerX = 0;
                    if (flashlightExpeditionStat.value > 1) {
                        // Needs at least one in stock at expeditionLocation; a tap that fails
                        // either check only resets pointerX, with no sound or phase change.
                        if (expeditionParts[expeditionLocation].value > 0) {
                            if (GameScreen.this.soundEnabled) {
                                GameScreen.this.gardenSound.play();
                            }
                            GameScreen.this.gameState.phase = 4;
                            GameScreen.this.openPanel = 0;
                            GameScreen.this.returningFromExpedition = true;
                            flashlightExpeditionStat.decrease(1);
                            if (flashlightState.value == 1) {
                                GameScreen.this.flashlightBroke = true;
                            }
                            // Spends one stock and adds one to rocketParts; drawShelter is called
                            // before earnedScore gains 4, so any read of earnedScore inside it sees the
                            // old value.
                            expeditionParts[expeditionLocation].decrease(1);
                            rocketParts.increase(1);
                            GameScreen.this.gameState.drawShelter();
                            GameScreen.this.gameState.earnedScore.increase(4);
                        }
                    }
                } else if (GameScreen.this.isTouchInRect(103, 79, 131, 64)) {
                    GameScreen.this.pointerX = 0;
                    if (flashlightExpeditionStat.value > 1) {
                        // Stricter than the button before: it needs at least 2 in stock yet spends
                        // only one. Example: with 1 left, only the (37, 87, 61, 71) button works.
                        if (expeditionParts[expeditionLocation].value > 1) {
                            if (GameScreen.this.soundEnabled) {
                                GameScreen.this.gardenSound.play();
                            }
                            GameScreen.this.gameState.phase = 4;
                            GameScreen.this.openPanel = 0;
                            GameScreen.this.returningFromExpedition = true;
                            flashlightExpeditionStat.decrease(1);
                            if (flashlightState.value == 1) {
                                GameScreen.this.flashlightBroke = true;
                            }
                            expeditionParts[expeditionLocation].decrease(1);
                            rocketParts.increase(1);
                            GameScreen.this.gameState.drawShelter();
                            GameScreen.this.gameState.earnedScore.increase(4);
                        }
                    }
                }
            }
        }

        // Reads the saved state of the current slot from the preferences.
        void load() {
            // Runs before any stored value is read; every line after it overwrites fields, so
            // anything reset sets for a field read below does not survive.
            reset();
            // Has the saveSlot suffix, like the keys that follow.
            log = prefs.getString("text" + saveSlot, "");
            // Booleans fall back to false when no stored entry exists for the slot.
            hardMode = prefs.getBoolean("saveHard" + saveSlot, false);
            drawMapFlag = prefs.getBoolean("rysowanieMapy" + saveSlot, false);
            farExpedition = prefs.getBoolean("dalekaWyprawa" + saveSlot, false);
            makingSuit = prefs.getBoolean("generowanie" + saveSlot, false);
            returningFromExpedition = prefs.getBoolean("powrotZWyprawy" + saveSlot, false);
            generatorFlag = prefs.getBoolean("generatorOn" + saveSlot, false);
            alienSeen = prefs.getBoolean("saAlieny" + saveSlot, false);
            // Only the value is read here; its checksum comes later, and integrityCheck runs only after
            // both are set, so keep that order when moving lines.
            day.value = prefs.getInteger("day" + saveSlot, 0);
            // Writes through the outer gameState field, not this; they reach this object only when
            // load is called on the instance gameState refers to.
            gameState.testTubeLocation = prefs.getInteger("gdzieProbowka" + saveSlot, 5);
            expeditionLocation = prefs.getInteger("gdzieWyprawa" + saveSlot, 0);
            gameState.helperCount = prefs.getInteger("helperHelp" + saveSlot, 0);
            electronicsCount = prefs.getInteger("electronics" + saveSlot, 0);
            gameState.knock = prefs.getInteger("knock" + saveSlot, 0);
            gameState.medicineCount = prefs.getInteger("lekarstwo" + saveSlot, 0);
            gameState.weather = prefs.getInteger("pogoda" + saveSlot, 0);
            gameState.tomorrowWeather = prefs.getInteger("jutroPogoda" + saveSlot, 0);
            gameState.roverStage = prefs.getInteger("lazik" + saveSlot, 0);
            gameState.coordinates = prefs.getString("coo" + saveSlot, "");
            gameState.codePrefix = prefs.getString("coo1" + saveSlot, "00");
            gameState.codeSuffix = prefs.getString("coo2" + saveSlot, "00");
            // Every checksum read in load passes 137 as its fallback, where values pass 0.
            day.checkSum = prefs.getInteger("SumDay" + saveSlot, 137);
            hasWeatherStation = prefs.getBoolean("jestPogodynka" + saveSlot, false);
            gameState.hoboHasTent = prefs.getBoolean("menelNamiot" + saveSlot, false);
            gameState.hasTestTube = prefs.getBoolean("probowka" + saveSlot, false);
            // Called once both value and checksum of day are assigned.
            day.integrityCheck();

            // The same three steps repeat for each Counter below: value, checksum under a related
            // key, then integrityCheck. Reordering them would run integrityCheck on a half-loaded pair.
            water.value = prefs.getInteger("woda" + saveSlot, 0);
            water.checkSum = prefs.getInteger("SumWoda" + saveSlot, 137);
            water.integrityCheck();

            // Plain int with no checksum key, so it is assigned without an integrityCheck call.
            gameState.materialCount = prefs.getInteger("material" + saveSlot, 0);

            // These Counters are created in this class by reset, which assigns
            // them before this line.
            backupStat.value = prefs.getInteger("stanBackUp" + saveSlot, 0);
            backupStat.checkSum = prefs.getInteger("SumstanBackUp" + saveSlot, 137);
            backupStat.integrityCheck();

            expeditionMember.value = prefs.getInteger("ktoWyprawa" + saveSlot, 0);
            expeditionMember.checkSum = prefs.getInteger("FiumiktoWyprawa" + saveSlot, 137);
            expeditionMember.integrityCheck();

            food.value = prefs.getInteger("jedzenie" + saveSlot, 0);
            food.checkSum = prefs.getInteger("Sumjedzenie" + saveSlot, 137);
            food.integrityCheck();

            herbs.value = prefs.getInteger("ileZiela" + saveSlot, 0);
            herbs.checkSum = prefs.getInteger("PenisileZiela" + saveSlot, 137);
            herbs.integrityCheck();

            firstAidKits.value = prefs.getInteger("stanApteczka" + saveSlot, 0);
            firstAidKits.checkSum = prefs.getInteger("stanApteczkaSum" + saveSlot, 137);
            firstAidKits.integrityCheck();

            rocketParts.value = prefs.getInteger("ileCzesciRakiety" + saveSlot, 0);
            rocketParts.checkSum = prefs.getInteger("DumileCzesciRakiety" + saveSlot, 137);
            rocketParts.integrityCheck();

            hydrogen.value = prefs.getInteger("ileWodoru" + saveSlot, 0);
            hydrogen.checkSum = prefs.getInteger("ileWodoruSum" + saveSlot, 137);
            hydrogen.integrityCheck();

            radiation.value = prefs.getInteger("hehe" + saveSlot, 0);
            radiation.checkSum = prefs.getInteger("Sumhehe" + saveSlot, 137);
            radiation.integrityCheck();

            filterState.value = prefs.getInteger("stanFiltr" + saveSlot, 0);
            filterState.checkSum = prefs.getInteger("FiltrstanFiltr" + saveSlot, 137);
            filterState.integrityCheck();

            powerGeneratorState.value = prefs.getInteger("stanGeneratorEnergii" + saveSlot, 0);
            powerGeneratorState.checkSum = prefs.getInteger("HumstanGeneratorEnergii" + saveSlot, 137);
            powerGeneratorState.integrityCheck();

            generatorWater.value = prefs.getInteger("ileWodyGenerator" + saveSlot, 0);
            generatorWater.checkSum = prefs.getInteger("SrumileWodyGenerator" + saveSlot, 137);
            generatorWater.integrityCheck();

            detectorState.value = prefs.getInteger("stanDetector" + saveSlot, 0);
            detectorState.checkSum = prefs.getInteger("stanDetectorSum" + saveSlot, 137);
            detectorState.integrityCheck();

            flashlightState.value = prefs.getInteger("stanFlashlight" + saveSlot, 0);
            flashlightState.checkSum = prefs.getInteger("stanFlashlightSum" + saveSlot, 137);
            flashlightState.integrityCheck();

            batState.value = prefs.getInteger("stanBat" + saveSlot, 0);
            batState.checkSum = prefs.getInteger("stanBatSum" + saveSlot, 137);
            batState.integrityCheck();

            tools.value = prefs.getInteger("stanTools" + saveSlot, 0);
            tools.checkSum = prefs.getInteger("stanToolsSum" + saveSlot, 137);
            tools.integrityCheck();

            mapState.value = prefs.getInteger("stanMap" + saveSlot, 0);
            mapState.checkSum = prefs.getInteger("stanMapSum" + saveSlot, 137);
            mapState.integrityCheck();

            slimeState.value = prefs.getInteger("stanSlime" + saveSlot, 0);
            slimeState.checkSum = prefs.getInteger("SumstanSlime" + saveSlot, 137);
            slimeState.integrityCheck();

            // Both are plain ints read without checksums.
            glutaCount = prefs.getInteger("ileGluta" + saveSlot, 0);
            glutaCount2 = prefs.getInteger("ileGluta2" + saveSlot, 0);

            mapExpeditionStat.value = prefs.getInteger("stanMapWyprawa" + saveSlot, 0);
            mapExpeditionStat.checkSum = prefs.getInteger("PenisstanMapWyprawa" + saveSlot, 137);
            mapExpeditionStat.integrityCheck();

            batExpeditionStat.value = prefs.getInteger("stanBatWyprawa" + saveSlot, 0);
            batExpeditionStat.checkSum = prefs.getInteger("PenisstanBatWyprawa" + saveSlot, 137);
            batExpeditionStat.integrityCheck();

            flashlightExpeditionStat.value = prefs.getInteger("stanFlashlightWyprawa" + saveSlot, 0);
            flashlightExpeditionStat.checkSum = prefs.getInteger("PenisstanFlashlightWyprawa" + saveSlot, 137);
            flashlightExpeditionStat.integrityCheck();

            suitState.value = prefs.getInteger("stanSuit" + saveSlot, 0);
            suitState.checkSum = prefs.getInteger("stanSuitSum" + saveSlot, 137);
            suitState.integrityCheck();

            suitOxygen.value = prefs.getInteger("ileTlenuSuit" + saveSlot, 0);
            suitOxygen.checkSum = prefs.getInteger("ileTlenuSuitSum" + saveSlot, 137);
            suitOxygen.integrityCheck();

            oxygen.value = prefs.getInteger("ileTlenu" + saveSlot, 0);
            oxygen.checkSum = prefs.getInteger("ileTlenuSum" + saveSlot, 137);
            oxygen.integrityCheck();

            potatoes.value = prefs.getInteger("ileZiemniakow" + saveSlot, 0);
            potatoes.checkSum = prefs.getInteger("ileZiemniakowSum" + saveSlot, 137);
            potatoes.integrityCheck();

            // Covers indexes 0 to 7 with keys such as "wyprawaParts" + 3 + 1, which gives
            // "wyprawaParts31".
            for (int i = 0; i < 8; i++) {
                // The value and checksum are read back, and integrityCheck runs last.
                expeditionParts[i].value = prefs.getInteger("wyprawaParts" + i + saveSlot, 0);
                expeditionParts[i].checkSum = prefs.getInteger("FiutwyprawaParts" + i + saveSlot, 137);
                expeditionParts[i].integrityCheck();
            }

            // One pass per index 0 to 2 fills the same index in eight three-element arrays; for i
            // = 0 and slot 2, the first key is "pragnienie02".
            for (int i = 0; i < 3; i++) {
                thirst[i].value = prefs.getInteger("pragnienie" + i + saveSlot, 0);
                hunger[i].value = prefs.getInteger("glod" + i + saveSlot, 0);
                energy[i].value = prefs.getInteger("energia" + i + saveSlot, 0);
                health[i].value = prefs.getInteger("zycie" + i + saveSlot, 0);
                thirst[i].checkSum = prefs.getInteger("SumPragnienie" + i + saveSlot, 137);
                hunger[i].checkSum = prefs.getInteger("SumGlod" + i + saveSlot, 137);
                energy[i].checkSum = prefs.getInteger("SumEnergia" + i + saveSlot, 137);
                health[i].checkSum = prefs.getInteger("SumZycie" + i + saveSlot, 137);

                // Each of these arrays uses its own base key for values and a related key for
                // checksums, with the same 0 and 137 fallbacks as the single Counters.
                condition[i].value = prefs.getInteger("stan" + i + saveSlot, 0);
                condition[i].checkSum = prefs.getInteger("SumStan" + i + saveSlot, 137);

                potGrowth[i].value = prefs.getInteger("stanDoniczki" + i + saveSlot, 0);
                potGrowth[i].checkSum = prefs.getInteger("stanDoniczkiSum" + i + saveSlot, 137);

                skeletonSlots[i].value = prefs.getInteger("szkielety" + i + saveSlot, 0);
                skeletonSlots[i].checkSum = prefs.getInteger("szkieletySum" + i + saveSlot, 137);

                potContent[i].value = prefs.getInteger("coDoniczki" + i + saveSlot, 0);
                potContent[i].checkSum = prefs.getInteger("FiutcoDoniczki" + i + saveSlot, 137);
                // Verification is held until all eight pairs for this index are assigned, so no
                // integrityCheck call sees a pair that is only half read.
                thirst[i].integrityCheck();
                potGrowth[i].integrityCheck();
                hunger[i].integrityCheck();
                energy[i].integrityCheck();
                health[i].integrityCheck();
                condition[i].integrityCheck();
                potContent[i].integrityCheck();
                skeletonSlots[i].integrityCheck();
            }
            // A separate loop because oxygenGenerators has four entries, not three; keys run
            // "stanGenerator" + 0 + saveSlot through index 3.
            for (int i = 0; i < 4; i++) {
                oxygenGenerators[i].value = prefs.getInteger("stanGenerator" + i + saveSlot, 0);
                oxygenGenerators[i].checkSum = prefs.getInteger("stanGeneratorSum" + i + saveSlot, 137);
                oxygenGenerators[i].integrityCheck();
            }
        }

    {
        drawMapFlag = false;
        day = new Counter(1);
        earnedScore = new Counter(0);
        detectorState = new Counter(0);
        flashlightState = new Counter(0);
        batState = new Counter(0);
        mapState = new Counter(0);
        suitState = new Counter(1);
        suitOxygen = new Counter(0);
        hoboHasTent = false;
        flashlightExpeditionStat = new Counter(0);
        mapExpeditionStat = new Counter(0);
        batExpeditionStat = new Counter(0);
        water = new Counter(3);
        food = new Counter(3);
    }

        /**
         * One turn, in a fixed order: milestones, per-slot ticks, the away slot, the timers,
         * supplies, game-over check, then log and alarm. Later steps read values the earlier ones
         * changed this turn.
         */
        void prepareRound() {
            phase = 0;
            // Tests the day before the increment below. Day 10 calls onHit(2), day 25 calls
            // onHit(3), days 50, 80 and 110 the next three; day 2 and the other fifth days show
            // the controller unless unlocked is set.
            if (day.value == 10) {
                gameEvents.onHit(2);
            } else if (day.value == 25) {
                gameEvents.onHit(3);
            } else if (day.value == 50) {
                gameEvents.onHit(4);
            } else if (day.value == 80) {
                gameEvents.onHit(5);
            } else if (day.value == 110) {
                gameEvents.onHit(6);
            } else if (day.value % 5 == 0 || day.value ==2 ) {
                if (!unlocked) {
                    controllerRef.requestOverlay(true);
                }
            }
            // Incremented after the milestone checks, so the log line reports the new day;
            // earnedScore then rises on every fourth day.
            day.increase(1);
            knock = random.nextInt(10);
            if (day.value % 4 == 0) {
                earnedScore.increase(1);
            }
            log = Strings.texts[51] + day.value + "... ";
            if (day.value < 3 || day.value % 8 == 0) {
                log += Strings.texts[99] + " ";
            }
            if (batBroke) {
                log += Strings.texts[91];
                batBroke = false;
            }
            if (hoboHasTent) {
                for (int i = 0; i < 4; i++) if (oxygenGenerators[i].value < 1) {
                    oxygenGenerators[i].set(random.nextInt(10) + 5);}
            }
            logVisible = true;
            // Subtracted from the energy of a slot when it is sent out, then clamped at 0.
            int expeditionEnergyCost = 10;
            if (!hardMode) expeditionEnergyCost = 8;
            boolean sicknessLogged = false;
            // A sleeping living person gains energy (capped at 12) and costs 1 oxygen. Any other
            // living person spends one energy, or 3 health when energy is empty, and costs 2
            // oxygen. Both add to thirst and hunger.
            for (int i = 0; i < 3; i++) {
                if (sleeping[i] && condition[i].value > 0) {
                    energy[i].increase(1);
                    if (energy[i].value > 12) energy[i].set(12);
                    thirst[i].increase(3);
                    hunger[i].increase(2);
                    sleeping[i] = false;
                    oxygen.decrease(1);
                } else if (condition[i].value > 0) {
                    if (energy[i].value>0) {
                        energy[i].decrease(1);
                    } else {
                        health[i].decrease(3);
                    }
                    thirst[i].increase(2);
                    hunger[i].increase(1);
                    oxygen.decrease(2);
                }
                if (condition[i].value > 1) condition[i].increase(1);
                if (condition[i].value % 2 == 0) health[i].decrease(1);
                boolean deathLogged = false;
                // Running out of health loses the slot; deathLogged stops a second loss message for
                // the same slot in this iteration.
                if (health[i].value <= 0 && condition[i].value > 0) {
                    condition[i].set(-1);
                    log += Strings.texts[62 + i] + " ";
                    if (soundEnabled) {
                        deadSound.play();
                    }
                    deathLogged = true;
                }
                if (drinking[i] || drinkingSlime) {
                    thirst[i].integrityCheck();
                    thirst[i].set(0);
                    drinking[i] = false;
                    if (drinkingSlime) {
                        if (random.nextBoolean()) {
                            condition[i].increase(1);
                            if (!sicknessLogged) log += Strings.texts[42 + i];
                            sicknessLogged = true;
                        }
                    }
                }
                if (eating[i]) {
                    hunger[i].integrityCheck();
                    hunger[i].set(0);
                    eating[i] = false;
                }
                // Revives the slot at 1 and restores one health while it is below 12.
                if (healing[i]) {
                    condition[i].integrityCheck();
                    condition[i].set(1);
                    if (health[i].value < 12) health[i].increase(1);
                    healing[i] = false;
                }
                // Sends slot i away. The current supply counters are stashed into flashlightExpeditionStat,
                // batExpeditionStat and mapExpeditionStat and then zeroed, and condition is saved in
                // backupStat so the return branch can put them back. A nonzero radiation with no
                // filterState left adds 1 to backupStat at the cost of 1 health.
                if (goingOut[i]) {
                    expeditionMember.set(i + 1);
                    goingOut[i] = false;
                    phase = 4;
                    returningFromExpedition = false;
                    energy[expeditionMember.value-1].decrease(expeditionEnergyCost);
                    if (energy[expeditionMember.value-1].value < 0) {
                        energy[expeditionMember.value-1].set(0);

                    }
                    flashlightExpeditionStat.set(flashlightState.value);
                    flashlightState.set(0);
                    batExpeditionStat.set(batState.value);
                    batState.set(0);
                    mapExpeditionStat.set(mapState.value);
                    mapState.set(0);
                    gameState.backupStat.set(gameState.condition[gameState.expeditionMember.value-1].value);
                    if (radiation.value != 0 && filterState.value == 0) {
                        gameState.backupStat.increase(1);
                        health[i].decrease(1);
                        if (soundEnabled) {
                            kaszelSound.play();
                        }
                        if (!sicknessLogged) {
                            log += Strings.texts[42 + i];
                        }
                        sicknessLogged = true;
                    } else if (radiation.value != 0 && filterState.value > 0) {
                        filterState.decrease(1);
                    }
                }
                alienSeen = random.nextBoolean();
                // A thirst of 12 or more, or a hunger of 20 or more, loses a living person; a
                // loss of slot 1 is counted in statistics[4] and persisted.
                if (thirst[i].value >= 12 && condition[i].value > 0) {
                    thirst[i].integrityCheck();
                    condition[i].integrityCheck();
                    thirst[i].set(0);
                    condition[i].set(-1);
                    if (!deathLogged) {
                        log += Strings.texts[55 + i] + " ";
                    }
                    if (soundEnabled) {
                        deadSound.play();
                    }
                    if (i == 1) {
                        statistics[4].increase(1);
                        prefs.putInteger("statystyki4", statistics[4].value);
                        prefs.putInteger("statystykiSum4", statistics[4].checkSum);
                        prefs.flush();
                    }
                    deathLogged = true;
                }
                if (hunger[i].value >= 20 && condition[i].value > 0) {
                    condition[i].integrityCheck();
                    hunger[i].integrityCheck();
                    hunger[i].set(0);
                    condition[i].set(-1);
                    if (!deathLogged) {
                        log += Strings.texts[58 + i] + " ";
                    }
                    if (soundEnabled) {
                        deadSound.play();
                    }
                    if (i == 1) {
                        statistics[4].increase(1);
                        prefs.putInteger("statystyki4", statistics[4].value);
                        prefs.putInteger("statystykiSum4", statistics[4].checkSum);
                        prefs.flush();
                    }
                }
                // Counts up every turn for as long as the slot stays lost.
                if (condition[i].value == -1) {
                    skeletonSlots[i].increase(1);
                }
            }
            drinkingSlime = false;

            // While a slot is away, suitOxygen drops by 1 each turn. The slot is lost when its
            // thirst reaches 12, its hunger reaches 20, its health falls below 1, or suitOxygen
            // goes negative. On loss, suitState is set to -8 to start the makingSuit countdown further
            // down.
            if (expeditionMember.value>0) {
                suitOxygen.decrease(1);
                if (weather == 1 && hardMode) {
                    health[expeditionMember.value-1].decrease(1);
                }
                if (thirst[expeditionMember.value-1].value >= 12 || hunger[expeditionMember.value-1].value >= 20 || suitOxygen.value < 0 || health[expeditionMember.value-1].value < 1) {
                    log += Strings.texts[38 + expeditionMember.value] + " ";
                    thirst[expeditionMember.value-1].integrityCheck();
                    condition[expeditionMember.value-1].integrityCheck();
                    thirst[expeditionMember.value-1].set(0);
                    condition[expeditionMember.value-1].set(0);
                    hunger[expeditionMember.value-1].integrityCheck();
                    hunger[expeditionMember.value-1].set(0);
                    gameState.flashlightExpeditionStat.set(0);
                    gameState.batExpeditionStat.set(0);
                    suitState.set(-8);
                    backupStat.set(0);
                    openPanel = 0;
                    if (expeditionMember.value-1 == 1) {
                        statistics[4].increase(1);
                        prefs.putInteger("statystyki4", statistics[4].value);
                        prefs.putInteger("statystykiSum4", statistics[4].checkSum);
                        prefs.flush();
                    }
                    expeditionMember.set(0);
                }
                // Checked again because the loss branch just above may have cleared expeditionMember.
                if (expeditionMember.value>0) {
                    hunger[expeditionMember.value-1].increase(2);
                    thirst[expeditionMember.value-1].increase(3);
                }
            }
            if (expeditionMember.value>0) {
                // On return, condition comes back from backupStat and the stashed supplies move
                // back. mapState is set to 16 instead of being restored.
                if (drawMapFlag) {
                    mapState.set(16);
                    condition[expeditionMember.value-1].set(backupStat.value);
                    expeditionMember.set(0);
                    backupStat.set(0);
                    drawMapFlag = false;
                    flashlightState.set(flashlightExpeditionStat.value);
                    flashlightExpeditionStat.set(0);
                    batState.set(batExpeditionStat.value);
                    batExpeditionStat.set(0);

                } else if (farExpedition) {
                    phase = 9;
                    if (random.nextBoolean()) {
                        currentScreen = 5;
                        fightMeter = 150;
                        if (hardMode) {
                            fightRight = random.nextBoolean();
                        } else {
                            fightRight = false;
                        }
                        pendingSwipe = 0;
                    }
                }
            }

            // A watered pot below 10 gets an extra +1 and its flag clears; otherwise the flag
            // waits. Example: a pot at 8 with its flag set ends the turn at 10.
            for (int i = 0; i < 3; i++) {
                if (potWatered[i]) {
                    if (potGrowth[i].value < 10) {
                        potGrowth[i].increase(1);
                        potWatered[i] = false;
                    }
                }
                if (potGrowth[i].value > -1 && potGrowth[i].value < 10) {
                    potGrowth[i].increase(1);}
            }
            boolean generatorBroke = false;
            for (int i = 0; i < 4; i++) {
                if (oxygenGenerators[i].value > 0) {
                    oxygen.increase(2);
                    if (oxygen.value > 72) oxygen.set(72);
                    oxygenGenerators[i].decrease(1);
                    if (oxygenGenerators[i].value == 0) generatorBroke = true;
                }
            }
            if (generatorBroke) log += Strings.texts[54] + " ";
            // Each turn turns 2 alert and 4 capacity into 1 generatorWater, up to 8; once resources or
            // room run out, the flag switches itself off.
            if (generatorFlag) {
                if (oxygen.value >= 2 && hydrogen.value >= 4) {
                    if (generatorWater.value < 8) {
                        generatorWater.increase(1);
                        oxygen.decrease(2);
                        hydrogen.decrease(4);
                        if (hydrogen.value == 0) {
                            log += Strings.texts[53] + " ";
                        }
                    } else {
                        generatorFlag = false;
                    }
                } else {
                    generatorFlag = false;
                }
            }
            if (oxygen.value < 11) log += Strings.texts[52] + " ";
            if (water.value < 5) log += Strings.texts[45] + " ";
            if (food.value < 5) log += Strings.texts[46] + " ";

            // Counts down to 1, not to 0, and logs the warning on the turn it reaches 1.
            if (detectorState.value > 1) {
                detectorState.decrease(1);
                if (detectorState.value == 1) log += Strings.texts[47] + " ";
            }
            if (powerGeneratorState.value > 0) {
                powerGeneratorState.decrease(1);
                if (powerGeneratorState.value == 0) log += Strings.texts[61] + " ";
            }
            // flashlightState only counts down once powerGeneratorState is exhausted, and reaching 1 sets flashlightBroke
            // for the log.
            if (powerGeneratorState.value == 0) {
                if (flashlightState.value > 1) {
                    flashlightState.decrease(1);
                    if (flashlightState.value == 1) flashlightBroke = true;
                }
            }
            if (powerGeneratorState.value == 0) generatorFlag = false;
            // Refill ranges: detectorState 7..9 in hard mode or 10..11 otherwise; flashlightState 5..6 or
            // 7..8; batState 4..5 or 6..7.
            if (repairChoice == 2) {
                detectorState.integrityCheck();
                if (hardMode) {
                    detectorState.set(random.nextInt(3) + 7);
                }else {
                    detectorState.set(random.nextInt(2) + 10);}
                repairChoice = 0;
            } else if (repairChoice == 1) {
                flashlightState.integrityCheck();
                if (hardMode) {
                    flashlightState.set(random.nextInt(2) + 5);
                }else {
                    flashlightState.set(random.nextInt(2) + 7);}
                repairChoice = 0;
            } else if (repairChoice == 3) {
                batState.integrityCheck();
                if (hardMode) {
                    batState.set(random.nextInt(2) + 4);
                }else {
                    batState.set(random.nextInt(2) + 6);}
                repairChoice = 0;
            }
            checkGameOver();
            // Rerolled to 0..2 after checkGameOver; the new value is what the next turn's send-out
            // check sees.
            radiation.set(random.nextInt(3));

            log += Strings.texts[100 + random.nextInt(6)] + " ";

            // -8 only holds on the turn of a loss. Counting from -8 takes nine increments, the
            // first one this turn, so makingSuit clears eight turns later and suitOxygen returns to 0.
            if (suitState.value == -8) {
                log += Strings.texts[76] + " ";
                makingSuit = true;
            }
            if (makingSuit) {
                if (suitState.value < 1) suitState.increase(1);
                if (suitState.value == 1) {
                    makingSuit = false;
                    suitOxygen.set(0);
                    log += Strings.texts[77] + " ";
                }
            }
            // Integer division: a 100-character log gives 100/43 = 2, so 2*3+53 = 59.
            logTop = log.length() / 43 * 3 + 53;
            int survivorIndex;
            // A drain cycle. From 0, slimeState climbs by 1, or by 2 in hard mode. Above 7, the
            // first living person loses 1 health and slimeState drops to -4; the step below lifts it
            // to -3 in the same turn. It then climbs by 1 per turn to -1, where each turn has a
            // 40% chance to restart at 0.
            if (slimeState.value > -1) {
                if (!hardMode) {
                    slimeState.increase(1);
                } else {
                    slimeState.increase(2);
                }
                if (slimeState.value > 7) {
                    survivorIndex = -1;
                    if (condition[0].value>0) {
                        survivorIndex = 0;
                    } else if (condition[1].value>0) {
                        survivorIndex = 1;
                    } else if (condition[2].value>0) {
                        survivorIndex = 2;
                    }
                    if (survivorIndex >= 0) health[survivorIndex].decrease(1);
                    slimeState.set(-4);
                }
            }
            if (flashlightBroke) {
                log += Strings.texts[92];
                flashlightBroke = false;
            }
            // Checks the slots again because the drain above may have emptied a health; survivorIndex is
            // reused as the loop index.
            for (survivorIndex = 0; survivorIndex < 3; survivorIndex++) {
                if (health[survivorIndex].value <= 0 && condition[survivorIndex].value > 0) {
                    condition[survivorIndex].set(-1);
                    log += Strings.texts[62 + survivorIndex] + " ";
                    if (soundEnabled) {
                        deadSound.play();
                    }
                }
            }
            if(slimeState.value == -1) {
                if (random.nextInt(5) > 2) {
                    slimeState.set(0);
                }
            } else if (slimeState.value < -1) {
                slimeState.increase(1);
            }
            // Takes last turn's weather forecast; in hard mode, a value of 1 costs the away person an
            // extra health next turn.
            weather = tomorrowWeather;
            tomorrowWeather = random.nextInt(5);
            if (tomorrowWeather > 2) {
                if (soundEnabled) {
                    windSound.play();}
                tomorrowWeather = 1;
            } else {
                windSound.stop();
                tomorrowWeather = 0;}
            // Slot 1 is set to -2 when he is alive, another slot is lost at -1, and its hunger
            // exceeds 15. As -2 is not positive, the later checks treat it as inactive.
            if ((condition[1].value > 0) && (condition[0].value == -1 || condition[2].value == -1) && hunger[1].value>15) {
                if (soundEnabled) {
                    deadSound.play();}
                condition[1].set(-2);
                log += Strings.texts[88]+ " ";}
        }

        // Reset all game state for a new run.
        void reset() {
            // Several fields are assigned twice in this method, and the later new Counter wins:
            // water ends at 3, food at 3 and firstAidKits at 0, not 16, 10 and 3.
            day.set(1);
            water.set(16);
            food.set(10);
            firstAidKits.set(3);
            // Rolls use the seeded random in a fixed order, so moving or adding a nextInt call
            // here changes every later rolled value.
            testTubeLocation = random.nextInt(4) + 5;
            materialCount = 0;
            medicineCount = 0;
            phase = 0;
            selectedPerson = 0;
            helperCount = 0;
            hasTestTube = false;
            earnedScore = new Counter(0);
            drawMapFlag = false;
            roverStage = 0;
            clockUpdateTimer = 0;
            firstAidKits = new Counter(0);
            detectorState = new Counter(0);
            flashlightState = new Counter(0);
            batState = new Counter(0);
            // weather and tomorrowWeather are each 0 or 1.
            weather = random.nextInt(2);
            codeSuffix = "00";
            codePrefix = "00";
            tomorrowWeather = random.nextInt(2);
            tools = new Counter(0);
            hasWeatherStation = false;
            mapState = new Counter(0);
            hoboHasTent = false;
            suitState = new Counter(1);
            electronicsCount = 0;
            suitOxygen = new Counter(0);
            coordinates = "";
            potatoes = new Counter(0);
            herbs = new Counter(0);
            water = new Counter(3);
            food = new Counter(3);
            firstAidKits = new Counter(0);
            knock = 0;
            generatorFlag = false;
            hydrogen = new Counter(36);
            generatorWater = new Counter(0);
            rocketParts = new Counter(0);
            flashlightExpeditionStat = new Counter(0);
            mapExpeditionStat = new Counter(0);
            batExpeditionStat = new Counter(0);
            filterState = new Counter(0);
            dayCounter = 0;
            // Ranges from 5 to 8 and is rolled separately from testTubeLocation.
            powerGeneratorState = new Counter(random.nextInt(4) + 5);
            expeditionMember = new Counter(0);
            expeditionLocation = 0;
            backupStat = new Counter(0);
            // Starts at 0, 1 or 2.
            radiation = new Counter(random.nextInt(3));
            makingSuit = false;
            // The array of six ones and two twos is assigned before being passed to shuffle, so
            // expeditionParts is the same array that shuffle receives.
            GameScreen.shuffle(expeditionParts = new Counter[]{new Counter(1), new Counter(2), new Counter(1), new Counter(2), new Counter(1), new Counter(1), new Counter(1), new Counter(1)});
            farExpedition = false;
            slimeState = new Counter(-1);
            betterGenerator = false;
            // Hard mode allows ten frames; normal mode allows eight.
            if (hardMode) rocketPartsNeeded = 10;
            else rocketPartsNeeded = 8;
            glutaCount = 0;
            glutaCount2 = 0;
            alienSeen = false;
            // Slot i - 1 gets i * 5 plus 0..3: slot 0 lands in 5..8 and slot 3 in 20..23.
            for (int i = 1; i < 5; i++) {
                oxygenGenerators[i - 1] = new Counter(i * 5 + random.nextInt(4));
            }
            oxygen = new Counter(42);

            // thirst to health are updated with set, which needs their entries to exist already, while
            // condition, potGrowth, potContent and skeletonSlots get new Counters on every reset.
            for (int i = 0; i < 3; i++) {
                thirst[i].set(0);
                hunger[i].set(0);
                energy[i].set(12);
                health[i].set(12);
                drinking[i] = false;
                eating[i] = false;
                healing[i] = false;
                goingOut[i] = false;
                sleeping[i] = false;
                condition[i] = new Counter(1);
                potGrowth[i] = new Counter(-1);
                potContent[i] = new Counter(0);
                potWatered[i] = false;
                skeletonSlots[i] = new Counter(0);
            }
        }

        // Draws the current phase's background and overlays, then the shared HUD.
        void draw() {

            // phase picks the scene; a phase outside 0..3 draws no scene, only the shared
            // background and bar below.
            if (phase == 0) {
                batch.draw(oldWall1Texture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                // Overlays stack in code order over the full-screen scene, each shown only while
                // its counter is below its threshold or at zero.
                if (water.value < 12) {
                    batch.draw(waterShelterTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (food.value < 7) {
                    batch.draw(foodShelterTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (flashlightState.value == 0) {
                    batch.draw(oldFlashlightTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (batState.value == 0) {
                    batch.draw(oldBatTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                // Fixed text centred in a box 15 units wide that starts at x 44, scaled like the
                // art.
                font.draw(batch, "69", 44 * scaleX, 51 * scaleY, scaleX * 15, Align.center, false);
                // The shared animation counter is pre-incremented, so each draw call made while
                // flickerOn is set advances it by one before the frame lookup, in every phase.
                if (flickerOn)
                    batch.draw(flickerFrames[0].getKeyFrame(++flickerFrame), 0, 0, screenWidth * scaleX, screenHeight * scaleY);
            } else if (phase == 1) {
                batch.draw(oldWall2Texture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);

                if (potatoes.value < 3) {
                    batch.draw(oldPotatoesTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (filterState.value == 0) {
                    batch.draw(filterTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (flickerOn) batch.draw(flickerFrames[0].getKeyFrame(++flickerFrame), 0, 0, screenWidth * scaleX, screenHeight * scaleY);

            } else if (phase == 2) {

                batch.draw(oldWall3Texture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);

                if (firstAidKits.value == 0) {
                    batch.draw(oldAidTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (detectorState.value == 0) {
                    batch.draw(oldDetectorTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                }
                if (flickerOn) batch.draw(flickerFrames[0].getKeyFrame(++flickerFrame), 0, 0, screenWidth * scaleX, screenHeight * scaleY);

            } else if (phase == 3) {
                batch.draw(oldWall4Texture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);

                // Unlike the shared animation, this one advances on every draw of phase 3, whether
                // flickerOn is set or not.
                batch.draw(rocketFrames.getKeyFrame(++rocketFrame), 0, 0, screenWidth * scaleX, screenHeight * scaleY);

                if (flickerOn) batch.draw(flickerFrames[0].getKeyFrame(++flickerFrame), 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                // The icon is drawn only in phase 3, and only while tutorialStep is exactly 1.
                if (tutorialStep == 1)
                    batch.draw(tut1Texture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
            }
            // Drawn after the phase art, so it covers that art wherever it is opaque.
            batch.draw(barStartTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);

            // Bar width follows the countdown, with a different scale in hard mode.
            if (hardMode)
                batch.draw(barRedTexture, 38 * scaleX, 84 * scaleY, countdown * 0.13333334F * scaleX, 4 * scaleY);
            else batch.draw(barRedTexture, 38 * scaleX, 84 * scaleY, countdown * 0.09130435F * scaleX, 4 * scaleY);
        }

	    /**
	     * Draws one frame of the current phase and, in phase 0, also applies panel taps. Calling
	     * it changes stock, flags and frame counters, so it must run once per frame and no more.
	     */
	    void update() {
	        switch (this.phase) {
			default:
				break;
			case 0:
				batch.draw(frameBufferRegion, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.glutaCount > 0) {
					batch.draw(glutTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				// Picks the stock image from the ration count. For example, 10 gives 10 / 3 = 3.
				// Values 1 to 21 map to indices 0 to 7, above 21 stays at 7, and 0 draws nothing.
				if (this.water.value > 0 && this.water.value < 22) {
					batch.draw(generatorWodaPictures[this.water.value / 3], -35.0f * scaleX, 2.0f * scaleY,
							screenWidth * scaleX, screenHeight * scaleY);
				} else if (this.water.value > 21) {
					batch.draw(generatorWodaPictures[7], -35.0f * scaleX, 2.0f * scaleY, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				if (this.slimeState.value > -1) {
					batch.draw(slimePictures[this.slimeState.value], 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				// The extra image shows only while a bonus is present and expeditionMember is 0.
				if (this.filterState.value > 0 && this.expeditionMember.value == 0) {
					batch.draw(filtrTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				// Each person has two sprite pairs: value 1 uses the first sprite, and any value
				// above 1 uses the second.
				if (this.condition[0].value == 1) {
					bobHeadSprite.draw(batch);
				} else if (this.condition[0].value > 1) {
					bobHeadIllSprite.draw(batch);
				}
				if (this.condition[1].value == 1) {
					benHeadSprite.draw(batch);
				} else if (this.condition[1].value > 1) {
					benHeadIllSprite.draw(batch);
				}
				if (this.condition[2].value == 1) {
					katrinHeadSprite.draw(batch);
				} else if (this.condition[2].value > 1) {
					katrinHeadIllSprite.draw(batch);
				}

				// Red is used for the "!" marks, then set back to black before the rest of the
				// scene.
				font.setColor(Color.RED);
				if (this.condition[0].value > 0) {
					batch.draw(bobBlinkAnimation.getKeyFrame(++bobBlinkFrame), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);

					// The warning shows at thirst 9 or more, or hunger 18 or more. Hard mode never
					// shows it.
					if (this.thirst[0].value >= 9 || this.hunger[0].value >= 18) {
						if (!hardMode) {
							font.draw(batch, "!", 60f * scaleX, 54f * scaleY);
						}
					}
				}
				if (this.condition[1].value > 0) {
					batch.draw(benBlinkAnimation.getKeyFrame(++benBlinkFrame), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);

					if (this.thirst[1].value >= 9 || this.hunger[1].value >= 18) {
						if (!hardMode) {
							font.draw(batch, "!", 21f * scaleX, 45f * scaleY);
						}
					}
				}
				if (this.condition[2].value > 0) {
					batch.draw(katrinBlinkAnimation.getKeyFrame(++katrinBlinkFrame), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);

					if (this.thirst[2].value >= 9 || this.hunger[2].value >= 18) {
						if (!hardMode) {
							font.draw(batch, "!", 40f * scaleX, 54f * scaleY);
						}
					}
				}

				font.setColor(Color.BLACK);
				// This power indicator is repeated in phases 0 to 3. With power, the animation
				// plays if flickerOn is set. Without power, noPowerLightTexture shows at flashlightState 2 or
				// more, otherwise noPowerTexture. With power but flickerOn off, nothing is drawn.
				if (flickerOn && this.powerGeneratorState.value > 0) {
					batch.draw(flickerFrames[0].getKeyFrame(++flickerFrame), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				} else if (this.powerGeneratorState.value == 0 && this.flashlightState.value > 1) {
					batch.draw(noPowerLightTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				} else if (this.powerGeneratorState.value == 0 && this.flashlightState.value < 2) {
					batch.draw(noPowerTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				if (logVisible) {
					batch.draw(cloudTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);

					// The log is drawn at the smaller tiny scale and wraps within 97 units, then
					// the scale is restored.
					font.getData().setScale(tinyFontScale * scaleX, tinyFontScale * scaleY);
					font.draw(batch, log, 54 * scaleX, logTop * scaleY, 97 * scaleX, 3,
							true);
					font.getData().setScale(fontScale * scaleX, fontScale * scaleY);

					if (isTouchInRect(49, 68, 150, 8)) {
						logVisible = false;
					}
				}
				// Panel of the selected person: stat bars and item buttons
				if (this.selectedPerson > 0 && this.selectedPerson < 4) {
					// Shown only for selectedPerson 1 to 3, one per person. Index 0 closes the panel.
					batch.draw(postacMenuTexture, 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
					batch.draw(postacMenuPictures[this.selectedPerson - 1], 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);

					// People 1 to 3 take their title from Strings.texts[9] to [11].
					font.draw(batch, Strings.texts[this.selectedPerson + 8], 51 * scaleX, 74 * scaleY,
							51 * scaleX, 1, false);
					font.getData().setScale(tinyFontScale * scaleX, tinyFontScale * scaleY);
					// All four bars are scaled so a full stat spans 96 units. Health and strength
					// use value * 8, so 12 gives 96.
					batch.draw(barRedTexture, 28 * scaleX, 60 * scaleY,
							this.health[this.selectedPerson - 1].value * 8 * scaleX, 5 * scaleY);
					font.draw(batch, String.valueOf(this.health[this.selectedPerson - 1].value) + "/12",
							28 * scaleX, 64 * scaleY, 96 * scaleX, 1, false);
					batch.draw(barYellowTexture, 28 * scaleX, 52 * scaleY,
							this.energy[this.selectedPerson - 1].value * 8 * scaleX, 5 * scaleY);
					font.draw(batch, String.valueOf(this.energy[this.selectedPerson - 1].value) + "/12",
							28 * scaleX, 56 * scaleY, 96 * scaleX, 1, false);
					// Thirst counts up, so it is shown inverted as 12 - thirst. For example,
					// thirst 3 gives 9/12 and a 72-unit bar.
					batch.draw(barGreenTexture, 28 * scaleX, 44 * scaleY,
							(12 - this.thirst[this.selectedPerson - 1].value) * 8 * scaleX, 5 * scaleY);
					font.draw(batch, String.valueOf(12 - this.thirst[this.selectedPerson - 1].value) + "/12",
							28 * scaleX, 48 * scaleY, 96 * scaleX, 1, false);
					// Hunger runs on a 0..20 scale, so 4.8 per point makes the full bar 20 * 4.8 =
					// 96 units.
					batch.draw(barGreenTexture, 28 * scaleX, 36 * scaleY,
							(20 - this.hunger[this.selectedPerson - 1].value) * 4.8f * scaleX, 5 * scaleY);
					font.draw(batch, String.valueOf(20 - this.hunger[this.selectedPerson - 1].value) + "/20",
							28 * scaleX, 40 * scaleY, 96 * scaleX, 1, false);
					font.getData().setScale(fontScale * scaleX, fontScale * scaleY);

					// Minimum strength for an expedition: 10 in hard mode, 8 otherwise.
					int minExpeditionEnergy = hardMode ? 10 : 8;
					// Allowed when no one is marked in expeditionMember (0) or when the selected
					// person is the one marked.
					boolean expeditionAllowed = (this.expeditionMember.value == 0 || this.expeditionMember.value == this.selectedPerson);
					// Each button shows a tick mark if already chosen. Otherwise it shows a cross
					// when it cannot be chosen, checked with the same rules the tap handler uses
					// below.
					if (this.drinking[this.selectedPerson - 1]) {
						batch.draw(okTexture, 53 * scaleX, 14 * scaleY, 7 * scaleX, 5 * scaleY);
					} else if (this.water.value < 1) {
						batch.draw(noClickTexture, 36 * scaleX, 14 * scaleY, 22 * scaleX, 20 * scaleY);
					}
					if (this.eating[this.selectedPerson - 1]) {
						batch.draw(okTexture, 78 * scaleX, 14 * scaleY, 7 * scaleX, 5 * scaleY);
					} else if (this.food.value < 1) {
						batch.draw(noClickTexture, 61 * scaleX, 14 * scaleY, 22 * scaleX, 20 * scaleY);
					}
					if (this.healing[this.selectedPerson - 1]) {
						batch.draw(okTexture, 103 * scaleX, 14 * scaleY, 7 * scaleX, 5 * scaleY);
					} else if (this.firstAidKits.value < 1 || this.condition[this.selectedPerson - 1].value < 2) {
						batch.draw(noClickTexture, 86 * scaleX, 14 * scaleY, 22 * scaleX, 20 * scaleY);
					}
					if (this.goingOut[this.selectedPerson - 1]) {
						batch.draw(okTexture, 128 * scaleX, 14 * scaleY, 7 * scaleX, 5 * scaleY);
					} else if (this.energy[this.selectedPerson - 1].value < minExpeditionEnergy || this.suitOxygen.value <= 0 || !expeditionAllowed) {
						batch.draw(noClickTexture, 111 * scaleX, 14 * scaleY, 22 * scaleX, 20 * scaleY);
					}
					font.getData().setScale(fontScale * scaleX, fontScale * scaleY);

					if (this.medicineCount > 0) {
						batch.draw(medicineOverlay, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
					}
					// The taps form one else-if chain, so one call acts on at most one button.
					// Closing needs pauseMenuOpen to be false, and it sets selectedPerson to 0 before
					// drawShelter runs.
					if ((isTouchInRect(11, 80, 28, 68) || Gdx.input.isKeyPressed(Input.Keys.BACK)) && !pauseMenuOpen) {
						this.selectedPerson = 0;
						if (soundEnabled) clickSound.play();
						pointerX = 0;
						drawShelter();
					} else if (isTouchInRect(35, 76, 57, 56)) {
						pointerX = 0;
						if (this.water.value > 0 && !this.drinking[this.selectedPerson - 1]) {
							if (soundEnabled) clickSound.play();
							this.water.decrease(1);
							this.drinking[this.selectedPerson - 1] = true;
						} else if (this.drinking[this.selectedPerson - 1]) {
							if (soundEnabled) clickSound.play();
							this.water.increase(1);
							this.drinking[this.selectedPerson - 1] = false;
						}
					} else if (isTouchInRect(61, 76, 83, 56)) {
						pointerX = 0;
						if (this.food.value > 0 && !this.eating[this.selectedPerson - 1]) {
							if (soundEnabled) clickSound.play();
							this.food.decrease(1);
							this.eating[this.selectedPerson - 1] = true;
						} else if (this.eating[this.selectedPerson - 1]) {
							if (soundEnabled) clickSound.play();
							this.food.increase(1);
							this.eating[this.selectedPerson - 1] = false;
						}
					} else if (isTouchInRect(85, 76, 108, 56)) {
						pointerX = 0;
						if (this.firstAidKits.value > 0 && this.condition[this.selectedPerson - 1].value > 1 && !this.healing[this.selectedPerson - 1]) {
							if (soundEnabled) clickSound.play();
							this.firstAidKits.decrease(1);
							this.healing[this.selectedPerson - 1] = true;
						} else if (this.healing[this.selectedPerson - 1]) {
							if (soundEnabled) clickSound.play();
							this.firstAidKits.increase(1);
							this.healing[this.selectedPerson - 1] = false;
						}
					} else if (isTouchInRect(110, 76, 133, 56)) {
						pointerX = 0;
						if (this.energy[this.selectedPerson - 1].value >= minExpeditionEnergy && this.suitOxygen.value > 0 && expeditionAllowed) {
							if (soundEnabled) clickSound.play();
							this.goingOut[this.selectedPerson - 1] = !this.goingOut[this.selectedPerson - 1];
						}
					} else if (isTouchInRect(3, 58, 24, 38)) {
						pointerX = 0;
						if (this.medicineCount > 0) {
							this.medicineCount--;
							this.health[this.selectedPerson - 1].set(12);
						}
					}
				}
				// Over one 125-call cycle, sprites katrinHeadSprite and katrinHeadIllSprite flip at 75, bobHeadSprite and bobHeadIllSprite at 100, benHeadSprite and benHeadIllSprite at
				// 125, and then the counter resets.
				frameCounter++;
				if (frameCounter == 100) {
					bobHeadSprite.flip(random.nextBoolean(), false);
					bobHeadIllSprite.flip(random.nextBoolean(), false);
				} else if (frameCounter == 75) {
					katrinHeadSprite.flip(random.nextBoolean(), false);
					katrinHeadIllSprite.flip(random.nextBoolean(), false);
				} else if (frameCounter == 125) {
					benHeadSprite.flip(random.nextBoolean(), false);
					benHeadIllSprite.flip(random.nextBoolean(), false);
					frameCounter = 0;
				}
				batch.draw(shaderTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			// Phase 1 draws only the backdrop, the power indicator and the top layer.
			case 1:
				batch.draw(frameBufferRegion, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (flickerOn && this.powerGeneratorState.value > 0) {
					batch.draw(flickerFrames[0].getKeyFrame(++flickerFrame), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				} else if (this.powerGeneratorState.value == 0 && this.flashlightState.value > 1) {
					batch.draw(noPowerLightTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				} else if (this.powerGeneratorState.value == 0 && this.flashlightState.value < 2) {
					batch.draw(noPowerTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				batch.draw(shaderTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 2:
				batch.draw(frameBufferRegion, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				// Pots sit 22 units apart on x. For example, pot 2 is offset by 44 units.
				for (int potIndex = 0; potIndex < 3; potIndex++) {
					if (this.potGrowth[potIndex].value > -1) {
						batch.draw(seedsPictures[this.potGrowth[potIndex].value], (potIndex * 22) * scaleX, 0.0f,
								screenWidth * scaleX, screenHeight * scaleY);
					}
				}
				font.getData().setScale(tinyFontScale * scaleX, tinyFontScale * scaleY);

				// The generator rows, alert readout and fan spin appear only while power is above
				// 0. The fan is still drawn without power, just not turned.
				if (gameState.powerGeneratorState.value > 0) {
					for (int generatorIndex = 0; generatorIndex < 4; generatorIndex++) {
						if (this.oxygenGenerators[generatorIndex].value > 0) {
							batch.draw(inGreenTexture, 103 * scaleX, (50 - (generatorIndex * 8)) * scaleY, 2 * scaleX,
									2 * scaleY);
						}
						// Rows step down 8 units from y 52.5, with labels from Strings.texts[28]
						// to [31].
						font.draw(batch, Strings.texts[generatorIndex + 28], 109 * scaleX,
								(52.5f - (generatorIndex * 8)) * scaleY, 37 * scaleX, 1, false);
					}
					font.draw(batch, Strings.texts[32] + ": " + gameState.oxygen.value + "/72", 106 * scaleX,
							78.5f * scaleY, 38 * scaleX, 1, false);
					// The alert bar is 37 units at 72. For example, level 36 gives 18.5 units.
					batch.draw(barYellowTexture, 107 * scaleX, 65 * scaleY,
							this.oxygen.value * 37.0f / 72.0f * scaleX, 4 * scaleY);
					fanSprite.rotate(2.5f);
				}
				batch.draw(maskownicaTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);

				fanSprite.draw(batch);
				font.getData().setScale(fontScale * scaleX, fontScale * scaleY);
				if (flickerOn && this.powerGeneratorState.value > 0) {
					batch.draw(flickerFrames[0].getKeyFrame(++flickerFrame), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				} else if (this.powerGeneratorState.value == 0 && this.flashlightState.value > 1) {
					batch.draw(noPowerLightTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				} else if (this.powerGeneratorState.value == 0 && this.flashlightState.value < 2) {
					batch.draw(noPowerTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				batch.draw(shaderTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 3:
				batch.draw(frameBufferRegion, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				// A storage value of 1 uses generatorWodaPictures[0]. A value of 0 draws no stock image.
				if (this.generatorWater.value > 0) {
					batch.draw(generatorWodaPictures[this.generatorWater.value - 1], 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				if (flickerOn && this.powerGeneratorState.value > 0) {
					batch.draw(flickerFrames[0].getKeyFrame(++flickerFrame), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				} else if (this.powerGeneratorState.value == 0 && this.flashlightState.value > 1) {
					batch.draw(noPowerLightTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				} else if (this.powerGeneratorState.value == 0 && this.flashlightState.value < 2) {
					batch.draw(noPowerTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				batch.draw(shaderTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 4:
				batch.draw(frameBufferRegion, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.betterGenerator) {
					batch.draw(gardenBetterTexture, 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				if (this.alienSeen) {
					batch.draw(gardenAliensTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				// freezeFrame moves forward only in frames where weather is 1.
				if (this.weather == 1) {
					batch.draw(freezeFrames.getKeyFrame(freezeFrame++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch.draw(shaderTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (!returningFromExpedition) {
					batch.draw(outMapTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				break;
			case 5:
				batch.draw(outNorthTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.hoboHasTent) {
					batch.draw(namiotTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				// Phases 5 to 8 add probowkaOutTexture when testTubeLocation equals the current phase.
				if (this.testTubeLocation == this.phase) {
					batch.draw(probowkaOutTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				if (this.weather == 1) {
					batch.draw(freezeFrames.getKeyFrame(freezeFrame++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch.draw(shaderTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				batch.draw(outMapTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 6:
				batch.draw(outEastTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.testTubeLocation == this.phase) {
					batch.draw(probowkaOutTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				if (this.weather == 1) {
					batch.draw(freezeFrames.getKeyFrame(freezeFrame++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch.draw(shaderTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				batch.draw(outMapTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 7:
				batch.draw(outSouthTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.testTubeLocation == this.phase) {
					batch.draw(probowkaOutTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				if (this.weather == 1) {
					batch.draw(freezeFrames.getKeyFrame(freezeFrame++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch.draw(shaderTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				batch.draw(outMapTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 8:
				batch.draw(outWestTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.testTubeLocation == this.phase) {
					batch.draw(probowkaOutTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				if (this.weather == 1) {
					batch.draw(freezeFrames.getKeyFrame(freezeFrame++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch.draw(shaderTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				batch.draw(outMapTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 9:
				batch.draw(dalekoTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				// Below flashlight level 2, a text notice replaces the item images. The notice is set
				// in white.
				if (gameState.flashlightExpeditionStat.value < 2) {
					batch.draw(noPowerTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
					font.setColor(Color.WHITE);
					font.draw(batch, Strings.texts[78], 0.0f, 83.0f * scaleY, screenWidth * scaleX, 1, true);
				} else {
					// More than one item at the chosen location shows the two-item image, and
					// exactly one shows the single-item image.
					if (this.expeditionParts[this.expeditionLocation].value > 1) {
						batch.draw(dalekoTwoItemsTexture, 0.0f, 0.0f, screenWidth * scaleX,
								screenHeight * scaleY);
					} else if (this.expeditionParts[this.expeditionLocation].value > 0) {
						batch.draw(dalekoOneItemTexture, 0.0f, 0.0f, screenWidth * scaleX,
								screenHeight * scaleY);
					}
				}
				if (this.weather == 1) {
					batch.draw(freezeFrames.getKeyFrame(freezeFrame++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch.draw(shaderTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				batch.draw(dalekoBackTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			}
		}

        // Writes the whole game state to the preferences under the current save slot.
        void saveState() {
            // Each key is a base name with saveSlot appended, so with saveSlot 2 this flag goes
            // under save2 and slots never share these single-value keys. This first key is always
            // written true, followed by the screen's hardMode flag.
            prefs.putBoolean("save" + saveSlot, true);
            prefs.putBoolean("saveHard" + saveSlot, hardMode);
            prefs.putBoolean("dalekaWyprawa" + saveSlot, farExpedition);
            prefs.putBoolean("generatorOn" + saveSlot, generatorFlag);
            prefs.putBoolean("generowanie" + saveSlot, makingSuit);
            prefs.putBoolean("powrotZWyprawy" + saveSlot, returningFromExpedition);
            prefs.putBoolean("rysowanieMapy" + saveSlot, drawMapFlag);
            // Names qualified with gameState read whatever instance the screen's gameState field
            // holds, while unqualified names read this instance. The two agree only when this
            // object is the one stored in gameState.
            prefs.putBoolean("menelNamiot" + saveSlot, gameState.hoboHasTent);
            prefs.putBoolean("saAlieny" + saveSlot, alienSeen);
            prefs.putBoolean("probowka" + saveSlot, hasTestTube);
            prefs.putInteger("gdzieWyprawa" + saveSlot, expeditionLocation);
            prefs.putInteger("gdzieProbowka" + saveSlot, testTubeLocation);
            prefs.putInteger("helperHelp" + saveSlot, gameState.helperCount);
            prefs.putString("text" + saveSlot, log);
            prefs.putString("coo1" + saveSlot, gameState.codePrefix);
            prefs.putString("coo2" + saveSlot, gameState.codeSuffix);
            GameScreen.this.prefs.putInteger("lekarstwo" + saveSlot, gameState.medicineCount);
            prefs.putInteger("electronics" + saveSlot, gameState.electronicsCount);
            prefs.putString("coo" + saveSlot, gameState.coordinates);
            prefs.putInteger("lazik" + saveSlot, gameState.roverStage);
            // Each Counter is written as a pair under two keys, value first and checksum second.
            // For example, day goes to day and SumDay, so both halves of the pair sit in the
            // same slot.
            prefs.putInteger("day" + saveSlot, day.value);
            prefs.putInteger("knock" + saveSlot, gameState.knock);
            prefs.putInteger("SumDay" + saveSlot, day.checkSum);
            prefs.putInteger("material" + saveSlot, gameState.materialCount);
            prefs.putInteger("pogoda" + saveSlot, gameState.weather);
            prefs.putInteger("jutroPogoda" + saveSlot, gameState.tomorrowWeather);
            prefs.putInteger("woda" + saveSlot, water.value);
            prefs.putInteger("SumWoda" + saveSlot, water.checkSum);
            prefs.putInteger("jedzenie" + saveSlot, food.value);
            prefs.putInteger("Sumjedzenie" + saveSlot, food.checkSum);
            prefs.putInteger("ileWodoru" + saveSlot, hydrogen.value);
            prefs.putInteger("ileWodoruSum" + saveSlot, hydrogen.checkSum);
            prefs.putInteger("ileWodyGenerator" + saveSlot, generatorWater.value);
            prefs.putInteger("SrumileWodyGenerator" + saveSlot, generatorWater.checkSum);
            prefs.putInteger("ileCzesciRakiety" + saveSlot, rocketParts.value);
            prefs.putInteger("DumileCzesciRakiety" + saveSlot, rocketParts.checkSum);
            prefs.putInteger("ktoWyprawa" + saveSlot, expeditionMember.value);
            prefs.putInteger("FiumiktoWyprawa" + saveSlot, expeditionMember.checkSum);
            prefs.putInteger("stanBackUp" + saveSlot, backupStat.value);
            prefs.putInteger("SumstanBackUp" + saveSlot, backupStat.checkSum);
            prefs.putInteger("ileZiela" + saveSlot, herbs.value);
            prefs.putInteger("PenisileZiela" + saveSlot, herbs.checkSum);
            prefs.putInteger("stanFiltr" + saveSlot, filterState.value);
            prefs.putInteger("FiltrstanFiltr" + saveSlot, filterState.checkSum);
            prefs.putInteger("hehe" + saveSlot, radiation.value);
            prefs.putInteger("Sumhehe" + saveSlot, radiation.checkSum);
            prefs.putInteger("ileGluta" + saveSlot, glutaCount);
            prefs.putInteger("ileGluta2" + saveSlot, glutaCount2);
            prefs.putBoolean("jestPogodynka" + saveSlot, hasWeatherStation);
            prefs.putInteger("stanMapWyprawa" + saveSlot, mapExpeditionStat.value);
            prefs.putInteger("PenisstanMapWyprawa" + saveSlot, mapExpeditionStat.checkSum);
            prefs.putInteger("stanFlashlightWyprawa" + saveSlot, flashlightExpeditionStat.value);
            prefs.putInteger("PenisstanFlashlightWyprawa" + saveSlot, flashlightExpeditionStat.checkSum);
            prefs.putInteger("stanBatWyprawa" + saveSlot, batExpeditionStat.value);
            prefs.putInteger("PenisstanBatWyprawa" + saveSlot, batExpeditionStat.checkSum);
            prefs.putInteger("stanApteczka" + saveSlot, firstAidKits.value);
            prefs.putInteger("stanApteczkaSum" + saveSlot, firstAidKits.checkSum);
            prefs.putInteger("stanDetector" + saveSlot, detectorState.value);
            prefs.putInteger("stanDetectorSum" + saveSlot, detectorState.checkSum);
            prefs.putInteger("stanFlashlight" + saveSlot, flashlightState.value);
            prefs.putInteger("stanFlashlightSum" + saveSlot, flashlightState.checkSum);
            prefs.putInteger("stanBat" + saveSlot, batState.value);
            prefs.putInteger("stanBatSum" + saveSlot, batState.checkSum);
            prefs.putInteger("stanTools" + saveSlot, tools.value);
            prefs.putInteger("stanToolsSum" + saveSlot, tools.checkSum);
            prefs.putInteger("stanMap" + saveSlot, mapState.value);
            prefs.putInteger("stanMapSum" + saveSlot, mapState.checkSum);
            prefs.putInteger("stanSuit" + saveSlot, suitState.value);
            prefs.putInteger("stanSuitSum" + saveSlot, suitState.checkSum);
            prefs.putInteger("ileTlenuSuit" + saveSlot, suitOxygen.value);
            prefs.putInteger("ileTlenuSuitSum" + saveSlot, suitOxygen.checkSum);
            prefs.putInteger("ileTlenu" + saveSlot, oxygen.value);
            prefs.putInteger("ileTlenuSum" + saveSlot, oxygen.checkSum);
            prefs.putInteger("ileZiemniakow" + saveSlot, potatoes.value);
            prefs.putInteger("ileZiemniakowSum" + saveSlot, potatoes.checkSum);
            prefs.putInteger("stanGeneratorEnergii" + saveSlot, powerGeneratorState.value);
            prefs.putInteger("HumstanGeneratorEnergii" + saveSlot, powerGeneratorState.checkSum);
            prefs.putInteger("stanSlime" + saveSlot, slimeState.value);
            prefs.putInteger("SumstanSlime" + saveSlot, slimeState.checkSum);

            // This loop assumes expeditionParts holds at least 8 Counters. The index sits between the base
            // name and the slot, so index 3 in slot 1 writes wyprawaParts31 plus a matching
            // checksum key.
            for (int index = 0; index < 8; index++) {
                prefs.putInteger("wyprawaParts" + index + saveSlot, expeditionParts[index].value);
                prefs.putInteger("FiutwyprawaParts" + index + saveSlot, expeditionParts[index].checkSum);
            }

            // One pass per row writes all eight three-element arrays. For row 2 in slot 0 this
            // gives keys such as glod20 and SumGlod20.
            for (int row = 0; row < 3; row++) {
                prefs.putInteger("pragnienie" + row + saveSlot, thirst[row].value);
                prefs.putInteger("SumPragnienie" + row + saveSlot, thirst[row].checkSum);
                prefs.putInteger("glod" + row + saveSlot, hunger[row].value);
                prefs.putInteger("SumGlod" + row + saveSlot, hunger[row].checkSum);
                prefs.putInteger("energia" + row + saveSlot, energy[row].value);
                prefs.putInteger("SumEnergia" + row + saveSlot, energy[row].checkSum);
                prefs.putInteger("zycie" + row + saveSlot, health[row].value);
                prefs.putInteger("SumZycie" + row + saveSlot, health[row].checkSum);
                prefs.putInteger("stan" + row + saveSlot, condition[row].value);
                prefs.putInteger("SumStan" + row + saveSlot, condition[row].checkSum);
                prefs.putInteger("stanDoniczki" + row + saveSlot, potGrowth[row].value);
                prefs.putInteger("stanDoniczkiSum" + row + saveSlot, potGrowth[row].checkSum);
                prefs.putInteger("szkielety" + row + saveSlot, skeletonSlots[row].value);
                prefs.putInteger("szkieletySum" + row + saveSlot, skeletonSlots[row].checkSum);
                prefs.putInteger("coDoniczki" + row + saveSlot, potContent[row].value);
                prefs.putInteger("FiutcoDoniczki" + row + saveSlot, potContent[row].checkSum);
            }

            // oxygenGenerators has four entries, so this loop runs to 4 instead of 3.
            for (int slot = 0; slot < 4; slot++) {
                prefs.putInteger("stanGenerator" + slot + saveSlot, oxygenGenerators[slot].value);
                prefs.putInteger("stanGeneratorSum" + slot + saveSlot, oxygenGenerators[slot].checkSum);
            }

            // The store is flushed once, after every key is written and before the session fields
            // change, so the bookkeeping below runs only after flush returns.
            prefs.flush();
            // Slots 0 and 1 each record the current day counter value, and any other slot changes
            // neither pair. For example, saving to slot 0 on day 7 sets slot0Saved and leaves
            // slot0Day at 7, while slot 1 sets slot1Saved and slot1Day instead.
            if (saveSlot == 0) {
                slot0Saved = true;
                slot0Day = day.value;
            } else if (saveSlot == 1) {
                slot1Saved = true;
                slot1Day = day.value;
            }
        }

        /** Draws the shelter view for the current phase. */
        void drawShelter() {

            // Paired with frameBuffer.end at the close of the method, after the batch is finished.
            frameBuffer.begin();

            // clear the screen
            Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
            // Only the colour buffer is cleared, to transparent
            // black, before any layer is drawn.
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            shelterBatch.begin();

            // Font settings live on the shared font object and persist after this method returns.
            font.getData().setScale(fontScale * scaleX, fontScale * scaleY);
            font.setColor(Color.BLACK);

            // Any phase outside 0 to 4 leaves just the cleared screen.
            if (phase == 0) {

                // Drawn first because every later layer uses the same full rectangle at the origin
                // and must sit over this base.
                shelterBatch.draw(shelterTexture1, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);

                if (glutaCount2 >= 1) {
                    shelterBatch.draw(glut2Texture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (food.value >= 1) {
                    shelterBatch.draw(foodTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (water.value >= 1) {
                    shelterBatch.draw(waterTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (potatoes.value >= 1) {
                    shelterBatch.draw(potatoTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (herbs.value >= 1) {
                    shelterBatch.draw(zieleTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (firstAidKits.value >= 1) {
                    shelterBatch.draw(aidTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (batState.value >= 1) {
                    shelterBatch.draw(batTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // More than 1 shows detectorTexture and exactly 1 shows detectorDamagedTexture; 0 or less shows
                // neither, and then pogodynkaTexture is skipped too.
                if (detectorState.value > 1) {
                    shelterBatch.draw(detectorTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                    if (hasWeatherStation) {
                        shelterBatch.draw(pogodynkaTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                    }
                } else if (detectorState.value == 1) {
                    shelterBatch.draw(detectorDamagedTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                    if (hasWeatherStation) {
                        shelterBatch.draw(pogodynkaTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                    }
                }
                if (flashlightState.value > 1) {
                    shelterBatch.draw(flashlightTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (flashlightState.value == 1) {
                    shelterBatch.draw(flashlightDamagedTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (mapState.value >= 1) {
                    shelterBatch.draw(mapTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // Drawn on every phase 0 frame, after the item overlays and before the count text
                // and character layers.
                shelterBatch.draw(toolsTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                // Writes day's value in a box 16 units wide starting at 61,61,
                // centred; at scale 10 the box runs from 610 to 770 on x.
                font.draw(shelterBatch, "" + day.value, 61 * scaleX, 61 * scaleY, 16 * scaleX, 1, false);

                // The checks run in order: >= 6 is tested before >= 3, so a value of 7 takes the
                // second texture, while 4 fails both earlier tests and takes the third. Swapping
                // them would leave the >= 6 branch unreachable.
                if (condition[0].value >= 1) {
                    shelterBatch.draw(bobTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (condition[0].value == -1 && skeletonSlots[0].value < 3) {
                    shelterBatch.draw(bobDeadTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (condition[0].value == -1 && skeletonSlots[0].value >= 6) {
                    shelterBatch.draw(skeleton0Texture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (condition[0].value == -1 && skeletonSlots[0].value >= 3) {
                    shelterBatch.draw(skeleton00Texture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // Same four-way selection as the slot above, using index 1 of condition and
                // skeletonSlots.
                if (condition[1].value >= 1) {
                    shelterBatch.draw(benSchron, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (condition[1].value == -1 && skeletonSlots[1].value < 3) {
                    shelterBatch.draw(benShelterZgonTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (condition[1].value == -1 && skeletonSlots[1].value >= 6) {
                    shelterBatch.draw(skeleton1Texture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (condition[1].value == -1 && skeletonSlots[1].value >= 3) {
                    shelterBatch.draw(skeleton01Texture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // Same selection again, for index 2.
                if (condition[2].value >= 1) {
                    shelterBatch.draw(katrinShelterTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (condition[2].value == -1 && skeletonSlots[2].value < 3) {
                    shelterBatch.draw(katrinDeadTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (condition[2].value == -1 && skeletonSlots[2].value >= 6) {
                    shelterBatch.draw(skeleton2Texture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (condition[2].value == -1 && skeletonSlots[2].value >= 3) {
                    shelterBatch.draw(skeleton02Texture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
            } else if (phase == 1) {
                // Phase 1 base scene; expeditionMember is read below, so it must be assigned before
                // this phase is drawn.
                shelterBatch.draw(shelterTexture2, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                if (condition[1].value == -2) {
                    shelterBatch.draw(benHungTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // suitState starts at 1, so the note shows as soon as expeditionMember's value is 0.
                if (suitState.value > 0 && expeditionMember.value == 0) {
                    shelterBatch.draw(suitTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // materialCount is a plain int starting at 0, so the hint stays hidden until it is
                // raised.
                if (materialCount > 0) {
                    shelterBatch.draw(moonMaterialTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
            } else if (phase == 2) {
                shelterBatch.draw(shelterTexture3, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                // Flag and count are independent, so both overlays can appear together.
                if (hasTestTube) {
                    shelterBatch.draw(probowkaInTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (electronicsCount > 0) {
                    shelterBatch.draw(electronicsTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
            } else if (phase == 3) {
                shelterBatch.draw(schronTexture4, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                shelterBatch.draw(wodorTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                // Reads roverStage through the outer gameState field, not this object's own
                // field. The coin is shifted 15 units along x and -23 along y, so at scale 10 it
                // starts at 150, -230.
                if (GameScreen.this.gameState.roverStage > 0) {
                    shelterBatch.draw(lazikOutTexture, 15.0f * scaleX, (-23.0f * scaleY), ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
            } else if (phase == 4) {
                // Phase 4 draws only the garden, with no base shelter scene under it.
                shelterBatch.draw(gardenTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
            }
            // Closes the batch opened after the clear, before frameBuffer.end; frameBufferRegion then gets the
            // colour texture from frameBuffer once frameBuffer has been ended.
            shelterBatch.end();
            frameBuffer.end();
            frameBufferRegion.setTexture(frameBuffer.getColorBufferTexture());
        }
    }

    /** An option whose effect is applied only once. */
    public class ChoiceOption {
        Texture icon;
        int cost;
        String label;
        String hint;
        /**
         * Cleared by the first applyChoice call whatever the choice, so every later applyChoice does nothing.
         */
        boolean bought;

        ChoiceOption(Texture icon, int cost, String label, String hint, boolean bought) {
            this.icon = icon;
            this.cost = cost;
            this.label = label;
            this.hint = hint;
            this.bought = bought;
        }

        /**
         * Chooses an effect by index: 0 restocks and restarts the timers, 1 sets mapState to 5, 3
         * improves generator, 4 sets herbs to 2. A choice of 2 or any other value changes nothing
         * yet still uses up the option.
         */
        void applyChoice(int choice) {
            if (bought) {
                if (choice == 0) {
                    // Sets countdown to 1 and marks resultPending, then stops both sounds before
                    // refilling the stocks.
                    countdown = 1;
                    resultPending = true;
                    rocketStartSound.stop();
                    rocketStart2Sound.stop();
                    gameState.potatoes.set(3);
                    gameState.tools.set(6);
                    gameState.food.set(12);
                    gameState.water.set(14);
                    // Each of these three timers gets 5 or 6 (nextInt(2) + 5), drawn in this order
                    // from the shared random.
                    gameState.flashlightState.set(random.nextInt(2) + 5);
                    gameState.batState.set(random.nextInt(2) + 5);
                    gameState.detectorState.set(random.nextInt(2) + 5);
                    gameState.firstAidKits.set(3);
                    gameState.filterState.set(8);
                    // drawShelter is called last so that it runs after every value above is set.
                    gameState.drawShelter();
                } else if (choice == 1) {
                    gameState.mapState.set(5);
                } else if (choice == 3) {
                    // Power is set to 10 to 12 days; a roll of 2 from nextInt(3) gives 12.
                    // betterGenerator is set along with it.
                    gameState.powerGeneratorState.set(random.nextInt(3) + 10);
                    gameState.betterGenerator = true;
                } else if (choice == 4) {
                    gameState.herbs.set(2);
                }
                bought = false;
            }
        }
    }

    /**
     * Stores only the three collaborators passed in. Textures, sounds, batch, font, prefs,
     * gameState and the scales are all assigned elsewhere before the panels can draw.
     */
    public GameScreen(Controller controllerRef, GameEvents gameEvents, GameCallback achievements) {
        this.gameEvents = gameEvents;
        this.controllerRef = controllerRef;
        this.achievements = achievements;
    }

    /**
     * Scales by 10 to the power of decimalPlaces, rounds, and scales back; 0.75 with 2 places
     * gives 75 and then 0.75. A negative place count throws.
     */
    public static float roundTo(float value, int decimalPlaces) {
        if (decimalPlaces < 0) throw new IllegalArgumentException();

        // The cast to long drops any fraction before the power is used as a float.
        float power = (long) Math.pow(10, decimalPlaces);
        value *= power;
        return Math.round(value) / power;
    }

    /**
     * Shuffles the array in place with Fisher–Yates, using a fresh unseeded Random rather than the
     * seeded field. Arrays of length 0 or 1 stay as they are.
     */
    static void shuffle(Counter[] array) {
        Random rng = new Random();
        // Each slot i swaps with a random slot from 0 to i, which keeps every ordering equally
        // likely.
        for (int i = array.length - 1; i > 0; i--) {
            int j = rng.nextInt(i + 1);
            Counter t = array[j];
            array[j] = array[i];
            array[i] = t;
        }
    }

    /**
     * Marks the panel as open on the controller, then draws the generator screen. One tap can
     * toggle the generator, and another can move a full water tank into the stock.
     */
    public void drawWaterGeneratorPanel(){
        controllerRef.setPanelOpen(true);
        batch.draw(generatorMenuTexture, 0, 0, scaleX*screenWidth, scaleY*screenHeight);

        // Only one of the on and off overlays is drawn, chosen by the current generatorFlag.
        if(gameState.generatorFlag){
            batch.draw(onTexture, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
        } else {
            batch.draw(offTexture, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
        }

        font.draw(batch, Strings.texts[36], scaleX*40, scaleY*71, scaleX*82, 1, false);

        // The water bar grows by 10 layout units per water step, so 3 steps draw a 30-unit bar.
        batch.draw(barBlueTexture, scaleX*62, scaleY*58, scaleX*(gameState.generatorWater.value*10), scaleY*5);

        // Shrinks the font for the water label and recipe text; it is set back to fontScale before
        // the buttons below.
        font.getData().setScale(tinyFontScale*scaleX, tinyFontScale*scaleY);
        // Each water step is a quarter litre, so 3 steps read "0.75/2.0L" and the full 8 read
        // "2.0/2.0L".
        font.draw(batch, roundTo(gameState.generatorWater.value*0.25f,2)+"/2.0L", scaleX*62, scaleY*61.5f, scaleX*80, 1, false);

        font.draw(batch, "0.25L:\n - 1 "+Strings.texts[7]+"\n - 2x "+Strings.texts[32]+"\n - 4x "+Strings.texts[35], scaleX*21, scaleY*60, scaleX*39, -1, true);

        font.getData().setScale(fontScale*scaleX, fontScale*scaleY);
        // The toggle works only with hydrogen at least 4, oxygen level at least 2 and at least one
        // powerGeneratorState. Otherwise a cross covers the button.
        if(gameState.hydrogen.value>=4&&gameState.oxygen.value>=2&&gameState.powerGeneratorState.value>0){
            // The numbers here line up with the cross box drawn below: 96 − 74 = 22 wide, 63 − 43
            // = 20 high, and 90 − 63 = 27 for its drawn y.
            if(isTouchInRect(74,  63, 96, 43)){
                pointerX=0;
                if(soundEnabled)
                    clickSound.play();
                gameState.generatorFlag=!gameState.generatorFlag;
            }
        } else {
            batch.draw(noClickTexture, scaleX*74, scaleY*27, scaleX*22, scaleY*20);
        }

        font.getData().setScale(fontScale*scaleX, fontScale*scaleY);
        // Transfer works only when the tank holds exactly 8 steps, which is the 2.0L maximum
        // shown.
        if(gameState.generatorWater.value==8) {
            if(isTouchInRect(109,  63, 131, 41)){
                pointerX=0;
                if(soundEnabled)
                    gardenSound.play();
                // Moves all 8 steps into the stock and empties the tank. Both calls run the
                // checksum test first, and the shelter is then redrawn.
                gameState.water.increase( 8);

                gameState.generatorWater.decrease( 8);
                gameState.drawShelter();
            }
        } else {
            batch.draw(noClickTexture, scaleX*109, scaleY*27, scaleX*22, scaleY*20);
        }

        // A tap on the corner button or the Back key closes the panel. It plays a click but
        // does not change the panel state.
        if(isTouchInRect(12,  77, 29, 65) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            openPanel=0;
            pointerX=0;
            if(soundEnabled)
                clickSound.play();
        }
    }

    /**
     * Uses gameState.roverStage as a step number. Steps 1 to 3 each use up items, and step 4
     * shows the coordinates that were produced.
     */
    public void drawRoverPanel(){
        // Each step is shown only if it can be paid for: step 1 needs more than one electronics
        // item, step 2 at least one material, and step 3 at least one tool. Otherwise a cross
        // covers the button.
        if(gameState.roverStage==1){
            batch.draw(lazikMenu1Texture, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
            font.draw(batch, Strings.texts[107]+" x2", scaleX*34, scaleY*57, scaleX*96, 1, true);
            if(gameState.electronicsCount>1){
                if (isTouchInRect(71,  68, 95, 46)) {
                    pointerX=0;
                    // Electronics and material are plain ints, so these spends skip the checksum
                    // test that the tools Counter runs.
                    gameState.electronicsCount-=2;
                    gameState.roverStage=2;
                    if(soundEnabled)
                        gardenSound.play();
                }
            } else {
                batch.draw(noClickTexture, scaleX*72, scaleY*23, scaleX*22, scaleY*20);
            }
        } else if(gameState.roverStage==2){
            batch.draw(lazikMenu1Texture, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
            font.draw(batch, Strings.texts[97]+" x1", scaleX*34, scaleY*57, scaleX*96, 1, true);
            if(gameState.materialCount>0){
                if (isTouchInRect(71, 68, 95, 46)) {
                    pointerX=0;
                    gameState.materialCount--;
                    gameState.roverStage=3;
                    if(soundEnabled)
                        gardenSound.play();
                }
            } else {
                batch.draw(noClickTexture, scaleX*72, scaleY*23, scaleX*22, scaleY*20);
            }
        } else if(gameState.roverStage==3){
            batch.draw(lazikMenu1Texture, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
            font.draw(batch, Strings.texts[19]+" x1", scaleX*34, scaleY*57, scaleX*96, 1, true);
            if(gameState.tools.value>0){
                if (isTouchInRect(71,  68, 95, 46)) {
                    pointerX=0;

                    gameState.tools.decrease(1);

                    gameState.roverStage=4;
                    // Adds a first number from 23 to 65 and a second from 22 to 73 to the existing
                    // text, for example "40 x 50". Each successful step-3 tap adds another pair.
                    gameState.coordinates+=random.nextInt(43)+23;
                    gameState.coordinates+=" x ";
                    gameState.coordinates+=random.nextInt(52)+22;
                    if(soundEnabled)
                        gardenSound.play();
                }
            } else {
                batch.draw(noClickTexture, scaleX*72, scaleY*23, scaleX*22, scaleY*20);
            }
        } else if(gameState.roverStage==4){
            // The final step has no button; it only shows the stored coordinates.
            batch.draw(lazikMenu2Texture, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
            font.draw(batch, gameState.coordinates, scaleX*69.5f, scaleY*35, scaleX*28, 1, false);
            font.draw(batch, Strings.texts[113]+":", scaleX*36, scaleY*57, scaleX*92, 1, true);
        }

        // Drawn after whichever step ran, so this caption shows on every step, including the
        // result view.
        font.draw(batch, Strings.texts[112], scaleX*44, scaleY*68, scaleX*77, 1, false);

        // Closing works like the generator panel: a tap or the Back key closes the panel and
        // leaves roverStage unchanged.
        if(isTouchInRect(31, 74, 47, 60) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            openPanel=0;
            pointerX=0;
            if(soundEnabled)
                clickSound.play();
        }
    }

    //Function to draw the shop panel, or the payment panel while the Hobo has no tent

    public void drawHoboPanel() {

        // The payment view shows only while weather is nonzero and the tent is missing; paying sets
        // hoboHasTent, so from the next call the shop view runs instead.
        if (gameState.weather != 0 && !gameState.hoboHasTent) {
            // Only weather equal to 1 has content; any other nonzero value shows nothing here but
            // still reaches the close check at the end.
            if (gameState.weather == 1) {
                batch.draw(menelMenu2Texture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                font.draw(batch, Strings.texts[68], 47 * scaleX, 70 * scaleY, 63 * scaleX, 1, false);
                font.draw(batch, gameState.potatoes.value + "", 122 * scaleX, 70 * scaleY);
                // The description uses tinyFontScale, and the scale is set back to fontScale
                // right after, because later text in this and the other panels assumes the small
                // scale.
                font.getData().setScale(tinyFontScale * scaleX, tinyFontScale * scaleY);

                font.draw(batch, Strings.texts[106], 9 * scaleX, 62 * scaleY, 146 * scaleX, 1, true);
                font.getData().setScale(fontScale * scaleX, fontScale * scaleY);

                // Paying costs 4 materials, so 6 becomes 2; with fewer than 4 the pay button is
                // crossed out and touches on it are ignored.
                if (gameState.materialCount < 4) {
                    batch.draw(noClickTexture, 68 * scaleX, 20 * scaleY, 25 * scaleX, 15 * scaleY);
                } else if (isTouchInRect(68, 70, 94, 54)) {
                    pointerX = 0;
                    gameState.materialCount -= 4;
                    openPanel = 0;
                    gameState.hoboHasTent = true;
                    if (soundEnabled) cashSound.play();
                }
            }
        } else {
            batch.draw(menelMenuTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
            font.draw(batch, Strings.texts[68], 47 * scaleX, 70 * scaleY, 63 * scaleX, 1, false);
            font.draw(batch, gameState.potatoes.value + "", 122 * scaleX, 70 * scaleY);
            // The same switch to tinyFontScale and back to fontScale frames the five item
            // labels.
            font.getData().setScale(tinyFontScale * scaleX, tinyFontScale * scaleY);

            //Labels of the five shop items
            font.draw(batch, Strings.texts[75], 13 * scaleX, 43 * scaleY, 22 * scaleX, 1, false);
            font.draw(batch, Strings.texts[19], 41 * scaleX, 43 * scaleY, 22 * scaleX, 1, false);
            font.draw(batch, Strings.texts[22], 69 * scaleX, 43 * scaleY, 22 * scaleX, 1, false);
            font.draw(batch, Strings.texts[20], 97 * scaleX, 43 * scaleY, 22 * scaleX, 1, false);
            font.draw(batch, Strings.texts[18], 125 * scaleX, 45 * scaleY, 22 * scaleX, 1, true);
            font.getData().setScale(fontScale * scaleX, fontScale * scaleY);

            //Items that cannot be bought are crossed out
            if (gameState.potatoes.value >= 4) {
                if (isTouchInRect(13, 52, 35, 32)) {
                    gameState.potatoes.decrease(4);
                    gameState.herbs.increase(1);
                    pointerX = 0;
                    if (soundEnabled) cashSound.play();
                    gameState.earnedScore.increase(3);
                }
            } else {
                batch.draw(noClickTexture, 13 * scaleX, 38 * scaleY, 22 * scaleX, 20 * scaleY);
            }

            // The cheapest item costs 2 potatoes and adds one to tools, which drawPowerGeneratorPanel
            // and drawToolsPanel later spend.
            if (gameState.potatoes.value >= 2) {
                if (isTouchInRect(41, 52, 63, 32)) {
                    gameState.potatoes.decrease(2);
                    gameState.tools.increase(1);
                    pointerX = 0;
                    if (soundEnabled) cashSound.play();
                    gameState.earnedScore.increase(3);
                }
            } else {
                batch.draw(noClickTexture, 41 * scaleX, 38 * scaleY, 22 * scaleX, 20 * scaleY);
            }

            // Costs 5 and is offered only while detectorState is below 1; hard mode sets it to 7 to
            // 10 (nextInt(4) gives 0 to 3), normal mode to 10 or 11.
            if (gameState.potatoes.value >= 5 && gameState.detectorState.value < 1) {
                if (isTouchInRect(69, 52, 91, 32)) {
                    gameState.potatoes.decrease(5);
                    if (hardMode) gameState.detectorState.set(random.nextInt(4) + 7);
                    else gameState.detectorState.set(random.nextInt(2) + 10);
                    pointerX = 0;
                    if (soundEnabled) cashSound.play();
                    gameState.earnedScore.increase(3);
                }
            } else {
                batch.draw(noClickTexture, 69 * scaleX, 38 * scaleY, 22 * scaleX, 20 * scaleY);
            }

            // Offered only while flashlightState is below 1; the 5 potatoes set flashlightState to 5 or 6 in
            // hard mode and 7 to 9 otherwise.
            if (gameState.potatoes.value >= 5 && gameState.flashlightState.value < 1) {
                if (isTouchInRect(97, 52, 119, 32)) {
                    gameState.potatoes.decrease(5);
                    if (hardMode) gameState.flashlightState.set(random.nextInt(2) + 5);
                    else gameState.flashlightState.set(random.nextInt(3) + 7);
                    pointerX = 0;
                    if (soundEnabled) cashSound.play();
                    gameState.earnedScore.increase(3);
                }
            } else {
                batch.draw(noClickTexture, 97 * scaleX, 38 * scaleY, 22 * scaleX, 20 * scaleY);
            }

            // Offered only while batState is below 1; batState becomes 3 or 4 in hard
            // mode and 5 or 6 otherwise.
            if (gameState.potatoes.value >= 5 && gameState.batState.value < 1) {
                if (isTouchInRect(125, 52, 147, 32)) {
                    gameState.potatoes.decrease(5);
                    if (hardMode) gameState.batState.set(random.nextInt(2) + 3);
                    else gameState.batState.set(random.nextInt(2) + 5);
                    pointerX = 0;
                    if (soundEnabled) cashSound.play();
                    gameState.earnedScore.increase(3);
                }
            } else {
                batch.draw(noClickTexture, 125 * scaleX, 38 * scaleY, 22 * scaleX, 20 * scaleY);
            }
        }

        //Leave the panel when its close button is touched or the back key is pressed
       if (isTouchInRect(4, 75, 22, 62) || Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) clickSound.play();
        }
    }

    //Function to draw the power generator panel
    public void drawPowerGeneratorPanel() {
        batch.draw(powerMenuTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch, Strings.texts[65], 38 * scaleX, 65 * scaleY, 84 * scaleX, 1, false);

        //Start the timer with a random duration, using up one tool
        if (gameState.powerGeneratorState.value == 0 && gameState.tools.value > 0) {
            if (isTouchInRect(69, 56, 91, 36)) {
                pointerX = 0;
                if (soundEnabled) gardenSound.play();
                // nextInt(4) + 9 gives 9 to 12; with the better generator, nextInt(3) + 13 gives 13 to
                // 15, so the timer always runs longer then.
                if (!gameState.betterGenerator) gameState.powerGeneratorState.set(random.nextInt(4) + 9);
                else gameState.powerGeneratorState.set(random.nextInt(3) + 13);
                gameState.tools.decrease(1);
                gameState.earnedScore.increase(3);
            }
        } else {
            batch.draw(noClickTexture, 69 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

       if (isTouchInRect(24, 72, 40, 60) || Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) clickSound.play();
        }
    }

    //Function to draw the rocket panel
    public void drawRocketPanel() {
        batch.draw(rocketMenuTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch, Strings.texts[66], 43 * scaleX, 68 * scaleY, 78 * scaleX, 1, false);
        // Progress is shown against the fixed goal of 8, the same threshold the match check below
        // uses.
        font.draw(batch, Strings.texts[38] + ":\n" + gameState.rocketParts.value + "/" + 8, 34 * scaleX, 59 * scaleY, 96 * scaleX, 1, false);
        font.draw(batch, "   x   ", 69.5f * scaleX, 26 * scaleY, 28 * scaleX, 1, false);

        font.draw(batch, gameState.codePrefix, 71 * scaleX, 26 * scaleY);
        font.draw(batch, gameState.codeSuffix, 89 * scaleX, 26 * scaleY);
        font.draw(batch, Strings.texts[113] + ":", 36 * scaleX, 45 * scaleY, 92 * scaleX, 1, true);

        //Open the text input for the first or the second value when it is touched
        if (isTouchInRect(67, 73, 82, 59)) {
            pointerX = 0;
            inputTarget = 10;
            Gdx.input.getTextInput(nameInputListener, gameState.codePrefix + " ->", "", "");

        } else if (isTouchInRect(84, 73, 100, 59)) {
            pointerX = 0;
            inputTarget = 11;
            Gdx.input.getTextInput(nameInputListener, gameState.codeSuffix + " ->", "", "");
        }

        //Move to screen 7 once enough is collected and both values match the coordinates
        if (gameState.rocketParts.value >= 8 && gameState.coordinates.equals(gameState.codePrefix + " x " + gameState.codeSuffix)) {
            currentScreen = 7;
            openPanel = 0;
        }

        if (isTouchInRect(31, 74, 47, 60) || Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) clickSound.play();
        }
    }

    //Function to draw the slime panel with on/off option
    public void drawSlimePanel() {
        batch.draw(slimeMenuTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch, Strings.texts[86], 50 * scaleX, 69 * scaleY, 65 * scaleX, 1, false);

        // Allowed only while batState is above 1 and drinkingSlime is off; each use takes one,
        // sets slimeState to -1 and adds 1 to glutaCount.
        if (gameState.batState.value > 1 && !drinkingSlime) {
            if (isTouchInRect(69, 56, 91, 36)) {
                pointerX = 0;
                if (soundEnabled) gardenSound.play();
                gameState.batState.decrease(1);
                // Going from 2 to 1 sets batBroke; from then on the button stays crossed out,
                // because the gate needs more than 1.
                if (gameState.batState.value == 1) batBroke = true;
                gameState.slimeState.set(-1);
                openPanel = 0;
                gameState.glutaCount++;
            }
        } else {
            batch.draw(noClickTexture, 57 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        // The switch is checked on every call regardless of the counter, so it can be flipped even
        // while the main button is crossed out; okTexture marks it while it is on.
        if (isTouchInRect(84, 58, 108, 35)) {
            pointerX = 0;
            if (soundEnabled) clickSound.play();
            drinkingSlime = !drinkingSlime;
        }

        if (drinkingSlime) batch.draw(okTexture, 103 * scaleX, 34 * scaleY, 7 * scaleX, 5 * scaleY);

        if (isTouchInRect(24, 72, 40, 60) || Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) clickSound.play();
        }
    }

    //Function to draw the suit
    void drawSuitPanel() {
        batch.draw(suitMenuTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch, Strings.texts[23], 50 * scaleX, 68 * scaleY, 65 * scaleX, 1, false);

        //Draw a different overlay for each level
        if (gameState.suitOxygen.value == 0) batch.draw(suitLowTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        else if (gameState.suitOxygen.value == 1) {
            batch.draw(suitMediumTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
            font.draw(batch, Strings.texts[96], 46 * scaleX, 22 * scaleY, 84 * scaleX, 1, false);
        } else if (gameState.suitOxygen.value == 2) batch.draw(suitHighTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);

        //Raise or lower the level, trading 3 of the oxygen level for each step
        if (gameState.suitOxygen.value < 2 && gameState.oxygen.value >= 3) {
            if (isTouchInRect(59, 67, 81, 47)) {
                if (soundEnabled) clickSound.play();
                gameState.suitOxygen.increase(1);
                gameState.oxygen.decrease(3);
                pointerX = 0;
            }
        } else {
            batch.draw(noClickTexture, 59 * scaleX, 23 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        // This check runs after the raise, so in the same call it already sees a level that was
        // just raised.
        if (gameState.suitOxygen.value <= 0) {
            batch.draw(noClickTexture, 85 * scaleX, 23 * scaleY, 22 * scaleX, 20 * scaleY);
        } else if (isTouchInRect(85, 67, 107, 47)) {
            if (soundEnabled) clickSound.play();
            gameState.suitOxygen.decrease(1);
            gameState.oxygen.increase(3);
            pointerX = 0;
        }

        if (isTouchInRect(30, 77, 47, 64) || Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) clickSound.play();
        }
    }

    //Function to choose one of three options, each taking one tool while selected
    void drawToolsPanel() {
        // The panel is reported open again on every call, before anything is drawn.
        controllerRef.setPanelOpen(true);
        batch.draw(toolsMenuTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch, Strings.texts[19] + ": " + gameState.tools.value, 47 * scaleX, 65 * scaleY, 66 * scaleX, 1, false);

        //First option toggle
        if (gameState.flashlightState.value == 1 && gameState.tools.value > 0) {
            if (isTouchInRect(69, 56, 91, 36)) {
                pointerX = 0;
                if (soundEnabled) clickSound.play();
                // Picking from none takes a supply, touching the chosen option again returns it,
                // and switching from another option keeps the one already taken; tools 3,
                // pick 1 gives 2, pick 2 stays 2, pick 2 again gives 3.
                if (gameState.repairChoice == 1) {
                    gameState.repairChoice = 0;
                    gameState.tools.increase(1);
                } else if (gameState.repairChoice == 0) {
                    gameState.repairChoice = 1;
                    gameState.tools.decrease(1);
                } else {
                    gameState.repairChoice = 1;
                }
            }
        } else {
            batch.draw(noClickTexture, 69 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        //Second option toggle
        if (gameState.detectorState.value == 1 && gameState.tools.value > 0) {
            if (isTouchInRect(98, 56, 120, 36)) {
                pointerX = 0;
                if (soundEnabled) clickSound.play();
                if (gameState.repairChoice == 2) {
                    gameState.repairChoice = 0;
                    gameState.tools.increase(1);
                } else if (gameState.repairChoice == 0) {
                    gameState.repairChoice = 2;
                    gameState.tools.decrease(1);
                } else {
                    gameState.repairChoice = 2;
                }
            }
        } else {
            batch.draw(noClickTexture, 98 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        //Third option toggle
        if (gameState.batState.value == 1 && gameState.tools.value > 0) {
            if (isTouchInRect(40, 56, 62, 36)) {
                pointerX = 0;
                if (soundEnabled) clickSound.play();
                if (gameState.repairChoice == 3) {
                    gameState.repairChoice = 0;
                    gameState.tools.increase(1);
                } else if (gameState.repairChoice == 0) {
                    gameState.repairChoice = 3;
                    gameState.tools.decrease(1);
                } else {
                    gameState.repairChoice = 3;
                }
            }
        } else {
            batch.draw(noClickTexture, 40 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        //Mark the selected option
        if (gameState.repairChoice == 1){
            batch.draw(okTexture, 86 * scaleX, 34 * scaleY, 7 * scaleX, 5 * scaleY);
        }else if (gameState.repairChoice == 2){
            batch.draw(okTexture, 115 * scaleX, 34 * scaleY, 7 * scaleX, 5 * scaleY);
        }else if (gameState.repairChoice == 3){
            batch.draw(okTexture, 57 * scaleX, 34 * scaleY, 7 * scaleX, 5 * scaleY);
        }

        // The same close pattern as the other panels; it changes no selection, so repairChoice and
        // the supply it holds stay as they are.
        if (isTouchInRect(17, 72, 30, 59) || Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) clickSound.play();
        }
    }

    /**
     * Draws the door and handles the event chosen by gameState.knock: 4 or 7 offers a trade,
     * 1 or 2 a one-time rover offer, and 3 or 9 a four-stage helper purchase. Setting knock
     * to 0 ends the first two events, while the helper event lasts as long as knock keeps its
     * value.
     */
    public void drawDoorPanel() {
        batch.draw(outVisionTexture, 0, 0, (screenWidth * scaleX), (screenHeight * scaleY));
        batch.draw(outVision2Texture, 0, 0, (screenWidth * scaleX), (screenHeight * scaleY));

        // The trade exchanges three score for one material. The check score.value > 2 means at
        // least 3, so the score never drops below 0 here; for example 5 becomes 2 and
        // materialCount rises by 1.
        if (gameState.knock == 4 || gameState.knock == 7) {
            batch.draw(mnichTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
            font.setColor(Color.WHITE);
            font.draw(batch, "x3  = " + Strings.texts[97] + " x1", 58 * scaleX, 74 * scaleY);
            font.setColor(Color.BLACK);
            // Rectangle corners are given as left, top, right, bottom, with the top value above
            // the bottom in virtual units.
            if (isTouchInRect(3, 87, 29, 68)) {
                if (score.value > 2) {
                    pointerX = 0;
                    score.decrease(3);
                    gameState.materialCount++;
                    if (soundEnabled) {
                        cashSound.play();
                    }
                    gameState.knock = 0;
                    openPanel = 0;
                }
            }
        } else if (gameState.knock == 2 || gameState.knock == 1) {
            // Accepting sets roverStage to 1, so this offer appears only once; when it is
            // already nonzero, knocks 1 and 2 draw nothing here.
            if (gameState.roverStage == 0) {
                batch.draw(lazikOutTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                font.setColor(Color.WHITE);
                font.draw(batch, Strings.texts[110], 0 * scaleX, 74 * scaleY, screenWidth * scaleX, 1, false);
                font.setColor(Color.BLACK);
                if (isTouchInRect(3, 87, 32, 72)) {
                    pointerX = 0;
                    gameState.roverStage = 1;
                    if (soundEnabled) {
                        gardenSound.play();
                    }
                    gameState.knock = 0;
                    openPanel = 0;
                }
            }
        } else if (gameState.knock == 3 || gameState.knock == 9) {
            // helperCount indexes bukaPictures, and at 4 the purchase is complete, so nothing is
            // drawn or handled.
            if (gameState.helperCount < 4) {
                batch.draw(bukaPictures[gameState.helperCount], 0, 0, screenWidth * scaleX, screenHeight * scaleY);
                // All stages share one button rectangle, and the else-if chain checks only the
                // current stage, so one touch buys at most one stage per frame even when the next
                // cost is also met.
                if (gameState.helperCount == 0) {
                    if (isTouchInRect(20, 70, 130, 2)) {
                        // Stage 0 uses up the test tube instead of a counter.
                        if (gameState.hasTestTube) {
                            gameState.hasTestTube = false;
                            gameState.helperCount++;
                            pointerX = 0;
                            if (soundEnabled) {
                                cashSound.play();
                            }
                        }
                    }
                } else if (gameState.helperCount == 1) {
                    if (isTouchInRect(20, 70, 130, 2)) {
                        // Needs at least 8 herbs and takes 8, so 10 leaves 2.
                        if (gameState.herbs.value > 7) {
                            gameState.herbs.decrease(8);
                            gameState.helperCount++;
                            pointerX = 0;
                            if (soundEnabled) {
                                cashSound.play();
                            }
                        }
                    }
                } else if (gameState.helperCount == 2) {
                    if (isTouchInRect(20, 70, 130, 2)) {
                        // Same rule as the herbs stage, paid with potatoes.
                        if (gameState.potatoes.value > 7) {
                            gameState.potatoes.decrease(8);
                            gameState.helperCount++;
                            pointerX = 0;
                            if (soundEnabled) {
                                cashSound.play();
                            }
                        }
                    }
                } else if (gameState.helperCount == 3) {
                    if (isTouchInRect(20, 70, 130, 2)) {
                        // Needs at least 5 and removes 4, and also adds 8 to rocketParts; glutaCount2
                        // is a plain int, so it has no checksum.
                        if (gameState.glutaCount2 > 4) {
                            gameState.glutaCount2 = gameState.glutaCount2 - 4;
                            gameState.helperCount++;
                            gameState.rocketParts.increase(8);
                            pointerX = 0;
                            if (soundEnabled) {
                                cashSound.play();
                            }
                        }
                    }
                }
            }
        }

        // freezeFrame grows without bound, once per frame, and freezeFrames receives the raw count.
        if (gameState.weather == 1) {
            batch.draw(freezeFrames.getKeyFrame(freezeFrame++), 0, 0, (screenWidth * scaleX), (screenHeight * scaleY));
        }
        // The back area or the Back key only closes the panel and plays the click; nothing
        // in this method leaves the screen.
        if (isTouchInRect(138, 89, 158, 73) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
        }
    }

    /**
     * Lets the player spend herbs on three pots or on a first aid kit. A slot is free
     * when its potGrowth value is -1; filling it raises that to 0 and sets potContent to 1, where
     * drawPotatoesPanel sets 0, so each slot records which resource filled it.
     */
    public void drawHerbsPanel() {
        batch.draw(zieleMenuTexture, 0, 0, (screenWidth * scaleX), (screenHeight * scaleY));
        font.draw(batch, Strings.texts[75] + ": " + gameState.herbs.value, 44 * scaleX, 68 * scaleY, 72 * scaleX, 1, false);
        // Slot i spans x from 28+29i to 50+29i, giving 28-50, 57-79 and 86-108, with y from 36 to
        // 56.
        for (int i = 0; i < 3; i++) {
            // A cross covers a slot that is already used or that cannot be filled because herbs are
            // 0; only a free slot with herbs in stock stays touchable.
            if (gameState.herbs.value > 0 && gameState.potGrowth[i].value == -1) {
                if (isTouchInRect(28 + (i * 29), 56, 28 + (i * 29) + 22, 36)) {
                    pointerX = 0;
                    gameState.potGrowth[i].increase(1);
                    gameState.potContent[i].set(1);
                    gameState.herbs.decrease(1);
                }
            } else {
                batch.draw(noClickTexture, (28 + (i * 29)) * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
            }
        }
        // The fourth button, at x 114 to 136, turns one herb into one first aid kit.
        if (gameState.herbs.value > 0) {
            if (isTouchInRect(114, 56, 114 + 22, 36)) {
                pointerX = 0;
                gameState.herbs.decrease(1);
                gameState.firstAidKits.increase(1);
            }
        } else {
            batch.draw(noClickTexture, 114 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }
        // Same back handling as drawDoorPanel: only panel closing and the click.
        if (isTouchInRect(13, 72, 29, 60) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
        }
    }

    /**
     * Mirrors drawHerbsPanel with potatoes as the cost; its fourth button turns one potato into 2 food
     * and 1 earnedScore.
     */
    public void drawPotatoesPanel() {
        batch.draw(potatoMenuTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        font.draw(batch, Strings.texts[26] + ": " + gameState.potatoes.value, 44 * scaleX, 68 * scaleY, 72 * scaleX, 1, false);
        for (int i = 0; i < 3; i++) {
            if (gameState.potatoes.value > 0 && gameState.potGrowth[i].value == -1) {
                if (isTouchInRect(28 + (i * 29), 56, 28 + (i * 29) + 22, 36)) {
                    pointerX = 0;
                    gameState.potGrowth[i].increase(1);
                    // 0 marks the slot as filled from potatoes, where the herbs panel writes 1.
                    gameState.potContent[i].set(0);
                    gameState.potatoes.decrease(1);
                }
            } else {
                batch.draw(noClickTexture, (28 + (i * 29)) * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
            }
        }
        if (gameState.potatoes.value > 0) {
            if (isTouchInRect(114, 56, 114 + 22, 36)) {
                pointerX = 0;
                gameState.potatoes.decrease(1);
                gameState.food.increase(2);
                gameState.earnedScore.increase(1);
            }
        } else {
            batch.draw(noClickTexture, 114 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }
        if (isTouchInRect(13, 72, 29, 60) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
        }
    }

    /**
     * Has two states set by gameState.phase: at 4 it shows a five-option list, and otherwise a
     * single entry that opens the list by setting phase 4.
     */
    public void drawMapMenu() {
        batch.draw(outMap2Texture, 0, 0, (screenWidth * scaleX), (screenHeight * scaleY));
        batch.draw(outMapTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
        // Enlarges the font for the menu text; the reset near the end returns later drawing to the
        // smaller scale.
        font.getData().setScale(halfScale * scaleX, halfScale * scaleY);
        if (gameState.phase == 4) {
            font.draw(batch, ">" + Strings.texts[28] + "<\n" + ">" + Strings.texts[29] + "<\n" + ">" + Strings.texts[30] + "<\n" + ">" + Strings.texts[31] + "<\n" + "\n" + ">" + Strings.texts[71] + "<", 0, 82 * scaleY, screenWidth * scaleX, 1, false);
            // The else-if chain lets a touch pick at most one option; the four upper bands set
            // phases 5 to 8 and set returningFromExpedition.
            if (isTouchInRect(37, 15, 111, 4)) {
                pointerX = 0;
                if (soundEnabled) {
                    clickSound.play();
                }
                gameState.phase = 5;
                openPanel = 0;
                returningFromExpedition = true;
            } else if (isTouchInRect(37, 29, 111, 15)) {
                pointerX = 0;
                if (soundEnabled) {
                    clickSound.play();
                }
                gameState.phase = 6;
                openPanel = 0;
                returningFromExpedition = true;
            } else if (isTouchInRect(37, 44, 111, 29)) {
                pointerX = 0;
                if (soundEnabled) {
                    clickSound.play();
                }
                gameState.phase = 7;
                openPanel = 0;
                returningFromExpedition = true;
            } else if (isTouchInRect(37, 55, 111, 44)) {
                pointerX = 0;
                if (soundEnabled) {
                    clickSound.play();
                }
                gameState.phase = 8;
                openPanel = 0;
                returningFromExpedition = true;
            } else if (isTouchInRect(37, 80, 111, 66)) {
                pointerX = 0;
                if (soundEnabled) {
                    clickSound.play();
                }
                openPanel = 0;
                returningFromExpedition = true;
                gameState.drawMapFlag = true;
                gameState.phase = 0;
                gameState.condition[gameState.expeditionMember.value - 1].set(0);
                gameState.drawShelter();
                pendingSwipe = 0;
                gameState.checkGameOver();
            }
        } else {
            font.draw(batch, ">" + Strings.texts[72] + "<", 0, 54 * scaleY, screenWidth * scaleX, 1, false);
            if (isTouchInRect(37, 60, 111, 31)) {
                pointerX = 0;
                if (soundEnabled) {
                    clickSound.play();
                }
                gameState.phase = 4;
                openPanel = 0;
            }
        }
        // Restores the small scale whichever branch ran above.
        font.getData().setScale(fontScale * scaleX, fontScale * scaleY);
        // Same back handling as the other draw methods.
        if (isTouchInRect(131, 89, 159, 71) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
            openPanel = 0;
        }
    }

    /**
     * Reads the live window size on each call; any character other than 'x' or 'y' gives 0.
     */
    public float getDimension(char axis) {
        if (axis == 'x') return Gdx.graphics.getWidth();
        if (axis == 'y') return Gdx.graphics.getHeight();
        return 0;
    }

    // Message fields are separated by '#': the first is a version number, the second a version name.
    public void parseMessage(String raw) {
        // The string "x" means no message. For "62#other#@msg#text", the name differs and 62
        // exceeds 61, so the notice is shown, and "@msg" at index 2 sets messageIndex to 2. A later
        // "@msg" would overwrite it.
        if (raw.equals("x")) return;
        dialogLines = raw.split("#");
        // Every exception is swallowed. Fewer than two fields, or a non-numeric first field when
        // the name differs, ends the try before the "@msg" scan, so messageIndex stays unchanged
        // while dialogLines keeps the split result.
        try {
            if (!dialogLines[1].equals(version)) {
                int n = Integer.parseInt(dialogLines[0]);
                if (n > versionCode) {
                    updateVisible = true;
                    menuScreen = 4;
                }
            }
            // The scan also covers fields 0 and 1.
            for (int i = 0; i < dialogLines.length; i++) {
                if (dialogLines[i].equals("@msg")) {
                    messageIndex = i;
                    menuScreen = 4;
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
        hintLines = raw.split("#");
        for (int i = 0; i < hintLines.length; i++) {
            if (hint.equals(hintLines[i])) {
                unlocked = true;
                controllerRef.setUnlocked(true);
                controllerRef.setRestricted(false);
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
            for (int i = 0; i < 117; i++) {
                Strings.texts[i] = EnglishTexts.texts[i];
            }
            font = EnglishTexts.font;
            Strings.translator = "Translation: Devon Marsh + Jamie Reed";
        } else if (lang == 1) {
            for (int i = 0; i < 117; i++) {
                Strings.texts[i] = PolishText.strings[i];
            }
            font = PolishText.font;
            Strings.translator = "Tłumaczenie: Devon Marsh";
        } else if (lang == 2) {
            for (int i = 0; i < 117; i++) {
                Strings.texts[i] = RussianText.messages[i];
            }
            font = RussianText.font;
            Strings.translator = "перевод:SilverOwl7, Иван Петров";
        } else if (lang == 3) {
            for (int i = 0; i < 117; i++) {
                Strings.texts[i] = ChineseTexts.texts[i];
            }
            font = ChineseTexts.font;
            Strings.translator = "翻譯: Lee_ABC (Tester the)";
        } else if (lang == 4) {
            for (int i = 0; i < 117; i++) {
                Strings.texts[i] = SpanishText.strings[i];
            }
            font = SpanishText.font;
            Strings.translator = "Traducción: Pablo Ruiz";
        } else if (lang == 5) {
            for (int i = 0; i < 117; i++) {
                Strings.texts[i] = CzechTexts.texts[i];
            }
            font = CzechTexts.font;
            Strings.translator = "Překlad: Jana Nováková";
        } else if (lang == 6) {
            for (int i = 0; i < 117; i++) {
                Strings.texts[i] = TurkishStrings.strings[i];
            }
            font = TurkishStrings.font;
            Strings.translator = "çeviri: Ahmet Yılmaz";
        } else if (lang == 7) {
            for (int i = 0; i < 117; i++) {
                Strings.texts[i] = PortugueseText.strings[i];
            }
            font = PortugueseText.font;
            Strings.translator = "Tradução: translator@mail.example";
        } else if (lang == 8) {
            for (int i = 0; i < 117; i++) {
                Strings.texts[i] = ItalianStrings.strings[i];
            }
            font = ItalianStrings.font;
            Strings.translator = "Traduzione: Luca Bianchi";
        } else if (lang == 9) {
            for (int i = 0; i < 117; i++) {
                Strings.texts[i] = VietnameseStrings.strings[i];
            }
            font = VietnameseStrings.font;
            Strings.translator = "Dịch: Minh Tran";
        }
        // Refreshes the menu entries from the new texts so labels switch language without
        // rebuilding them.
        if (currentScreen > -1) {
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
        for (int i = 0; i < 117; i++) {
            // replaceAll reads its first argument as a regular expression and treats '$' and '\'
            // in the replacement specially, so names containing these change the result. The three
            // lines run in order, so a first name that contains the second default name is
            // rewritten again by the next line. An unknown lang applies the names again to text
            // that was already replaced.
            Strings.texts[i] = Strings.texts[i].replaceAll("Bob", names[0]);
            Strings.texts[i] = Strings.texts[i].replaceAll("Ben", names[1]);
            Strings.texts[i] = Strings.texts[i].replaceAll("Katrin", names[2]);
        }
    }

    @Override
    public void pinchStop() {}

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX > 1000) {
                pendingSwipe = 1;
                pointerX = 0;
            } else if (velocityX < -1000) {
                pendingSwipe = 2;
                pointerX = 0;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        batch.dispose();
        frameBuffer.dispose();
        frameBufferRegion.getTexture().dispose();
        splashTexture.dispose();
        bowlMenuTexture.dispose();
        probowkaOutTexture.dispose();
        probowkaInTexture.dispose();
        pogodynkaTexture.dispose();
        getAisTexture.dispose();
        lazikMenu2Texture.dispose();
        rocketMenuTexture.dispose();
        lazikMenu1Texture.dispose();
        spaceTexture.dispose();
        electronicsTexture.dispose();
        namiotTexture.dispose();
        potatoMenuTexture.dispose();
        potatoTexture.dispose();
        windSound.dispose();
        suitMenuTexture.dispose();
        aisIconTexture.dispose();
        batDamagedTexture.dispose();
        suitMediumTexture.dispose();
        smallLogoTexture.dispose();
        dalekoTwoItemsTexture.dispose();
        gardenAliensTexture.dispose();
        glutTexture.dispose();
        glut2Texture.dispose();
        outVision2Texture.dispose();
        aliensMenuTexture.dispose();
        playTexture.dispose();
        seeds1Texture.dispose();
        seeds2Texture.dispose();
        seeds3Texture.dispose();
        outMap1Texture.dispose();
        menuTexture.dispose();
        dalekoBackTexture.dispose();
        suitLowTexture.dispose();
        gpTexture.dispose();
        outEastTexture.dispose();
        oldBatTexture.dispose();
        generatorMenuTexture.dispose();
        settingsTexture.dispose();
        oldPotatoesTexture.dispose();
        skeleton01Texture.dispose();
        dalekoOneItemTexture.dispose();
        pauseMenuTexture.dispose();
        pauseTexture.dispose();
        oldFlashlightTexture.dispose();
        postacMenuTexture.dispose();
        spanieMenuTexture.dispose();
        gameState.shelterTexture1.dispose();
        gameState.shelterTexture2.dispose();
        gameState.shelterTexture3.dispose();
        gameState.schronTexture4.dispose();
        gameState.benSchron.dispose();
        gameState.bobTexture.dispose();
        gameState.katrinShelterTexture.dispose();
        gameState.benShelterZgonTexture.dispose();
        gameState.bobDeadTexture.dispose();
        gameState.katrinDeadTexture.dispose();
        gameState.benIllTexture.dispose();
        gameState.bobIllTexture.dispose();
        gameState.katrinIllTexture.dispose();
        waterTexture.dispose();
        crossTexture.dispose();
        redTexture.dispose();
        menelMenu2Texture.dispose();
        fightRightTexture.dispose();
        oldDetectorTexture.dispose();
        foodTexture.dispose();
        toolsTexture.dispose();
        dieTexture.dispose();
        suitTexture.dispose();
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    /**
     * Runs the whole load in a fixed order: GPU objects and textures first, then sounds, then the
     * scale factors, then sprites and animations that use those factors. Preferences, input, the
     * font and saved progress come after that. Every new Texture here reads a file and creates a
     * GL texture, so the method must run on the thread that owns the GL context.
     */
    @Override
    public void create() {
            // The width and height from getDimension are cast to int, which drops any fraction;
            // for example, 1080.7 becomes 1080. The format is RGBA8888, with 8 bits for each of
            // red, green, blue and alpha.
            frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, (int) getDimension('x'), (int) getDimension('y'), false);

            frameBufferRegion = new TextureRegion(frameBuffer.getColorBufferTexture());

            batch = new SpriteBatch();

            // Each Texture(String) constructor reads an internal asset by that path. A missing
            // file throws during construction and stops the rest of create(), so every later field
            // stays unset.
            newGameTexture = new Texture("texture_menu_play_newGame.png");
            playTexture = new Texture("texture_menu_play.png");
            dlcTexture = new Texture("texture_menu_DLC.png");

            aismIconTexture = new Texture("AISM_icon.png");
            lazikOutTexture = new Texture("lazikOut.png");

            probowkaOutTexture = new Texture("probowka_out.png");
            probowkaInTexture = new Texture("probowka_in.png");

            namiotTexture = new Texture("namiot.png");
            lazikMenu1Texture = new Texture("lazikMenu1.png");
            lazikMenu2Texture = new Texture("lazikMenu2.png");
            pogodynkaTexture = new Texture("texture_game_pogodynka.png");

            rocketMenuTexture = new Texture("rocketMenu.png");
            moonMaterialTexture = new Texture("MOONMaterial.png");

            electronicsTexture = new Texture("electronics.png");

            menelMenu2Texture = new Texture("texture_game_menuMenel2.png");

            // The loop runs i from 1 to 4 and writes bukaPictures[i - 1], so buka1.png lands in bukaPictures[0]
            // and buka4.png in bukaPictures[3]; bukaPictures needs at least four entries.
            for (int i = 1; i < 5; i++) {
                bukaPictures[i - 1] = new Texture("buka" + i + ".png");
            }

            mnichTexture = new Texture("mnich1.png");

            aliensMenuTexture = new Texture("texture_menu_aliens.png");
            glutTexture = new Texture("texture_game_glut.png");
            outVisionTexture = new Texture("texture_out_vision.png");
            outVision2Texture = new Texture("texture_out_vision2.png");
            glut2Texture = new Texture("texture_game_glut2.png");
            splashTexture = new Texture("splash.png");
            getAisTexture = new Texture("getAIS.png");
            gardenAliensTexture = new Texture("texture_out_garden_aliens.png");
            splash2Texture = new Texture("splash2.png");
            menuTexture = new Texture("texture_menu.png");
            smallLogoTexture = new Texture("small_logo.png");
            gpTexture = new Texture("GP.png");
            updateMenuTexture = new Texture("texture_menu_UPDATE.png");
            aisIconTexture = new Texture("AIS_icon.png");
            settingsTexture = new Texture("texture_menu_settings.png");

            pauseTexture = new Texture("texture_pause.png");
            pauseMenuTexture = new Texture("texture_pause_menu.png");
            statsTexture = new Texture("texture_menu_stats.png");
            settingsEnTexture = new Texture("texture_menu_settings_EN.png");
            settingsPlTexture = new Texture("texture_menu_settings_PL.png");
            crossTexture = new Texture("texture_cross.png");
            // Exactly three postacMenuPictures entries are filled, indices 0 to 2, one per character
            // file.
            postacMenuPictures[0] = new Texture("texture_game_menuPostacBob.png");
            postacMenuPictures[1] = new Texture("texture_game_menuPostacBen.png");
            postacMenuPictures[2] = new Texture("texture_game_menuPostacKatrin.png");
            postacMenuTexture = new Texture("texture_game_menuPostac.png");
            okTexture = new Texture("texture_game_ok.png");
            noClickTexture = new Texture("texture_game_noClick.png");

            barRedTexture = new Texture("texture_bar_red.png");
            barYellowTexture = new Texture("texture_bar_yellow.png");
            barGreenTexture = new Texture("texture_bar_green.png");
            spanieMenuTexture = new Texture("texture_game_menuSpanie.png");

            toolsMenuTexture = new Texture("texture_game_menuTools.png");
            suitMenuTexture = new Texture("texture_game_menuSuit.png");
            suitLowTexture = new Texture("texture_game_menuSuitLOW.png");
            suitMediumTexture = new Texture("texture_game_menuSuitMEDIUM.png");
            suitHighTexture = new Texture("texture_game_menuSuitHIGH.png");
            waterTexture = new Texture("texture_game_water.png");
            foodTexture = new Texture("texture_game_food.png");
            detectorTexture = new Texture("texture_game_detector.png");
            aidTexture = new Texture("texture_game_aid.png");
            medicineOverlay = new Texture("texture_game_medicine.png");
            mapTexture = new Texture("texture_game_map.png");
            infoTexture = new Texture("texture_menu_INFO.png");
            batTexture = new Texture("texture_game_bat.png");
            flashlightTexture = new Texture("texture_game_flashlight.png");
            toolsTexture = new Texture("texture_game_tools.png");
            suitTexture = new Texture("texture_game_suit.png");
            inGreenTexture = new Texture("texture_game_inGreen.png");
            inRedTexture = new Texture("texture_game_inRed.png");
            barStartTexture = new Texture("texture_barStart.png");
            maskownicaTexture = new Texture("texture_game_maskownica.png");
            dieTexture = new Texture("texture_die.png");
            waterShelterTexture = new Texture("waterShelter.png");
            foodShelterTexture = new Texture("foodShelter.png");
            wodorTexture = new Texture("texture_wodor.png");

            barBlueTexture = new Texture("texture_barBlue.png");
            onTexture = new Texture("texture_ON.png");
            offTexture = new Texture("texture_OFF.png");
            cloudTexture = new Texture("texture_cloud.png");

            detectorDamagedTexture = new Texture("texture_game_detectorD.png");
            flashlightDamagedTexture = new Texture("texture_game_flashlightD.png");
            batDamagedTexture = new Texture("texture_game_batD.png");
            generatorMenuTexture = new Texture("texture_game_menuGenerator.png");
            noPowerTexture = new Texture("texture_noPower.png");
            noPowerLightTexture = new Texture("texture_noPowerLight.png");

            gardenTexture = new Texture("texture_out_garden.png");
            powerMenuTexture = new Texture("texture_menuPower.png");

            outMapTexture = new Texture("texture_out_map.png");
            outMap0Texture = new Texture("texture_out_map0.png");
            outMap1Texture = new Texture("texture_out_map1.png");
            outMap2Texture = new Texture("texture_out_map2.png");
            zieleMenuTexture = new Texture("texture_game_menuZiele.png");
            zieleTexture = new Texture("texture_game_ziele.png");
            menelMenuTexture = new Texture("texture_game_menuMenel.png");
            dalekoBackTexture = new Texture("texture_daleko_back.png");
            dalekoTexture = new Texture("texture_daleko.png");
            dalekoOneItemTexture = new Texture("texture_daleko_1itemy.png");
            dalekoTwoItemsTexture = new Texture("texture_daleko_2itemy.png");
            fightLeftTexture = new Texture("texture_fight_left.png");
            fightRightTexture = new Texture("texture_fight_right.png");
            redTexture = new Texture("red.png");

            backgroundTexture = new Texture("background.png");
            shareTexture = new Texture("share.png");
            shaderTexture = new Texture("shader.png");

            jumpInTexture = new Texture("texture_jumpIn.png");

            skeleton0Texture = new Texture("texture_skeleton0.png");
            skeleton1Texture = new Texture("texture_skeleton1.png");
            skeleton2Texture = new Texture("texture_skeleton2.png");
            skeleton00Texture = new Texture("texture_skeleton00.png");
            skeleton01Texture = new Texture("texture_skeleton01.png");
            skeleton02Texture = new Texture("texture_skeleton02.png");

            tut1Texture = new Texture("tut1.png");
            tut2Texture = new Texture("tut2.png");

            slimeMenuTexture = new Texture("texture_menuSlime.png");

            filterTexture = new Texture("texture_game_filter.png");
        filtrTexture = new Texture("texture_game_filtr.png");

        benHungTexture = new Texture("texture_game_benHung.png");
        gardenBetterTexture = new Texture("texture_out_garden_better.png");

        craftMenuTexture = new Texture("texture_game_menuCraft.png");
        oldWall1Texture = new Texture("texture_oldWall1.png");
        oldWall2Texture = new Texture("texture_oldWall2.png");
        oldWall3Texture = new Texture("texture_oldWall3.png");
        oldWall4Texture = new Texture("texture_oldWall4.png");
        oldBatTexture = new Texture("texture_oldBat.png");
        oldAidTexture = new Texture("texture_oldAid.png");
        oldDetectorTexture = new Texture("texture_oldDetector.png");
        oldFlashlightTexture = new Texture("texture_oldFlashlight.png");
        oldPotatoesTexture = new Texture("texture_oldPotatoes.png");
        buyDlcTexture = new Texture("texture_menu_buyDLC.png");

        outNorthTexture = new Texture("texture_out_N.png");
        outEastTexture = new Texture("texture_out_E.png");
        outWestTexture = new Texture("texture_out_W.png");
        outSouthTexture = new Texture("texture_out_S.png");

        seeds0Texture = new Texture("seeds0.png");
        seeds1Texture = new Texture("seeds1.png");
        seeds2Texture = new Texture("seeds2.png");
        seeds3Texture = new Texture("seeds3.png");
        potatoTexture = new Texture("texture_game_potato.png");
        potatoMenuTexture = new Texture("texture_game_menuPotato.png");
        bowlMenuTexture = new Texture("texture_game_menuBowl.png");
        addMoneyTexture = new Texture("texture_addHajs.png");

        spaceTexture = new Texture("space.png");

        // The first two languagePictures entries reuse the textures already held in settingsEnTexture and
        // settingsPlTexture rather than loading them again. Indices 2 to 9 are loaded here, so
        // languagePictures must hold ten entries.
        languagePictures[0] = settingsEnTexture;
        languagePictures[1] = settingsPlTexture;
        languagePictures[2] = new Texture("texture_menu_settings_RU.png");
        languagePictures[3] = new Texture("texture_menu_settings_CH.png");
        languagePictures[4] = new Texture("texture_menu_settings_SP.png");
        languagePictures[5] = new Texture("texture_menu_settings_CZ.png");
        languagePictures[6] = new Texture("texture_menu_settings_TU.png");
        languagePictures[7] = new Texture("texture_menu_settings_PO.png");
        languagePictures[8] = new Texture("texture_menu_settings_IT.png");
        languagePictures[9] = new Texture("texture_menu_settings_WI.png");

        int slimeIndex = 0;

        // every slime texture fills two consecutive slots
        for (int slot = 0; slot < 8; slot += 2, slimeIndex++) {
            // Tracing the loop: slot 0 and 1 get texture_slime0, slot 2 and 3 get texture_slime1,
            // up to slot 6 and 7 with texture_slime3. After the loop, slimeIndex is 4 and
            // slimePictures needs eight entries.
            slimePictures[slot] = new Texture("texture_slime" + slimeIndex + ".png");
            slimePictures[slot + 1] = new Texture("texture_slime" + slimeIndex + ".png");
        }

        // With craftCount at 10, the files texture_game_menuCraft_0 to
        // texture_game_menuCraft_9 go into craftPictures[0] to craftPictures[9].
        for (int index = 0; index < craftCount; index++) {
            craftPictures[index] = new Texture("texture_game_menuCraft_" + index + ".png");
        }

        modsTexture = new Texture("texture_menu_play_mods.png");
        // Every sound below is created through the same two calls from a file name, each into its
        // own Music field.
        clickSound = Gdx.audio.newMusic(Gdx.files.internal("click.ogg"));

        windSound = Gdx.audio.newMusic(Gdx.files.internal("wind.ogg"));
        menuMusic = Gdx.audio.newMusic(Gdx.files.internal("SwuMx Shamana Puff.ogg"));
        sleepSound = Gdx.audio.newMusic(Gdx.files.internal("sleep.ogg"));
        rocketStartSound = Gdx.audio.newMusic(Gdx.files.internal("rocketStart.ogg"));
        rocketStart2Sound = Gdx.audio.newMusic(Gdx.files.internal("rocketStart2.ogg"));
        gardenSound = Gdx.audio.newMusic(Gdx.files.internal("garden.ogg"));
        cashSound = Gdx.audio.newMusic(Gdx.files.internal("sound_cash.ogg"));
        gameMusic = Gdx.audio.newMusic(Gdx.files.internal("Midnight Syndicate - Grisly Reminder.ogg"));
        deadSound = Gdx.audio.newMusic(Gdx.files.internal("dead.ogg"));
        kaszelSound = Gdx.audio.newMusic(Gdx.files.internal("kaszel.ogg"));
        geigerSound = Gdx.audio.newMusic(Gdx.files.internal("geiger1.ogg"));
        hitSound = Gdx.audio.newMusic(Gdx.files.internal("fight.ogg"));

        // Only these two tracks are set to loop; every other Music here keeps the Music default of
        // not looping, so each plays once per start.
        menuMusic.setLooping(true);
        gameMusic.setLooping(true);

        // Converts design coordinates to device pixels per axis. For example, a getDimension('x')
        // of 480 over a screenWidth of 160 gives scaleX 3, and the two axes can differ when the
        // aspect ratio does.
        scaleX = getDimension('x') / screenWidth;
        scaleY = getDimension('y') / screenHeight;

        // Always one third of scaleX; with scaleX 3 this gives deltaScale 1.0.
        deltaScale = scaleX / 3.0F;

        // Each head gets a normal and an ill sprite, each from its own texture. Both get identical
        // setScale, setOrigin and setPosition calls, so switching between them keeps the same size and placement.
        Texture textureA = new Texture("BobHead.png");
        bobHeadSprite = new Sprite(textureA);
        Texture textureB = new Texture("BobHeadIll.png");
        bobHeadIllSprite = new Sprite(textureB);
        bobHeadSprite.setScale(scaleX, scaleY);
        bobHeadSprite.setOrigin(0, 0);
        // The setPosition arguments are design numbers times the scale factors; with scaleX 3 and scaleY 3
        // this head gets 171 and 120.
        bobHeadSprite.setPosition(scaleX * 57, scaleY * 40);

        bobHeadIllSprite.setScale(scaleX, scaleY);
        bobHeadIllSprite.setOrigin(0, 0);
        bobHeadIllSprite.setPosition(scaleX * 57, scaleY * 40);

        textureA = new Texture("KatrinHead.png");
        katrinHeadSprite = new Sprite(textureA);
        textureB = new Texture("KatrinHeadIll.png");
        katrinHeadIllSprite = new Sprite(textureB);
        katrinHeadSprite.setScale(scaleX, scaleY);
        katrinHeadSprite.setOrigin(0, 0);
        katrinHeadSprite.setPosition(scaleX * 37, scaleY * 39);

        katrinHeadIllSprite.setScale(scaleX, scaleY);
        katrinHeadIllSprite.setOrigin(0, 0);
        katrinHeadIllSprite.setPosition(scaleX * 37, scaleY * 39);

        textureA = new Texture("BenHead.png");
        benHeadSprite = new Sprite(textureA);
        textureB = new Texture("BenHeadIll.png");
        benHeadIllSprite = new Sprite(textureB);
        benHeadSprite.setScale(scaleX, scaleY);
        benHeadSprite.setOrigin(0, 0);
        benHeadSprite.setPosition(scaleX * 17, scaleY * 31);

        benHeadIllSprite.setScale(scaleX, scaleY);
        benHeadIllSprite.setOrigin(0, 0);
        benHeadIllSprite.setPosition(scaleX * 17, scaleY * 31);

        // The logo sprite reuses the smallLogoTexture loaded earlier instead of reading the file again.
        logoSprite = new Sprite(smallLogoTexture);
        logoSprite.setScale(scaleX, scaleY);
        logoSprite.setOrigin(80, 45);
        // setScale is called a second time here with one third of each scale factor, after setOrigin was given 80
        // and 45.
        logoSprite.setScale(scaleX / 3, scaleY / 3);
        logoSprite.setPosition(scaleX * 72, scaleY * 66);

        fanSprite = new Sprite(new Texture("fan.png"));
        fanSprite.setScale(scaleX, scaleY);
        // The fan sprite uses fractional design numbers, 2.5 for setOrigin and 105.5 and 58.5 for setPosition, so
        // its scaled values are not whole pixels in general.
        fanSprite.setOrigin(2.5F, 2.5F);
        fanSprite.setPosition(scaleX * 105.5F, scaleY * (58.5F));

        blackSprite = new Sprite(new Texture("texture_black.png"));
        blackSprite.setScale(scaleX, scaleY);
        blackSprite.setOrigin(0, 0);
        blackSprite.setPosition(0, 0);

        // The bat sprite passes 0 as the setPosition y argument, so unlike the other sprites its vertical
        // value is not scaled.
        fightBatSprite = new Sprite(new Texture("texture_fight_bat.png"));
        fightBatSprite.setScale(scaleX, scaleY);
        fightBatSprite.setOrigin(80, 0);
        fightBatSprite.setPosition(scaleX * 77, 0);

        // The index picks the texture in runs: 0 and 1 give seeds0Texture, 2 to 4 give
        // seeds1Texture, 5 to 8 give seeds2Texture, and 9 and 10 give seeds3Texture. Index 6, for
        // example, yields seeds2Texture; any index above 10 throws.
        seedsPictures = new Texture[]{seeds0Texture, seeds0Texture, seeds1Texture, seeds1Texture, seeds1Texture, seeds2Texture, seeds2Texture, seeds2Texture, seeds2Texture, seeds3Texture, seeds3Texture};

        // Only flickerFrames[0] is filled here, with four frames of duration 4 that loop in
        // order.
        flickerFrames[0] = new Animation<>(4f, new TextureRegion(new Texture("light1_0.png")), new TextureRegion(new Texture("light1_1.png")), new TextureRegion(new Texture("light1_2.png")), new TextureRegion(new Texture("light1_3.png")));
        flickerFrames[0].setPlayMode(Animation.PlayMode.LOOP);

        // With Animation.PlayMode.LOOP_PINGPONG the four frames run in the order 0, 1, 2, 3, 2, 1, 0 and
        // repeat, each held for a duration of 3.
        rocketFrames = new Animation<>(3f, new TextureRegion(new Texture("animation_rocket0.png")),
                new TextureRegion(new Texture("animation_rocket1.png")),
                new TextureRegion(new Texture("animation_rocket2.png")),
                new TextureRegion(new Texture("animation_rocket3.png")));
        rocketFrames.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        // Two of the seven frames are the blink image. With LOOP_RANDOM the animation picks a
        // random frame each time the frame duration of 15 elapses, so roughly 2 in 7 picks show a
        // blink at irregular moments.
        katrinBlinkAnimation = new Animation<>(15f, new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("katrinMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("katrinMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")));
        katrinBlinkAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);
        // Built the same way as the Katrin blink, with seven frames of which two are the blink
        // image, played in random order.
        benBlinkAnimation = new Animation<>(15f, new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("benMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("benMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")));
        benBlinkAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);
        bobBlinkAnimation = new Animation<>(15f, new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("bobMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("bobMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")));
        bobBlinkAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);

        // Five freeze frames, each with duration 5, loop in order, so one full cycle spans a state
        // time of 25.
        freezeFrames = new Animation<>(5f, new TextureRegion(new Texture("frezz0.png")),
                new TextureRegion(new Texture("frezz1.png")),
                new TextureRegion(new Texture("frezz2.png")),
                new TextureRegion(new Texture("frezz3.png")),
                new TextureRegion(new Texture("frezz4.png")));
        freezeFrames.setPlayMode(Animation.PlayMode.LOOP);

        // Every saved value read later in this method comes through this one handle.
        prefs = Gdx.app.getPreferences("Can't touch this");

        // Passing this makes the screen's own GestureListener methods receive the detected
        // gestures.
        inputListener = new GestureDetector(this);

        Gdx.input.setInputProcessor(inputListener);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // The font file must have its page images beside it, because BitmapFont loads them
        // relative to the .fnt file.
        font = new BitmapFont(Gdx.files.internal("czcionka.fnt"));

        // The font scale combines fontScale with each axis factor; with fontScale 0.3 and scaleX 3,
        // for example, glyphs are drawn at 0.9 horizontally.
        font.getData().setScale(scaleX * fontScale, scaleY * fontScale);

        // The menu track is only acted on here when musicOn is set; otherwise it stays loaded but
        // untouched.
        if (musicOn) menuMusic.play();

        setLanguage(language);

        gameState = new ShelterState();

        // The day for each slot is read only when that slot's flag is set; otherwise slot0Day or
        // slot1Day keeps the value it already held.
        slot0Saved = prefs.getBoolean("save0");
        slot1Saved = prefs.getBoolean("save1");
        if (slot0Saved) {
            slot0Day = prefs.getInteger("day0");
        }
        if (slot1Saved) {
            slot1Day = prefs.getInteger("day1");
        }

        shelterBatch = new SpriteBatch();
        shelterBatch.enableBlending();

        frameBufferRegion = new TextureRegion(seeds3Texture);

        // flip(false, true) leaves the horizontal direction alone and inverts the region
        // vertically.
        frameBufferRegion.flip(false, true);

        // Indices 0 to 7 load texture_game_generatorWoda0 to texture_game_generatorWoda7, so
        // generatorWodaPictures needs eight entries.
        for (int index = 0; index < 8; index++) {
            generatorWodaPictures[index] = new Texture("texture_game_generatorWoda" + index + ".png");
        }

        // Six statistics entries, indices 0 through 5, are read as pairs. A missing value defaults to 0
        // and a missing checksum to 137, and integrityCheck is called on each entry right after its pair
        // is loaded.
        for (int index = 0; index <= 5; index++) {
            statistics[index].value = prefs.getInteger("statystyki" + index, 0);
            statistics[index].checkSum = prefs.getInteger("statystykiSum" + index, 137);
            statistics[index].integrityCheck();
        }

        // A missing key reads as false for GOOGLE_PLAY_API. A missing lang key falls back to the
        // platform's default language.
        cheatDetected = prefs.getBoolean("GOOGLE_PLAY_API", false);
        language = prefs.getInteger("lang", controllerRef.getDefaultLanguage());

        slot0Hard = prefs.getBoolean("saveHard0", false);
        slot1Hard = prefs.getBoolean("saveHard1", false);

        // The value and its checksum are stored under two separate keys, with defaults 0 and 137,
        // and are checked together below.
        score.value = prefs.getInteger("H69", 0);
        score.checkSum = prefs.getInteger("WordKey", 137);

        // When the stored pair does not pass isIntact, the loaded value is replaced with -69
        // through set instead of being used.
        if (!score.isIntact()) {
            score.set(-69);
        }

        // Each ChoiceOption takes a texture, a number, two text entries and false. Entry 2 is built
        // with 0 and two empty strings, so it shows no title or description text.
        entries[0] = new ChoiceOption(new Texture("texture_menu_play_mods_0.png"), 8, Strings.texts[82], Strings.texts[83], false);
        entries[1] = new ChoiceOption(new Texture("texture_menu_play_mods_1.png"), 15, Strings.texts[84], Strings.texts[85], false);
        entries[2] = new ChoiceOption(new Texture("texture_menu_play_mods_3.png"), 0, "", "", false);
        entries[3] = new ChoiceOption(new Texture("texture_menu_play_mods_4.png"), 15, Strings.texts[89], Strings.texts[90], false);
        entries[4] = new ChoiceOption(new Texture("texture_menu_play_mods_5.png"), 12, Strings.texts[93], Strings.texts[94], false);

        // Copies the isFinished result and three per-index isAvailable results out of achievements once at load
        // time; later changes in achievements are not reflected here unless they are read again.
        unlocked = achievements.isFinished();

        for (int index = 0; index < 3; index++) {
            unlockedFlags[index] = achievements.isAvailable(index);
        }

        // The platform check result is stored once, as the final step of loading.
        platformState = controllerRef.check();

    }

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		// Consumes only the Back key; every other key is passed on.
		return keycode == Input.Keys.BACK;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Intro branch: shows the credits until introTimer runs out, then loads menu state once
		// and moves to 0.
		if(currentScreen == -1) {
			batch.begin();
			batch.draw(splashTexture, 0, 0,
					screenWidth * scaleX, screenHeight * scaleY);
			font.setColor(0.27450982f, 0.54901963f, 0.40784314f, 1f);
			font.getData().setScale(tinyFontScale*scaleX, tinyFontScale*scaleY);
			font.draw(batch, "Programmer: Sam Coder\nGraphic   : Sam Coder\nMusic:\nSwuM. x Shamana \"Puff\"\nGrisly Reminder\"Midnight Syndicate\"", 0*scaleX, 31*scaleY, 160*scaleX, 1, true);
			font.setColor(0, 0, 0, 1);
			introTimer-=0.9;
			if (introTimer < 0) {
				message = controllerRef.fetchMessage();
				parseMessage(controllerRef.fetchMessage());
				currentScreen = 0;
				pointerX = 0;
				controllerRef.setPanelOpen(true);
				// unlocked ends true if the overall check passes or any of the three slots is
				// unlocked.
				unlocked=achievements.isFinished();
				for(int i=0;i<3;i++) {
					unlockedFlags[i]=achievements.isAvailable(i);
					if (unlockedFlags[i]) unlocked=true;
				}
				// Restores the saved language, defaulting to 0. setLanguage is applied before the hint and
				// tags are fetched.
				language = prefs.getInteger("JAKI", 0);
				setLanguage(language);
				hint=controllerRef.fetchHint();
				parseTags(controllerRef.fetchTags());
			}
			fadeOut();
		}else
		if (currentScreen == 0) {
			batch.begin();
			drawMenuScreen();
			fadeOut();
		}else
		if (currentScreen == 1) {
			batch.begin();
			gameState.update();
			// When no overlay is open, openPanel picks the panel to draw. Value 15 and values
			// above 20 draw no panel.
			if (!pauseMenuOpen)
			{
				if(openPanel==0)
				{
					controllerRef.setPanelOpen(false);
					gameState.handleShelterTouch();
					batch.draw(pauseTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
				}
				else if (openPanel==1)
				{
					drawBedsPanel();
				}else
				if (openPanel == 2){drawPotatoesPanel();}else
				if (openPanel == 3){drawPotPanel();}else
				if (openPanel == 4){drawSuitPanel();}else
				if (openPanel == 5){drawToolsPanel();}else
				if (openPanel == 6){drawWaterGeneratorPanel();}else                          //Draw upgrade panel
				if (openPanel == 7){drawPowerGeneratorPanel();}else
				if (openPanel == 8){drawDirectionMenu();}else
				if (openPanel == 9){renderChoice();}else
				if (openPanel == 10){drawMapMenu();}else
				if (openPanel == 11){drawOxygenGeneratorPanel();}else
				if (openPanel == 12){drawHerbsPanel();}else
				if (openPanel == 13){drawHoboPanel();}else
				if (openPanel == 14){drawSlimePanel();}else
				if (openPanel == 16){renderRecipes();}else

				if (openPanel == 17){renderSecret();}else
				if (openPanel == 18){drawDoorPanel();}else
				if (openPanel == 19){drawRoverPanel();}else
				if (openPanel == 20){drawRocketPanel();}

			} else {
				// Preferences overlay. crossTexture is drawn over the x=37, 69 or 98 toggle while its
				// option is off.
				controllerRef.setPanelOpen(true);
				//background
				batch.draw(pauseMenuTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
				if (!musicOn)
					batch.draw(crossTexture,
							37* scaleX, 41* scaleY,
							crossTexture.getWidth() * scaleX, crossTexture.getHeight() * scaleY);
				if (!soundEnabled)
					batch.draw(crossTexture,
							69* scaleX, 41* scaleY,
							crossTexture.getWidth() * scaleX, crossTexture.getHeight() * scaleY);

				if (!flickerOn)
					batch.draw(crossTexture,
							98* scaleX, 41* scaleY,
							crossTexture.getWidth() * scaleX, crossTexture.getHeight() * scaleY);

				batch.draw(languagePictures[language],
						67* scaleX, 5* scaleY,
						screenWidth * scaleX, screenHeight * scaleY);
				// Only the first matching rectangle acts per frame, so the back area and the Back key
				// take precedence over the toggles.
				if (isTouchInRect(11,80,28,67) || Gdx.input.isKeyPressed(Input.Keys.BACK))
				{
					pointerX=0;
					if (soundEnabled) clickSound.play();
					pauseMenuOpen = false;
					font.setColor(Color.BLACK);
					font.getData().setScale(fontScale * scaleX, fontScale * scaleY);
				}else if ( isTouchInRect(26,49,43,32)){
					pointerX=0;

					if (soundEnabled) clickSound.play();
					// Turning music off pauses gameMusic; turning them on plays it again.
					musicOn = !musicOn;
					if (!musicOn)
						gameMusic.pause();
					else
						gameMusic.play();

				} else if ( isTouchInRect(57,49,75,32)){

					pointerX=0;
					// The flag flips before the check, so the click plays only when sound is being
					// turned on.
					soundEnabled = !soundEnabled;
					if (soundEnabled)
						clickSound.play();
				} else if ( isTouchInRect(87,49,105,32)){
					pointerX=0;
					flickerOn = !flickerOn;
					if (soundEnabled)
						clickSound.play();
				} else if ( isTouchInRect(118,49,139,32)){
					pointerX=0;
					if (soundEnabled)
						clickSound.play();
					// Wraps the language, e.g. 9 becomes 10, which exceeds 9, so it resets to 0. The
					// result is saved at once.
					if (++language>LANGUAGE_COUNT-1) language=0;
					setLanguage(language);
					prefs.putInteger("JAKI", language);
					prefs.flush();
				} else if ( isTouchInRect(54,74,105,54)){
					pointerX=0;
					if (soundEnabled)
						clickSound.play();
					gameMusic.stop();
					if (musicOn)
						menuMusic.play();
					// The round is reset only while gameState.phase is 0 to 3.
					if (gameState.phase == 0 || gameState.phase == 1 || gameState.phase == 2 || gameState.phase == 3)
						gameState.saveState();
					if (gameState.day.value > statistics[0].value)
					{
						// Both counters are verified before the copy, so tampering with either is
						// flagged. The new best is then saved with its checksum.
						statistics[0].integrityCheck();
						gameState.day.integrityCheck();
						statistics[0].set(gameState.day.value);
						prefs.putInteger("statystyki0" , statistics[0].value);
						prefs.putInteger("statystykiSum0" , statistics[0].checkSum);
						prefs.flush();
					}
					currentScreen = 0;
					pauseMenuOpen = false;
					fadeAlpha = 1f;
				}
			}
			fadeOut();
		} else
		if (currentScreen == 2)
		{
			batch.begin();
			// stateTimer grows 0.015 per frame, so about 67 frames pass before the round starts.
			if(stateTimer>0.99f)
			{
				stateTimer=0;
				blackSprite.setAlpha(0f);
				// The round is reset, prepared, refreshed and started in the same frame that
				// currentScreen switches to 1.
				gameState.saveState();
				currentScreen = 1;
				gameState.prepareRound();
				gameState.drawShelter();
				gameState.checkGameOver();
				fadeAlpha = 1f;
			}else{
				batch.draw(spaceTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			}
			blackSprite.setAlpha(stateTimer);
			blackSprite.draw(batch);
			stateTimer+=0.015f;
			fadeOut();

		} else
		if (currentScreen == 7)
		{
			batch.begin();
			if (stateTimer > 0.99f)
			{
				stateTimer=0;
				blackSprite.setAlpha(0f);
				// Clears the save flag for the current slot before recording the session's totals.
				prefs.putBoolean("save"+saveSlot, false);
				prefs.flush();

				// statistics[3] counts this exit, and score accumulates earnedScore. Each is persisted with
				// its checksum.
				statistics[3].increase(1);
				score.increase(gameState.earnedScore.value);
				prefs.putInteger("H69", score.value);
				prefs.putInteger("WordKey", score.checkSum);
				prefs.flush();
				prefs.putInteger("statystyki" + (3) , statistics[3].value);
				prefs.putInteger("statystykiSum" + (3) , statistics[3].checkSum);
				prefs.flush();
				
				gameMusic.stop();
				if (musicOn)
					menuMusic.play();
				if (gameState.day.value > statistics[0].value)
				{
					statistics[0].integrityCheck();
					gameState.day.integrityCheck();
					statistics[0].set(gameState.day.value);
					prefs.putInteger("statystyki" + (0) , statistics[0].value);
					prefs.putInteger("statystykiSum" + (0) , statistics[0].checkSum);
					prefs.flush();
				}
				menuScreen=0;
				// saveSlot 0 clears slot0Saved and slot0Day; any other slot clears slot1Saved and
				// slot1Day.
				if (saveSlot==0)
				{
					slot0Saved = false;
					slot0Day = 0;
				} else	{
					slot1Saved = false;
					slot1Day = 0;
				}
				currentScreen = 0;
				fadeAlpha = 1f;
				// Requests the overlay only when nothing was found unlocked during the intro.
				if (!unlocked) controllerRef.requestOverlay(true);
			}else{
				batch.draw(gameState.schronTexture4, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			}
			blackSprite.setAlpha(stateTimer);
			blackSprite.draw(batch);
			fadeOut();
			// The earned amount is drawn after the fade, so it stays on top of the overlay.
			batch.draw(addMoneyTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			font.setColor(0.61960787f, 0.83137256f, 0.88235295f, 1f);
			font.draw(batch, "+"+gameState.earnedScore.value, 1,63 * scaleY, screenWidth * scaleX,1,false);
			font.setColor(Color.BLACK);
			// At 0.005 per frame this transition lasts about 199 frames.
			stateTimer+=0.005f;
		} else
		if (currentScreen == 4)
		{
			controllerRef.setPanelOpen(false);
			batch.begin();
			gameState.draw();
			// The label and text appear only in the last 180 frames of the countdown.
			if (countdown < 180)
			{
				batch.draw(jumpInTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
				font.setColor(Color.FIREBRICK);
				font.draw(batch, Strings.texts[115], 0,65 * scaleY, screenWidth * scaleX,1,false);
				font.setColor(Color.BLACK);
			}
			// gameState.handleRoomTouch runs only once the fade-in has nearly finished.
			if ( fadeAlpha < 0.1f) gameState.handleRoomTouch();
			// The countdown freezes while resultPending is set.
			if (!resultPending) countdown--;
			if (tutorialStep == 2) batch.draw(tut2Texture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			// pointerX becomes nonzero once touchDown writes the pointer x into it. From then
			// on tutorialStep drops to 1 and the card stops drawing.
			if (pointerX!=0) if (tutorialStep==2) tutorialStep=1;
			// Because countdown stays negative, this check repeats each frame until the relevant
			// sound has stopped. Only then does it move to 3 and count a statistics[4] event.
			if (countdown < 0)	{
				fadeAlpha = 1f;
				if(hardMode) {
					if (!rocketStartSound.isPlaying()) {
						resultPending=false;
						currentScreen = 3;
						countdown = 630;
						if (musicOn) menuMusic.play();
						statistics[4].increase(1);
						prefs.putInteger("statystyki" + (4) , statistics[4].value);
						prefs.putInteger("statystykiSum" + (4) , statistics[4].checkSum);
						prefs.flush();
					}
				}else{
					if (!rocketStart2Sound.isPlaying()) {
						resultPending=false;
						currentScreen = 3;
						countdown = 630;
						if (musicOn) menuMusic.play();
						statistics[4].increase(1);
						prefs.putInteger("statystyki" + (4) , statistics[4].value);
						prefs.putInteger("statystykiSum" + (4) , statistics[4].checkSum);
						prefs.flush();
					}
				}
			} else	{
				// A pending result returns to state 1 with gameState.phase 0, but only after the
				// same sound has finished.
				if (resultPending) {
					fadeAlpha = 1f;
					if(hardMode) {
						if (!rocketStartSound.isPlaying()) {
							currentScreen = 1;
							countdown = 630;
							resultPending=false;
							if (musicOn) gameMusic.play();
							gameState.phase=0;
						}
					}else{
						if (!rocketStart2Sound.isPlaying()) {
							currentScreen = 1;
							countdown = 630;
							resultPending=false;
							if (musicOn) gameMusic.play();
							gameState.phase=0;
						}
					}
				}
			}
			fadeOutSlow();
		} else
		if (currentScreen == 5)
		{
			controllerRef.setPanelOpen(false);
			batch.begin();
			batch.draw(backgroundTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			// The bar height is fightMeter/4 virtual units. For example, 180 gives 45, half the
			// screen.
			batch.draw(redTexture, 0, 0, screenWidth * scaleX, (fightMeter / 4f) * scaleY);
			fightBatSprite.draw(batch);
			if (fightBatSprite.getRotation() > 0) fightBatSprite.rotate(-5);
			else if(fightBatSprite.getRotation() < 0) fightBatSprite.rotate(5);
			// What pendingSwipe means depends on fightRight. On the right side, 1 adds 45 and
			// plays the hit while 2 subtracts 50; on the left they swap. After a swipe on the
			// right side, hardMode draws fightRight again at random, and otherwise the side
			// switches.
			if (fightRight)
			{
				if (pendingSwipe == 1)
				{
					fightMeter += 45; pendingSwipe = 0;
					if(hardMode) fightRight = random.nextBoolean();
					else fightRight = false;
					fightBatSprite.setRotation(-75);
					if (soundEnabled) hitSound.play();
				}
				else if (pendingSwipe == 2) {
					fightMeter -= 50; pendingSwipe = 0;
					if(hardMode) fightRight = random.nextBoolean();
					else fightRight = false;
					fightBatSprite.setRotation(75);
				}
				batch.draw(fightRightTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			}else{
				if (pendingSwipe == 2)
				{
					fightMeter += 45; pendingSwipe = 0;
					fightRight = random.nextBoolean();
					fightBatSprite.setRotation(75);
					if (soundEnabled) hitSound.play();
				}
				else if (pendingSwipe == 1) {
					fightMeter -= 50; pendingSwipe = 0;
					fightRight = random.nextBoolean();
					fightBatSprite.setRotation(-75);
				}
				batch.draw(fightLeftTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			}

			// Drains one unit per frame. Reaching 320 wins the fight; reaching 0 or having exactly
			// one bat point left falls to the reset branch.
			if (fightMeter > 0) fightMeter--;
			if (fightMeter > 0 && gameState.batExpeditionStat.value != 1)
			{
				// Example: from 180, four quick +45 actions reach 360, which clears 320. The win
				// costs a bat point, adds 8 earnedScore, and sets batBroke when one point remains.
				if (fightMeter >= 320) {
					gameState.phase = 9;
					currentScreen = 1;
					gameState.earnedScore.increase(8);
					gameState.batExpeditionStat.decrease(1);
					if (gameState.batExpeditionStat.value == 1) batBroke = true;
				}
			}else{
				// Indexing by expeditionMember.value-1 needs expeditionMember.value to be at least 1 here. Each counter is
				// verified before being zeroed.
				gameState.thirst[gameState.expeditionMember.value-1].integrityCheck();
				gameState.condition[gameState.expeditionMember.value-1].integrityCheck();
				gameState.thirst[gameState.expeditionMember.value-1].set(0);
				gameState.condition[gameState.expeditionMember.value-1].set(0);
				gameState.hunger[gameState.expeditionMember.value-1].integrityCheck();
				gameState.hunger[gameState.expeditionMember.value-1].set(0);
				gameState.suitState.set(-8);
				gameState.backupStat.set(0);
				gameState.phase = 0;
				currentScreen = 1;
				// Appends a text entry and a space to the running log.
				log+=Strings.texts[76]+" ";
				gameState.makingSuit=true;
				gameState.flashlightExpeditionStat.set(0);
				gameState.batExpeditionStat.set(0);
				gameState.drawShelter();
				if (gameState.expeditionMember.value-1 == 1)
				{
					statistics[4].increase(1);
					prefs.putInteger("statystyki" + (4) , statistics[4].value);
					prefs.putInteger("statystykiSum" + (4) ,statistics[4].checkSum);
					prefs.flush();
				}
				gameState.expeditionMember.set(0);
			}

		} else
		if (currentScreen == 3)
		{
			batch.begin();
			if(stateTimer>0.99f)
			{
				stateTimer=0;
				blackSprite.setAlpha(0f);
				
				prefs.putBoolean("save"+saveSlot, false);
				prefs.flush();

				statistics[2].increase(1);
				prefs.putInteger("statystyki" + (2) , statistics[2].value);
				prefs.putInteger("statystykiSum" + (2) , statistics[2].checkSum);
				prefs.flush();
				score.increase(gameState.earnedScore.value);
				prefs.putInteger("H69", score.value);
				prefs.putInteger("WordKey", score.checkSum);
				prefs.flush();

				gameMusic.stop();
				if (musicOn)	menuMusic.play();
				if (gameState.day.value>statistics[0].value)
				{
					statistics[0].integrityCheck();
					gameState.day.integrityCheck();
					statistics[0].set(gameState.day.value);
					prefs.putInteger("statystyki" + (0) , statistics[0].value);
					prefs.putInteger("statystykiSum" + (0) , statistics[0].checkSum);
					prefs.flush();
				}
				menuScreen=0;
				if (saveSlot==0)
				{
					slot0Saved=false;
					slot0Day = 0;
				}else{
					slot1Saved=false;
					slot1Day = 0;
				}
				currentScreen=0;
				fadeAlpha = 1f;

				if (!unlocked) controllerRef.requestOverlay(true);

			}else{
				batch.draw(dieTexture,0,0,screenWidth*scaleX,screenHeight*scaleY);
			}
			blackSprite.setAlpha(stateTimer);
			blackSprite.draw(batch);
			fadeOut();
			batch.draw(addMoneyTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			font.setColor(0.61960787f, 0.83137256f, 0.88235295f, 1f);
			font.draw(batch, "+"+gameState.earnedScore.value, 1,63 * scaleY, screenWidth * scaleX,1,false);
			font.setColor(Color.BLACK);
			stateTimer+=0.005f;
		}else
			batch.begin();
		batch.end();
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// Stores the pointer position without consuming the event. The nonzero x also counts as
		// activity for tutorialStep.
		pointerX = Gdx.input.getX();
		pointerY = Gdx.input.getY();
		return false;
	}

	public void fadeOut()
	{
		// The overlay is drawn every call. Only its alpha update stops once fadeAlpha falls below
		// the step.
		blackSprite.draw(batch);
		if (fadeAlpha>=0.08f){
			// From 1, about 12 frames bring it to roughly 0.04, below the 0.08 step, where it
			// stays.
			fadeAlpha-= 0.08;
			blackSprite.setAlpha(fadeAlpha);
		}
	}

	public void fadeOutSlow()
	{
		blackSprite.draw(batch);
		if (fadeAlpha>=0.04f){
			// Half the step of fadeOut, so the same fade takes about twice as many frames. The
			// result branch uses this slower version.
			fadeAlpha-= 0.04;
			blackSprite.setAlpha(fadeAlpha);
		}
	}

    // Draws the current menu screen and handles touches on it.
    public void drawMenuScreen() {
        // Shared counter for the while loops below. Only one screen branch runs per call and each
        // runs at most one such loop, so every loop starts from 0.
        int i = 0;
        // menuTexture is passed with the full layout size, 160*scaleX by 90*scaleY. Each screen's
        // backdrop below uses the same full-size arguments.
        this.batch.draw(this.menuTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
        this.logoSprite.draw(this.batch);
        this.logoSprite.setScale(this.wobbleOffset, this.wobbleOffset);
        // The offset rises by 0.008*scaleX per call and falls by 0.015*scaleX. With scaleX = 6 the
        // turning points are 2 and 4, steps are 0.048 up and 0.09 down, so a rise takes about 42
        // calls and a fall about 23. The value given to logoSprite.setScale was read before this update, so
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
        this.batch.draw(this.aisIconTexture, this.scaleX * 143.0f, this.scaleY * 1.0f, this.scaleX * 16.0f, this.scaleY * 16.0f);
        this.batch.draw(this.gpTexture, this.scaleX * 1.0f, this.scaleY * 5.0f, this.scaleX * 30.0f, this.scaleY * 8.0f);
        // The scale is set again every call because later screens leave the font at other scales
        // and colours.
        this.font.getData().setScale(this.scaleX * this.tinyFontScale, this.scaleY * this.tinyFontScale);
        this.font.setColor(Color.WHITE);
        this.font.draw(this.batch, "examplestudio " + this.version, this.scaleX * 1.0f, this.scaleY * 3.0f);
        // While unlocked is false, dlcTexture is passed over the whole layout on every screen.
        if (!this.unlocked) {
            this.batch.draw(this.dlcTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
        }
        // Main menu. Buttons form an else-if chain, so at most one is handled per call, checked in
        // this order. menuScreen values with no branch here paint only the common layer above.
        if (this.menuScreen == 0) {
            if (isTouchInRect(1, 87, 30, 69)) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                // Opens a fixed external page and stays on the main menu.
                Gdx.net.openURI("https://play.google.com/store/apps/dev?id=1234567890123456789");
            } else if (isTouchInRect(141, 89, 159, 69)) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                // Does not exit by itself: it flags exitPending and shows screen 8. Backing out of
                // screen 8 clears the flag again.
                this.exitPending = true;
                this.menuScreen = 8;
            } else if (isTouchInRect(37, 64, 62, 40)) {
                // Entering screens 2, 3, 1 and 6 deactivates controllerRef; each of their back
                // buttons calls setPanelOpen(true) again.
                this.controllerRef.setPanelOpen(false);
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.menuScreen = 2;
            } else if (isTouchInRect(64, 64, 94, 37)) {
                this.controllerRef.setPanelOpen(false);
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.menuScreen = 3;
            } else if (isTouchInRect(96, 64, 121, 40)) {
                this.controllerRef.setPanelOpen(false);
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.menuScreen = 1;
            } else if (isTouchInRect(142, 66, 159, 49)) {
                this.controllerRef.setPanelOpen(false);
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.menuScreen = 6;
            } else if (isTouchInRect(64, 88, 96, 69) && !this.unlocked) {
                this.controllerRef.setPanelOpen(true);
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.menuScreen = 5;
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
        } else if (this.menuScreen == 1) {
            // Preferences screen. The backdrop comes first, then marks for options that are off, then
            // the page image.
            this.batch.draw(this.settingsTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            // A mark appears for each option that is switched off: effects at (63,61), sound at
            // (101,61) and animation at (102,36).
            if (!this.musicOn) {
                this.batch.draw(this.crossTexture, this.scaleX * 63.0f, this.scaleY * 61.0f, this.crossTexture.getWidth() * this.scaleX, this.crossTexture.getHeight() * this.scaleY);
            }
            if (!this.soundEnabled) {
                this.batch.draw(this.crossTexture, this.scaleX * 101.0f, this.scaleY * 61.0f, this.crossTexture.getWidth() * this.scaleX, this.crossTexture.getHeight() * this.scaleY);
            }
            if (!this.flickerOn) {
                this.batch.draw(this.crossTexture, this.scaleX * 102.0f, this.scaleY * 36.0f, this.crossTexture.getWidth() * this.scaleX, this.crossTexture.getHeight() * this.scaleY);
            }
            this.batch.draw(this.languagePictures[this.language], 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            // While isPressedIn holds on a button, a caption is drawn at (13,13.5) in a 133-wide
            // centred line. These rectangles match buttons handled below, and the (91,72)–(107,56)
            // one shows no caption.
            if (isPressedIn(90, 54, 107, 38)) {
                this.font.draw(this.batch, Strings.texts[79], this.scaleX * 13.0f, this.scaleY * 13.5f, this.scaleX * 133.0f, 1, false);
            } else if (!isPressedIn(91, 72, 107, 56)) {
                if (isPressedIn(51, 72, 68, 56)) {
                    this.font.draw(this.batch, Strings.texts[81], this.scaleX * 13.0f, this.scaleY * 13.5f, this.scaleX * 133.0f, 1, false);
                } else if (isPressedIn(51, 54, 68, 38)) {
                    this.font.draw(this.batch, Strings.translator, this.scaleX * 13.0f, this.scaleY * 13.5f, this.scaleX * 133.0f, 1, false);
                }
            }
            if (isTouchInRect(90, 29, 106, 13)) {
                this.pointerX = 0;
                // The click plays after the flip, so it sounds only when sound is switched on.
                this.soundEnabled = !this.soundEnabled;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
            } else if (isTouchInRect(52, 29, 69, 13)) {
                this.pointerX = 0;
                this.musicOn = !this.musicOn;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                // Switching music also starts or stops menuMusic at once, not just on the next
                // use.
                if (this.musicOn) {
                    this.menuMusic.play();
                } else {
                    this.menuMusic.stop();
                }
            } else if (isTouchInRect(51, 54, 68, 38)) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                // The page cycles 0→…→9→0 when LANGUAGE_COUNT is 10: at 9 the increment gives 10,
                // which fails the bound and resets to 0. It is flushed immediately so the choice
                // survives a restart.
                this.language++;
                if (this.language >= LANGUAGE_COUNT) {
                    this.language = 0;
                }
                setLanguage(this.language);
                this.prefs.putInteger("JAKI", this.language);
                this.prefs.flush();
            } else if (isTouchInRect(90, 54, 107, 38)) {
                this.pointerX = 0;
                this.flickerOn = !this.flickerOn;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
            } else if (isTouchInRect(51, 72, 68, 56)) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.gameEvents.dismiss();
            } else if (isTouchInRect(91, 72, 107, 56)) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                Gdx.net.openURI("https://www.youtube.com/watch?v=Shm-QNeZFPA");
            } else if (isTouchInRect(115, 83, 143, 62)) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                // Same refresh as the main menu unlock button, but here it does not require
                // unlocked to be false and does not call setPanelOpen.
                this.menuScreen = 5;
                this.unlocked = this.achievements.isFinished();
                while (i < 3) {
                    this.unlockedFlags[i] = this.achievements.isAvailable(i);
                    if (this.unlockedFlags[i]) {
                        this.unlocked = true;
                    }
                    i++;
                }
            } else if (isTouchInRect(10, 87, 27, 76) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                this.controllerRef.setPanelOpen(true);
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.menuScreen = 0;
            }
        } else if (this.menuScreen == 2) {
            // Statistics screen with one row per statistics entry.
            this.batch.draw(this.statsTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            this.font.getData().setScale(this.scaleX * this.tinyFontScale, this.scaleY * this.tinyFontScale);
            // Row text is drawn at y = 76 - 11*row (76, 65, …, 21), while its touch band is
            // 11*row+11 to 11*row+21. The two run in opposite directions, so row 0's band of 11–21
            // belongs to the text at 76.
            for (int row = 0; row < 6; row++) {
                this.font.draw(this.batch, Strings.texts[row], this.scaleX * 26.0f, this.scaleY * ((float) (76 - (row * 11))));
                this.font.draw(this.batch, "" + this.statistics[row].value, this.scaleX * 105.0f, this.scaleY * ((float) (76 - (row * 11))));
                if (isTouchInRect(21, (row * 11) + 21, 144, (row * 11) + 11)) {
                    if (this.soundEnabled) {
                        this.clickSound.play();
                    }
                    this.pointerX = 0;
                    // integrityCheck() runs before the value is used. Once any check has set
                    // cheatDetected, setPosition is skipped on every later tap because drawMenuScreen()
                    // never clears the flag, but onLoss is still called.
                    this.statistics[row].integrityCheck();
                    if (!this.cheatDetected) {
                        this.gameEvents.setPosition(this.statistics[row].value, row);
                    }
                    this.gameEvents.onLoss(row);
                }
            }
            // This is a separate if, not part of the row chain, so it is tested on every call even
            // when a row was hit.
            if (isTouchInRect(92, 88, 116, 75)) {
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.pointerX = 0;
                this.gameEvents.restart();
            }
            if (isTouchInRect(9, 89, 27, 75) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                this.controllerRef.setPanelOpen(true);
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.menuScreen = 0;
            }
        } else if (this.menuScreen == 3) {
            // Save-slot screen. entriesVisible chooses between the slot view and the entries panel.
            this.batch.draw(this.playTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            if (!this.entriesVisible) {
                this.font.setColor(0.6745098f, 0.62352943f, 0.8901961f, 1.0f);
                // A slot with no save shows texts[8] at the small scale. Otherwise it shows
                // texts[7], the slot's value and texts[34] or texts[33], picked by that slot's
                // hard flag.
                if (!this.slot0Saved) {
                    this.font.getData().setScale(this.scaleX * this.fontScale, this.scaleY * this.fontScale);
                    this.font.draw(this.batch, Strings.texts[8], this.scaleX * 45.0f, this.scaleY * 38.0f);
                } else {
                    this.font.getData().setScale(this.scaleX * this.tinyFontScale, this.scaleY * this.tinyFontScale);
                    if (this.slot0Hard) {
                        this.font.draw(this.batch, Strings.texts[7] + ": " + this.slot0Day + "\n  " + Strings.texts[34], this.scaleX * 46.0f, this.scaleY * 39.0f);
                    } else {
                        this.font.draw(this.batch, Strings.texts[7] + ": " + this.slot0Day + "\n  " + Strings.texts[33], this.scaleX * 46.0f, this.scaleY * 39.0f);
                    }
                }
                if (!this.slot1Saved) {
                    this.font.getData().setScale(this.scaleX * this.fontScale, this.scaleY * this.fontScale);
                    this.font.draw(this.batch, Strings.texts[8], this.scaleX * 103.0f, this.scaleY * 38.0f);
                } else {
                    this.font.getData().setScale(this.scaleX * this.tinyFontScale, this.scaleY * this.tinyFontScale);
                    if (this.slot1Hard) {
                        this.font.draw(this.batch, Strings.texts[7] + ": " + this.slot1Day + "\n  " + Strings.texts[34], this.scaleX * 104.0f, this.scaleY * 39.0f);
                    } else {
                        this.font.draw(this.batch, Strings.texts[7] + ": " + this.slot1Day + "\n  " + Strings.texts[33], this.scaleX * 104.0f, this.scaleY * 39.0f);
                    }
                }
                this.font.getData().setScale(this.scaleX * this.fontScale, this.scaleY * this.fontScale);
                this.font.setColor(0.7372549f, 0.4745098f, 0.7764706f, 1.0f);
                this.font.draw(this.batch, Strings.texts[6], this.scaleX * 65.0f, this.scaleY * 63.0f);
                this.font.setColor(0.61960787f, 0.83137256f, 0.88235295f, 1.0f);
                this.font.draw(this.batch, "" + this.score.value, this.scaleX * 47.0f, this.scaleY * 22.0f);
                // While newGameSelected is true, newGameTexture is overlaid and a difficulty toggle
                // appears; texts[34] stands for hardMode, matching the per-slot labels.
                if (this.newGameSelected) {
                    this.batch.draw(this.newGameTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
                    this.font.getData().setScale(this.scaleX * this.tinyFontScale, this.scaleY * this.tinyFontScale);
                    this.font.setColor(0.99215686f, 0.91764706f, 0.49411765f, 1.0f);
                    if (this.hardMode) {
                        this.font.draw(this.batch, Strings.texts[34], this.scaleX * 21.0f, this.scaleY * 69.0f, this.scaleX * 21.0f, 1, false);
                    } else {
                        this.font.draw(this.batch, Strings.texts[33], this.scaleX * 21.0f, this.scaleY * 69.0f, this.scaleX * 21.0f, 1, false);
                    }
                    if (isTouchInRect(16, 30, 47, 16)) {
                        this.pointerX = 0;
                        if (this.soundEnabled) {
                            this.clickSound.play();
                        }
                        this.hardMode = !this.hardMode;
                    }
                }
                // Flips newGameSelected, which decides what a slot tap does next: true starts a fresh
                // game, false loads an existing save.
                if (isTouchInRect(51, 39, 109, 20)) {
                    this.pointerX = 0;
                    if (this.soundEnabled) {
                        this.clickSound.play();
                    }
                    this.newGameSelected = !this.newGameSelected;
                } else if (isTouchInRect(122, 35, 143, 16)) {
                    this.pointerX = 0;
                    if (this.soundEnabled) {
                        this.clickSound.play();
                    }
                    this.entriesVisible = true;
                } else if (isTouchInRect(27, 64, 75, 44)) {
                    this.pointerX = 0;
                    if (this.newGameSelected) {
                        // New game in slot 0. The phase is reset and the slot and difficulty are
                        // recorded before gameState.reset() and drawShelter(). newGameSelected is cleared
                        // so the next visit loads instead. statistics[1] is increased, then its value
                        // and checksum are stored as a pair.
                        this.currentScreen = 4;
                        this.gameState.phase = 0;
                        this.saveSlot = 0;
                        this.slot0Hard = this.hardMode;
                        this.gameState.reset();
                        this.gameState.drawShelter();
                        this.newGameSelected = false;
                        this.fadeAlpha = 1.0f;
                        this.statistics[1].increase(1);
                        this.prefs.putInteger("statystyki1", this.statistics[1].value);
                        this.prefs.putInteger("statystykiSum1", this.statistics[1].checkSum);
                        this.prefs.flush();
                        if (this.soundEnabled) {
                            this.clickSound.play();
                        }
                        this.menuMusic.stop();
                        this.gameEvents.onHit(0);
                        // The difficulty picks both the countdown length and which start sound
                        // plays when effects are on.
                        if (this.hardMode) {
                            this.countdown = 630;
                            if (this.musicOn) {
                                this.rocketStartSound.play();
                            }
                        } else {
                            this.countdown = 920;
                            if (this.musicOn) {
                                this.rocketStart2Sound.play();
                            }
                        }
                        // Calls applyChoice for indexes 0..entryCount-1, so every element of entries
                        // must already be filled.
                        while (i < entryCount) {
                            this.entries[i].applyChoice(i);
                            i++;
                        }
                    } else if (this.slot0Saved) {
                        this.saveSlot = 0;
                        this.gameState.load();
                        this.currentScreen = 1;
                        this.logVisible = true;
                        // Integer division: a 100-character log gives 100/43 = 2, then 2*3 + 53 =
                        // 59.
                        this.logTop = (this.log.length() / 43 * 3) + 53;
                        this.gameState.drawShelter();
                        this.fadeAlpha = 1.0f;
                        if (this.soundEnabled) {
                            this.clickSound.play();
                        }
                        this.menuMusic.stop();
                        if (this.musicOn) {
                            this.gameMusic.play();
                        }
                        // The hint is requested only while locked and when slot0Day is even: 4
                        // triggers it, 3 does not.
                        if (!this.unlocked && this.slot0Day % 2 == 0) {
                            this.controllerRef.requestOverlay(true);
                        }
                    }
                } else if (isTouchInRect(85, 64, 134, 44)) {
                    this.pointerX = 0;
                    if (this.newGameSelected) {
                        this.currentScreen = 4;
                        this.gameState.phase = 0;
                        this.saveSlot = 1;
                        this.slot1Hard = this.hardMode;
                        this.gameState.reset();
                        this.gameState.drawShelter();
                        this.newGameSelected = false;
                        this.fadeAlpha = 1.0f;
                        this.statistics[1].increase(1);
                        this.prefs.putInteger("statystyki1", this.statistics[1].value);
                        this.prefs.putInteger("statystykiSum1", this.statistics[1].checkSum);
                        this.prefs.flush();
                        if (this.soundEnabled) {
                            this.clickSound.play();
                        }
                        this.menuMusic.stop();
                        this.gameEvents.onHit(0);
                        if (this.hardMode) {
                            this.countdown = 630;
                            if (this.musicOn) {
                                this.rocketStartSound.play();
                            }
                        } else {
                            this.countdown = 920;
                            if (this.musicOn) {
                                this.rocketStart2Sound.play();
                            }
                        }
                        while (i < entryCount) {
                            this.entries[i].applyChoice(i);
                            i++;
                        }
                    } else if (this.slot1Saved) {
                        this.saveSlot = 1;
                        this.gameState.load();
                        this.logVisible = true;
                        this.logTop = (this.log.length() / 43 * 3) + 53;
                        this.currentScreen = 1;
                        this.gameState.drawShelter();
                        this.fadeAlpha = 1.0f;
                        if (this.soundEnabled) {
                            this.clickSound.play();
                        }
                        this.menuMusic.stop();
                        if (this.musicOn) {
                            this.gameMusic.play();
                        }
                        // Here the parity test uses slot1Day, the value shown for slot 1.
                        if (!this.unlocked && this.slot1Day % 2 == 0) {
                            this.controllerRef.requestOverlay(true);
                        }
                    }
                } else if (isTouchInRect(14, 78, 28, 66) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                    this.controllerRef.setPanelOpen(true);
                    this.pointerX = 0;
                    if (this.soundEnabled) {
                        this.clickSound.play();
                    }
                    this.menuScreen = 0;
                }
            } else {
                // Entries panel: the panel, the selected entry's icon and then its details.
                this.batch.draw(this.modsTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
                this.batch.draw(this.entries[this.selectedEntry].icon, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
                if (this.selectedEntry != 2) {
                    // The banner is drawn only for entries already bought.
                    if (this.entries[this.selectedEntry].bought) {
                        this.batch.draw(this.okTexture, this.scaleX * 107.0f, this.scaleY * 25.0f, this.scaleX * 7.0f, this.scaleY * 5.0f);
                    }
                    this.font.setColor(Color.BLACK);
                    this.font.getData().setScale(this.scaleX * this.tinyFontScale, this.scaleY * this.tinyFontScale);
                    this.font.draw(this.batch, this.entries[this.selectedEntry].hint, this.scaleX * 37.0f, this.scaleY * 42.0f, this.scaleX * 85.0f, 1, true);
                    this.font.getData().setScale(this.scaleX * this.fontScale, this.scaleY * this.fontScale);
                    this.font.setColor(0.61960787f, 0.83137256f, 0.88235295f, 1.0f);
                    this.font.draw(this.batch, "" + this.score.value, this.scaleX * 47.0f, this.scaleY * 22.0f);
                    this.font.draw(this.batch, "" + this.entries[this.selectedEntry].cost, this.scaleX * 46.0f, this.scaleY * 30.0f);
                    this.font.setColor(Color.BLACK);
                    this.font.draw(this.batch, this.entries[this.selectedEntry].label, this.scaleX * 37.0f, this.scaleY * 66.0f, this.scaleX * 85.0f, 1, true);
                    // A purchase needs score >= cost and the entry not yet owned. Score 50 with
                    // cost 20 leaves 30, checksum 227, and both are stored and flushed together.
                    if (isTouchInRect(48, 65, 111, 22)) {
                        if (this.score.value >= this.entries[this.selectedEntry].cost && !this.entries[this.selectedEntry].bought) {
                            this.entries[this.selectedEntry].bought = true;
                            this.score.decrease(this.entries[this.selectedEntry].cost);
                            this.prefs.putInteger("H69", this.score.value);
                            this.prefs.putInteger("WordKey", this.score.checkSum);
                            this.prefs.flush();
                            this.pointerX = 0;
                            if (this.soundEnabled) {
                                this.cashSound.play();
                            }
                        }
                    }
                } else {
                    this.font.getData().setScale(this.scaleX * this.fontScale, this.scaleY * this.fontScale);
                    this.font.setColor(Color.BLACK);
                    // Names are drawn at y 61, 49 and 37 with touch bands 25–38, 37–50 and 49–62.
                    // A tap counts only while unlocked.
                    for (int nameIndex = 0; nameIndex < 3; nameIndex++) {
                        this.font.draw(this.batch, this.names[nameIndex], this.scaleX * 53.0f, this.scaleY * ((float) (61 - (nameIndex * 12))), this.scaleX * 63.0f, 1, false);
                        if (isTouchInRect(40, (nameIndex * 12) + 38, 119, (nameIndex * 12) + 25) && this.unlocked) {
                            this.pointerX = 0;
                            this.inputTarget = nameIndex;
                            // inputTarget is set before the request so the chosen row is known
                            // when input arrives.
                            Gdx.input.getTextInput(this.nameInputListener, this.names[nameIndex] + "->", "", "");
                        }
                    }
                }
                // The arrows wrap: going left from 0 reaches entryCount-1 (4 when entryCount is 5),
                // and going right from 4 gives 0.
                if (isTouchInRect(17, 51, 33, 38)) {
                    this.selectedEntry--;
                    if (this.selectedEntry < 0) {
                        this.selectedEntry = entryCount - 1;
                    }
                    this.pointerX = 0;
                    if (this.soundEnabled) {
                        this.clickSound.play();
                    }
                } else if (isTouchInRect(126, 51, 142, 38)) {
                    this.selectedEntry++;
                    if (this.selectedEntry >= entryCount) {
                        this.selectedEntry = 0;
                    }
                    this.pointerX = 0;
                    if (this.soundEnabled) {
                        this.clickSound.play();
                    }
                } else if (isTouchInRect(13, 77, 29, 65)) {
                    this.entriesVisible = false;
                    this.pointerX = 0;
                    if (this.soundEnabled) {
                        this.clickSound.play();
                    }
                }
            }
        } else if (this.menuScreen == 4) {
            // Update screen with two modes: one message when messageIndex is at least 0, otherwise
            // the update list while updateVisible is set.
            if (this.messageIndex > -1) {
                this.batch.draw(this.infoTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
                this.font.setColor(0.8235294f, 0.62352943f, 0.62352943f, 1.0f);
                this.font.getData().setScale(this.scaleX * this.tinyFontScale, this.scaleY * this.tinyFontScale);
                this.font.draw(this.batch, this.dialogLines[this.messageIndex + 1], this.scaleX * 18.0f, this.scaleY * 72.0f, this.scaleX * 123.0f, 1, true);
                if (isTouchInRect(14, 78, 28, 66) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                    this.pointerX = 0;
                    if (this.soundEnabled) {
                        this.clickSound.play();
                    }
                    this.messageIndex = -1;
                    // After a single message closes, the screen stays at 4 if updateVisible is
                    // set, so the list is shown on the next call.
                    if (!this.updateVisible) {
                        this.menuScreen = 0;
                    }
                } else if (isTouchInRect(61, 73, 101, 47)) {
                    this.pointerX = 0;
                    if (this.soundEnabled) {
                        this.clickSound.play();
                    }
                    // The link in [messageIndex+2] is opened only when it is not the "x" marker.
                    if (!this.dialogLines[this.messageIndex + 2].equals("x")) {
                        Gdx.net.openURI(this.dialogLines[this.messageIndex + 2]);
                    }
                    this.messageIndex = -1;
                    if (!this.updateVisible) {
                        this.menuScreen = 0;
                    }
                }
            } else if (this.updateVisible) {
                this.batch.draw(this.updateMenuTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
                this.batch.draw(this.aismIconTexture, this.scaleX * 19.0f, this.scaleY * 48.0f, this.scaleX * 24.0f, this.scaleY * 24.0f);
                this.font.setColor(0.8235294f, 0.62352943f, 0.62352943f, 1.0f);
                this.font.getData().setScale(this.scaleX * this.tinyFontScale, this.scaleY * this.tinyFontScale);
                this.font.draw(this.batch, "Update available! (" + this.dialogLines[1] + ")", this.scaleX * 53.0f, this.scaleY * 72.0f);
                // Up to five lines from dialogLines[2..6] at y 67, 62, 57, 52 and 47; "x"
                // entries leave a gap.
                for (int lineIndex = 0; lineIndex < 5; lineIndex++) {
                    if (!this.dialogLines[lineIndex + 2].equals("x")) {
                        this.font.draw(this.batch, "- " + this.dialogLines[lineIndex + 2], this.scaleX * 48.0f, this.scaleY * ((float) (67 - (lineIndex * 5))));
                    }
                }
                // Both the open and back actions clear updateVisible, so the list does not come
                // back on its own.
                if (isTouchInRect(45, 73, 121, 47)) {
                    this.pointerX = 0;
                    if (this.soundEnabled) {
                        this.clickSound.play();
                    }
                    Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.examplestudio.aliveinsheltermoon");
                    this.menuScreen = 0;
                    this.updateVisible = false;
                } else if (isTouchInRect(14, 78, 28, 66) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                    this.pointerX = 0;
                    if (this.soundEnabled) {
                        this.clickSound.play();
                    }
                    this.menuScreen = 0;
                    this.updateVisible = false;
                }
            }
        } else if (this.menuScreen == 5) {
            // Unlock screen: two texts, three selectable items and a separate open action.
            this.batch.draw(this.buyDlcTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            this.font.setColor(Color.BLACK);
            this.font.getData().setScale(this.scaleX * this.tinyFontScale, this.scaleY * this.tinyFontScale);
            this.font.draw(this.batch, "" + Strings.texts[24], this.scaleX * 53.0f, this.scaleY * 69.5f, this.scaleX * 84.0f, 1, false);
            this.font.draw(this.batch, "" + Strings.texts[25], this.scaleX * 48.0f, this.scaleY * 58.5f, this.scaleX * 89.0f, -1, true);
            // A separate if that plays no click, so it can fire in the same call as one of the
            // branches below.
            if (isTouchInRect(17, 44, 44, 18)) {
                this.pointerX = 0;
                this.controllerRef.open();
            }
            // Back here also clears updateVisible.
            if (isTouchInRect(14, 78, 28, 66) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.menuScreen = 0;
                this.updateVisible = false;
            } else if (isTouchInRect(36, 73, 68, 54) && !this.unlockedFlags[0]) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.achievements.select(0);
            } else if (isTouchInRect(69, 73, 100, 54) && !this.unlockedFlags[1]) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.achievements.select(1);
            } else if (isTouchInRect(101, 73, 134, 54) && !this.unlockedFlags[2]) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.achievements.select(2);
            }
            // Marks for unlocked items are drawn at x 62, 94 and 126 (62 + 32*i), y 29, size 5×5.
            while (i < 3) {
                if (this.unlockedFlags[i]) {
                    this.batch.draw(this.crossTexture, ((i * 32) + 62) * this.scaleX, this.scaleY * 29.0f, this.scaleX * 5.0f, this.scaleY * 5.0f);
                }
                i++;
            }
        } else if (this.menuScreen == 6) {
            // Credits screen: back plus two buttons that open fixed external pages.
            this.batch.draw(this.shareTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            if (isTouchInRect(9, 88, 28, 74) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                this.controllerRef.setPanelOpen(true);
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.menuScreen = 0;
            } else if (isTouchInRect(100, 59, 142, 10)) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                Gdx.net.openURI("https://www.facebook.com/exampledeveloper/");
            } else if (isTouchInRect(55, 80, 107, 66)) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                Gdx.net.openURI("https://203.0.113.10");
            }
        } else if (this.menuScreen == 8) {
            // Promotional screen reached from the main menu's exit button. Backing out clears
            // exitPending.
            this.batch.draw(this.getAisTexture, 0, 0, this.screenWidth * this.scaleX, this.screenHeight * this.scaleY);
            this.font.setColor(Color.WHITE);
            this.font.draw(this.batch, "Play original Alive In Shelter\nfor free! Over 1mln downloads.\nClick below to view Google PLay page:", this.scaleX * 17.0f, this.scaleY * 67.0f, this.scaleX * 124.0f, 1, true);
            if (isTouchInRect(12, 78, 31, 64) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                this.menuScreen = 0;
                this.exitPending = false;
            } else if (isTouchInRect(46, 71, 120, 49)) {
                this.pointerX = 0;
                if (this.soundEnabled) {
                    this.clickSound.play();
                }
                // Opens a fixed store page and stays on this screen.
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.examplestudio.aliveinshelter");
            }
        }
    }

    /** Popup for repairing the selected oxygen generator. */
    public void drawOxygenGeneratorPanel() {
        batch.draw(this.powerMenuTexture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        font.draw(this.batch,
                Strings.texts[69],
                38f * scaleX, 65f * scaleY,
                84f * scaleX, Align.center, false);

        // Repair is offered only for a broken generator with at least one spare tool. Otherwise the else
        // branch marks the button as unavailable and taps on it are ignored.
        if (gameState.oxygenGenerators[selectedGenerator].value == 0 && gameState.tools.value > 0) {
            if (isTouchInRect(69, 56, 91, 36)) {
                pointerX = 0;
                if (soundEnabled) {
                    gardenSound.play();
                }
                // nextInt(10) gives 0..9, so the generator gets 5..14. One tool is used, and
                // earnedScore rises by 3 on every repair whatever amount was rolled.
                gameState.oxygenGenerators[selectedGenerator].set(random.nextInt(10) + 5);
                gameState.tools.decrease(1);
                gameState.earnedScore.increase(3);
            }
        } else {
            // Button unavailable
            batch.draw(noClickTexture, 69 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        // Close on the close button or the Back key
        if (this.isTouchInRect(24, 72, 40, 60) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // Clearing pointerX stops this tap from reaching anything else this frame; this branch
            // leaves gameState unchanged.
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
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
        // pointerX and pointerY or by polling Gdx.input instead.
        return false;
    }

    /** Returns true if the screen is currently touched within the given rect (virtual screen units). */
    public boolean isPressedIn(int minX, int maxY, int maxX, int minY) {
        // Polls the live input on each call, so unlike isTouchInRect it is true only while the
        // screen is touched, and it is not affected by pointerX being cleared. It uses the same
        // argument order and inclusive bounds.
        return Gdx.input.getX() >= minX * scaleX &&
                Gdx.input.getX() <= maxX * scaleX &&
                Gdx.input.getY() >= minY * scaleY &&
                Gdx.input.getY() <= maxY * scaleY &&
                Gdx.input.isTouched();
    }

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
    public void drawDirectionMenu() {
        batch.draw(outMap0Texture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);
        batch.draw(outMapTexture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);
        // BitmapFont keeps its color between draws. The menu tint is set once for all four labels
        // and set back to black afterwards so later text is not tinted.
        this.font.setColor(0.17254902f, 0.2627451f, 0.38039216f, 1.0f);
        font.draw(batch, Strings.texts[28], 74f * scaleX, 83f * scaleY);
        this.font.draw(batch, Strings.texts[29], 126f * scaleX, 64f * scaleY);
        this.font.draw(batch, Strings.texts[30], 68f * scaleX, 22f * scaleY);
        this.font.draw(batch, Strings.texts[31], 6f * scaleX, 62f * scaleY);
        this.font.setColor(Color.BLACK);

        // This is an else-if chain, so at most one option fires per tap. In virtual units the
        // option rectangles are x44..75 y1..27, x118..155 y28..61, x47..92 y66..89 and x1..29
        // y29..72, and none of them overlaps another or the close rectangle.
        if (isTouchInRect(44, 27, 75, 1)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
            gameState.phase = 5;
            openPanel = 0;
            returningFromExpedition = true;
        } else if (isTouchInRect(118, 61, 155, 28)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
            gameState.phase = 6;
            openPanel = 0;
            returningFromExpedition = true;
        } else if (isTouchInRect(47, 89, 92, 66)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
            gameState.phase = 7;
            openPanel = 0;
            returningFromExpedition = true;
        } else if (isTouchInRect(1, 72, 29, 29)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
            gameState.phase = 8;
            openPanel = 0;
            returningFromExpedition = true;
        }
        // Close on the close button or the Back key
        if (isTouchInRect(131, 89, 159, 71) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // If a tap has already picked an option, pointerX is 0, so in that frame this test can
            // pass only through the Back key.
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
            openPanel = 0;
        }
    }

    /** Choice between options A and B of the current phase, or going back to phase 4. */
    public void renderChoice() {
        batch.draw(outMap1Texture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);
        batch.draw(outMapTexture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        this.font.setColor(0.2784314f, 0.54901963f, 0.28235295f, 1.0f);
        font.draw(batch, Strings.texts[gameState.phase + 23] + " A", 42f * scaleX, 68f * scaleY);
        this.font.draw(batch, Strings.texts[gameState.phase + 23] + " B", 98f * scaleX, 46f * scaleY);

        this.font.setColor(Color.FIREBRICK);
        this.font.draw(batch, Strings.texts[72], 87f * scaleX, 17f * scaleY);
        this.font.setColor(Color.BLACK);

        // Option A
        if (isTouchInRect(33, 45, 60, 24)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
            // Option A maps phases 5..8 to locations 0..3, and option B maps them to 4..7. For
            // phase 6, A gives 1 and B gives 5.
            gameState.expeditionLocation = gameState.phase - 5;
            openPanel = 0;
            returningFromExpedition = true;
            gameState.farExpedition = true;
            gameState.phase = 0;
            // expeditionMember.value must be 1..3, or this index falls outside the three member slots.
            // The chosen member's slot becomes 0, which drawBedsPanel then shows as not selectable.
            gameState.condition[gameState.expeditionMember.value - 1].set(0);
            // Called only after phase and the member slot are updated, so anything these calls
            // read from them already reflects the departure. One action is spent last.
            gameState.drawShelter();
            gameState.checkGameOver();
            gameState.mapExpeditionStat.decrease(1);

            // Option B
        } else if (isTouchInRect(98, 46, 124, 24)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
            gameState.expeditionLocation = gameState.phase - 1;
            openPanel = 0;
            returningFromExpedition = true;
            gameState.farExpedition = true;
            gameState.phase = 0;
            gameState.condition[gameState.expeditionMember.value - 1].set(0);
            gameState.drawShelter();
            gameState.checkGameOver();
            gameState.mapExpeditionStat.decrease(1);

            // Back to phase 4
        } else if (isTouchInRect(50, 86, 86, 59)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
            // Going back to the menu still costs one action, just as both options do.
            gameState.phase = 4;
            openPanel = 0;
            returningFromExpedition = true;
            gameState.mapExpeditionStat.decrease(1);
        }

        // Leaves phase and the expedition fields as they are. After an option hit this test passes
        // only through the Back key, since pointerX is then 0.
        if (isTouchInRect(131, 89, 159, 71) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
            openPanel = 0;
        }
    }

    /** Popup that trades three of glutaCount2 for two rocketParts. */
    public void renderSecret() {
        batch.draw(aliensMenuTexture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        font.draw(batch, "???", 50f * scaleX, 68f * scaleY, 65f * scaleX, Align.center, false);

        // Needs at least three. Each trade removes three and adds two rocketParts, so a glutaCount2 of 4
        // allows one trade and leaves 1, after which the cross is shown. In this class glutaCount2
        // grows only through recipe page 4.
        if (gameState.glutaCount2 > 2) {
            if (isTouchInRect(71, 58, 94, 38)) {
                pointerX = 0;
                if (soundEnabled) {
                    gardenSound.play();
                }
                gameState.rocketParts.increase(2);
                gameState.glutaCount2 -= 3;
                openPanel = 0;
                gameState.alienSeen = false;
            }
        } else {
            batch.draw(noClickTexture, 71 * scaleX, 32 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        if (isTouchInRect(31, 73, 47, 60) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
        }
    }

    /** Beds: picks which of the three survivors sleep before confirming. */
    public void drawBedsPanel() {
        batch.draw(spanieMenuTexture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        font.draw(batch, Strings.texts[14], 52f * scaleX, 68f * scaleY, 51f * scaleX, Align.center, false);

        // Confirm is only available once a member is selected
        if (!gameState.sleeping[0] && !gameState.sleeping[1] && !gameState.sleeping[2]) {
            batch.draw(noClickTexture, 114 * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
        } else {
            // Confirm is tested before the slot loop, so it uses the selection from earlier
            // frames. Clearing pointerX on a hit also keeps the same tap from toggling a slot.
            if (isTouchInRect(114, 56, 136, 35)) {
                pointerX = 0;
                // This method only records the request in currentScreen; it switches nothing itself.
                currentScreen = 2;
                openPanel = 0;
                if (soundEnabled) {
                    sleepSound.play();
                }
            }
        }

        for (int slotIdx = 0; slotIdx < 3; slotIdx++) {
            // Slot values -2, -1 and 0 are shown crossed and cannot be toggled. Any other value
            // can be toggled, negative ones included.
            if (gameState.condition[slotIdx].value != -2 &&
                    gameState.condition[slotIdx].value != -1 &&
                    gameState.condition[slotIdx].value != 0) {
                // Toggle selection
                if (isTouchInRect(28 + slotIdx * 29, 56, 50 + slotIdx * 29, 36)) {
                    if (soundEnabled) {
                        clickSound.play();
                    }
                    pointerX = 0;
                    // Flipping the flag instead of setting it lets one tap select a slot and the
                    // next tap deselect it.
                    gameState.sleeping[slotIdx] = !gameState.sleeping[slotIdx];
                }
                // Selection mark
                if (gameState.sleeping[slotIdx]) {
                    batch.draw(okTexture, (45 + slotIdx * 29) * scaleX, 34 * scaleY, 7 * scaleX, 5 * scaleY);
                }
            } else {
                batch.draw(noClickTexture, (28 + slotIdx * 29) * scaleX, 34 * scaleY, 22 * scaleX, 20 * scaleY);
            }
        }

        // Select all members with a positive value
        if (isTouchInRect(116, 30, 143, 20)) {
            // Only positive values are selected, so a slot holding a negative value other than -1
            // or -2 can be picked one at a time but not by this button. Existing selections are
            // never cleared here.
            for (int slotIdx = 0; slotIdx < 3; slotIdx++) {
                if (gameState.condition[slotIdx].value > 0) {
                    gameState.sleeping[slotIdx] = true;
                }
            }
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
        }

        if (isTouchInRect(13, 72, 29, 60) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
        }
    }

    /** Crafting screen: shows the current recipe and crafts it when the resources suffice. */
    public void renderRecipes() {
        batch.draw(craftMenuTexture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        // craftIndex must stay within craftPictures, whose length was fixed from craftCount when
        // the instance was created.
        batch.draw(craftPictures[craftIndex], 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);

        font.draw(batch, Strings.texts[95], 50f * scaleX, 73f * scaleY, 65f * scaleX, Align.center, false);

        // Set in every branch, including the final else, and tested after the branches to mark the
        // craft button. It reflects resources before any craft this frame, so the frame in which a
        // craft happens still shows the button as available.
        boolean hasResources;

        // Every page shares the craft button rectangle x72..94 y53..73. The branches are
        // exclusive, so their order, with page 3 after page 5, does not matter.
        if (craftIndex == 0) {
            font.draw(batch, Strings.texts[26] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            // Page 0 turns one potato into 2 food.
            hasResources = gameState.potatoes.value > 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.food.increase(2);
                gameState.potatoes.decrease(1);
                if (soundEnabled) {
                    gardenSound.play();
                }
            }
        } else if (craftIndex == 1) {
            font.draw(batch, Strings.texts[75] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            hasResources = gameState.herbs.value > 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.herbs.decrease(1);
                // Page 1 is the only recipe source of firstAidKits, and page 8 consumes it.
                gameState.firstAidKits.increase(2);
                if (soundEnabled) {
                    gardenSound.play();
                }
            }
        } else if (craftIndex == 2) {
            font.draw(batch, Strings.texts[75] + " x2\n" + Strings.texts[21] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            // Requires filterState at 0, as page 3 does, so only one of the two timers can run at
            // a time. mapState is cleared outright rather than decreased by one.
            hasResources = gameState.herbs.value > 1 && gameState.mapState.value > 0 && gameState.filterState.value == 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.herbs.decrease(2);
                gameState.mapState.set(0);
                gameState.filterState.set(random.nextInt(2) + 6); // 6 or 7
                if (soundEnabled) {
                    gardenSound.play();
                }
            }
        } else if (craftIndex == 4) {
            font.draw(batch, Strings.texts[86] + " x1\n" + Strings.texts[75] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            hasResources = gameState.herbs.value > 0 && gameState.glutaCount > 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.herbs.decrease(1);
                gameState.glutaCount--;
                gameState.glutaCount2++;
                if (soundEnabled) {
                    gardenSound.play();
                }
            }
        } else if (craftIndex == 5) {
            font.draw(batch, Strings.texts[97] + " x2\n" + Strings.texts[86] + " x1\n" + Strings.texts[19] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            // suitState must be exactly -8 and becomes 1, so this craft can happen again only
            // after suitState returns to -8.
            hasResources = gameState.materialCount > 1 && gameState.glutaCount > 0
                    && gameState.tools.value > 0 && gameState.suitState.value == -8;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.tools.decrease(1);
                gameState.glutaCount--;
                // materialCount comes from page 9, at 3 potatoes and 5 herbs per unit, and page 3 also
                // uses it.
                gameState.materialCount -= 2;
                gameState.suitState.set(1);
                if (soundEnabled) {
                    gardenSound.play();
                }
            }
        } else if (craftIndex == 3) {
            font.draw(batch, Strings.texts[97] + " x1\n" + Strings.texts[75] + " x2", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            hasResources = gameState.materialCount > 0 && gameState.herbs.value > 1 && gameState.filterState.value == 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.herbs.decrease(2);
                gameState.materialCount--;
                gameState.filterState.set(random.nextInt(2) + 4); // 4 or 5
                if (soundEnabled) {
                    gardenSound.play();
                }
            }
        } else if (craftIndex == 6) {
            font.draw(batch, Strings.texts[22] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            // Pages 6 and 7 both need a nonzero detectorState, but only page 6 clears it. Page 7 can
            // therefore repeat while electronicsCount lasts, and page 6 supplies the 2 electronics
            // that page 7 spends.
            hasResources = gameState.detectorState.value != 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.detectorState.set(0);
                gameState.electronicsCount += 2;
                if (soundEnabled) {
                    gardenSound.play();
                }
            }
        } else if (craftIndex == 7) {
            font.draw(batch, Strings.texts[22] + " x1\n" + Strings.texts[107] + " x2", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            hasResources = gameState.detectorState.value != 0 && gameState.electronicsCount > 1;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.electronicsCount -= 2;
                // Sets hasWeatherStation each time, even when it is already true, and still spends two
                // electronics.
                gameState.hasWeatherStation = true;
                if (soundEnabled) {
                    gardenSound.play();
                }
            }
        } else if (craftIndex == 8) {
            font.draw(batch, Strings.texts[17] + " x1\n" + Strings.texts[75] + " x1", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            hasResources = gameState.firstAidKits.value > 0 && gameState.herbs.value > 0;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.firstAidKits.decrease(1);
                gameState.herbs.decrease(1);
                gameState.medicineCount++;
                if (soundEnabled) {
                    gardenSound.play();
                }
            }
        } else if (craftIndex == 9) {
            font.draw(batch, Strings.texts[26] + " x3\n" + Strings.texts[75] + " x5", 38f * scaleX, 60f * scaleY, 50f * scaleX, -1, false);
            // Needs at least 3 potatoes and 5 herbs, which match the amounts removed below, so the
            // check never lets a craft take more than is held.
            hasResources = gameState.potatoes.value > 2 && gameState.herbs.value > 4;
            if (isTouchInRect(72, 73, 94, 53) && hasResources) {
                pointerX = 0;
                gameState.herbs.decrease(5);
                gameState.potatoes.decrease(3);
                gameState.materialCount++;
                if (soundEnabled) {
                    gardenSound.play();
                }
            }
        } else {
            // Reached only for indexes not covered above, which paging prevents while craftCount
            // is 10. Such a page offers no craft and shows a crossed button.
            hasResources = false;
        }

        // Craft button unavailable
        if (!hasResources) {
            batch.draw(noClickTexture, 72 * scaleX, 17 * scaleY, 22 * scaleX, 20 * scaleY);
        }

        // Close on the close button or the Back key; otherwise page through the recipes
        if (!isTouchInRect(25, 79, 41, 67) && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // The previous arrow wraps from page 0 to craftCount - 1, which is 9, and the next
            // arrow wraps 9 back to 0. Paging does not reset openPanel.
            if (isTouchInRect(34, 65, 52, 51)) {
                craftIndex--;
                if (craftIndex < 0) {
                    craftIndex = craftCount - 1;
                }
                pointerX = 0;
                if (soundEnabled) {
                    clickSound.play();
                }
            } else if (isTouchInRect(111, 65, 132, 51)) {
                craftIndex++;
                if (craftIndex > craftCount - 1) {
                    craftIndex = 0;
                }
                pointerX = 0;
                if (soundEnabled) {
                    clickSound.play();
                }
            }
        } else {
            // craftIndex is left as it is, so the last page shown is kept.
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
        }
    }

    /** Draws the selected pot's panel and handles its buttons. */
    public void drawPotPanel() {
        // The panel texture gets the whole grid's scaled size, screenWidth * scaleX by screenHeight *
        // scaleY.
        batch.draw(bowlMenuTexture, 0.0F, 0.0F, screenWidth * scaleX, screenHeight * scaleY);
        // Heading text plus the one-based pot number, centred in a 65-unit-wide
        // box starting at x 50, with no wrapping.
        font.draw(batch, Strings.texts[27] + " #" + (selectedPot + 1), scaleX * 50.0F, scaleY * 68.0F, scaleX * 65.0F, 1, false);
        // A status line is written only while the pot is planted (growth above -1): text 26 for
        // type 0, text 75 for type 1. When the pot is empty, no line is written.
        int content = gameState.potContent[selectedPot].value;
        if (content == 0 && gameState.potGrowth[selectedPot].value > -1) {
            font.draw(batch, Strings.texts[26], scaleX * 34.0F, scaleY * 29.0F, scaleX * 96.0F, 1, false);
        } else if (content == 1 && gameState.potGrowth[selectedPot].value > -1) {
            font.draw(batch, Strings.texts[75], scaleX * 34.0F, scaleY * 29.0F, scaleX * 96.0F, 1, false);
        }
        // The watering toggle works only while the plant grows (days 0 to 9) and at least one
        // water is in stock. Day 10 means the plant is ready, and -1 means the pot is
        // empty.
        int days = gameState.potGrowth[selectedPot].value;
        if (days > -1 && days < 10 && gameState.water.value > 0) {
            // The tap area spans x 57 to 79, the same span as the noClickTexture call
            // below, which uses x 57 and width 22.
            if (isTouchInRect(57, 56, 79, 36)) {
                pointerX = 0;
                if (soundEnabled) {
                    clickSound.play();
                }
                // Toggling charges or refunds exactly one water: with water at 4, switching on
                // leaves 3 and switching off gives 4 again. Because the toggle is disabled at
                // water 0, a watered pot cannot be switched off until some water is back in
                // stock.
                if (!gameState.potWatered[selectedPot]) {
                    gameState.potWatered[selectedPot] = true;
                    gameState.water.decrease(1);
                } else {
                    gameState.potWatered[selectedPot] = false;
                    gameState.water.increase(1);
                }
            }
        } else {
            batch.draw(noClickTexture, scaleX * 57.0F, scaleY * 34.0F, scaleX * 22.0F, scaleY * 20.0F);
        }
        // The check mark follows the flag even while the toggle itself is disabled.
        if (gameState.potWatered[selectedPot]) {
            batch.draw(okTexture, scaleX * 74.0F, scaleY * 34.0F, 7.0F * scaleX, scaleY * 5.0F);
        }
        // The collect button is live only on day 10 exactly.
        if (gameState.potGrowth[selectedPot].value == 10) {
            if (isTouchInRect(86, 56, 108, 36)) {
                pointerX = 0;
                if (soundEnabled) {
                    gardenSound.play();
                }
                // set never checks the old checksum, so integrityCheck is called first; this catches a
                // tampered day count before it is overwritten with -1.
                gameState.potGrowth[selectedPot].integrityCheck();
                gameState.potGrowth[selectedPot].set(-1);
                int type = gameState.potContent[selectedPot].value;
                // Type 0 brings 3 potatoes and 5 score points, and type 1 brings 2 herbs and 6
                // points. Any other type gives nothing but still empties the pot.
                if (type == 0) {
                    gameState.potatoes.increase(3);
                    statistics[5].increase(3);
                    gameState.earnedScore.increase(5);
                    // Value and checksum are stored as a pair and flushed together, so the saved
                    // pair keeps the value * 3 + 137 relation: going from 0 to 3 stores 3 and 146.
                    prefs.putInteger("statystyki5", statistics[5].value);
                    prefs.putInteger("statystykiSum5", statistics[5].checkSum);
                    prefs.flush();
                    gameEvents.onHit(7);
                } else if (type == 1) {
                    gameState.herbs.increase(2);
                    gameState.earnedScore.increase(6);
                    gameEvents.onHit(8);
                }
                gameState.potContent[selectedPot].set(0);
            }
        } else {
            batch.draw(noClickTexture, 86.0F * scaleX, scaleY * 34.0F, scaleX * 22.0F, scaleY * 20.0F);
        }
        // back button or the device's Back key
        if (isTouchInRect(31, 74, 47, 60) || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // Closing only resets openPanel; selectedPot keeps its value for the next time
            // the panel opens.
            openPanel = 0;
            pointerX = 0;
            if (soundEnabled) {
                clickSound.play();
            }
        }
    }
}
