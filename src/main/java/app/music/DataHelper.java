/*
 * Lazily creates one shared helper that holds only the application context.
 */
package app.music;

import android.content.Context;

/**
 * The app-wide data helper that MusicDatabase makes sure exists; it holds the application context.
 */
public final class DataHelper {
    /**
     * Public and non-final so the tests can reset it to null for a fresh app.
     */
    public static DataHelper instance;

    public final Context context;

    public DataHelper(Context context) {
        this.context = context;
    }

    public static synchronized DataHelper getInstance(Context context) {
        // getApplicationContext keeps a passed-in activity from being held for the life of the
        // app.
        if (instance == null) instance = new DataHelper(context.getApplicationContext());
        return instance;
    }
}
