package app.game;

/**
 * What the platform hands the game besides Play Games and billing: the banner and full-screen ads,
 * the remote message with its hint and tags, rating, and the content unlocked by those tags.
 */
public interface Controller {

	void setPanelOpen(boolean open);
	void requestOverlay(boolean show);
	String fetchMessage();
	String fetchHint();
	String fetchTags();
	int getDefaultLanguage();
	boolean check();
	void open();
	void setUnlocked(boolean unlocked);
	void setRestricted(boolean restricted);

}
