/*
 * Lists suggested apps from two string-array resources, one of names and one of store ids.
 * onCreateViewHolder takes the activity and context from the parent view, getItemCount loads both
 * arrays, and onBindViewHolder posts an AppIconLoader to the main looper to fill the row's icon
 * and title. Tapping an icon opens the store page for that row's id, falling back to a web URL.
 */
package app.music;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjieejsongs.bestmusic.MoreAppsActivity;
import com.hjieejsongs.bestmusic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SuggestedAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by the constructor, then replaced in onCreateViewHolder by the parent's context cast to
     * MoreAppsActivity.
     */
    public MoreAppsActivity activity;
    public Context context;
    /**
     * Null until getItemCount runs, and AppIconLoader indexes it by position.
     */
    public String[] appNames;
    /**
     * Indexed by the same positions as appNames, so it needs at least as many entries.
     */
    public String[] appLinks;

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public TextView title;

        public AppViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.suggested_app_img);
            this.title = view.findViewById(R.id.suggested_app_title);
            this.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The id is read at click time from the holder's current position, so a
                    // recycled holder opens the app for the row it now shows.
                    String appLink = appLinks[AppViewHolder.this.getAdapterPosition()];
                    try {
                        String urlDetails = "market://details?id=" + appLink;
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlDetails));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Log.d("SliderAdapeter", "goToApp: " + urlDetails);
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        String urlDetails2 = "https://play.google.com/store/apps/details?id=" + appLink;
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(urlDetails2));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Log.d("SliderAdapeter", "goToApp catch: " + urlDetails2);
                        activity.startActivity(intent2);
                    }
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        // Both arrays are reread from resources on every call, so they always match the current
        // resources.
        this.appLinks = this.activity.getResources().getStringArray(R.array.suggested_apps_links);
        this.appNames = this.activity.getResources().getStringArray(R.array.suggested_apps_names);
        // The item count comes from the names array alone.
        return this.appNames.length;
    }

    public SuggestedAppsAdapter(MoreAppsActivity moreAppsActivity) {
        this.activity = moreAppsActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only returns AppViewHolder.
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        // context is set only in onCreateViewHolder(), so a bind before any holder has been created posts no icon
        // load.
        if (this.context != null) {
            // Posting defers the icon load until after this bind returns; the position is captured
            // now.
            new Handler(Looper.getMainLooper()).post(new AppIconLoader(this, position, appViewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The parent's context must be a MoreAppsActivity, or this cast throws ClassCastException.
        this.activity = (MoreAppsActivity) recyclerView.getContext();
        this.context = recyclerView.getContext();
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return new AppViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.suggested_app_item, recyclerView, false));
    }
}
