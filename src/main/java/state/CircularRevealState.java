/*
 * Each method here executes throw null, so every call ends in a NullPointerException without
 * returning or storing anything.
 */
package state;

import android.os.Bundle;

public final class CircularRevealState {

  public int getScrimColor() {
    throw null;
  }

  public void setScrimColor(int scrimColor) {
    throw null;
  }

  public void restoreState(Bundle savedState) {
    throw null;
  }

  public boolean isFinished() {
    throw null;
  }

  public Bundle saveState() {
    throw null;
  }
}
