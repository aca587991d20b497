/*
 * Handles one click in one of two roles fixed at construction. As a MenuActivity button it opens
 * the store listing for the app's own package, first through the market: scheme and, when no
 * activity handles that, through the https store page. As a button in a MusicAdapter row it
 * toggles that row's favorite in the adapter's database and redraws the row.
 */
package app.music;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hjieejsongs.bestmusic.MenuActivity;

/**
 * Mode 0 opens this app's store page. Any other mode toggles a favorite from a MusicAdapter row.
 */
public final class RateClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public RateClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MenuActivity context = (MenuActivity) target;
                String packageName=context.getPackageName();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } catch(ActivityNotFoundException ignored) {
                    String fallback="https://play.google.com/store/apps/details?id="+packageName;
                    Intent inent_web=new Intent(Intent.ACTION_VIEW,Uri.parse(fallback));
                    inent_web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(inent_web);
                }
                return;
            }
            default: {
                MusicAdapter.SongViewHolder holder = (MusicAdapter.SongViewHolder) target;

                // toggleFavorite receives the position + 1, so position 0 becomes id 1.
                int index = holder.getAdapterPosition() + 1;
                holder.adapter.database.toggleFavorite(index);

                // Redraws the row so its favorite icon reflects the new state.
                holder.adapter.notifyItemChanged(holder.getAdapterPosition());
                return;
            }
        }
    }

}
