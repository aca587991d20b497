// Plain stand-in for the ad SDK: interstitial ad; loading always succeeds.
package s3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private a1.a_2 callback;

    public static void b(Context context, String unitId, i3.e_2 request, q4.lc0 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.o(new a_2()));
    }

    public void c(a1.a_2 contentCallback) {
        callback = contentCallback;
    }

    public void e(Activity activity) {
        if (callback != null) {
            callback.p();
            callback.n();
            callback.h();
        }
    }
}
