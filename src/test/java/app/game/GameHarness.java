/*
 * Each harness installs fresh mocks for Gdx.gl, Gdx.graphics and Gdx.input, clears the saved
 * preferences and then builds and creates a GameScreen. Only one HeadlessApplication is made per
 * JVM and is shared by every harness after it. Tests drive the game only through tap and frames,
 * each of which renders exactly one or more frames by hand.
 */
package app.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.nio.IntBuffer;
import java.util.function.Supplier;

/** Runs GameScreen on libGDX's headless backend with a mocked GL20, a 960 by 540 screen and taps. */
class GameHarness {
    /**
     * Static so the headless application, and with it Gdx.app and its preferences, is made once
     * and reused by later harnesses.
     */
    static HeadlessApplication application;
    final Input input = mock(Input.class);
    final GameScreen game;

    GameHarness() {
        this(DesktopLauncher::createGame);
    }

    /** Builds the game as DesktopLauncher does, with the given controller, Play Games and billing in place of its stand-ins. */
    GameHarness(Controller controller, GameEvents events, GameCallback billing) {
        this(() -> new GameScreen(controller, events, billing));
    }

    private GameHarness(Supplier<GameScreen> build) {
        if (application == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            config.preferencesDirectory = ".prefs-tests/";
            // The application's own listener is an empty adapter, so the headless loop never
            // renders the game; the game runs only when a test calls render.
            application = new HeadlessApplication(new ApplicationAdapter() {}, config);
        }
        GL20 gl = mock(GL20.class);
        // Shader compile and program link status are reported as 1 through the IntBuffer argument
        // at index 2, so shaders built on the mock count as compiled and linked.
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        when(gl.glCheckFramebufferStatus(anyInt())).thenReturn(GL20.GL_FRAMEBUFFER_COMPLETE);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Only GL_VERSION is stubbed to a string, as "2.0".
        when(gl.glGetString(eq(GL20.GL_VERSION))).thenReturn("2.0");
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(960);
        when(graphics.getHeight()).thenReturn(540);
        Gdx.graphics = graphics;
        Gdx.input = input;
        // Clearing and flushing before the game is built keeps saves, statistics and scores from
        // an earlier harness out of this game.
        Gdx.app.getPreferences("Can't touch this").clear();
        Gdx.app.getPreferences("Can't touch this").flush();
        // create is called by hand because the headless application's listener is not this game.
        game = build.get();
        game.create();
    }

    /** Taps at a layout point (160 by 90, y from the top), then runs one frame. */
    void tap(float x, float y) {
        // Layout points are scaled by 6 to the 960 by 540 screen, so tap(80, 45) touches pixel
        // (480, 270); the polled input position is stubbed to the same point as the touchDown
        // arguments.
        when(input.getX()).thenReturn((int) (x * 6));
        when(input.getY()).thenReturn((int) (y * 6));
        game.touchDown(x * 6, y * 6, 0, 0);
        // The single frame after touchDown lets the game act on the tap before the test checks
        // anything.
        game.render();
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) game.render();
    }
}
