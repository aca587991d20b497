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
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        getWindow().setLayout(-1, -2);
        // Back press and outside taps cannot close it, so it stays until code dismisses it.
        setCancelable(false);
        layoutParams.windowAnimations = R.style.animation;
    }
}
