package app.music;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.hjieejsongs.bestmusic.MoreAppsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Runnable posted to the main looper by SuggestedAppsAdapter.c(); it loads one row's icon from the
 * app assets and then sets that row's title.
 */
public final class AppIconLoader implements Runnable {

    public final SuggestedAppsAdapter adapter;
    public final int position;
    public final SuggestedAppsAdapter.AppViewHolder holder;

    public AppIconLoader(SuggestedAppsAdapter suggestedAppsAdapter, int position, SuggestedAppsAdapter.AppViewHolder appViewHolder) {
        this.adapter = suggestedAppsAdapter;
        this.position = position;
        this.holder = appViewHolder;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void run() {
        MoreAppsActivity context = this.adapter.activity;
        // Without an activity the load cannot start, so the whole run throws rather than leaving
        // the row half-filled.
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        com.bumptech.glide.o requestBuilder = com.bumptech.glide.b_2.b(context).l.c(context);
        StringBuilder pathBuilder = androidx.activity.f_2.b("file:///android_asset/images/l");
        // Asset files are numbered from 1 while positions start at 0, so row 0 loads l1.png and
        // row 4 loads l5.png.
        pathBuilder.append(String.valueOf(this.position + 1));
        pathBuilder.append(".png");
        String imagePath = pathBuilder.toString();
        requestBuilder.getClass();
        com.bumptech.glide.n_2 requestBuilder2 = new com.bumptech.glide.n_2<>(requestBuilder.h, requestBuilder, Drawable.class, requestBuilder.i).u(imagePath);
        RoundedImageView roundedImageView = this.holder.image;
        f3.l_2.a();
        a.a_2.q(roundedImageView);
        // Pick the transformation that matches the view's scale type
        b3.a_2 requestOptions = requestBuilder2;
        // The scale-type transformation is applied only when this condition holds; otherwise the
        // request keeps requestBuilder2's own options.
        if (!b3.a_2.e(requestBuilder2.h, 2048) && requestBuilder2.u && roundedImageView.getScaleType() != null) {
            switch (roundedImageView.getScaleType()) {
                case CENTER_INSIDE:
                case FIT_XY:
                    requestOptions = requestBuilder2.clone().f(t2.l_2.b, new t2.j_2());
                    requestOptions.F = true;
                    break;
                case CENTER_CROP:
                    requestOptions = requestBuilder2.clone().f(t2.l_2.c, new t2.i_2());
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestBuilder2.clone().f(t2.l_2.a, new t2.q_2());
                    requestOptions.F = true;
                    break;
                // Scale types without a case here, such as CENTER and MATRIX, keep the unchanged
                // options.
                default:
                    requestOptions = requestBuilder2;
                    break;
            }
        }
        // Build the view target for the requested resource class
        com.bumptech.glide.h_2 glideContext = requestBuilder2.K;
        Class resourceType = requestBuilder2.J;
        glideContext.c.getClass();
        c3.e_2 target;
        // An exact Bitmap match is tested before the broader Drawable check; any other resource
        // type throws instead of loading.
        if (Bitmap.class.equals(resourceType)) {
            target = new c3.b_2(roundedImageView);
        } else if (Drawable.class.isAssignableFrom(resourceType)) {
            target = new c3.d_2(roundedImageView);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + resourceType + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
        requestBuilder2.t(target, requestOptions);
        // Position indexes appNames as filled by the adapter's a(), so it must be below that
        // array's length.
        this.holder.title.setText(this.adapter.appNames[this.position]);
    }
}
