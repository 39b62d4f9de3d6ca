/*
 * Provides a game screen that draws a generator upgrade panel and a step-by-step boost panel, and
 * turns touches on them into changes to the shared ShelterState held in gameState. Both panels
 * draw to batch3 on a 160 by 90 layout, multiplying each coordinate by scaleX or scaleY, and they
 * test taps with isTouchInRect. A tap plays a sound only when soundEnabled is set, and resets
 * idleTicks. Resource values are kept in Counter objects whose checksum is checked before each
 * increase or decrease. Typed names and code fragments arrive through nameInputListener, which
 * uses inputTarget to pick the field to fill.
 */
package app.game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.Random;

import audio.SoundEffect;
import framework.BaseScreen;
import framework.Engine;
import framework.GameHook;
import framework.Settings;
import framework.TextInput;
import graphics.Picture;
import input.InputListener;
import view.SceneView;

public class GameScreen extends BaseScreen implements InputListener.InputCallback, GameHook {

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
        void decrease(int value) {
            integrityCheck();
            this.value -= value;
            checkSum = this.value * 3 + 137;
        }

        void increase(int value) {
            integrityCheck();
            this.value += value;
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
     * Gives the length of slotPictures; these static sizes are read when the array fields below
     * are set up.
     */
    static int SLOT_COUNT = 10;
    static int microMaxSlots = 5;
    static int craftCount = 10;
    Picture menuBackground;
    Picture bgRegion;
    Picture barRegion;
    Picture backButton;
    Picture newGameTexture;
    Picture playTexture;
    Picture inGameBackground;
    Picture mapTexture;
    Picture seed0Texture;
    Picture seed1Texture;
    Picture seed2Texture;
    Picture backgroundTexture;
    Picture boostPanelBackground;
    Picture lockedBackground;
    Picture boardTexture;
    Picture boostResultBackground;
    Picture aidTexture;
    Picture foodTexture;
    Picture batTexture;
    Picture oldAidTexture;
    Picture oldFlashlightTexture;
    Picture filterTexture;
    Picture extraTexture;
    Picture namePanelBackground;
    Picture creditsBackRegion;
    Picture outMap2Texture;
    Picture terminalBackground;
    Picture hudRadioIcon;
    Picture dayLabel;
    Picture bedIcon;
    Picture gardenBetterTexture;
    Picture dangerIcon;
    Picture alarmIcon;
    Picture alarmIconWide;
    Picture outEastTexture;
    Picture tentTexture;
    Picture outVision2Texture;
    Picture bagImage;
    Picture toolsTexture;
    Picture cabinetTexture;
    Picture dieTexture;
    Picture hintIcon;
    Picture hudKnockIcon;
    Picture hudPlantIcon;
    Picture hudFilterIcon;
    SoundEffect ambientSound;
    Picture hudHeartIcon;
    Picture hudFlashlightIcon;
    com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.k_2> fanFrames;
    Picture hudGlutaIcon;
    Picture aisIconTexture;
    Picture aismIconTexture;
    Picture cloudTexture;
    Picture defaultCoverTexture;
    Picture[] pageRegions;
    Picture characterMenuTexture;
    Picture oldPotatoesTexture;
    Picture oldDetectorTexture;
    Picture addMoneyTexture;
    SoundEffect alarmSound;
    Picture aliensMenuTexture;
    Picture buyDlcTexture;
    SoundEffect clickSound;
    Picture getAisTexture;
    Picture playerFrame;
    SoundEffect doorSound;
    Picture ammoBar;
    Picture lightBar;
    SoundEffect stepSound;
    ShelterState gameState;
    Picture outVisionRegion;
    Picture cornerTexture;
    SoundEffect knockSound;
    int inputTarget;
    Picture menuMenelTexture;
    Picture lightRegion;
    SoundEffect radioSound;
    Picture barTexture;
    Picture boardTexture2;
    SoundEffect alarmSound2;
    Picture redTexture;
    Picture ghostBen;
    SoundEffect eatSound;
    com.badlogic.gdx.graphics.g2d.i_2 batch;
    Picture inRedTexture;
    Picture ghostBob;
    SoundEffect drinkSound;
    Picture coinTexture;
    Picture batDisabledTexture;
    SoundEffect hitSound;
    Picture dalekoTexture;
    Picture detectorTexture;
    SoundEffect buildSound;
    InputListener inputListener;
    Picture flashlightDisabledTexture;
    Picture onTexture;
    SoundEffect pickupSound;
    BitmapFont font;
    Picture dalekoBackTexture;
    Picture offTexture;
    com.badlogic.gdx.graphics.g2d.h_2 blackSprite;
    Settings prefs;
    com.badlogic.gdx.graphics.g2d.i_2 batch3;
    Picture dalekoTwoItemsTexture;
    Picture dalekoOneItemTexture;
    com.badlogic.gdx.graphics.g2d.k_2 frameRegion;
    Picture bannerTexture;
    Picture doorClosedTexture;
    com.badlogic.gdx.graphics.g2d.h_2 fanSprite;
    String[] dialogLines;
    SceneView camera;
    Picture doorOpenTexture;
    Picture emptyTexture;
    com.badlogic.gdx.graphics.g2d.h_2 fightBatSprite;
    String[] hintLines;
    Picture backgroundLabel;
    Picture crossTexture;
    Picture cellLabel;
    com.badlogic.gdx.graphics.g2d.h_2 smokeSprite;
    boolean dialogOpen;
    Picture ammoBadge;
    Picture countdownTexture;
    Picture gearTexture;
    com.badlogic.gdx.graphics.g2d.h_2 doorSprite;
    boolean hintOpen;
    Picture alertFlag;
    Picture bonusTexture;
    Picture bannerTexture2;
    com.badlogic.gdx.graphics.g2d.h_2 lampSprite;
    Picture capacityLabel;
    Picture batteryLabel;
    Picture foodLabel;
    com.badlogic.gdx.graphics.g2d.h_2 radioSprite;
    Picture energyLabel;
    Picture levelLabel;
    Picture ammoLabel;
    com.badlogic.gdx.graphics.g2d.h_2 ratSprite;
    Picture botRegion;
    Picture healthLabel;
    Picture aidLabel;
    com.badlogic.gdx.graphics.g2d.h_2 dustSprite;
    Picture hintRegion;
    Picture botLabel;
    Picture tipIcon;
    com.badlogic.gdx.graphics.g2d.h_2 rainSprite;
    Picture boostLabel;
    Picture coinLabel;
    Picture pistolAmmoLabel;
    Picture bobLeft;
    Picture bobRight;
    Picture bobCenter;
    Picture bobFrame;
    Picture generatorMenuTexture;
    Picture counterTexture;
    Picture lightTexture;
    Picture toolsFlag;
    Picture lockRegion;
    com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.k_2> batFrames;
    Picture endingFlag;
    Picture footerTexture;
    Picture confirmLabel;
    Picture cardBadge;
    Picture cashBadge;
    Picture statusIcon;
    com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.k_2> fireFrames;
    Picture cashCard;
    Picture batLabel;
    Picture chicken1Label;
    com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.k_2> walkFrames;
    Picture chicken2Label;
    Picture borderEast;
    com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.k_2> blinkFrames;
    Picture borderWest;
    Picture boardTexture3;
    Picture phoneFlag;
    Picture tentFlag;
    Picture noteIcon;
    Picture batteryIcon;
    Picture[] directionPictures = new Picture[4];
    Picture[] seedPictures = new Picture[3];
    Picture[] itemPictures = new Picture[8];
    Picture[] slotPictures = new Picture[GameScreen.SLOT_COUNT];
    Picture[] digitPictures = new Picture[8];
    String[] names = {"Bob", "Ben", "Katrin"};
    com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.k_2>[] extraFrames = new com.badlogic.gdx.graphics.g2d.a_2[1];
    ChoiceOption[] entries = new ChoiceOption[GameScreen.microMaxSlots];
    /**
     * These are the layout width and height. Every draw call multiplies layout units by scaleX or
     * scaleY, and touch rectangles use the same units.
     */
    int screenWidth = 160;
    int screenHeight = 90;
    int idleTicks = 0;
    int pointerY = 0;
    /**
     * Both scales stay at 0 until they are assigned, and until then every scaled draw call gets
     * zero sizes and positions.
     */
    float scaleX = 0.0f;
    float scaleY = 0.0f;
    int pendingAction = 0;
    int nextScreen = -1;
    int resetCounter = 0;
    int selectedIndex2 = 0;
    float introTimer = 90.0f;
    String version = "2.4.1";
    int maxVersion = 61;
    boolean exitPending = false;
    boolean soundEnabled = true;
    boolean effectsOn = true;
    boolean animateFlag = true;
    int pageIndex = 0;
    int frameCounter = 0;
    float wobbleOffset = 0.0f;
    boolean wobbleDirection = false;
    boolean touchHeld = false;
    int saveSlot = 0;
    boolean unlocked = false;
    boolean sessionWon = false;
    boolean sessionLost = false;
    boolean finished = false;
    boolean resultPending = false;
    String message = "";
    float fadeAlpha = 1.0f;
    int touchCount = 0;
    int touchStep = 0;
    boolean controlsEnabled = true;
    boolean musicOn = false;
    boolean helpShown = false;
    boolean updateVisible = false;
    boolean inGame = false;
    boolean cheatDetected = false;
    int scoreValue = 0;
    int lostCount = 0;
    float stateTimer = 0.0f;
    int idleFrames = 0;
    int idleCount = 0;
    int countdown = 630;
    /**
     * Every Counter starting at 0 holds checkSum 137.
     */
    Counter score = new Counter(0);
    boolean hardMode = false;
    boolean redrawNeeded = true;
    int animFrame = 0;
    int animStep = 0;
    int animTick = 0;
    String log = "";
    int textHeight = 80;
    boolean hideFooter = false;
    int selectedIndex = 0;
    boolean[] unlockedFlags = {false, false, false};
    int alertDuration = 180;
    int selectedEntry = 0;
    boolean bonusActive = false;
    boolean helpVisible = false;
    String hint = "";
    int lastSelected = -1;
    int hintLevel = 2;
    boolean showPrompt = false;
    boolean flagged = false;
    boolean bonusFlag = false;
    float fontScale = 0.3f;
    float smallFontScale = 0.2f;
    float tinyFontScale = 0.18f;
    float halfScale = 0.5f;
    int craftIndex = 0;
    Picture[] craftPictures = new Picture[GameScreen.craftCount];
    /**
     * Six resource counters each start at 0. They can be put in random order with shuffle, which
     * swaps the objects and leaves their values alone.
     */
    Counter[] resourceCounters = {new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0)};
    /**
     * A fixed seed makes each new screen produce the same sequence, so the boost-panel coordinates
     * repeat from run to run.
     */
    Random random = new Random(3L);
    // Receives typed text for the name or code field selected by inputTarget.
    TextInput.Listener nameInputListener = new TextInput.Listener() {
        @Override
        public void onText(String text) {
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
        public void onCancel() {
            System.out.println("Aborted");
            inputTarget = 0;
        }
    };
    Hud hudView;
    Controller controllerRef;
    Progress achievements;

    /**
     * Stores only the three collaborators passed in. Textures, sounds, batch3, font, prefs,
     * gameState and the scales are all assigned elsewhere before the panels can draw.
     */
    public GameScreen(Controller controllerRef, Hud hudView, Progress achievements) {
        this.hudView = hudView;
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
        float tmp = (long) Math.round(value);
        return tmp / power;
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
     * toggle the generator, and another can move a full fuel tank into the reserve.
     */
    public void drawUpgradePanel(){
        controllerRef.setPanelOpen(true);
        batch3.F(generatorMenuTexture, 0, 0, scaleX*screenWidth, scaleY*screenHeight);

        // Only one of the on and off overlays is drawn, chosen by the current generatorFlag.
        if(gameState.generatorFlag){
            batch3.F(onTexture, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
        } else {
            batch3.F(offTexture, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
        }

        font.draw(batch3, Strings.texts[36], scaleX*40, scaleY*71, scaleX*82, 1, false);

        // The fuel bar grows by 10 layout units per fuel step, so 3 steps draw a 30-unit bar.
        batch3.F(statusIcon, scaleX*62, scaleY*58, scaleX*(gameState.fuelCounter.value*10), scaleY*5);

        // Shrinks the font for the fuel label and recipe text; it is set back to fontScale before
        // the buttons below.
        font.getData().setScale(tinyFontScale*scaleX, tinyFontScale*scaleY);
        // Each fuel step is a quarter litre, so 3 steps read "0.75/2.0L" and the full 8 read
        // "2.0/2.0L".
        font.draw(batch3, roundTo(gameState.fuelCounter.value*0.25f,2)+"/2.0L", scaleX*62, scaleY*61.5f, scaleX*80, 1, false);

        font.draw(batch3, "0.25L:\n - 1 "+Strings.texts[7]+"\n - 2x "+Strings.texts[32]+"\n - 4x "+Strings.texts[35], scaleX*21, scaleY*60, scaleX*39, -1, true);

        font.getData().setScale(fontScale*scaleX, fontScale*scaleY);
        // The toggle works only with capacity at least 4, alert level at least 2 and at least one
        // component. Otherwise a cross covers the button.
        if(gameState.capacityCounter.value>=4&&gameState.alertLevel.value>=2&&gameState.componentCounter.value>0){
            // The numbers here line up with the cross box drawn below: 96 − 74 = 22 wide, 63 − 43
            // = 20 high, and 90 − 63 = 27 for its drawn y.
            if(isTouchInRect(74,  63, 96, 43)){
                idleTicks=0;
                if(soundEnabled)
                    clickSound.play();
                gameState.generatorFlag=!gameState.generatorFlag;
            }
        } else {
            batch3.F(crossTexture, scaleX*74, scaleY*27, scaleX*22, scaleY*20);
        }

        font.getData().setScale(fontScale*scaleX, fontScale*scaleY);
        // Transfer works only when the tank holds exactly 8 steps, which is the 2.0L maximum
        // shown.
        if(gameState.fuelCounter.value==8) {
            if(isTouchInRect(109,  63, 131, 41)){
                idleTicks=0;
                if(soundEnabled)
                    alarmSound2.play();
                // Moves all 8 steps into the reserve and empties the tank. Both calls run the
                // checksum test first, and the shelter is then redrawn.
                gameState.fuelReserve.increase( 8);

                gameState.fuelCounter.decrease( 8);
                gameState.drawShelter();
            }
        } else {
            batch3.F(crossTexture, scaleX*109, scaleY*27, scaleX*22, scaleY*20);
        }

        // A tap on the corner button or key code 4 resets both idle counters. It plays a click but
        // does not change the panel state.
        if(isTouchInRect(12,  77, 29, 65) || Engine.input.isKeyPressed(4)) {
            idleFrames=0;
            idleTicks=0;
            if(soundEnabled)
                clickSound.play();
        }
    }

    /**
     * Uses gameState.eventCounter as a step number. Steps 1 to 3 each use up items, and step 4
     * shows the coordinates that were produced.
     */
    public void drawBoostPanel(){
        // Each step is shown only if it can be paid for: step 1 needs more than one electronics
        // item, step 2 at least one material, and step 3 at least one battery. Otherwise a cross
        // covers the button.
        if(gameState.eventCounter==1){
            batch3.F(boostPanelBackground, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
            font.draw(batch3, Strings.texts[107]+" x2", scaleX*34, scaleY*57, scaleX*96, 1, true);
            if(gameState.electronicsCount>1){
                if (isTouchInRect(71,  68, 95, 46)) {
                    idleTicks=0;
                    // Electronics and material are plain ints, so these spends skip the checksum
                    // test that the battery Counter runs.
                    gameState.electronicsCount-=2;
                    gameState.eventCounter=2;
                    if(soundEnabled)
                        alarmSound2.play();
                }
            } else {
                batch3.F(crossTexture, scaleX*72, scaleY*23, scaleX*22, scaleY*20);
            }
        } else if(gameState.eventCounter==2){
            batch3.F(boostPanelBackground, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
            font.draw(batch3, Strings.texts[97]+" x1", scaleX*34, scaleY*57, scaleX*96, 1, true);
            if(gameState.materialCount>0){
                if (isTouchInRect(71, 68, 95, 46)) {
                    idleTicks=0;
                    gameState.materialCount--;
                    gameState.eventCounter=3;
                    if(soundEnabled)
                        alarmSound2.play();
                }
            } else {
                batch3.F(crossTexture, scaleX*72, scaleY*23, scaleX*22, scaleY*20);
            }
        } else if(gameState.eventCounter==3){
            batch3.F(boostPanelBackground, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
            font.draw(batch3, Strings.texts[19]+" x1", scaleX*34, scaleY*57, scaleX*96, 1, true);
            if(gameState.batteryCounter.value>0){
                if (isTouchInRect(71,  68, 95, 46)) {
                    idleTicks=0;

                    gameState.batteryCounter.decrease(1);

                    gameState.eventCounter=4;
                    // Adds a first number from 23 to 65 and a second from 22 to 73 to the existing
                    // text, for example "40 x 50". Each successful step-3 tap adds another pair.
                    gameState.coordinates+=random.nextInt(43)+23;
                    gameState.coordinates+=" x ";
                    gameState.coordinates+=random.nextInt(52)+22;
                    if(soundEnabled)
                        alarmSound2.play();
                }
            } else {
                batch3.F(crossTexture, scaleX*72, scaleY*23, scaleX*22, scaleY*20);
            }
        } else if(gameState.eventCounter==4){
            // The final step has no button; it only shows the stored coordinates.
            batch3.F(boostResultBackground, 0, 0, scaleX*screenWidth, scaleY*screenHeight);
            font.draw(batch3, gameState.coordinates, scaleX*69.5f, scaleY*35, scaleX*28, 1, false);
            font.draw(batch3, Strings.texts[113]+":", scaleX*36, scaleY*57, scaleX*92, 1, true);
        }

        // Drawn after whichever step ran, so this caption shows on every step, including the
        // result view.
        font.draw(batch3, Strings.texts[112], scaleX*44, scaleY*68, scaleX*77, 1, false);

        // Closing works like the generator panel: a tap or key code 4 resets the idle counters and
        // leaves eventCounter unchanged.
        if(isTouchInRect(31, 74, 47, 60) || Engine.input.isKeyPressed(4)) {
            idleFrames=0;
            idleTicks=0;
            if(soundEnabled)
                clickSound.play();
        }
    }
}
