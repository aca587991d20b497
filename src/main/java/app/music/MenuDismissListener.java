package app.music;

import android.content.DialogInterface;

import com.hjieejsongs.bestmusic.MenuActivity;

/**
 * Shows the menu's loaded interstitial on the activity when the loading dialog is dismissed.
 */
public final class MenuDismissListener implements DialogInterface.OnDismissListener {
    public final MenuActivity activity;
    public MenuDismissListener(MenuActivity activity ) {
        this.activity = activity;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        activity.interstitialAd.show(activity);

    }

}
