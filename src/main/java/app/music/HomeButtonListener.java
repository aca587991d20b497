/*
 * Takes the user to the home screen with a MAIN/HOME intent, started from host.activity in a new
 * task, then dismisses the dialog; host.activity itself is not finished.
 */
package app.music;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class HomeButtonListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.activity.startActivity(intent);
        dialog.dismiss();
    }

    public final SongPlayerAdapter host;
    public final Dialog dialog;

    public HomeButtonListener(SongPlayerAdapter host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }
}
