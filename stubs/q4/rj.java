// Plain stand-in for the ad SDK: flag setup and the background-load flag key.
package q4;

import android.content.Context;

public class rj {
    public static final Object h9 = "h9";

    public static void a(Context context) {}
}
