package app.music;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.hjieejsongs.bestmusic.MoreAppsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Runnable posted to the main looper by SuggestedAppsAdapter.onBindViewHolder(); it loads one
 * row's icon from the app assets and then sets that row's title.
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
        RequestManager requestManager = Glide.get(context).getRequestManagerRetriever().get(context);
        StringBuilder pathBuilder = new StringBuilder("file:///android_asset/images/l");
        // Asset files are numbered from 1 while positions start at 0, so row 0 loads l1.png and
        // row 4 loads l5.png.
        pathBuilder.append(String.valueOf(this.position + 1));
        pathBuilder.append(".png");
        String imagePath = pathBuilder.toString();
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(imagePath);
        RoundedImageView roundedImageView = this.holder.image;
        Util.assertMainThread();
        Preconditions.checkNotNull(roundedImageView);
        // Pick the transformation that matches the view's scale type
        BaseRequestOptions<?> requestOptions = requestBuilder;
        // The scale-type transformation is applied only when this condition holds; otherwise the
        // request keeps requestBuilder's own options.
        if (!requestBuilder.isTransformationSet() && requestBuilder.isTransformationAllowed() && roundedImageView.getScaleType() != null) {
            switch (roundedImageView.getScaleType()) {
                case CENTER_INSIDE:
                case FIT_XY:
                    requestOptions = requestBuilder.clone().optionalCenterInside();
                    break;
                case CENTER_CROP:
                    requestOptions = requestBuilder.clone().optionalCenterCrop();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestBuilder.clone().optionalFitCenter();
                    break;
                // Scale types without a case here, such as CENTER and MATRIX, keep the unchanged
                // options.
                default:
                    requestOptions = requestBuilder;
                    break;
            }
        }
        // Build the view target for the requested resource class
        // The builder was made by asDrawable(), so its transcode class is Drawable.
        Class resourceType = Drawable.class;
        ImageViewTarget target;
        // An exact Bitmap match is tested before the broader Drawable check; any other resource
        // type throws instead of loading.
        if (Bitmap.class.equals(resourceType)) {
            target = new BitmapImageViewTarget(roundedImageView);
        } else if (Drawable.class.isAssignableFrom(resourceType)) {
            target = new DrawableImageViewTarget(roundedImageView);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + resourceType + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
        ((RequestBuilder) requestOptions).into(target);
        // Position indexes appNames as filled by the adapter's getItemCount(), so it must be below
        // that array's length.
        this.holder.title.setText(this.adapter.appNames[this.position]);
    }
}
