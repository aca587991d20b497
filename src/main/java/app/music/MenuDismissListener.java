package app.music;

import android.content.DialogInterface;

import com.hjieejsongs.bestmusic.MenuActivity;

/**
 * Forwards a dialog dismissal to the activity's dismissHandler and passes the activity along.
 */
public final class MenuDismissListener implements DialogInterface.OnDismissListener {
    public final MenuActivity activity;
    public MenuDismissListener(MenuActivity activity ) {
        this.activity = activity;
    }
    @Override
    public final void onDismiss(DialogInterface p1) {

        activity.dismissHandler.onMenuDismissed(activity);

    }

}
