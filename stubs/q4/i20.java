// Plain stand-in for the ad SDK: logging.
package q4;

import android.util.Log;

public class i20 {
    public static void i(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
