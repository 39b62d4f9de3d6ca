/*
 * Checks that 110 frames carry a fresh game from the intro, currentScreen -1, to the main menu,
 * screen 0 with menuScreen 0.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameScreenTest {

    @Test
    public void introLeadsToTheMainMenu() {
        GameHarness h = new GameHarness();
        assertEquals(-1, h.game.currentScreen);
        h.frames(110);
        assertEquals(0, h.game.currentScreen);
        assertEquals(0, h.game.menuScreen);
    }
}
