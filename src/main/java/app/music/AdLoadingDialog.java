/*
 * Non-cancelable dialog that shows the ad_initialize_dialog layout at full screen width. It serves
 * as a brief loading screen before an interstitial, and back presses and outside taps cannot close
 * it.
 */
package app.music;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.hjieejsongs.bestmusic.R;

public final class AdLoadingDialog extends Dialog {
    public AdLoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.ad_initialize_dialog);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        layoutParams.windowAnimations = R.style.animation;
    }
}
