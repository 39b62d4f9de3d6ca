// Stand-in for the phone's ads, remote message and rating (Controller): ads show nothing; the message
// comes from a local setting (system property game.message), "x" when unset, the code's own word for none.
// The hint and tags are a server's grant of paid content: like a licence server's stand-in, they always
// answer "x", whatever is set.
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
		return "x";
	}

	public String fetchTags() {
		return "x";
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
