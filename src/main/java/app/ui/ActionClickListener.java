/*
 * Handles clicks for several unrelated buttons: kind picks the action, and context and payload are
 * cast to whatever that action needs. Kind 0 deletes a saved video reached through a
 * SavedVideoClickListener and closes the confirm dialog held in payload. Kind 1 shares a video Uri
 * from ShareVideoActivity. Kinds 2 and 4 pass the activity to DispatchHolder.attachActivity along
 * with a ScreenCallback built on this listener. Kind 3 closes a dialog and finishes the photo
 * effect screen, and any other kind abandons video creation in VideoPhotoActivity. If kind and the
 * passed types disagree, the cast fails with ClassCastException at click time.
 */
package app.ui;

import android.content.Context;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import callbacks.ScreenCallback;
import app.holder.DispatchHolder;

import com.bravavio.activity.SavedVideoActivity;
import com.bravavio.activity.ShareVideoActivity;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.activity.VideoEffectActivity;
import com.bravavio.activity.VideoPhotoActivity;
import com.bravavio.utils.MyApplication;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; any value outside 0 to 4 takes the default branch.
     */
    public final int kind;
    /**
     * Typed only as Object; each branch casts it to the class that branch expects.
     */
    public final Object context;
    /**
     * A Dialog for kind 0, kind 3 and the default branch, a Uri for kind 1, and not read by kinds
     * 2 and 4.
     */
    public final Object payload;

    public ActionClickListener(Object context, int kind, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SavedVideoClickListener savedVideoClickListener = (SavedVideoClickListener) this.context;
                int index = savedVideoClickListener.index;
                // The path is read before the list entry is removed below, because removing first
                // would lose it.
                File file = new File(((VideoFileItem) savedVideoClickListener.owner.videos.get(index)).filePath);
                file.delete();
                // The deleted path is broadcast to the media scanner so the media index drops the
                // file.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                savedVideoClickListener.owner.context.sendBroadcast(intent);
                SavedVideoAdapter savedVideoAdapter = savedVideoClickListener.owner;
                // After removing the entry, notifyItemRemoved animates it away and
                // notifyItemRangeChanged rebinds the rows whose positions shifted down by one. For
                // example, removing index 2 of 5 leaves 4 items and rebinds from position 2.
                savedVideoAdapter.videos.remove(index);
                savedVideoAdapter.notifyItemRemoved(index);
                savedVideoAdapter.notifyItemRangeChanged(index, savedVideoAdapter.videos.size());
                // When the last video is gone, the activity's empty placeholder is shown; the null
                // check covers an adapter that has no parent activity set.
                if (savedVideoClickListener.owner.videos.isEmpty()) {
                    SavedVideoActivity savedVideoActivity = savedVideoClickListener.owner.parentContext;
                    if (savedVideoActivity != null) {
                        savedVideoActivity.emptyView.setVisibility(View.VISIBLE);
                    }
                }
                ((Dialog) this.payload).dismiss();
                return;
            case 1:
                ShareVideoActivity shareVideoActivity = (ShareVideoActivity) this.context;
                try {
                    // The share intent carries the promotional text plus the video Uri as
                    // EXTRA_STREAM, typed as mp4 video.
                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                    intent2.setType("video/mp4");
                    intent2.putExtra(Intent.EXTRA_TEXT, "Make your own video using https://play.google.com/store/apps/details?id=" + shareVideoActivity.getPackageName());
                    intent2.putExtra(Intent.EXTRA_STREAM, (Uri) this.payload);
                    // The receiving app may read the stream URI.
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareVideoActivity.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e) {
                    // If no installed app accepts the share, a short toast is shown instead of
                    // letting the exception escape.
                    Toast.makeText(shareVideoActivity, "try again", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                DispatchHolder.getInstance().attachActivity((SinglePhotoEffectActivity) this.context, new ScreenCallback(20, this));
                return;
            case 3:
                ((Dialog) this.payload).dismiss();
                ((SinglePhotoEffectActivity) this.context).finish();
                return;
            case 4:
                DispatchHolder.getInstance().attachActivity((VideoEffectActivity) this.context, new ScreenCallback(21, this));
                return;
            default:
                // Abandons the project in progress: clears the queued frame paths, raises the
                // global stop flag, cancels notification 1001, hides the preview and marks the app
                // as cancelled.
                VideoPhotoActivity videoPhotoActivity = (VideoPhotoActivity) this.context;
                videoPhotoActivity.app.framePaths.clear();
                MyApplication.isStopped = true;
                ((NotificationManager) videoPhotoActivity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
                videoPhotoActivity.previewContainer.setVisibility(View.GONE);
                MyApplication.isStopped = true;
                videoPhotoActivity.app.isCancelled = true;
                // The current selection is copied into previousImages before the screen finishes.
                videoPhotoActivity.previousImages.clear();
                videoPhotoActivity.previousImages.addAll(videoPhotoActivity.selectedImages);
                ((Dialog) this.payload).dismiss();
                videoPhotoActivity.finish();
                return;
        }
    }
}
