/*
 * Contract for selecting by integer, checking an integer's availability, and reporting completion.
 */
package app.game;

public interface GameCallback {

  void select(int p1);
  boolean isAvailable(int p1);
  boolean isFinished();
  
}
