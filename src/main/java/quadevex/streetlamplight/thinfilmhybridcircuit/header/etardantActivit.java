/*
 * Backtracking fills digits[k..n-1] with distinct values from 1 to n-1, marking each one in used
 * and clearing it on return. Each complete fill prints digits[1] through digits[4] and increments
 * count.
 */
package quadevex.streetlamplight.thinfilmhybridcircuit.header;

import android.app.Activity;
import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

public class etardantActivit  extends Activity {
  public static int count;
  public static int n;
  public static int[] used;
  public static int[] digits;
  /**
   * n, used and digits must be set first: used needs at least n slots, and digits needs at least
   * max(n, 5).
   */
  public static   void solve(int k) {
    if (k >= n) {
      System.out.println("" + digits[1] + digits[2] + digits[3] + digits[4]);
      count++;
      return;
    }
    for (int i = 1;i < n;i++) {
      if (used[i] == 0) {
        used[i] = 1;
        digits[k] = i;
        solve(k + 1);
        used[i] = 0;
      }
    }
  }

  @Override
  public  void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (shouldSolve()) {
      // Skipped because shouldSolve returns false. With count at 0, positions 0 to n-1 would need
      // n distinct values out of only n-1, so no fill would complete.
      solve(count);
    }
    setContentView(R.layout.magneticballast);
  }

  public final boolean shouldSolve() {
    return false;
  }
}
