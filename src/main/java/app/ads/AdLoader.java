/*
 * Starts an ad load for one ad unit and leaves showing the ad to subclasses. loadAd rejects a null
 * context or unit id, requires the main thread, and then either hands a LoadAdTask to y10.b or
 * calls load directly. load builds a manager object from the request data, a config and the unit
 * id, attaches the callback wrapped with the unit id, and then sends the request.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import app.music.AppOpenAdCallback;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Preconditions;

import p3.d4_2;
import p3.e4_2;
import p3.g_2;
import p3.k4_2;
import p3.l0_2;
import p3.l2_2;
import p3.n_2;
import p3.p_2;

import q4.al;
import q4.et;
import q4.i20;
import q4.if_;
import q4.rj;
import q4.y10;

public abstract class AdLoader {

    public abstract static class LoadCallback extends AdLoadCallback<AdLoader> {
    }

    @Deprecated
    public static void loadAd(Context context, String adUnitId, AdRequest adRequest, LoadCallback loadCallback) {
        // The null checks come before the thread check, so a missing argument fails with
        // NullPointerException even when called off the main thread.
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("adUnitId cannot be null.");
        }
        // Throws when called from any thread other than the main thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        rj.a(context);
        // Hand the load to a background executor when both flags allow it
        if (al.d.d() && p3.r_2.d.c.a(rj.h9)) {
            y10.b.execute(new LoadAdTask(context, adUnitId, adRequest, loadCallback));
            return;
        }
        load(context, adUnitId, adRequest, loadCallback);
    }

    /** The load itself; LoadAdTask runs the same on the executor. */
    static void load(Context context, String adUnitId, AdRequest adRequest, LoadCallback loadCallback) {
        l2_2 requestData = adRequest.a;
        et adapterCreator = new et();
        try {
            e4_2 adConfig = e4_2.c();
            n_2 clientFactory = p_2.f.b;
            l0_2 adManager = new g_2(clientFactory, context, adConfig, adUnitId, adapterCreator).d(context, false);
            // When no manager is created, load returns without ever invoking loadCallback.
            if (adManager != null) {
                adManager.j3(new k4_2(1));
                // The callback is registered before Q2 sends the request.
                adManager.o1(new if_(loadCallback, adUnitId));
                adManager.Q2(d4_2.a(context, requestData));
            }
        } catch (RemoteException e) {
            i20.i("#007 Could not call remote method.", e);
        }
    }

    public abstract i3.n_2 getAdSize();

    public abstract void setAdListener(AppOpenAdCallback callback);

    public abstract void showAd(Activity activity);
}
