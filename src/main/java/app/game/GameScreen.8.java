/*
 * Runs one screen of a shelter-survival game. It holds every texture, sound and font the screen
 * uses, the shared screen flags, and a ShelterState with the stocks and the three survivors.
 * Almost every numeric game value is a Counter that keeps a checksum beside its value; a mismatch
 * found while changing one raises cheatDetected and writes a flag to prefs. drawSurvivorPanel and
 * ShelterState.handleRoomTouch read and write the outer fields directly: each handled tap resets
 * inactivityTimer, plays a sound only when soundEnabled is set, and changes gameState counters.
 * The inner classes read hardMode, random and prefs from the enclosing screen, so those must be
 * set before a ShelterState is built or a Counter is checked.
 */
package app.game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.Random;

/**
 * Serves as input callback and game hook and also owns all state; the inner classes are
 * non-static, so every ShelterState, Counter and ChoiceOption belongs to one GameScreen and shares
 * its fields.
 */
public class GameScreen extends core.BaseScreen implements input.InputListener.InputCallback, core.GameHook {
    graphics.Texture ammoBar;
    graphics.Texture cellLabelTexture;
    graphics.Texture backToCellsLabel;
    graphics.Texture plantTexture;
    graphics.Texture dryControlTexture;
    graphics.Texture fungusTexture;
    graphics.Texture boardTexture;
    graphics.Texture backgroundB;
    graphics.Texture hudFilterIcon;
    graphics.Texture bobFrame;
    graphics.Texture hintIcon;
    graphics.Texture filterRegion;
    graphics.Texture ammoRegion;
    graphics.Texture shopLabelTexture;
    graphics.Texture backButton;
    graphics.Texture hudPlantIcon;
    graphics.Texture torchTexture;
    graphics.Texture corpseGeneratorTexture;
    graphics.Texture backgroundE;
    graphics.Texture torchIcon;
    graphics.Texture fuelTexture;
    graphics.Texture ghostBob;
    graphics.Texture bloodTexture;
    graphics.Texture suggestTexture;
    graphics.Texture bobLeft;
    audio.Sound clickSound;
    graphics.Texture bobRight;
    graphics.Texture bobCenter;
    ShelterState gameState;
    audio.Sound menuMusic;
    graphics.Texture dangerIcon;
    audio.Sound ambientSound;
    graphics.Texture hudFlashlightIcon;
    audio.Sound actionSound;
    graphics.Texture coinIcon;
    graphics.Texture hintLabelTexture;
    graphics.Texture capacityIcon;
    graphics.Texture dialogTexture;
    graphics.Texture cardboardTexture;
    graphics.Texture chestTexture;
    graphics.Texture survivorPanelTexture;
    graphics.Texture brickTexture;
    BitmapFont font;
    graphics.Texture scrapTexture;
    com.badlogic.gdx.graphics.g2d.h_2 frontSprite;
    /**
     * Receives the tamper flag from Counter.verify and the persisted value and checksum pair of
     * stats[5].
     */
    core.Preferences prefs;
    com.badlogic.gdx.graphics.g2d.i_2 batch;
    graphics.Texture woodTexture;
    com.badlogic.gdx.graphics.g2d.k_2 camera;
    graphics.Texture shopRedBg;
    graphics.Texture checkMarkTexture;
    graphics.Texture comfortIcon;
    com.badlogic.gdx.graphics.g2d.h_2 backSprite;
    graphics.Texture ammoIcon;
    graphics.Texture disabledButtonTexture;
    graphics.Texture rankUpTexture;
    graphics.Texture gearIcon;
    graphics.Texture jerryCanTexture;
    graphics.Texture purifierTexture;
    graphics.Texture backgroundLabel;
    graphics.Texture waterIcon;
    graphics.Texture alarmIcon;
    graphics.Texture dryRegion;
    graphics.Texture bowlTexture;
    graphics.Texture energyLabelTexture;
    graphics.Texture drumTexture;
    graphics.Texture dialogBg;
    graphics.Texture backToShopLabel;
    graphics.Texture bonusIcon;
    graphics.Texture hintTextTexture;
    graphics.Texture bonusPoints;
    graphics.Texture counterIcon;
    graphics.Texture homeTexture;
    graphics.Texture backgroundC;
    graphics.Texture backgroundF;
    graphics.Texture backgroundG;
    graphics.Texture countBg;
    graphics.Texture endingFlag;
    graphics.Texture emptyTexture;
    graphics.Texture[] digitIcons = new graphics.Texture[3];
    /**
     * Layout works in a 160 by 90 unit grid, and positions are multiplied by scaleX and scaleY;
     * the full-size call in drawSurvivorPanel uses baseWidth * scaleX by baseHeight * scaleY.
     */
    int baseWidth = 160;
    int baseHeight = 90;
    /**
     * Reset to 0 by every handled tap in the survivor panel and in the rooms.
     */
    int inactivityTimer = 0;
    /**
     * Multipliers from grid units to pixels; they start at 0, so every scaled size computed from
     * them is 0 until they are assigned.
     */
    float scaleX = 0.0F;
    float scaleY = 0.0F;
    // 1 and 2 are the two swipe directions, 0 means no swipe
    int swipeDirection = 0;
    /**
     * Starts at -1; checkGameOver sets it to 3 when the game ends.
     */
    int pendingScreen = -1;
    /**
     * Index 0 to 2 into the per-survivor arrays of ShelterState; the panel shows it plus one, so
     * index 0 appears as #1.
     */
    int selectedSurvivor = 0;
    boolean soundEnabled = true;
    boolean dialogOpen = false;
    boolean stateChanged = false;
    /**
     * Set back to 1 whenever handleRoomTouch changes room or uses a device.
     */
    float fadeAlpha = 1.0F;
    int tutorialStep = 0;
    /**
     * Raised by Counter.verify on a checksum mismatch.
     */
    boolean cheatDetected = false;
    /**
     * 0 means no panel is open; both the back action and checkGameOver set it to 0.
     */
    int panelMode = 0;
    /**
     * Starts at 630; choice 0 of ChoiceOption sets it to 1.
     */
    int countdown = 630;
    /**
     * Read once when a ShelterState is built, for dailyLimit, and on every timed device tap, where
     * it picks the shorter ranges.
     */
    boolean hardMode = false;
    boolean redrawNeeded = true;
    /**
     * Starts at 2 and is set to 0 when the day is ended from room 3.
     */
    int dayPhase = 2;
    /**
     * Six checksummed statistics; only index 5 changes here, rising by 3 per completed type 0
     * expedition and saved to prefs together with its checksum.
     */
    Counter[] stats = {new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0)};
    /**
     * The fixed seed 3 makes the sequence of rolls repeat, so variants, timer lengths and event
     * days come out the same whenever the calls happen in the same order.
     */
    Random random = new Random(3L);
    /**
     * Its unlock is called with 7 or 8 when an expedition is collected.
     */
    Achievements achievements;

    /** Draws the selected survivor's panel and handles its buttons. */
    public void drawSurvivorPanel() {
        // The panel texture gets the whole grid's scaled size, baseWidth * scaleX by baseHeight *
        // scaleY.
        batch.F(survivorPanelTexture, 0.0F, 0.0F, baseWidth * scaleX, baseHeight * scaleY);
        String[] texts = Strings.texts;
        // Heading text plus the one-based survivor number, centered (align 1) in a 65-unit-wide
        // box starting at x 50, with no wrapping.
        font.draw(batch, texts[27] + " #" + (selectedSurvivor + 1), scaleX * 50.0F, scaleY * 68.0F, scaleX * 65.0F, 1, false);
        // A status line is written only while the survivor is away (days above -1): text 26 for
        // type 0, text 75 for type 1. When the survivor is home, no line is written.
        int expeditionType = gameState.expeditionTypes[selectedSurvivor].value;
        if (expeditionType == 0 && gameState.expeditionDays[selectedSurvivor].value > -1) {
            font.draw(batch, texts[26], scaleX * 34.0F, scaleY * 29.0F, scaleX * 96.0F, 1, false);
        } else if (expeditionType == 1 && gameState.expeditionDays[selectedSurvivor].value > -1) {
            font.draw(batch, texts[75], scaleX * 34.0F, scaleY * 29.0F, scaleX * 96.0F, 1, false);
        }
        // The supply toggle works only while the expedition runs (days 0 to 9) and at least one
        // water is in stock. Day 10 means the expedition is finished, and -1 means the survivor is
        // home.
        int days = gameState.expeditionDays[selectedSurvivor].value;
        if (days > -1 && days < 10 && gameState.water.value > 0) {
            // The tap area spans x 57 to 79, the same span as the disabledButtonTexture call
            // below, which uses x 57 and width 22.
            if (isTouchInRect(57, 56, 79, 36)) {
                inactivityTimer = 0;
                if (soundEnabled) {
                    clickSound.play();
                }
                // Toggling charges or refunds exactly one water: with water at 4, switching on
                // leaves 3 and switching off gives 4 again. Because the toggle is disabled at
                // water 0, a supplied survivor cannot be switched off until some water is back in
                // stock.
                boolean[] supplied = gameState.suppliedOnExpedition;
                if (!supplied[selectedSurvivor]) {
                    supplied[selectedSurvivor] = true;
                    gameState.water.decrease(1);
                } else {
                    supplied[selectedSurvivor] = false;
                    gameState.water.increase(1);
                }
            }
        } else {
            batch.F(disabledButtonTexture, scaleX * 57.0F, scaleY * 34.0F, scaleX * 22.0F, scaleY * 20.0F);
        }
        // The check mark follows the flag even while the toggle itself is disabled.
        if (gameState.suppliedOnExpedition[selectedSurvivor]) {
            batch.F(checkMarkTexture, scaleX * 74.0F, scaleY * 34.0F, 7.0F * scaleX, scaleY * 5.0F);
        }
        // The collect button is live only on day 10 exactly.
        if (gameState.expeditionDays[selectedSurvivor].value == 10) {
            if (isTouchInRect(86, 56, 108, 36)) {
                inactivityTimer = 0;
                if (soundEnabled) {
                    actionSound.play();
                }
                // set never checks the old checksum, so verify is called first; this catches a
                // tampered day count before it is overwritten with -1.
                gameState.expeditionDays[selectedSurvivor].verify();
                gameState.expeditionDays[selectedSurvivor].set(-1);
                int type = gameState.expeditionTypes[selectedSurvivor].value;
                // Type 0 brings 3 medkits and 5 score points, and type 1 brings 2 weapons and 6
                // points. Any other type gives nothing but still ends the expedition.
                if (type == 0) {
                    gameState.medkits.increase(3);
                    stats[5].increase(3);
                    gameState.score.increase(5);
                    // Value and checksum are stored as a pair and flushed together, so the saved
                    // pair keeps the value * 3 + 137 relation: going from 0 to 3 stores 3 and 146.
                    prefs.putInteger("statystyki5", stats[5].value);
                    prefs.putInteger("statystykiSum5", stats[5].checksum);
                    prefs.flush();
                    achievements.unlock(7);
                } else if (type == 1) {
                    gameState.weapons.increase(2);
                    gameState.score.increase(6);
                    achievements.unlock(8);
                }
                gameState.expeditionTypes[selectedSurvivor].set(0);
            }
        } else {
            batch.F(disabledButtonTexture, 86.0F * scaleX, scaleY * 34.0F, scaleX * 22.0F, scaleY * 20.0F);
        }
        // back button or the device's back key (key code 4)
        if (isTouchInRect(31, 74, 47, 60) || core.Platform.input.isKeyPressed(4)) {
            // Closing only resets panelMode; selectedSurvivor keeps its value for the next time
            // the panel opens.
            panelMode = 0;
            inactivityTimer = 0;
            if (soundEnabled) {
                clickSound.play();
            }
        }
    }

    /** An option whose effect is applied only once. */
    public class ChoiceOption {
        graphics.Texture icon;
        int price;
        String title;
        String description;
        /**
         * Cleared by the first apply call whatever the choice, so every later apply does nothing.
         */
        boolean available;

        ChoiceOption(graphics.Texture icon, int price, String title, String description, boolean available) {
            this.icon = icon;
            this.price = price;
            this.title = title;
            this.description = description;
            this.available = available;
        }

        /**
         * Chooses an effect by index: 0 restocks and restarts the timers, 1 sets barricade to 5, 3
         * schedules rescue, 4 sets weapons to 2. A choice of 2 or any other value changes nothing
         * yet still uses up the option.
         */
        void apply(int choice) {
            if (available) {
                if (choice == 0) {
                    // Sets countdown to 1 and marks stateChanged, then stops both sounds before
                    // refilling the stocks.
                    countdown = 1;
                    stateChanged = true;
                    menuMusic.stop();
                    ambientSound.stop();
                    gameState.medkits.set(3);
                    gameState.fuel.set(6);
                    gameState.food.set(12);
                    gameState.water.set(14);
                    // Each of these three timers gets 5 or 6 (nextInt(2) + 5), drawn in this order
                    // from the shared random.
                    gameState.cookTimer.set(random.nextInt(2) + 5);
                    gameState.filterTimer.set(random.nextInt(2) + 5);
                    gameState.repairTimer.set(random.nextInt(2) + 5);
                    gameState.radio.set(3);
                    gameState.heaterTimer.set(8);
                    // updateStatus is called last so that it runs after every value above is set.
                    gameState.updateStatus();
                } else if (choice == 1) {
                    gameState.barricade.set(5);
                } else if (choice == 3) {
                    // Rescue is set to 10 to 12 days; a roll of 2 from nextInt(3) gives 12.
                    // radioFixed is set along with it.
                    gameState.daysToRescue.set(random.nextInt(3) + 10);
                    gameState.radioFixed = true;
                } else if (choice == 4) {
                    gameState.weapons.set(2);
                }
                available = false;
            }
        }
    }

    /** An int value paired with a checksum; a mismatch marks the game as tampered with. */
    public class Counter {
        int value;
        /**
         * checksum is kept equal to value * 3 + 137; a value of 5 gives 152.
         */
        int checksum;

        /**
         * The constructor and set write both fields together without checking the old pair, so
         * they never raise the flag.
         */
        Counter(int initial) { value = initial; checksum = initial * 3 + 137; }

        void set(int v) { value = v; checksum = v * 3 + 137; }

        /**
         * decrease and increase check the old pair first, then write the new value and a fresh
         * checksum. A mismatch is only reported: the change still happens, and the pair matches
         * again afterwards.
         */
        void decrease(int amount) {
            verify();
            value -= amount;
            checksum = value * 3 + 137;
        }

        /**
         * Raising value 2 by 3 gives 5 with checksum 152.
         */
        void increase(int amount) {
            verify();
            value += amount;
            checksum = value * 3 + 137;
        }

        /**
         * A mismatch raises cheatDetected, stores true under the preference key shown and flushes
         * at once. It neither throws nor alters value.
         */
        void verify() {
            // If value * 3 overflows, int arithmetic wraps the same way each time, so a large
            // value still matches the checksum it was stored with.
            if (checksum != value * 3 + 137) {
                cheatDetected = true; prefs.putBoolean("GOOGLE_PLAY_API", true); prefs.flush();
            }
        }

        /**
         * Runs the same test as verify but has no side effects.
         */
        boolean isIntact() { return checksum == value * 3 + 137; }
    }

    /** State of the shelter and its three survivors. */
    public class ShelterState {
        /**
         * Every per-survivor array has three slots indexed like selectedSurvivor, and the
         * constructor fills each slot.
         */
        Counter[] health = new Counter[3];
        Counter[] thirst = new Counter[3];
        Counter[] hunger = new Counter[3];
        Counter[] stamina = new Counter[3];
        Counter[] morale = new Counter[3];
        boolean[] isSick = new boolean[3];
        boolean[] isThirsty = new boolean[3];
        boolean[] isHungry = new boolean[3];
        boolean[] isTired = new boolean[3];
        boolean[] isDepressed = new boolean[3];
        /**
         * Four scheduled event days, set in the constructor to days 5, 10, 15 and 20, each plus 0
         * to 3.
         */
        Counter[] eventDays = new Counter[4];
        /**
         * -1 while the survivor is home, 0 to 9 while away, and 10 when the expedition can be
         * collected in the survivor panel.
         */
        Counter[] expeditionDays = new Counter[3];
        Counter[] expeditionTypes = new Counter[3];
        boolean[] suppliedOnExpedition = new boolean[3];
        Counter[] careCounters = new Counter[3];
        /**
         * These textures are field initializers, so each new ShelterState loads all thirteen
         * images again.
         */
        graphics.Texture shelterTexture1 = new graphics.Texture("texture_game_schron1.png");
        graphics.Texture shelterTexture2 = new graphics.Texture("texture_game_schron2.png");
        graphics.Texture shelterTexture3 = new graphics.Texture("texture_game_schron3.png");
        graphics.Texture shelterTexture4 = new graphics.Texture("texture_game_schron4.png");
        graphics.Texture benTexture = new graphics.Texture("BenSchron1.png");
        graphics.Texture bobTexture = new graphics.Texture("BobSchron1.png");
        graphics.Texture katrinTexture = new graphics.Texture("KatrinSchron1.png");
        graphics.Texture benDeadTexture = new graphics.Texture("BenShelterZgon.png");
        graphics.Texture bobDeadTexture = new graphics.Texture("BobShelterZgon.png");
        graphics.Texture katrinDeadTexture = new graphics.Texture("KatrinShelterZgon.png");
        graphics.Texture benIllTexture = new graphics.Texture("BenSchronIll.png");
        graphics.Texture bobIllTexture = new graphics.Texture("BobSchronIll.png");
        graphics.Texture katrinIllTexture = new graphics.Texture("KatrinSchronIll.png");
        boolean finished = false;
        /**
         * day starts at 1, and water and food start at 3 each; the other stocks start at 0.
         */
        Counter day = new Counter(1);
        Counter score = new Counter(0);
        Counter radio = new Counter(0);
        /**
         * Drawn while the fields are initialized, before any of the constructor's rolls, giving 5
         * to 8.
         */
        int nextEventDay = random.nextInt(4) + 5;
        Counter repairTimer = new Counter(0);
        Counter cookTimer = new Counter(0);
        String message = "";
        Counter filterTimer = new Counter(0);
        Counter fuel = new Counter(0);
        Counter barricade = new Counter(0);
        int eventType = 0;
        Counter level = new Counter(1);
        Counter kills = new Counter(0);
        Counter medkits = new Counter(0);
        int selectedEvent = 0;
        boolean eventActive = false;
        Counter weapons = new Counter(0);
        Counter bonusWater = new Counter(0);
        Counter bonusFood = new Counter(0);
        Counter bonusMedkits = new Counter(0);
        Counter water = new Counter(3);
        Counter food = new Counter(3);
        boolean paused = false;
        int timer;
        boolean alarmOn;
        Counter heaterTimer;
        int doorVariant;
        int ventVariant;
        boolean ventBroken;
        Counter temperature;
        int coldDays;
        Counter radiation;
        int radiationDays;
        Counter contamination;
        Counter daysToRescue;
        Counter rescueProgress;
        int rescueStage;
        Counter signals;
        Counter weather;
        boolean stormActive;
        String hoursText;
        String minutesText;
        Counter[] itemCosts;
        boolean tradeDone;
        Counter selectedTrade;
        boolean radioFixed;
        int tradeCount;
        int dailyLimit;
        boolean helpArrived;
        Counter shelterIntegrity;
        // room shown on screen, 0 to 3
        int currentRoom;
        int animFrame;
        int animTimer;
        int flashTimer;
        int shakeTimer;

        /**
         * The field initializers have already run when this body starts. The body takes further
         * rolls in a fixed order, so reordering these lines changes every later roll for the same
         * seed.
         */
        ShelterState() {
            radio = new Counter(0);
            timer = 0;
            alarmOn = false;
            heaterTimer = new Counter(0);
            doorVariant = random.nextInt(2);
            ventVariant = random.nextInt(2);
            ventBroken = false;
            temperature = new Counter(36);
            coldDays = 0;
            radiation = new Counter(0);
            radiationDays = 0;
            contamination = new Counter(0);
            // Rescue is first due in 5 to 8 days; choice 3 of ChoiceOption can reset this to 10 to
            // 12.
            daysToRescue = new Counter(random.nextInt(4) + 5);
            rescueProgress = new Counter(0);
            rescueStage = 0;
            signals = new Counter(0);
            // weather starts at 0, 1 or 2.
            weather = new Counter(random.nextInt(3));
            stormActive = false;
            hoursText = "00";
            minutesText = "00";
            // Eight trade costs, six of 1 and two of 2, whose order is then passed to
            // GameScreen.shuffle.
            itemCosts = new Counter[]{new Counter(1), new Counter(2), new Counter(1), new Counter(2), new Counter(1),
                    new Counter(1), new Counter(1), new Counter(1)};
            GameScreen.shuffle(itemCosts);
            tradeDone = false;
            // Starts at -1, outside the 0 to 7 index range of itemCosts.
            selectedTrade = new Counter(-1);
            radioFixed = false;
            tradeCount = 0;
            // hardMode is read only here, so changing it after construction leaves dailyLimit at
            // whatever was built, 8 or 10.
            if (hardMode) {
                dailyLimit = 10;
            } else {
                dailyLimit = 8;
            }
            helpArrived = false;
            // Slot i - 1 gets day i * 5 plus 0 to 3: i = 2 with a roll of 1 gives day 11. The four
            // events therefore fall in 5-8, 10-13, 15-18 and 20-23, and the ranges never overlap,
            // so they stay in order.
            for (int i = 1; i < 5; i++) {
                eventDays[i - 1] = new Counter(i * 5 + random.nextInt(4));
            }
            // Integrity starts at 42; checkGameOver ends the game once it is 0 or below.
            shelterIntegrity = new Counter(42);
            currentRoom = 0;
            animFrame = 0;
            animTimer = 0;
            flashTimer = 0;
            shakeTimer = 0;
            // Each survivor starts with 1 health, 12 stamina and 12 morale, no condition flags, no
            // supplies and expeditionDays -1, meaning at home.
            for (int i = 0; i < 3; i++) {
                thirst[i] = new Counter(0);
                hunger[i] = new Counter(0);
                stamina[i] = new Counter(12);
                morale[i] = new Counter(12);
                isThirsty[i] = false;
                isHungry[i] = false;
                isTired[i] = false;
                isDepressed[i] = false;
                isSick[i] = false;
                health[i] = new Counter(1);
                expeditionDays[i] = new Counter(-1);
                expeditionTypes[i] = new Counter(0);
                suppliedOnExpedition[i] = false;
                careCounters[i] = new Counter(0);
            }
        }

        /** Ends the game when the shelter is destroyed or all three survivors are dead. */
        void checkGameOver() {
            // Health of 0 or less counts as dead.
            int deadCount = 0;
            for (int i = 0; i < 3; i++) {
                if (health[i].value <= 0) {
                    deadCount++;
                }
            }
            // deadCount > 2 means all three survivors are dead, so one or two deaths do not end
            // the game. Integrity is read through the outer gameState field.
            if (gameState.shelterIntegrity.value <= 0 || deadCount > 2) {
                // Closing any panel and requesting screen 3 is all this does.
                panelMode = 0;
                pendingScreen = 3;
            }
        }

        /** Switches rooms on a swipe and handles touches on the current room's devices. */
        void handleRoomTouch() {
            // Swipe 1 goes to the previous room and swipe 2 to the next, wrapping through 0, 1, 2,
            // 3: from room 0, swipe 1 gives room 3 and swipe 2 gives room 1. Clearing
            // swipeDirection consumes the swipe. The device checks that follow in the same call
            // still use this branch's rectangles.
            if (currentRoom == 0) {
                if (swipeDirection == 1) {
                    currentRoom = 3;
                    swipeDirection = 0;
                    fadeAlpha = 1.0F;
                } else if (swipeDirection == 2) {
                    currentRoom = 1;
                    swipeDirection = 0;
                    fadeAlpha = 1.0F;
                }
                // Each device action returns at once, so one tap triggers at most one device. If a
                // device is full or busy, the tap falls through to the next rectangle.
                if (isTouchInRect(82, 34, 108, 16)) {
                    Counter water = this.water;
                    // Adds 2 while below 12, so water can reach 13: from 11 it becomes 13, and at
                    // 12 the tap does nothing.
                    if (water.value < 12) {
                        water.increase(2);
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            actionSound.play();
                        }
                        inactivityTimer = 0;
                        return;
                    }
                }
                if (isTouchInRect(82, 68, 108, 51)) {
                    Counter food = this.food;
                    // Food rises by 2 while below 7, so it can reach 8.
                    if (food.value < 7) {
                        food.increase(2);
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            actionSound.play();
                        }
                        inactivityTimer = 0;
                        return;
                    }
                }
                if (isTouchInRect(110, 69, 123, 43)) {
                    Counter filterTimer = this.filterTimer;
                    // The filter restarts only when its timer is 0: hard mode gives 2 or 3, normal
                    // mode 3 to 5.
                    if (filterTimer.value == 0) {
                        if (hardMode) {
                            filterTimer.set(random.nextInt(2) + 2);
                        } else {
                            filterTimer.set(random.nextInt(3) + 3);
                        }
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            actionSound.play();
                        }
                        inactivityTimer = 0;
                        return;
                    }
                }
                if (isTouchInRect(86, 50, 105, 39)) {
                    Counter cookTimer = this.cookTimer;
                    // Cooking restarts only at 0: hard mode gives 4 to 6, normal mode 6 to 8.
                    if (cookTimer.value == 0) {
                        if (hardMode) {
                            cookTimer.set(random.nextInt(3) + 4);
                        } else {
                            cookTimer.set(random.nextInt(3) + 6);
                        }
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            actionSound.play();
                        }
                        inactivityTimer = 0;
                        return;
                    }
                }
                if (isTouchInRect(1, 78, 13, 49)) {
                    Counter fuel = this.fuel;
                    // Fuel rises by one per tap up to 6, the same level choice 0 sets; as the last
                    // check here it needs no return.
                    if (fuel.value < 6) {
                        fuel.increase(1);
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            actionSound.play();
                        }
                        inactivityTimer = 0;
                    }
                }
            } else if (currentRoom == 1) {
                if (swipeDirection == 1) {
                    currentRoom = 0;
                    swipeDirection = 0;
                    fadeAlpha = 1.0F;
                } else if (swipeDirection == 2) {
                    currentRoom = 2;
                    swipeDirection = 0;
                    fadeAlpha = 1.0F;
                }
                if (isTouchInRect(101, 88, 127, 72)) {
                    Counter medkits = this.medkits;
                    // Medkits rise by one per tap up to 3, the level choice 0 restores.
                    if (medkits.value < 3) {
                        medkits.increase(1);
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            actionSound.play();
                        }
                        inactivityTimer = 0;
                        return;
                    }
                }
                if (isTouchInRect(35, 44, 47, 21)) {
                    Counter heaterTimer = this.heaterTimer;
                    // The heater restarts only at 0: hard mode gives 4 or 5, normal mode 5 or 6.
                    if (heaterTimer.value == 0) {
                        if (hardMode) {
                            heaterTimer.set(random.nextInt(2) + 4);
                        } else {
                            heaterTimer.set(random.nextInt(2) + 5);
                        }
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            actionSound.play();
                        }
                        inactivityTimer = 0;
                    }
                }
            } else if (currentRoom == 2) {
                // Same wrap rule: from room 2, swipe 1 gives room 1 and swipe 2 gives room 3.
                if (swipeDirection == 1) {
                    currentRoom = 1;
                    fadeAlpha = 1.0F;
                    swipeDirection = 0;
                } else if (swipeDirection == 2) {
                    currentRoom = 3;
                    swipeDirection = 0;
                    fadeAlpha = 1.0F;
                }
                if (isTouchInRect(28, 28, 47, 17)) {
                    Counter radio = this.radio;
                    // The radio is reset to 3 only after it has run down to 0.
                    if (radio.value == 0) {
                        radio.set(3);
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            actionSound.play();
                        }
                        inactivityTimer = 0;
                        return;
                    }
                }
                if (isTouchInRect(62, 31, 84, 19)) {
                    Counter repairTimer = this.repairTimer;
                    // Repair restarts only at 0: hard mode gives 6 or 7, normal mode 10 or 11.
                    if (repairTimer.value == 0) {
                        if (hardMode) {
                            repairTimer.set(random.nextInt(2) + 6);
                        } else {
                            repairTimer.set(random.nextInt(2) + 10);
                        }
                        fadeAlpha = 1.0F;
                        if (soundEnabled) {
                            actionSound.play();
                        }
                        inactivityTimer = 0;
                    }
                }
            } else if (currentRoom == 3) {
                // From room 3, swipe 2 wraps back to room 0 and swipe 1 goes to room 2.
                if (swipeDirection == 1) {
                    currentRoom = 2;
                    swipeDirection = 0;
                    fadeAlpha = 1.0F;
                } else if (swipeDirection == 2) {
                    currentRoom = 0;
                    swipeDirection = 0;
                    fadeAlpha = 1.0F;
                }
                // One wide area, x 50 to 99, ends the day. It moves the view back to room 0 before
                // the status calls, and updateStatus always runs before nextDay. The flags are set
                // only after both calls return.
                if (isTouchInRect(50, 77, 99, 6)) {
                    inactivityTimer = 0;
                    currentRoom = 0;
                    updateStatus();
                    nextDay();
                    stateChanged = true;
                    redrawNeeded = false;
                    dayPhase = 0;
                }
            }
        }
    }
}
