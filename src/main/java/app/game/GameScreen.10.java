/*
 * Holds a game screen's image handles and save-slot settings, plus a nested ShelterState whose
 * load method rebuilds one save slot's game state from stored key/value entries. Nearly every key
 * is a base name with saveSlot appended, so saveSlot must be set before load runs. load calls
 * reset first, then assigns flags, plain ints and strings, and then paired value/checksum
 * Counters, calling verify on each pair once both halves are set. The outer fields prefs,
 * saveSlot, log, hardMode, hideFooter and gameState are shared with ShelterState, which reads or
 * writes them directly.
 */
package app.game;

/**
 * Fields are package-private and left unassigned here, except the two arrays, so other code in the
 * package or this class must fill them before they are used.
 */
public class GameScreen extends R.d_2 implements Z.a_2.c_2, R.m_2 {

    X.l_2 background, countdownTexture, countArray, coinLabel;

    X.l_2 backgroundB, backgroundE, backgroundF, backgroundG;

    X.l_2 bannerTexture;

    /**
     * Java fills both arrays with null, so each element stays null until it is assigned.
     */
    X.l_2[] slots = new X.l_2[4];
    X.l_2[] digitIcons = new X.l_2[3];

    X.l_2 boardTexture2;

    X.l_2 backTexture, boostLabel, bonusPoints, coinTexture, dayLabel;

    X.l_2 aismIconTexture, aismIconTexture2;

    X.l_2 aliensMenuTexture, characterMenuTexture, cabinetTexture, generatorMenuTexture, counterFour, counterTexture;

    X.l_2 iconI1;

    X.l_2 doneLabel, countdownTexture2;

    X.l_2 changeAmount;

    X.l_2 aisIconTexture, getAisTexture;

    X.l_2 hintIcon, hudCoo2Label;

    X.l_2 healthLabel, hudGlutaIcon, hudKnockIcon;

    X.l_2 hudFlashlightIcon, hudPlantIcon, hudSuitIcon, hudWeatherRadioIcon;

    X.l_2 boardTexture;

    X.l_2 cardBadge, ghostBen, ghostBob;

    X.l_2 crossTexture;

    X.l_2 alarmIcon, bedIcon, batteryLabel, pistolAmmoLabel;

    X.l_2 alertFlag, bobFrame, cardTexture, backgroundC, backgroundD, confirmLabel, cellLabel, endingFlag;

    X.l_2 bagImage, brickStock;

    X.l_2 tailTexture;

    /**
     * load reads every value through this object, so it must be non-null before load is called.
     */
    R.p_2 prefs;

    ShelterState gameState;

    /**
     * Appended as decimal text to nearly every key; slot 2 turns "day" into "day2", and inside the
     * loops "stan" + 1 + 2 becomes "stan12".
     */
    int saveSlot = 0;

    boolean hardMode = false;

    /**
     * load reads this from the key "text" with no slot suffix, so every slot gets the same entry.
     */
    String log = "";

    /**
     * Overwritten by load from a per-slot key, so its value always follows the last slot loaded.
     */
    boolean hideFooter = false;

    /**
     * Inner, non-static class, so each instance is tied to a GameScreen and can use prefs,
     * saveSlot and the other outer fields without qualification.
     */
    public class ShelterState {

        /**
         * Java leaves every element null when the arrays are created, yet load dereferences each
         * one, so all slots must hold a Counter before load reads them.
         */
        Counter columnD[] = new Counter[3],
                columnE[] = new Counter[3],
                columnF[] = new Counter[3],
                columnG[] = new Counter[3],
                columnH[] = new Counter[3],
                generatorSlots[] = new Counter[4],
                potSlots[] = new Counter[3],
                cellsW[] = new Counter[3],
                skeletonSlots[] = new Counter[3];

        /**
         * Built from PNG file names each time a ShelterState is constructed, independent of any
         * saved slot.
         */
        X.l_2 shelterTexture1 = new X.l_2("texture_game_schron1.png");
        X.l_2 shelterTexture2 = new X.l_2("texture_game_schron2.png");
        X.l_2 shelterTexture3 = new X.l_2("texture_game_schron3.png");
        X.l_2 schronTexture4 = new X.l_2("texture_game_schron4.png");
        X.l_2 benSchron = new X.l_2("BenSchron1.png");

        boolean drawMapFlag = false;
        Counter counterN = new Counter(1);
        Counter alarmCounter = new Counter(0);
        /**
         * nextInt(4) yields 0 to 3, so this starts at 5 to 8; load then assigns
         * gameState.dayTarget from storage with a fallback of 5.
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
        boolean doorsLocked = false;

        /**
         * These fields have no initializer, so they start at 0, false or null; load assigns .value
         * on the Counter ones, so those must exist by then.
         */
        int helperCount;
        boolean active;
        Counter bonusCounter;
        int personA, colOffset;
        boolean generatorFlag;
        Counter capacityCounter;
        int electronicsCount;
        Counter counterJ;
        int knockCount;
        Counter counterK, counterYy, checkCounter;
        int expeditionLocation;
        Counter backupStat, cardCount;
        boolean blocked;
        /**
         * load gives both strings a stored value or the two-character fallback "00".
         */
        String clockHour, clockMinute;
        /**
         * load indexes 0 through 7, so this array needs at least 8 non-null Counters.
         */
        Counter[] cellsM;
        boolean expeditionAway;
        Counter counterT2;
        int medicineCount;
        boolean alienSeen;
        Counter alertLevel;
        int glutaCount, glutaCount2;

        // Reads the saved state of the current slot from the preferences.
        void load() {
            // Runs before any stored value is read; every line after it overwrites fields, so
            // anything reset sets for a field read below does not survive.
            reset();
            // No saveSlot suffix here, unlike the keys that follow.
            log = prefs.f("text", "");
            // Booleans fall back to false when no stored entry exists for the slot.
            hardMode = prefs.b("saveHard" + saveSlot, false);
            drawMapFlag = prefs.b("rysowanieMapy" + saveSlot, false);
            expeditionAway = prefs.b("dalekaWyprawa" + saveSlot, false);
            blocked = prefs.b("generowanie" + saveSlot, false);
            hideFooter = prefs.b("powrotZWyprawy" + saveSlot, false);
            generatorFlag = prefs.b("generatorOn" + saveSlot, false);
            alienSeen = prefs.b("saAlieny" + saveSlot, false);
            // Only the value is read here; its checksum comes later, and verify runs only after
            // both are set, so keep that order when moving lines.
            counterN.value = prefs.d("day" + saveSlot, 0);
            // Writes through the outer gameState field, not this; they reach this object only when
            // load is called on the instance gameState refers to.
            gameState.dayTarget = prefs.d("gdzieProbowka" + saveSlot, 5);
            expeditionLocation = prefs.d("gdzieWyprawa" + saveSlot, 0);
            gameState.helperCount = prefs.d("helperHelp" + saveSlot, 0);
            electronicsCount = prefs.d("electronics" + saveSlot, 0);
            gameState.knockCount = prefs.d("knock" + saveSlot, 0);
            gameState.medicineCount = prefs.d("lekarstwo", 0);
            gameState.personA = prefs.d("pogoda" + saveSlot, 0);
            gameState.colOffset = prefs.d("jutroPogoda" + saveSlot, 0);
            gameState.eventCounter = prefs.d("lazik" + saveSlot, 0);
            gameState.coordinates = prefs.f("coo" + saveSlot, "");
            gameState.clockHour = prefs.f("coo1" + saveSlot, "00");
            gameState.clockMinute = prefs.f("coo2" + saveSlot, "00");
            // Every checksum read in load passes 137 as its fallback, where values pass 0.
            counterN.checksum = prefs.d("SumDay" + saveSlot, 137);
            doorsLocked = prefs.b("jestPogodynka" + saveSlot, false);
            gameState.alarmActive = prefs.b("menelNamiot" + saveSlot, false);
            gameState.active = prefs.b("probowka" + saveSlot, false);
            // Called once both value and checksum of counterN are assigned.
            counterN.verify();

            // The same three steps repeat for each Counter below: value, checksum under a related
            // key, then verify. Reordering them would run verify on a half-loaded pair.
            counterO.value = prefs.d("woda" + saveSlot, 0);
            counterO.checksum = prefs.d("SumWoda" + saveSlot, 137);
            counterO.verify();

            // Plain int with no checksum key, so it is assigned without a verify call.
            gameState.materialCount = prefs.d("material" + saveSlot, 0);

            // These Counters are not created in this class, so reset or other code must assign
            // them before this line.
            backupStat.value = prefs.d("stanBackUp" + saveSlot, 0);
            backupStat.checksum = prefs.d("SumstanBackUp" + saveSlot, 137);
            backupStat.verify();

            checkCounter.value = prefs.d("ktoWyprawa" + saveSlot, 0);
            checkCounter.checksum = prefs.d("FiumiktoWyprawa" + saveSlot, 137);
            checkCounter.verify();

            comfort.value = prefs.d("jedzenie" + saveSlot, 0);
            comfort.checksum = prefs.d("Sumjedzenie" + saveSlot, 137);
            comfort.verify();

            cloth.value = prefs.d("ileZiela" + saveSlot, 0);
            cloth.checksum = prefs.d("PenisileZiela" + saveSlot, 137);
            cloth.verify();

            alarmCounter.value = prefs.d("stanApteczka" + saveSlot, 0);
            alarmCounter.checksum = prefs.d("stanApteczkaSum" + saveSlot, 137);
            alarmCounter.verify();

            counterK.value = prefs.d("ileCzesciRakiety" + saveSlot, 0);
            counterK.checksum = prefs.d("DumileCzesciRakiety" + saveSlot, 137);
            counterK.verify();

            capacityCounter.value = prefs.d("ileWodoru" + saveSlot, 0);
            capacityCounter.checksum = prefs.d("ileWodoruSum" + saveSlot, 137);
            capacityCounter.verify();

            cardCount.value = prefs.d("hehe" + saveSlot, 0);
            cardCount.checksum = prefs.d("Sumhehe" + saveSlot, 137);
            cardCount.verify();


            bonusCounter.value = prefs.d("stanFiltr" + saveSlot, 0);
            bonusCounter.checksum = prefs.d("FiltrstanFiltr" + saveSlot, 137);
            bonusCounter.verify();

            counterYy.value = prefs.d("stanGeneratorEnergii" + saveSlot, 0);
            counterYy.checksum = prefs.d("HumstanGeneratorEnergii" + saveSlot, 137);
            counterYy.verify();

            counterJ.value = prefs.d("ileWodyGenerator" + saveSlot, 0);
            counterJ.checksum = prefs.d("SrumileWodyGenerator" + saveSlot, 137);
            counterJ.verify();

            ammoCounter.value = prefs.d("stanDetector" + saveSlot, 0);
            ammoCounter.checksum = prefs.d("stanDetectorSum" + saveSlot, 137);
            ammoCounter.verify();

            counterU.value = prefs.d("stanFlashlight" + saveSlot, 0);
            counterU.checksum = prefs.d("stanFlashlightSum" + saveSlot, 137);
            counterU.verify();

            bandageCounter.value = prefs.d("stanBat" + saveSlot, 0);
            bandageCounter.checksum = prefs.d("stanBatSum" + saveSlot, 137);
            bandageCounter.verify();

            counterW.value = prefs.d("stanTools" + saveSlot, 0);
            counterW.checksum = prefs.d("stanToolsSum" + saveSlot, 137);
            counterW.verify();

            counterS.value = prefs.d("stanMap" + saveSlot, 0);
            counterS.checksum = prefs.d("stanMapSum" + saveSlot, 137);
            counterS.verify();

            counterT2.value = prefs.d("stanSlime" + saveSlot, 0);
            counterT2.checksum = prefs.d("SumstanSlime" + saveSlot, 137);
            counterT2.verify();

            // Both are plain ints read without checksums.
            glutaCount = prefs.d("ileGluta" + saveSlot, 0);
            glutaCount2 = prefs.d("ileGluta2" + saveSlot, 0);

            counterR2.value = prefs.d("stanMapWyprawa" + saveSlot, 0);
            counterR2.checksum = prefs.d("PenisstanMapWyprawa" + saveSlot, 137);
            counterR2.verify();

            batExpeditionStat.value = prefs.d("stanBatWyprawa" + saveSlot, 0);
            batExpeditionStat.checksum = prefs.d("PenisstanBatWyprawa" + saveSlot, 137);
            batExpeditionStat.verify();

            counterP.value = prefs.d("stanFlashlightWyprawa" + saveSlot, 0);
            counterP.checksum = prefs.d("PenisstanFlashlightWyprawa" + saveSlot, 137);
            counterP.verify();

            counterX.value = prefs.d("stanSuit" + saveSlot, 0);
            counterX.checksum = prefs.d("stanSuitSum" + saveSlot, 137);
            counterX.verify();

            counterY.value = prefs.d("ileTlenuSuit" + saveSlot, 0);
            counterY.checksum = prefs.d("ileTlenuSuitSum" + saveSlot, 137);
            counterY.verify();

            alertLevel.value = prefs.d("ileTlenu" + saveSlot, 0);
            alertLevel.checksum = prefs.d("ileTlenuSum" + saveSlot, 137);
            alertLevel.verify();

            ammo.value = prefs.d("ileZiemniakow" + saveSlot, 0);
            ammo.checksum = prefs.d("ileZiemniakowSum" + saveSlot, 137);
            ammo.verify();

            // Covers indexes 0 to 7 with keys such as "wyprawaParts" + 3 + 1, which gives
            // "wyprawaParts31".
            for (int i = 0; i < 8; i++) {
                prefs.c("wyprawaParts" + i + saveSlot, cellsM[i].value);
                prefs.c("FiutwyprawaParts" + i + saveSlot, cellsM[i].checksum);
                // The value and checksum are read back after the two entries above, and verify
                // runs last.
                cellsM[i].value = prefs.d("wyprawaParts" + i + saveSlot, 0);
                cellsM[i].checksum = prefs.d("FiutwyprawaParts" + i + saveSlot, 137);
                cellsM[i].verify();
            }

            // One pass per index 0 to 2 fills the same index in eight three-element arrays; for i
            // = 0 and slot 2, the first key is "pragnienie02".
            for (int i = 0; i < 3; i++) {
                columnE[i].value = prefs.d("pragnienie" + i + saveSlot, 0);
                columnF[i].value = prefs.d("glod" + i + saveSlot, 0);
                columnG[i].value = prefs.d("energia" + i + saveSlot, 0);
                columnH[i].value = prefs.d("zycie" + i + saveSlot, 0);
                columnE[i].checksum = prefs.d("SumPragnienie" + i + saveSlot, 137);
                columnF[i].checksum = prefs.d("SumGlod" + i + saveSlot, 137);
                columnG[i].checksum = prefs.d("SumEnergia" + i + saveSlot, 137);
                columnH[i].checksum = prefs.d("SumZycie" + i + saveSlot, 137);

                // Each of these arrays uses its own base key for values and a related key for
                // checksums, with the same 0 and 137 fallbacks as the single Counters.
                columnD[i].value = prefs.d("stan" + i + saveSlot, 0);
                columnD[i].checksum = prefs.d("SumStan" + i + saveSlot, 137);

                potSlots[i].value = prefs.d("stanDoniczki" + i + saveSlot, 0);
                potSlots[i].checksum = prefs.d("stanDoniczkiSum" + i + saveSlot, 137);

                skeletonSlots[i].value = prefs.d("szkielety" + i + saveSlot, 0);
                skeletonSlots[i].checksum = prefs.d("szkieletySum" + i + saveSlot, 137);

                cellsW[i].value = prefs.d("coDoniczki" + i + saveSlot, 0);
                cellsW[i].checksum = prefs.d("FiutcoDoniczki" + i + saveSlot, 137);
                // Verification is held until all eight pairs for this index are assigned, so no
                // verify call sees a pair that is only half read.
                columnE[i].verify();
                potSlots[i].verify();
                columnF[i].verify();
                columnG[i].verify();
                columnH[i].verify();
                columnD[i].verify();
                cellsW[i].verify();
                skeletonSlots[i].verify();
            }
            // A separate loop because generatorSlots has four entries, not three; keys run
            // "stanGenerator" + 0 + saveSlot through index 3.
            for (int i = 0; i < 4; i++) {
                generatorSlots[i].value = prefs.d("stanGenerator" + i + saveSlot, 0);
                generatorSlots[i].checksum = prefs.d("stanGeneratorSum" + i + saveSlot, 137);
                generatorSlots[i].verify();
            }
        }
    }
}
