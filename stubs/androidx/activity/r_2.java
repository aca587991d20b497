// Plain stand-in for the ad SDK: main-thread check.
package androidx.activity;

import android.os.Looper;

public class r_2 {
    public static void h(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(msg);
        }
    }
}
