package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;

import org.junit.Test;

/** The jobs done inside the shelter (nextScreen 1), each started from a new game in slot 0. */
public class ShelterTest {

    /** New game in slot 0, then the jump from the countdown into the shelter: day 2, room 0. */
    private static GameHarness inShelter() {
        return inShelter(new GameHarness());
    }

    private static GameHarness inShelter(GameHarness h) {
        h.frames(110);
        h.tap(79, 50);
        h.tap(80, 30);
        h.tap(50, 54);
        return jumpIn(h);
    }

    /** From the countdown: into room 3, then the jump into the shelter. */
    private static GameHarness jumpIn(GameHarness h) {
        h.frames(60);
        h.game.fling(2000, 0, 0);
        h.frames(60);
        h.tap(75, 40);
        h.frames(30);
        return h;
    }

    /** Opens the sleep panel in room 1, lets survivor {@code slot} rest, confirms, and waits for the next day. */
    private static void sleep(GameHarness h, int slot) {
        if (h.game.gameState.phase != 1) h.tap(110, 85);
        h.tap(40, 40);
        h.tap(39 + 29 * slot, 46);
        h.tap(125, 45);
        h.frames(70);
    }

    /** Sends Bob out from his panel (he needs suit oxygen); after the night the view is outside (phase 4). */
    private static void sendBobOut(GameHarness h) {
        h.game.gameState.counterY.set(2);
        h.tap(60, 50);
        h.tap(120, 65);
        h.tap(20, 75);
        sleep(h, 1);
    }

    private static Preferences prefs() {
        return Gdx.app.getPreferences("Can't touch this");
    }

    @Test
    public void sleepingEndsTheDayAndWritesTheLog() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        h.tap(110, 85); // to room 1
        h.tap(40, 40); // the bed: sleep panel
        assertEquals(1, h.game.idleFrames);
        h.tap(39, 46);
        assertTrue(s.getP[0]);
        h.tap(125, 45);
        assertEquals(2, h.game.nextScreen);
        h.frames(70);
        assertEquals(1, h.game.nextScreen);
        assertEquals(3, s.counterN.value);
        assertEquals(0, s.phase);
        assertTrue(h.game.log.startsWith(Strings.texts[51] + "3..."));
        assertEquals(12, s.columnG[0].value);
        assertFalse(s.getP[0]);
        assertTrue(prefs().getBoolean("save0"));
    }

    @Test
    public void theFiftiethDayUnlocksItsAchievement() {
        GameEvents events = mock(GameEvents.class);
        GameHarness h = inShelter(new GameHarness(new LocalController(), events, new UnpaidBilling()));
        h.game.gameState.counterN.set(50);
        sleep(h, 0);
        verify(events).onHit(4);
    }

    @Test
    public void shopTakesTheEntryFeeThenTradesPotatoesForTools() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        sendBobOut(h);
        h.tap(145, 80); // no map: the list of places
        h.tap(60, 14); // the town
        assertEquals(5, s.phase);
        s.personA = 1;
        s.materialCount = 4;
        s.ammo.set(4);
        h.tap(18, 60);
        assertEquals(13, h.game.idleFrames);
        h.tap(80, 62); // pay the 4 materials
        assertTrue(s.alarmActive);
        assertEquals(0, s.materialCount);
        assertEquals(0, h.game.idleFrames);
        h.tap(18, 60);
        h.tap(52, 42); // tools for 2 potatoes
        assertEquals(2, s.ammo.value);
        assertEquals(1, s.batteryCounter.value);
        assertEquals(3, s.counterC.value);
        h.tap(13, 68);
        assertEquals(0, h.game.idleFrames);
    }

    @Test
    public void craftingTurnsPotatoesIntoFoodAndPagesToTheNextRecipe() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        s.ammo.set(1);
        s.cloth.set(1);
        h.game.fling(-2000, 0, 0);
        h.frames(5);
        assertEquals(3, s.phase);
        h.tap(70, 60); // the workbench
        assertEquals(16, h.game.idleFrames);
        h.tap(83, 63); // craft page 0
        assertEquals(0, s.ammo.value);
        assertEquals(5, s.comfort.value);
        h.tap(120, 58); // next page
        assertEquals(1, h.game.craftIndex);
        h.tap(83, 63);
        assertEquals(0, s.cloth.value);
        assertEquals(2, s.alarmCounter.value);
        h.tap(33, 73);
        assertEquals(0, h.game.idleFrames);
    }

    @Test
    public void expeditionGoesFarAndComesBackWithARocketPart() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        s.counterS.set(5);
        s.counterU.set(5);
        sendBobOut(h);
        assertEquals(4, s.phase);
        assertEquals(1, s.checkCounter.value);
        h.tap(145, 80); // with a map: the map panel
        assertEquals(8, h.game.idleFrames);
        h.tap(60, 14);
        assertEquals(5, s.phase);
        h.tap(145, 80); // A or B
        h.tap(45, 35); // A: Bob stays away, the others go home
        assertEquals(0, s.phase);
        assertTrue(s.expeditionAway);
        assertEquals(0, s.columnD[0].value);
        sleep(h, 1);
        assertEquals(9, s.phase);
        h.tap(49, 80); // take the part
        assertEquals(1, s.counterK.value);
        assertEquals(4, s.phase);
        h.tap(75, 50); // back into the shelter
        assertEquals(0, s.phase);
        assertEquals(0, s.checkCounter.value);
        assertTrue(s.columnD[0].value > 0);
        assertEquals(4, s.counterU.value);
    }

    @Test
    public void plantedPotGrowsOvernightAndIsHarvested() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        s.ammo.set(1);
        h.tap(90, 35); // the potato sack
        assertEquals(2, h.game.idleFrames);
        h.tap(39, 46); // pot 1
        assertEquals(0, s.potSlots[0].value);
        assertEquals(0, s.ammo.value);
        h.tap(20, 66);
        sleep(h, 1);
        assertEquals(1, s.potSlots[0].value);
        s.potSlots[0].set(10);
        h.game.fling(2000, 0, 0);
        h.frames(5);
        assertEquals(2, s.phase);
        h.tap(20, 75); // pot 1 in room 2
        assertEquals(3, h.game.idleFrames);
        h.tap(97, 46); // collect
        assertEquals(-1, s.potSlots[0].value);
        assertEquals(3, s.ammo.value);
        assertEquals(3, prefs().getInteger("statystyki5"));
    }

    @Test
    public void generatorSwitchesOnAndEmptiesAFullTankIntoTheWater() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        h.game.fling(-2000, 0, 0);
        h.frames(5);
        h.tap(120, 30);
        assertEquals(6, h.game.idleFrames);
        h.tap(85, 53); // on/off
        assertTrue(s.generatorFlag);
        s.fuelCounter.set(8);
        h.tap(120, 52); // full tank into the water
        assertEquals(0, s.fuelCounter.value);
        assertEquals(11, s.fuelReserve.value);
        h.tap(20, 70);
        assertEquals(0, h.game.idleFrames);
    }

    @Test
    public void roverCoordinatesTypedIntoTheRocketLaunchTheEscape() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        s.eventCounter = 1;
        s.electronicsCount = 2;
        s.materialCount = 1;
        s.batteryCounter.set(1);
        h.game.fling(-2000, 0, 0);
        h.frames(5);
        h.tap(77, 80); // the rover panel; three paid steps give the coordinates
        assertEquals(19, h.game.idleFrames);
        h.tap(83, 57);
        h.tap(83, 57);
        h.tap(83, 57);
        assertEquals(4, s.eventCounter);
        String[] code = s.coordinates.split(" x ");
        h.tap(39, 67);
        h.game.fling(2000, 0, 0);
        h.frames(5);
        sendBobOut(h);
        s.counterK.set(8);
        h.tap(20, 40); // the rocket's code panel, outside
        assertEquals(20, h.game.idleFrames);
        answerTextInput(h, code[0]);
        h.tap(75, 66);
        answerTextInput(h, code[1]);
        h.tap(92, 66);
        h.frames(1);
        assertEquals(7, h.game.nextScreen);
        h.frames(200);
        assertEquals(0, h.game.nextScreen);
        assertEquals(1, prefs().getInteger("statystyki3"));
        assertFalse(prefs().getBoolean("save0"));
    }

    private static void answerTextInput(GameHarness h, String text) {
        doAnswer(call -> {
            ((Input.TextInputListener) call.getArgument(0)).input(text);
            return null;
        }).when(h.input).getTextInput(any(), anyString(), anyString(), anyString());
    }

    /** Arms a fight as the return night of a far expedition does: Bob away, the bar at 150. */
    private static GameScreen.ShelterState fightForBob(GameHarness h) {
        GameScreen.ShelterState s = h.game.gameState;
        s.checkCounter.set(1);
        s.columnD[0].set(0);
        s.batExpeditionStat.set(3);
        s.phase = 9;
        h.game.alertDuration = 150;
        h.game.nextScreen = 5;
        return s;
    }

    @Test
    public void flingsInTheShownDirectionWinTheFight() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = fightForBob(h);
        for (int i = 0; i < 10 && h.game.nextScreen == 5; i++) {
            h.game.fling(h.game.bonusActive ? 2000 : -2000, 0, 0);
            h.frames(1);
        }
        assertEquals(1, h.game.nextScreen);
        assertEquals(9, s.phase);
        assertEquals(8, s.counterC.value);
        assertEquals(2, s.batExpeditionStat.value);
    }

    @Test
    public void aFightLeftAloneLosesTheSurvivor() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = fightForBob(h);
        h.frames(150);
        assertEquals(1, h.game.nextScreen);
        assertEquals(0, s.phase);
        assertEquals(0, s.checkCounter.value);
        assertEquals(-8, s.counterX.value);
        assertTrue(s.blocked);
        assertTrue(h.game.log.endsWith(Strings.texts[76] + " "));
    }

    @Test
    public void pauseOverlayExitSavesTheSlotAndReturnsToTheMenu() {
        GameHarness h = inShelter();
        h.tap(5, 85); // pause corner
        assertTrue(h.game.inGame);
        h.tap(80, 64); // exit to the menu
        assertEquals(0, h.game.nextScreen);
        assertFalse(h.game.inGame);
        assertTrue(prefs().getBoolean("save0"));
        assertEquals(2, prefs().getInteger("day0"));
        assertEquals(2, prefs().getInteger("statystyki0"));
    }

    @Test
    public void continuingTheSlotRestoresTheSavedCounters() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        s.ammo.set(3);
        s.cloth.set(2);
        s.batteryCounter.set(1);
        s.counterK.set(4);
        s.materialCount = 2;
        s.medicineCount = 2;
        s.counterP.set(1);
        s.counterR2.set(2);
        sleep(h, 0);
        int[] before = counters(s);
        String log = h.game.log;
        h.tap(5, 85);
        h.tap(80, 64);
        // A new game in slot 1 starts with no medicine and saves over nothing of slot 0's.
        h.tap(80, 30);
        h.tap(110, 54);
        assertEquals(0, s.medicineCount);
        jumpIn(h);
        h.tap(5, 85);
        h.tap(80, 64);
        assertTrue(prefs().getBoolean("save1"));
        h.game.gameState = h.game.new ShelterState();
        h.game.log = "";
        h.frames(20);
        h.tap(50, 54); // slot 0 on the slot screen the menu returned to: continue
        assertEquals(1, h.game.nextScreen);
        assertArrayEquals(before, counters(h.game.gameState));
        assertEquals(2, h.game.gameState.materialCount);
        assertEquals(log, h.game.log);
        assertFalse(h.game.cheatDetected);
    }

    private static int[] counters(GameScreen.ShelterState s) {
        return new int[] {s.counterN.value, s.fuelReserve.value, s.comfort.value, s.ammo.value, s.cloth.value,
                s.batteryCounter.value, s.counterK.value, s.alertLevel.value, s.capacityCounter.value,
                s.componentCounter.value, s.counterT2.value, s.columnE[0].value, s.columnF[1].value,
                s.columnG[0].value, s.columnH[2].value, s.columnD[0].value, s.generatorSlots[3].value,
                s.knockCount, s.personA, s.colOffset, s.medicineCount, s.counterP.value, s.counterR2.value};
    }

    @Test
    public void deathScreenCountsTheLostGame() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        for (int i = 0; i < 3; i++) s.columnE[i].set(11); // all three at the edge of thirst
        sleep(h, 0);
        assertEquals(3, h.game.nextScreen);
        h.frames(200);
        assertEquals(0, h.game.nextScreen);
        assertEquals(1, prefs().getInteger("statystyki2"));
        assertEquals(3, prefs().getInteger("statystyki0"));
        assertFalse(prefs().getBoolean("save0"));
    }
}
