/*
 * Tests the game's rules by calling GameScreen members directly. A harness is built first for the
 * Gdx globals and the cleared preferences; restart then builds a second game that reads whatever
 * those preferences hold. parse resets the fields parseMessage sets, so each message is judged on
 * its own. Counter tests write value behind the pair's back to show when the checksum catches it
 * and what it records.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import org.junit.Test;

/** The rules the jobs rest on: the counters' checksum, the remote message and tags, rounding, names in texts. */
public class RulesTest {

    private static Preferences prefs() {
        return Gdx.app.getPreferences("Can't touch this");
    }

    /** Starts a second game on the preferences as they are now, as a restart would. */
    private static GameScreen restart() {
        // Unlike a harness, this does not clear the preferences, so the new game reads what the
        // test has put there.
        GameScreen game = DesktopLauncher.createGame();
        game.create();
        return game;
    }

    private static void parse(GameScreen game, String message) {
        // menuScreen, updateVisible and messageIndex are reset so a message parsed earlier cannot
        // leave them set.
        game.menuScreen = 0;
        game.updateVisible = false;
        game.messageIndex = -1;
        game.parseMessage(message);
    }

    @Test
    public void counterCatchesAValueWrittenBehindItsBackAndSetRestoresThePair() {
        GameHarness h = new GameHarness();
        GameScreen.Counter counter = h.game.statistics[2];
        // increase and decrease keep value and checksum in step, so nothing is flagged.
        counter.increase(3);
        counter.decrease(1);
        assertFalse(h.game.cheatDetected);
        // Writing value directly leaves the checksum stale; the next increase notices it, sets
        // cheatDetected and saves GOOGLE_PLAY_API as true.
        counter.value = 50;
        counter.increase(1);
        assertTrue(h.game.cheatDetected);
        assertTrue(prefs().getBoolean("GOOGLE_PLAY_API", false));
        h.game.cheatDetected = false;
        counter.value = 9;
        // decrease checks the pair too.
        counter.decrease(1);
        assertTrue(h.game.cheatDetected);
        counter.value = 77;
        // set rewrites both halves from the new value, so the checksum is 5 * 3 + 137 = 152
        // whatever value held before.
        counter.set(5);
        assertTrue(counter.isIntact());
        assertEquals(152, counter.checkSum);
    }

    @Test
    public void startUpFlagsABrokenStatisticsPairAndResetsABrokenScorePair() {
        new GameHarness();
        prefs().putInteger("statystyki2", 50);
        // For a value of 50 the checksum should be 50 * 3 + 137 = 287, so a stored 137 flags the
        // game at start-up.
        prefs().putInteger("statystykiSum2", 137);
        prefs().flush();
        GameScreen game = restart();
        assertTrue(game.cheatDetected);
        assertTrue(prefs().getBoolean("GOOGLE_PLAY_API", false));
        prefs().clear();
        // The score pair is broken too (500 with 137), but at start-up it is reset to -69, a value
        // whose pair is intact, rather than flagged.
        prefs().putInteger("H69", 500);
        prefs().putInteger("WordKey", 137);
        prefs().putInteger("statystyki2", 4);
        // A statistic of 4 with 4 * 3 + 137 = 149 is consistent, so it loads unchanged and nothing
        // is flagged.
        prefs().putInteger("statystykiSum2", 4 * 3 + 137);
        prefs().flush();
        game = restart();
        assertFalse(game.cheatDetected);
        assertEquals(4, game.statistics[2].value);
        assertEquals(-69, game.score.value);
        assertTrue(game.score.isIntact());
    }

    @Test
    public void parseMessageShowsTheUpdateNoticeOnlyForANewerNumberUnderAnotherName() {
        GameScreen game = new GameHarness().game;
        // The running version is "2.4.1", number 61.
        for (String quiet : new String[] {"x", "61#2.5.0#a#x#x#x#x", "60#2.5.0#a#x#x#x#x", "99#2.4.1#a#x#x#x#x"}) {
            parse(game, quiet);
            assertFalse(quiet, game.updateVisible);
            assertEquals(quiet, 0, game.menuScreen);
        }
        // Newer number and another name show the notice; messageIndex stays -1 because no part
        // starts with "@".
        parse(game, "62#2.5.0#a#x#x#x#x");
        assertTrue(game.updateVisible);
        assertEquals(4, game.menuScreen);
        assertEquals(-1, game.messageIndex);
    }

    @Test
    public void parseMessageOpensTheAtMessagePartAndSwallowsABadNumber() {
        GameScreen game = new GameHarness().game;
        // Part 2 starts with "@", so messageIndex is 2 and the message opens on menuScreen 4;
        // number 40 is older, so no notice.
        parse(game, "40#2.4.1#@msg#Hello#x");
        assertEquals(2, game.messageIndex);
        assertEquals(4, game.menuScreen);
        assertFalse(game.updateVisible);
        // A newer number and an "@" part show the notice and the message part together.
        parse(game, "62#other#@msg#text");
        assertTrue(game.updateVisible);
        assertEquals(2, game.messageIndex);
        // A version field that is not a number sets nothing and throws nothing out of
        // parseMessage.
        parse(game, "new#other#@msg#text");
        assertEquals(-1, game.messageIndex);
        assertEquals(0, game.menuScreen);
    }

    @Test
    public void parseTagsUnlocksOnlyWhenTheHintMatchesATag() {
        GameScreen game = new GameHarness().game;
        Controller controller = mock(Controller.class);
        // The mock replaces the real controller so the unlock calls can be checked.
        game.controllerRef = controller;
        game.hint = "gold";
        // A single tag and two tags that are not "gold" both leave the game locked.
        game.parseTags("x");
        game.parseTags("silver#bronze");
        assertFalse(game.unlocked);
        game.hint = "x";
        // A hint of "x" does not unlock, although "x" is also the first tag.
        game.parseTags("x#gold");
        assertFalse(game.unlocked);
        // Up to here no tag call has reached the controller.
        verifyNoInteractions(controller);
        game.hint = "gold";
        // "gold" as the second tag unlocks the game and calls setUnlocked(true) and
        // setRestricted(false).
        game.parseTags("silver#gold");
        assertTrue(game.unlocked);
        verify(controller).setUnlocked(true);
        verify(controller).setRestricted(false);
    }

    @Test
    public void roundToRoundsToTheGivenPlacesAndRefusesNegativeOnes() {
        // Rounding is half up: 0.75 to one place is 0.8 and 2.5 to none is 3, while 1.23456 to two
        // places is 1.23.
        assertEquals(0.75f, GameScreen.roundTo(0.75f, 2), 0f);
        assertEquals(1.23f, GameScreen.roundTo(1.23456f, 2), 0f);
        assertEquals(0.8f, GameScreen.roundTo(0.75f, 1), 0f);
        assertEquals(3f, GameScreen.roundTo(2.5f, 0), 0f);
        // A negative number of places throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> GameScreen.roundTo(1f, -1));
    }

    @Test
    public void setLanguagePutsTheChosenNamesIntoTheNewLanguageAndItsTranslator() {
        GameScreen game = new GameHarness().game;
        game.names[0] = "Zed";
        game.names[1] = "Max";
        game.names[2] = "Ula";
        // Texts 9 to 11 hold the three names, and other texts have the default names, Bob, Ben and
        // Katrin, replaced by the chosen ones.
        game.setLanguage(1);
        assertEquals("Zed", Strings.texts[9]);
        assertEquals("Max", Strings.texts[10]);
        assertEquals("Ula", Strings.texts[11]);
        assertEquals(PolishText.strings[39].replace("Bob", "Zed"), Strings.texts[39]);
        assertEquals(PolishText.strings[41].replace("Katrin", "Ula"), Strings.texts[41]);
        assertEquals("Tłumaczenie: Devon Marsh", Strings.translator);
        // Switching back to English carries the names across as well and sets the English
        // translator credit.
        game.setLanguage(0);
        assertEquals(EnglishTexts.texts[40].replace("Ben", "Max"), Strings.texts[40]);
        assertEquals("Translation: Devon Marsh + Jamie Reed", Strings.translator);
    }
}
