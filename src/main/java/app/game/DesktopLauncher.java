package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the game on the desktop with the local stand-ins for ads, Play Games and billing, in a 960 by 540
 * window. LWJGL3 cancels text input at once, so a small Swing dialog plays the part of a phone's dialog.
 */
public class DesktopLauncher {

	public static GameScreen createGame() {
		return new GameScreen(new LocalController(), new PrintedGameEvents(), new UnpaidBilling());
	}

	public static void main(String[] args) {
		System.setProperty("java.awt.headless", "false");
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Shelter");
		config.setWindowedMode(960, 540);
		new Lwjgl3Application(createGame(), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public void getTextInput(Input.TextInputListener listener, String title, String text, String hint) {
						SwingUtilities.invokeLater(() -> {
							String typed = (String) JOptionPane.showInputDialog(null, hint.isEmpty() ? title : hint, title,
									JOptionPane.PLAIN_MESSAGE, null, null, text);
							Gdx.app.postRunnable(() -> {
								if (typed == null) listener.canceled();
								else listener.input(typed);
							});
						});
					}
				};
			}
		};
	}
}
