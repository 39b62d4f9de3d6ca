// Stand-in for Play Games (GameEvents): prints each score submitted, achievement unlocked and
// leaderboard or achievements view asked for.
package app.game;

public class PrintedGameEvents implements GameEvents {

	public void setPosition(int actual, int turn) {
		System.out.println("Play Games: score " + actual + " to leaderboard " + turn);
	}

	public void onHit(int value) {
		System.out.println("Play Games: achievement " + value + " unlocked");
	}

	public void onLoss(int value) {
		System.out.println("Play Games: leaderboard " + value + " shown");
	}

	public void restart() {
		System.out.println("Play Games: achievements shown");
	}

	public void dismiss() {
		System.out.println("Play Games: sign-in asked for");
	}
}
