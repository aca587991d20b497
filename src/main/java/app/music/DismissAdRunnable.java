/*
 * Holds only the dialog to close. The interstitial itself is shown by whatever dismiss listener
 * the poster put on that dialog.
 */
package app.music;

/**
 * Posted 1000 ms after an AdLoadingDialog goes up; dismissing it lets the dialog's dismiss
 * listener show the interstitial.
 */
public final class DismissAdRunnable implements Runnable {
    public final AdLoadingDialog dialog;

    public DismissAdRunnable(AdLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
