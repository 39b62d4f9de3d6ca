// Stand-in for in-app billing (GameCallback): nothing is ever bought; select prints the request.
package app.game;

public class UnpaidBilling implements GameCallback {

	public void select(int p1) {
		System.out.println("Billing: purchase " + p1 + " asked for, not bought");
	}

	public boolean isAvailable(int p1) {
		return false;
	}

	public boolean isFinished() {
		return false;
	}
}
