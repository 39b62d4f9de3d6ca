// Stand-in for Play Games (GameEvents): prints each score submitted, achievement unlocked and
// leaderboard or achievements view asked for.
package app.game;

public class PrintedGameEvents implements GameEvents {

	public void setPosition(int score, int leaderboard) {
		System.out.println("Play Games: score " + score + " to leaderboard " + leaderboard);
	}

	public void onHit(int achievement) {
		System.out.println("Play Games: achievement " + achievement + " unlocked");
	}

	public void onLoss(int leaderboard) {
		System.out.println("Play Games: leaderboard " + leaderboard + " shown");
	}

	public void restart() {
		System.out.println("Play Games: achievements shown");
	}

	public void dismiss() {
		System.out.println("Play Games: sign-in asked for");
	}
}
