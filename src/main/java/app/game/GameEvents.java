package app.game;

public interface GameEvents {

	void setPosition(int actual, int turn);
	void onHit(int value);
	void onLoss(int value);
	void restart();
	void dismiss();
	
}
