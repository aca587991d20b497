// Plain stand-in for the ad SDK: request sent to the ad manager.
package p3;

import android.content.Context;

public class d4_2 {
    public static d4_2 a(Context context, l2_2 data) {
        return new d4_2();
    }
}
