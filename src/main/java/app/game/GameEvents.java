/*
 * Event contract for position updates, hits, losses, restarting and dismissing.
 */
package app.game;

public interface GameEvents {

	void setPosition(int score, int leaderboard);
	void onHit(int achievement);
	void onLoss(int leaderboard);
	void restart();
	void dismiss();
	
}
