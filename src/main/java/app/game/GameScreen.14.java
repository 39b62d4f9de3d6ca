/*
 * Holds a screen's fields and an inner state object that writes the run's whole state to key-value
 * preferences. GameScreen owns the preferences store, the current save slot, the difficulty flag,
 * the text log and a footer flag. ShelterState reads those outer fields directly when saving, so
 * they must be set before saveState runs. Counter values are stored as a value key plus a checksum
 * key, while plain ints, booleans and strings get one key each. Every key carries the save slot
 * number, and after flushing, saving to slot 0 or 1 also updates score fields on the screen.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.h_2;
import com.badlogic.gdx.graphics.g2d.i_2;
import core.BaseScreen;
import core.GameHook;
import core.Preferences;
import graphics.Texture;
import input.InputHandler;
import resources.Assets;

/**
 * Besides the state object, the screen keeps many texture fields, which stay null until assigned,
 * and the save-related fields at the end that saveState reads.
 */
public class GameScreen extends BaseScreen implements InputHandler.Listener, GameHook {

    /**
     * As a non-static inner class, each instance is bound to one GameScreen and uses the outer
     * prefs, saveSlot, hardMode, log, hideFooter and random without qualification. Creating an
     * instance loads five textures from the named image files through its field initializers.
     */
    public class ShelterState {
        Texture shelterTexture1 = new Texture("texture_game_schron1.png");
        Texture shelterTexture2 = new Texture("texture_game_schron2.png");
        Texture shelterTexture3 = new Texture("texture_game_schron3.png");
        Texture katrinShelterTexture = new Texture("KatrinSchron1.png");
        Texture benShelterZgonTexture = new Texture("BenShelterZgon.png");
        boolean drawMapFlag = false;
        Counter counterN = new Counter(1);
        Counter alarmCounter = new Counter(0);
        /**
         * Picked once per instance: nextInt(4) yields 0 to 3, so the target lands between 5 and 8,
         * and saveState stores it under the gdzieProbowka key.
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
        int eventCounter = 0;
        boolean alarmActive = false;
        Counter cloth = new Counter(0);
        Counter counterP = new Counter(0);
        Counter counterR2 = new Counter(0);
        Counter batExpeditionStat = new Counter(0);
        Counter counterO = new Counter(3);
        Counter comfort = new Counter(3);
        boolean warningShown = false;
        /**
         * From here to glutaCount2 nothing has an initializer, so ints start at zero and the
         * Counter fields and cellsM start null. saveState dereferences every one of those
         * Counters, so each must be assigned before a save.
         */
        int helperCount;
        boolean active;
        Counter bonusCounter;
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
        boolean blocked;
        String clockHour;
        String clockMinute;
        Counter[] cellsM;
        boolean expeditionAway;
        Counter counterT2;
        int medicineCount;
        boolean alienSeen;
        Counter alertLevel;
        int glutaCount;
        int glutaCount2;
        /**
         * These arrays are allocated here, but their Counter elements start null and must be
         * filled before saving. saveState indexes the three-element arrays by rows 0 to 2 and
         * generatorSlots by 0 to 3.
         */
        Counter[] columnD = new Counter[3];
        Counter[] columnE = new Counter[3];
        Counter[] columnF = new Counter[3];
        Counter[] columnG = new Counter[3];
        Counter[] columnH = new Counter[3];
        Counter[] generatorSlots = new Counter[4];
        Counter[] potSlots = new Counter[3];
        Counter[] cellsW = new Counter[3];
        Counter[] skeletonSlots = new Counter[3];

        // Writes the whole game state to the preferences under the current save slot.
        void saveState() {
            // Each key is a base name with saveSlot appended, so with saveSlot 2 this flag goes
            // under save2 and slots never share these single-value keys. This first key is always
            // written true, followed by the screen's hardMode flag.
            prefs.putBoolean("save" + saveSlot, true);
            prefs.putBoolean("saveHard" + saveSlot, hardMode);
            prefs.putBoolean("dalekaWyprawa" + saveSlot, expeditionAway);
            prefs.putBoolean("generatorOn" + saveSlot, generatorFlag);
            prefs.putBoolean("generowanie" + saveSlot, blocked);
            prefs.putBoolean("powrotZWyprawy" + saveSlot, hideFooter);
            prefs.putBoolean("rysowanieMapy" + saveSlot, drawMapFlag);
            // Names qualified with gameState read whatever instance the screen's gameState field
            // holds, while unqualified names read this instance. The two agree only when this
            // object is the one stored in gameState.
            prefs.putBoolean("menelNamiot" + saveSlot, gameState.alarmActive);
            prefs.putBoolean("saAlieny" + saveSlot, alienSeen);
            prefs.putBoolean("probowka" + saveSlot, active);
            prefs.putInteger("gdzieWyprawa" + saveSlot, expeditionLocation);
            prefs.putInteger("gdzieProbowka" + saveSlot, dayTarget);
            prefs.putInteger("helperHelp" + saveSlot, gameState.helperCount);
            prefs.putString("text" + saveSlot, log);
            prefs.putString("coo1" + saveSlot, gameState.clockHour);
            prefs.putString("coo2" + saveSlot, gameState.clockMinute);
            GameScreen.this.prefs.putInteger("lekarstwo", gameState.medicineCount);
            prefs.putInteger("electronics" + saveSlot, gameState.electronicsCount);
            prefs.putString("coo" + saveSlot, gameState.coordinates);
            prefs.putInteger("lazik" + saveSlot, gameState.eventCounter);
            // Each Counter is written as a pair under two keys, value first and checksum second.
            // For example, counterN goes to day and SumDay, so both halves of the pair sit in the
            // same slot.
            prefs.putInteger("day" + saveSlot, counterN.value);
            prefs.putInteger("knock" + saveSlot, gameState.knockCount);
            prefs.putInteger("SumDay" + saveSlot, counterN.checksum);
            prefs.putInteger("material" + saveSlot, gameState.materialCount);
            prefs.putInteger("pogoda" + saveSlot, gameState.personA);
            prefs.putInteger("jutroPogoda" + saveSlot, gameState.colOffset);
            prefs.putInteger("woda" + saveSlot, counterO.value);
            prefs.putInteger("SumWoda" + saveSlot, counterO.checksum);
            prefs.putInteger("jedzenie" + saveSlot, comfort.value);
            prefs.putInteger("Sumjedzenie" + saveSlot, comfort.checksum);
            prefs.putInteger("ileWodoru" + saveSlot, capacityCounter.value);
            prefs.putInteger("ileWodoruSum" + saveSlot, capacityCounter.checksum);
            prefs.putInteger("ileWodyGenerator" + saveSlot, counterJ.value);
            prefs.putInteger("SrumileWodyGenerator" + saveSlot, counterJ.checksum);
            prefs.putInteger("ileCzesciRakiety" + saveSlot, counterK.value);
            prefs.putInteger("DumileCzesciRakiety" + saveSlot, counterK.checksum);
            prefs.putInteger("ktoWyprawa" + saveSlot, checkCounter.value);
            prefs.putInteger("FiumiktoWyprawa" + saveSlot, checkCounter.checksum);
            prefs.putInteger("stanBackUp" + saveSlot, backupStat.value);
            prefs.putInteger("SumstanBackUp" + saveSlot, backupStat.checksum);
            prefs.putInteger("ileZiela" + saveSlot, cloth.value);
            prefs.putInteger("PenisileZiela" + saveSlot, cloth.checksum);
            prefs.putInteger("stanFiltr" + saveSlot, bonusCounter.value);
            prefs.putInteger("FiltrstanFiltr" + saveSlot, bonusCounter.checksum);
            prefs.putInteger("hehe" + saveSlot, cardCount.value);
            prefs.putInteger("Sumhehe" + saveSlot, cardCount.checksum);
            prefs.putInteger("ileGluta" + saveSlot, glutaCount);
            prefs.putInteger("ileGluta2" + saveSlot, glutaCount2);
            prefs.putBoolean("jestPogodynka" + saveSlot, warningShown);
            prefs.putInteger("stanMapWyprawa" + saveSlot, counterR2.value);
            prefs.putInteger("PenisstanMapWyprawa" + saveSlot, counterR2.checksum);
            prefs.putInteger("stanMapWyprawa" + saveSlot, counterP.value);
            prefs.putInteger("PenisstanFlashlightWyprawa" + saveSlot, counterP.checksum);
            prefs.putInteger("stanBatWyprawa" + saveSlot, batExpeditionStat.value);
            prefs.putInteger("PenisstanBatWyprawa" + saveSlot, batExpeditionStat.checksum);
            prefs.putInteger("stanApteczka" + saveSlot, alarmCounter.value);
            prefs.putInteger("stanApteczkaSum" + saveSlot, alarmCounter.checksum);
            prefs.putInteger("stanDetector" + saveSlot, ammoCounter.value);
            prefs.putInteger("stanDetectorSum" + saveSlot, ammoCounter.checksum);
            prefs.putInteger("stanFlashlight" + saveSlot, counterU.value);
            prefs.putInteger("stanFlashlightSum" + saveSlot, counterU.checksum);
            prefs.putInteger("stanBat" + saveSlot, bandageCounter.value);
            prefs.putInteger("stanBatSum" + saveSlot, bandageCounter.checksum);
            prefs.putInteger("stanTools" + saveSlot, counterW.value);
            prefs.putInteger("stanToolsSum" + saveSlot, counterW.checksum);
            prefs.putInteger("stanMap" + saveSlot, counterS.value);
            prefs.putInteger("stanMapSum" + saveSlot, counterS.checksum);
            prefs.putInteger("stanSuit" + saveSlot, counterX.value);
            prefs.putInteger("stanSuitSum" + saveSlot, counterX.checksum);
            prefs.putInteger("ileTlenuSuit" + saveSlot, counterY.value);
            prefs.putInteger("ileTlenuSuitSum" + saveSlot, counterY.checksum);
            prefs.putInteger("ileTlenu" + saveSlot, alertLevel.value);
            prefs.putInteger("ileTlenuSum" + saveSlot, alertLevel.checksum);
            prefs.putInteger("ileZiemniakow" + saveSlot, ammo.value);
            prefs.putInteger("ileZiemniakowSum" + saveSlot, ammo.checksum);
            prefs.putInteger("stanGeneratorEnergii" + saveSlot, counterYy.value);
            prefs.putInteger("HumstanGeneratorEnergii" + saveSlot, counterYy.checksum);
            prefs.putInteger("stanSlime" + saveSlot, counterT2.value);
            prefs.putInteger("SumstanSlime" + saveSlot, counterT2.checksum);

            // This loop assumes cellsM holds at least 8 Counters. The index sits between the base
            // name and the slot, so index 3 in slot 1 writes wyprawaParts31 plus a matching
            // checksum key.
            for (int index = 0; index < 8; index++) {
                prefs.putInteger("wyprawaParts" + index + saveSlot, cellsM[index].value);
                prefs.putInteger("FiutwyprawaParts" + index + saveSlot, cellsM[index].checksum);
            }

            // One pass per row writes all eight three-element arrays. For row 2 in slot 0 this
            // gives keys such as glod20 and SumGlod20.
            for (int row = 0; row < 3; row++) {
                prefs.putInteger("pragnienie" + row + saveSlot, columnE[row].value);
                prefs.putInteger("SumPragnienie" + row + saveSlot, columnE[row].checksum);
                prefs.putInteger("glod" + row + saveSlot, columnF[row].value);
                prefs.putInteger("SumGlod" + row + saveSlot, columnF[row].checksum);
                prefs.putInteger("energia" + row + saveSlot, columnG[row].value);
                prefs.putInteger("SumEnergia" + row + saveSlot, columnG[row].checksum);
                prefs.putInteger("zycie" + row + saveSlot, columnH[row].value);
                prefs.putInteger("SumZycie" + row + saveSlot, columnH[row].checksum);
                prefs.putInteger("stan" + row + saveSlot, columnD[row].value);
                prefs.putInteger("SumStan" + row + saveSlot, columnD[row].checksum);
                prefs.putInteger("stanDoniczki" + row + saveSlot, potSlots[row].value);
                prefs.putInteger("stanDoniczkiSum" + row + saveSlot, potSlots[row].checksum);
                prefs.putInteger("szkielety" + row + saveSlot, skeletonSlots[row].value);
                prefs.putInteger("szkieletySum" + row + saveSlot, skeletonSlots[row].checksum);
                prefs.putInteger("coDoniczki" + row + saveSlot, cellsW[row].value);
                prefs.putInteger("FiutcoDoniczki" + row + saveSlot, cellsW[row].checksum);
            }

            // generatorSlots has four entries, so this loop runs to 4 instead of 3.
            for (int slot = 0; slot < 4; slot++) {
                prefs.putInteger("stanGenerator" + slot + saveSlot, generatorSlots[slot].value);
                prefs.putInteger("stanGeneratorSum" + slot + saveSlot, generatorSlots[slot].checksum);
            }

            // The store is flushed once, after every key is written and before the session fields
            // change, so the bookkeeping below runs only after flush returns.
            prefs.flush();
            // Slots 0 and 1 each record the current day counter value, and any other slot changes
            // neither pair. For example, saving to slot 0 on day 7 sets sessionWon and leaves
            // score0 at 7, while slot 1 sets sessionLost and lostCount instead.
            if (saveSlot == 0) {
                sessionWon = true;
                score0 = counterN.value;
            } else if (saveSlot == 1) {
                sessionLost = true;
                lostCount = counterN.value;
            }
        }
    }

    Texture pistolAmmoLabel;

    Texture backgroundB;

    Texture bobFrame;

    Texture alarmIcon;

    Texture backgroundE;

    Texture backgroundF;

    Texture creditsBackRegion;

    Texture backgroundG;

    Texture addMoneyTexture;

    Texture boostLabel;

    Texture emptyTexture;

    Texture counterFour;

    Texture hudFlashlightIcon;

    Texture ghostBen;

    Texture ghostBob;

    Texture doneLabel;

    Texture counterTexture;

    Texture hudPlantIcon;

    Texture getAisTexture;

    /**
     * The state instance that saveState partly reads through for its qualified fields; it is null
     * until assigned.
     */
    ShelterState gameState;

    Texture coinTexture;

    Texture bedIcon;

    Texture aliensMenuTexture;

    Texture hudFilterIcon;

    Texture hintIcon;

    Texture changeAmount;

    Texture alertFlag;

    Texture countdownTexture;

    /**
     * The store every save key goes to; saveState writes all its keys through it and then flushes
     * once at the end.
     */
    Preferences prefs;

    i_2 batch3;

    Texture characterMenuTexture;

    Assets assets;

    Texture bannerTexture;

    h_2 actorA;

    Texture crossTexture;

    Texture hudCoo2Label;

    Texture bonusPoints;

    Texture countArray;

    Texture barRegion;

    Texture endingFlag;

    Texture aisIconTexture;

    Texture confirmLabel;

    Texture aismIconTexture;

    Texture cardBadge;

    Texture cellLabel;

    Texture backTexture;

    Texture brickStock;

    Texture bagImage;

    Texture cabinetTexture;

    Texture generatorMenuTexture;

    Texture boardTexture2;

    Texture healthLabel;

    Texture dialogRegion;

    Texture dayLabel;

    Texture batteryLabel;

    Texture coinLabel;

    Texture hudKnockIcon;

    Texture hudGlutaIcon;

    Texture hudSuitIcon;

    Texture hudWeatherRadioIcon;

    Texture cardTexture;

    Texture background;

    /**
     * Four-element array whose entries are null until filled.
     */
    Texture[] slots = new Texture[4];

    /**
     * Three-element array whose entries are null until filled.
     */
    Texture[] digitIcons = new Texture[3];

    /**
     * Suffix appended to every save key, starting at 0. It also decides which pair of session
     * fields saveState updates after flushing.
     */
    int saveSlot = 0;

    /**
     * Set to true by saveState when saving to slot 0, together with score0.
     */
    boolean sessionWon = false;

    /**
     * Set to true by saveState when saving to slot 1, together with lostCount.
     */
    boolean sessionLost = false;

    /**
     * Receives the day counter's value when slot 0 is saved.
     */
    int score0 = 0;

    /**
     * Receives the day counter's value when slot 1 is saved.
     */
    int lostCount = 0;

    /**
     * Saved in each slot under the saveHard key, right after the slot's marker key.
     */
    boolean hardMode = false;

    /**
     * Stored as a single string under the text key of the current slot.
     */
    String log = "";

    /**
     * Saved under the powrotZWyprawy key with the other boolean flags.
     */
    boolean hideFooter = false;

}
