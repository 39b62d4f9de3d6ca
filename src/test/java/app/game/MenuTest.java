/*
 * Drives the main menu with taps at layout points and checks GameScreen fields, saved preferences
 * and the calls the game makes on its controller, events and billing. Each test builds a fresh
 * harness, which clears the preferences. The After method undoes the global state tests change,
 * the game.message property and the static Strings tables, so one test's language or names never
 * reach the next. Helpers reach the menu after 110 intro frames, start a new game, and enter the
 * shelter and save out of it.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class MenuTest {

    /**
     * JUnit 4 makes a new test instance per method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void restoreGlobals() {
        System.clearProperty("game.message");
        // Strings.texts is a static array that setLanguage and renaming rewrite in place, so
        // without this later tests would see another language or renamed characters.
        Strings.texts = EnglishTexts.texts.clone();
        Strings.translator = "";
    }

    private static Preferences prefs() {
        return Gdx.app.getPreferences("Can't touch this");
    }

    /** The harness, past the intro, on the main menu. */
    private static GameHarness menu() {
        GameHarness h = new GameHarness();
        h.frames(110);
        return h;
    }

    /** A game built like the launcher's but with a recording GameEvents and the given billing; past the intro. */
    private GameHarness recordedGame(GameCallback billing) {
        // Only setPosition is recorded; the other events do nothing.
        GameHarness h = new GameHarness(new LocalController(), new GameEvents() {
            public void setPosition(int score, int leaderboard) { calls.add("setPosition " + score + " " + leaderboard); }
            public void onHit(int achievement) {}
            public void onLoss(int leaderboard) {}
            public void restart() {}
            public void dismiss() {}
        }, billing);
        h.frames(110);
        return h;
    }

    /** From the main menu: play, switch to "New Game", optionally hard, then the slot (0 or 1). */
    private static void newGame(GameHarness h, boolean hard, int slot) {
        h.tap(79, 50);
        h.tap(80, 30);
        if (hard) h.tap(30, 22);
        // The hard toggle has to come before the slot tap, because the slot tap starts the
        // countdown at once.
        h.tap(slot == 0 ? 50 : 110, 54);
    }

    /** From the countdown: into room 3, jump into the shelter, then pause and "save and exit" to the menu. */
    private static void enterShelterAndSave(GameHarness h) {
        h.frames(60);
        // A rightward fling of 2000 moves the countdown view into room 3, and the tap at (75, 40)
        // is the jump; (5, 85) opens the pause menu and (80, 64) saves and exits.
        h.game.fling(2000, 0, 0);
        h.frames(60);
        h.tap(75, 40);
        h.frames(30);
        h.tap(5, 85);
        h.tap(80, 64);
        h.frames(30);
    }

    @Test
    public void settingsToggleSoundEffectsAnimationAndSaveTheLanguage() {
        GameHarness h = menu();
        // The settings button opens menuScreen 1.
        h.tap(108, 52);
        assertEquals(1, h.game.menuScreen);
        // These three taps switch off sound effects, music and the flicker animation, as the three
        // asserts below check.
        h.tap(98, 20);
        h.tap(60, 20);
        h.tap(98, 46);
        assertFalse(h.game.soundEnabled);
        assertFalse(h.game.musicOn);
        assertFalse(h.game.flickerOn);
        // Picks language 1, which must be saved under JAKI and copied into Strings.texts from the
        // Polish table.
        h.tap(60, 46);
        assertEquals(1, h.game.language);
        assertEquals(1, prefs().getInteger("JAKI", 0));
        assertEquals(PolishText.strings[6], Strings.texts[6]);
        // The back button at (18, 80) returns to menuScreen 0.
        h.tap(18, 80);
        assertEquals(0, h.game.menuScreen);
    }

    @Test
    public void tappingAStatisticsRowSubmitsItsScore() {
        GameHarness h = recordedGame(new UnpaidBilling());
        // Statistics row 2 holds 7, so tapping it must call setPosition with score 7 and
        // leaderboard 2.
        h.game.statistics[2].set(7);
        h.tap(50, 52);
        assertEquals(2, h.game.menuScreen);
        h.tap(80, 38);
        assertEquals(Arrays.asList("setPosition 7 2"), calls);
    }

    @Test
    public void hardNewGameInSlotZeroCountsDown630AndSavesItsDifficulty() {
        GameHarness h = menu();
        newGame(h, true, 0);
        assertEquals(4, h.game.currentScreen);
        assertEquals(0, h.game.saveSlot);
        // A hard game counts down from 630, against 920 for a normal one.
        assertEquals(630, h.game.countdown);
        // The counter saved as statystyki1 reads 1 after this start.
        assertEquals(1, prefs().getInteger("statystyki1", 0));
        enterShelterAndSave(h);
        assertEquals(0, h.game.currentScreen);
        // saveHard0 is written only when the slot is saved, after the shelter is entered.
        assertTrue(prefs().getBoolean("saveHard0", false));
        assertTrue(h.game.slot0Saved);
    }

    @Test
    public void normalNewGameInSlotOneCountsDown920() {
        GameHarness h = menu();
        newGame(h, false, 1);
        assertEquals(4, h.game.currentScreen);
        assertEquals(1, h.game.saveSlot);
        assertEquals(920, h.game.countdown);
        // The New Game toggle is off again once the game has started.
        assertFalse(h.game.newGameSelected);
    }

    @Test
    public void continuingASavedSlotLoadsIt() {
        GameHarness h = menu();
        newGame(h, false, 1);
        enterShelterAndSave(h);
        assertTrue(h.game.slot1Saved);
        // Tapping the same slot now that it is saved continues it: straight to the shelter,
        // currentScreen 1, on day 2.
        h.tap(110, 54);
        assertEquals(1, h.game.currentScreen);
        assertEquals(1, h.game.saveSlot);
        assertEquals(2, h.game.gameState.day.value);
    }

    @Test
    public void anEntryIsBoughtOnceWithPointsAndTheEntriesPageRound() {
        GameHarness h = menu();
        h.game.score.set(50);
        h.tap(79, 50);
        h.tap(132, 25);
        assertTrue(h.game.entriesVisible);
        // The first tap at (80, 40) does not buy; the second buys entry 0.
        h.tap(80, 40);
        h.tap(80, 40);
        assertTrue(h.game.entries[0].bought);
        // H69 holds the score after the purchase: 50 less 8 is 42.
        assertEquals(42, prefs().getInteger("H69", 0));
        // WordKey holds the score's checksum, value times 3 plus 137, here 42 * 3 + 137 = 263.
        assertEquals(42 * 3 + 137, prefs().getInteger("WordKey", 0));
        // Paging back from entry 0 wraps to entry 4, and two steps forward go 4, 0, 1, so there
        // are five entries.
        h.tap(25, 45);
        assertEquals(4, h.game.selectedEntry);
        h.tap(134, 45);
        h.tap(134, 45);
        assertEquals(1, h.game.selectedEntry);
    }

    @Test
    public void anEntryCostingMoreThanTheScoreIsNotBought() {
        GameHarness h = menu();
        // With 7 points, fewer than the 8 entry 0 cost above, the tap neither buys nor takes
        // points.
        h.game.score.set(7);
        h.tap(79, 50);
        h.tap(132, 25);
        h.tap(80, 40);
        assertFalse(h.game.entries[0].bought);
        assertEquals(7, h.game.score.value);
    }

    @Test
    public void renamingACharacterReplacesItsNameInTheTexts() {
        GameHarness h = recordedGame(new UnpaidBilling() {
            // isFinished returning true is what lets the rename dialog open, as the locked test
            // below shows.
            public boolean isFinished() { return true; }
        });
        // The stubbed text input answers at once with "Christopher", 11 characters.
        doAnswer(call -> {
            ((Input.TextInputListener) call.getArgument(0)).input("Christopher");
            return null;
        }).when(h.input).getTextInput(any(), anyString(), anyString(), anyString());
        h.tap(79, 50);
        h.tap(132, 25);
        h.tap(134, 45);
        h.tap(134, 45);
        h.tap(80, 30);
        // The name is cut to 9 characters, so "Christopher" becomes "Christoph".
        assertEquals("Christoph", h.game.names[0]);
        assertEquals("Christoph", Strings.texts[9]);
        // Every text that named the first character by its default, Bob, now names the new one.
        assertFalse(Arrays.toString(Strings.texts).contains("Bob"));
    }

    @Test
    public void namesCannotBeChangedWhileLocked() {
        GameHarness h = menu();
        h.tap(79, 50);
        h.tap(132, 25);
        h.tap(134, 45);
        h.tap(134, 45);
        h.tap(80, 30);
        // With the launcher's UnpaidBilling the same taps never ask for text, and the name stays
        // "Bob".
        verify(h.input, never()).getTextInput(any(), anyString(), anyString(), anyString());
        assertEquals("Bob", h.game.names[0]);
    }

    @Test
    public void backFromTheCreditsOpensThePanelAgain() {
        GameHarness h = new GameHarness(new LocalController() {
            public void setPanelOpen(boolean open) { calls.add("setPanelOpen " + open); }
        }, new PrintedGameEvents(), new UnpaidBilling());
        h.frames(110);
        // The list is cleared after the intro so only the calls made around the credits screen are
        // checked.
        calls.clear();
        // The credits button opens menuScreen 6 and closes the panel; back reopens it, in that
        // order.
        h.tap(150, 57);
        assertEquals(6, h.game.menuScreen);
        h.tap(18, 80);
        assertEquals(0, h.game.menuScreen);
        assertEquals(Arrays.asList("setPanelOpen false", "setPanelOpen true"), calls);
    }

    @Test
    public void aNewerVersionInTheMessageShowsTheUpdateNotice() {
        // Number 62 is above the running 61 and the name 2.5.0 differs from 2.4.1, so the menu
        // opens on the update notice, menuScreen 4.
        System.setProperty("game.message", "62#2.5.0#Faster#x#x#x#x");
        GameHarness h = menu();
        assertEquals(4, h.game.menuScreen);
        assertTrue(h.game.updateVisible);
        // Dismissing the notice returns to menuScreen 0 and hides it.
        h.tap(20, 72);
        assertEquals(0, h.game.menuScreen);
        assertFalse(h.game.updateVisible);
    }

    @Test
    public void theHintAmongTheTagsUnlocksTheGame() {
        GameHarness h = new GameHarness(new LocalController() {
            // The hint "friend" is the second tag of "press#friend", so the game is unlocked by
            // the end of the intro.
            public String fetchHint() { return "friend"; }
            public String fetchTags() { return "press#friend"; }
        }, new PrintedGameEvents(), new UnpaidBilling());
        h.frames(110);
        assertTrue(h.game.unlocked);
        // Once unlocked, the tap at (80, 80) leaves menuScreen at 0, whereas a locked game goes to
        // the extras screen, menuScreen 5, with the same tap.
        h.tap(80, 80);
        assertEquals(0, h.game.menuScreen);
    }

    @Test
    public void theExtrasScreenWithUnpaidBillingUnlocksNothing() {
        GameHarness h = recordedGame(new UnpaidBilling() {
            public void select(int item) { calls.add("select " + item); }
        });
        h.tap(80, 80);
        assertEquals(5, h.game.menuScreen);
        // Item 0 is passed to billing.select, yet with UnpaidBilling nothing is unlocked and all
        // three flags stay false.
        h.tap(50, 64);
        assertEquals(Arrays.asList("select 0"), calls);
        assertFalse(h.game.unlocked);
        assertArrayEquals(new boolean[3], h.game.unlockedFlags);
    }
}
