// Stand-in for the phone's ads, remote message and rating (Controller): ads show nothing; the message,
// hint and tags come from local settings (system properties game.message, game.hint, game.tags),
// "x" when unset, the code's own word for none.
package app.game;

public class LocalController implements Controller {

	public void setPanelOpen(boolean open) {
	}

	public void requestOverlay(boolean show) {
	}

	public String fetchMessage() {
		return System.getProperty("game.message", "x");
	}

	public String fetchHint() {
		return System.getProperty("game.hint", "x");
	}

	public String fetchTags() {
		return System.getProperty("game.tags", "x");
	}

	public int getDefaultLanguage() {
		return 0;
	}

	// The platform check has no server here: it always refuses.
	public boolean check() {
		return false;
	}

	public void open() {
	}

	public void setUnlocked(boolean unlocked) {
	}

	public void setRestricted(boolean restricted) {
	}
}
