/*
 * Plays whole jobs inside the shelter through taps and flings, checking ShelterState counters,
 * open panels, phases, the log and saved preferences. Each test starts a normal new game in slot 0
 * and jumps in, arriving on day 2 in room 0 (phase 0). Tests then set counters directly to skip
 * the slow parts, such as suit oxygen before an expedition or rocket parts before a launch. sleep
 * ends one day; sendBobOut spends a night so the view is outside.
 */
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

/** The jobs done inside the shelter (currentScreen 1), each started from a new game in slot 0. */
public class ShelterTest {

    /** New game in slot 0, then the jump from the countdown into the shelter: day 2, room 0. */
    private static GameHarness inShelter() {
        return inShelter(new GameHarness());
    }

    private static GameHarness inShelter(GameHarness h) {
        h.frames(110);
        h.tap(79, 50);
        h.tap(80, 30);
        // Play, New Game, then slot 0 at x 50, without the hard toggle.
        h.tap(50, 54);
        return jumpIn(h);
    }

    /** From the countdown: into room 3, then the jump into the shelter. */
    private static GameHarness jumpIn(GameHarness h) {
        h.frames(60);
        // 60 countdown frames, a rightward fling into room 3, 60 more frames, the jump, and 30
        // frames to land.
        h.game.fling(2000, 0, 0);
        h.frames(60);
        h.tap(75, 40);
        h.frames(30);
        return h;
    }

    /** Opens the sleep panel in room 1, lets survivor {@code slot} rest, confirms, and waits for the next day. */
    private static void sleep(GameHarness h, int slot) {
        // Phase 1 is room 1; the move to it is tapped only when the view is elsewhere.
        if (h.game.gameState.phase != 1) h.tap(110, 85);
        h.tap(40, 40);
        // Survivors' rest toggles sit 29 apart: slot 0 at x 39, slot 1 at 68, slot 2 at 97.
        h.tap(39 + 29 * slot, 46);
        h.tap(125, 45);
        // 70 frames carry the night screen, currentScreen 2, back to the shelter.
        h.frames(70);
    }

    /** Sends Bob out from his panel (he needs suit oxygen); after the night the view is outside (phase 4). */
    private static void sendBobOut(GameHarness h) {
        // Bob can only be sent out with suit oxygen, so 2 is set first.
        h.game.gameState.suitOxygen.set(2);
        h.tap(60, 50);
        h.tap(120, 65);
        h.tap(20, 75);
        // Bob rests as slot 1 during the night he leaves.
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
        assertEquals(1, h.game.openPanel);
        // Survivor 0's rest toggle.
        h.tap(39, 46);
        assertTrue(s.sleeping[0]);
        h.tap(125, 45);
        assertEquals(2, h.game.currentScreen);
        h.frames(70);
        assertEquals(1, h.game.currentScreen);
        // The night moves the day from 2 to 3 and the view back to room 0.
        assertEquals(3, s.day.value);
        assertEquals(0, s.phase);
        // The log opens with texts[51] followed by the new day and "...".
        assertTrue(h.game.log.startsWith(Strings.texts[51] + "3..."));
        // Survivor 0 has energy 12 after resting.
        assertEquals(12, s.energy[0].value);
        assertFalse(s.sleeping[0]);
        // The end of the day saves slot 0.
        assertTrue(prefs().getBoolean("save0"));
    }

    @Test
    public void theFiftiethDayUnlocksItsAchievement() {
        GameEvents events = mock(GameEvents.class);
        GameHarness h = inShelter(new GameHarness(new LocalController(), events, new UnpaidBilling()));
        // Day 50 is set so the coming night reaches the day that triggers achievement 4.
        h.game.gameState.day.set(50);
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
        // Weather 1, four materials and four potatoes, what the entry fee and the trade below use.
        s.weather = 1;
        s.materialCount = 4;
        s.potatoes.set(4);
        h.tap(18, 60);
        assertEquals(13, h.game.openPanel);
        // Paying the 4 materials gives the tent, leaves 0 materials and closes panel 13.
        h.tap(80, 62); // pay the 4 materials
        assertTrue(s.hoboHasTent);
        assertEquals(0, s.materialCount);
        assertEquals(0, h.game.openPanel);
        h.tap(18, 60);
        // Tools cost 2 potatoes: 4 become 2, tools 0 become 1, and the earned score stands at 3.
        h.tap(52, 42); // tools for 2 potatoes
        assertEquals(2, s.potatoes.value);
        assertEquals(1, s.tools.value);
        assertEquals(3, s.earnedScore.value);
        // Closes the shop panel.
        h.tap(13, 68);
        assertEquals(0, h.game.openPanel);
    }

    @Test
    public void craftingTurnsPotatoesIntoFoodAndPagesToTheNextRecipe() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        s.potatoes.set(1);
        s.herbs.set(1);
        // The leftward fling from room 0 lands in room 3, phase 3, where the workbench is.
        h.game.fling(-2000, 0, 0);
        h.frames(5);
        assertEquals(3, s.phase);
        h.tap(70, 60); // the workbench
        assertEquals(16, h.game.openPanel);
        h.tap(83, 63); // craft page 0
        // Page 0 takes the one potato; food stands at 5 afterwards.
        assertEquals(0, s.potatoes.value);
        assertEquals(5, s.food.value);
        h.tap(120, 58); // next page
        // Paging forward moves craftIndex to 1, whose recipe uses the herb.
        assertEquals(1, h.game.craftIndex);
        h.tap(83, 63);
        assertEquals(0, s.herbs.value);
        // The one herb is gone and there are 2 first-aid kits.
        assertEquals(2, s.firstAidKits.value);
        // Closes the workbench panel.
        h.tap(33, 73);
        assertEquals(0, h.game.openPanel);
    }

    @Test
    public void expeditionGoesFarAndComesBackWithARocketPart() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        // Map and flashlight at 5 let the expedition go far and give the flashlight a use to lose.
        s.mapState.set(5);
        s.flashlightState.set(5);
        sendBobOut(h);
        assertEquals(4, s.phase);
        // Bob, survivor 1, is the one away.
        assertEquals(1, s.expeditionMember.value);
        h.tap(145, 80); // with a map: the map panel
        assertEquals(8, h.game.openPanel);
        h.tap(60, 14);
        assertEquals(5, s.phase);
        // Phase 5 offers a choice, A or B.
        h.tap(145, 80); // A or B
        h.tap(45, 35); // A: Bob stays away, the others go home
        assertEquals(0, s.phase);
        assertTrue(s.farExpedition);
        // Bob's condition reads 0 while he is away.
        assertEquals(0, s.condition[0].value);
        sleep(h, 1);
        // The next night brings the return, phase 9.
        assertEquals(9, s.phase);
        h.tap(49, 80); // take the part
        assertEquals(1, s.rocketParts.value);
        // Taking the part raises rocket parts to 1 and moves the view outside, phase 4.
        assertEquals(4, s.phase);
        h.tap(75, 50); // back into the shelter
        assertEquals(0, s.phase);
        // Back inside, nobody is away and Bob's condition is above 0 again.
        assertEquals(0, s.expeditionMember.value);
        assertTrue(s.condition[0].value > 0);
        // The trip used one flashlight charge, 5 to 4.
        assertEquals(4, s.flashlightState.value);
    }

    @Test
    public void plantedPotGrowsOvernightAndIsHarvested() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        s.potatoes.set(1);
        h.tap(90, 35); // the potato sack
        assertEquals(2, h.game.openPanel);
        // Planting in pot 1 sets its growth to 0 and uses the one potato.
        h.tap(39, 46); // pot 1
        assertEquals(0, s.potGrowth[0].value);
        assertEquals(0, s.potatoes.value);
        // Closes the sack panel.
        h.tap(20, 66);
        sleep(h, 1);
        // A night grows the pot from 0 to 1.
        assertEquals(1, s.potGrowth[0].value);
        // Growth 10 is set so the pot can be harvested now.
        s.potGrowth[0].set(10);
        h.game.fling(2000, 0, 0);
        h.frames(5);
        assertEquals(2, s.phase);
        h.tap(20, 75); // pot 1 in room 2
        assertEquals(3, h.game.openPanel);
        h.tap(97, 46); // collect
        // Harvesting empties the pot to -1 and gives 3 potatoes, which are also counted in
        // statystyki5.
        assertEquals(-1, s.potGrowth[0].value);
        assertEquals(3, s.potatoes.value);
        assertEquals(3, prefs().getInteger("statystyki5"));
    }

    @Test
    public void generatorSwitchesOnAndEmptiesAFullTankIntoTheWater() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        h.game.fling(-2000, 0, 0);
        h.frames(5);
        h.tap(120, 30);
        assertEquals(6, h.game.openPanel);
        h.tap(85, 53); // on/off
        // The tap at (85, 53) switches the generator on.
        assertTrue(s.generatorFlag);
        s.generatorWater.set(8);
        // A tank of 8 is emptied into the water, which reads 11 afterwards.
        h.tap(120, 52); // full tank into the water
        assertEquals(0, s.generatorWater.value);
        assertEquals(11, s.water.value);
        // Closes the generator panel.
        h.tap(20, 70);
        assertEquals(0, h.game.openPanel);
    }

    @Test
    public void roverCoordinatesTypedIntoTheRocketLaunchTheEscape() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        // Stage 1 with 2 electronics, 1 material and 1 tool is enough for three paid steps,
        // raising the stage to 4.
        s.roverStage = 1;
        s.electronicsCount = 2;
        s.materialCount = 1;
        s.tools.set(1);
        h.game.fling(-2000, 0, 0);
        h.frames(5);
        h.tap(77, 80); // the rover panel; three paid steps give the coordinates
        assertEquals(19, h.game.openPanel);
        h.tap(83, 57);
        h.tap(83, 57);
        h.tap(83, 57);
        assertEquals(4, s.roverStage);
        // The coordinates are two codes joined by " x ", typed below one per field.
        String[] code = s.coordinates.split(" x ");
        // Closes the rover panel before going back and outside.
        h.tap(39, 67);
        h.game.fling(2000, 0, 0);
        h.frames(5);
        sendBobOut(h);
        // Eight rocket parts are set so the rocket can launch.
        s.rocketParts.set(8);
        h.tap(20, 40); // the rocket's code panel, outside
        assertEquals(20, h.game.openPanel);
        // The stub is replaced before each field's tap, so the first field gets code[0] and the
        // second code[1].
        answerTextInput(h, code[0]);
        h.tap(75, 66);
        answerTextInput(h, code[1]);
        h.tap(92, 66);
        // One frame starts the escape, currentScreen 7; 200 more return to the menu.
        h.frames(1);
        assertEquals(7, h.game.currentScreen);
        h.frames(200);
        assertEquals(0, h.game.currentScreen);
        // The escape adds 1 to statystyki3 and clears slot 0's save.
        assertEquals(1, prefs().getInteger("statystyki3"));
        assertFalse(prefs().getBoolean("save0"));
    }

    private static void answerTextInput(GameHarness h, String text) {
        // Answers the next text prompt at once with the given text, in place of a dialog.
        doAnswer(call -> {
            ((Input.TextInputListener) call.getArgument(0)).input(text);
            return null;
        }).when(h.input).getTextInput(any(), anyString(), anyString(), anyString());
    }

    /** Arms a fight as the return night of a far expedition does: Bob away, the bar at 150. */
    private static GameScreen.ShelterState fightForBob(GameHarness h) {
        GameScreen.ShelterState s = h.game.gameState;
        s.expeditionMember.set(1);
        s.condition[0].set(0);
        s.batExpeditionStat.set(3);
        s.phase = 9;
        // The fight bar starts at 150, and currentScreen 5 is the fight.
        h.game.fightMeter = 150;
        h.game.currentScreen = 5;
        return s;
    }

    @Test
    public void flingsInTheShownDirectionWinTheFight() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = fightForBob(h);
        // Each round flings in the direction fightRight shows and runs a frame, at most 10 rounds,
        // stopping once the fight screen is left.
        for (int i = 0; i < 10 && h.game.currentScreen == 5; i++) {
            h.game.fling(h.game.fightRight ? 2000 : -2000, 0, 0);
            h.frames(1);
        }
        assertEquals(1, h.game.currentScreen);
        assertEquals(9, s.phase);
        // Winning returns to the shelter still on phase 9, with earned score 8 and the bat
        // statistic down from 3 to 2.
        assertEquals(8, s.earnedScore.value);
        assertEquals(2, s.batExpeditionStat.value);
    }

    @Test
    public void aFightLeftAloneLosesTheSurvivor() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = fightForBob(h);
        // With no flings, 150 frames lose the fight.
        h.frames(150);
        assertEquals(1, h.game.currentScreen);
        assertEquals(0, s.phase);
        assertEquals(0, s.expeditionMember.value);
        // Losing brings nobody back, ends at phase 0, sets suit state to -8 and starts making a
        // suit.
        assertEquals(-8, s.suitState.value);
        assertTrue(s.makingSuit);
        // The log ends with texts[76] and a space.
        assertTrue(h.game.log.endsWith(Strings.texts[76] + " "));
    }

    @Test
    public void pauseOverlayExitSavesTheSlotAndReturnsToTheMenu() {
        GameHarness h = inShelter();
        h.tap(5, 85); // pause corner
        // The pause corner at (5, 85) opens the pause menu.
        assertTrue(h.game.pauseMenuOpen);
        h.tap(80, 64); // exit to the menu
        assertEquals(0, h.game.currentScreen);
        assertFalse(h.game.pauseMenuOpen);
        assertTrue(prefs().getBoolean("save0"));
        // Exiting saves slot 0 with day 2 and statystyki0 at 2.
        assertEquals(2, prefs().getInteger("day0"));
        assertEquals(2, prefs().getInteger("statystyki0"));
    }

    @Test
    public void continuingTheSlotRestoresTheSavedCounters() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        s.potatoes.set(3);
        s.herbs.set(2);
        s.tools.set(1);
        s.rocketParts.set(4);
        s.materialCount = 2;
        s.medicineCount = 2;
        s.flashlightExpeditionStat.set(1);
        s.mapExpeditionStat.set(2);
        // One night is slept so the counters and the log have moved before the slot is saved.
        sleep(h, 0);
        int[] before = counters(s);
        String log = h.game.log;
        h.tap(5, 85);
        h.tap(80, 64);
        // A new game in slot 1 starts with no medicine and saves over nothing of slot 0's.
        h.tap(80, 30);
        h.tap(110, 54);
        // The new game starts with no medicine, showing slot 0's values were not carried into it.
        assertEquals(0, s.medicineCount);
        jumpIn(h);
        h.tap(5, 85);
        h.tap(80, 64);
        assertTrue(prefs().getBoolean("save1"));
        // A fresh state and an empty log mean only loading slot 0 from the preferences can bring
        // the values back.
        h.game.gameState = h.game.new ShelterState();
        h.game.log = "";
        h.frames(20);
        h.tap(50, 54); // slot 0 on the slot screen the menu returned to: continue
        assertEquals(1, h.game.currentScreen);
        // Every listed counter, from day to the map statistic, must come back as saved.
        assertArrayEquals(before, counters(h.game.gameState));
        assertEquals(2, h.game.gameState.materialCount);
        assertEquals(log, h.game.log);
        // The loaded pairs pass their checksums, so nothing is flagged.
        assertFalse(h.game.cheatDetected);
    }

    private static int[] counters(GameScreen.ShelterState s) {
        // Gathers 23 saved values in a fixed order so two states compare with one array assertion.
        return new int[] {s.day.value, s.water.value, s.food.value, s.potatoes.value, s.herbs.value,
                s.tools.value, s.rocketParts.value, s.oxygen.value, s.hydrogen.value,
                s.powerGeneratorState.value, s.slimeState.value, s.thirst[0].value, s.hunger[1].value,
                s.energy[0].value, s.health[2].value, s.condition[0].value, s.oxygenGenerators[3].value,
                s.knock, s.weather, s.tomorrowWeather, s.medicineCount, s.flashlightExpeditionStat.value, s.mapExpeditionStat.value};
    }

    @Test
    public void deathScreenCountsTheLostGame() {
        GameHarness h = inShelter();
        GameScreen.ShelterState s = h.game.gameState;
        // All three survivors are set to thirst 11 so the night kills them.
        for (int i = 0; i < 3; i++) s.thirst[i].set(11); // all three at the edge of thirst
        sleep(h, 0);
        // currentScreen 3 is the death screen; 200 frames carry it back to the menu.
        assertEquals(3, h.game.currentScreen);
        h.frames(200);
        assertEquals(0, h.game.currentScreen);
        assertEquals(1, prefs().getInteger("statystyki2"));
        assertEquals(3, prefs().getInteger("statystyki0"));
        // A lost game adds 1 to statystyki2, leaves statystyki0 at 3 and clears slot 0's save.
        assertFalse(prefs().getBoolean("save0"));
    }
}
