// Plain stand-in for the ad SDK: builds the app-open ad manager.
package p3;

import android.content.Context;

public class g_2 {
    public g_2(n_2 factory, Context context, e4_2 config, String unitId, q4.et adapters) {}

    public l0_2 d(Context context, boolean flag) {
        return new l0_2();
    }
}
