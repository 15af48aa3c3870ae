/*
 * Routes clicks from several RecyclerView adapters to one handler, picking the behaviour by mode.
 * Mode 0 selects an icon in IconAdapter. Mode 1 opens a template link from a CategoryAdapter row.
 * Mode 2 switches the slideshow theme from MediaAdapter. Any other mode starts a song from the
 * music list. Each instance keeps the adapter, row position and mode it was created with, and each
 * branch casts owner to the adapter type that mode expects, so the mode must match the adapter
 * that built the listener.
 */
package app.adapter;

import app.media.AppStorage;
import effects.FileCleanupThread;
import app.ui.NativeAdLoadHandler;
import app.ui.VideoPhotoWorker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.bravavio.activity.MusicSelectActivity;
import com.bravavio.activity.StartActivity;
import com.bravavio.activity.VideoPhotoActivity;
import com.bravavio.service.ImageCreatorService;
import com.bravavio.utils.MyApplication;

import app.model.AppEntry;
import app.music.AudioItem;
import app.music.MusicListFragment;
import app.media.ThemeType;

import java.io.File;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionClickListener implements View.OnClickListener {


    public final int position;
    public final RecyclerView.Adapter<?> owner;


    /**
     * Set by the creating adapter: IconAdapter passes 0, CategoryAdapter 1 or 3, MediaAdapter 2; 3
     * falls into the default branch.
     */
    public final int mode;

    public ActionClickListener(RecyclerView.Adapter<?> adapter, int position, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.position = position;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                IconAdapter adapter = (IconAdapter) this.owner;
                // The check mark position is set before the full refresh below, so the refresh
                // draws it on the clicked row and clears it elsewhere; the first icon entry is -1,
                // which the listener receives as is.
                adapter.selectedIndex = this.position;
                adapter.listener.onSelected(adapter.iconIds[this.position]);
                adapter.notifyDataSetChanged();
                return;
            case 1:
                NativeAdLoadHandler adHandler = (NativeAdLoadHandler) ((CategoryAdapter) this.owner).host;
                int linkIndex = this.position;
                try {
                    // The link comes from StartActivity.templateList at the same position, not
                    // from the adapter's items, so both lists must keep the same order; a bad
                    // index or no app able to view the URI is caught and only printed.
                    String link = ((AppEntry) StartActivity.templateList.get(linkIndex)).link;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    adHandler.activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                MediaAdapter adapter2 = (MediaAdapter) this.owner;
                int themeIndex = this.position;
                // In theme mode MediaAdapter uses screenWidth as the selected theme index, so this
                // moves the highlight even when the same theme is tapped again and the method
                // returns below.
                adapter2.screenWidth = themeIndex;
                if (((ArrayList) adapter2.items).get(themeIndex) == adapter2.app.selectedTheme) {
                    return;
                }
                // Clears the cached folder named after the old theme on a background thread before
                // the selection changes.
                new CacheThread(adapter2.app.selectedTheme.toString(), 0).start();
                adapter2.app.framePaths.clear();
                adapter2.app.selectedTheme = (ThemeType) ((ArrayList) adapter2.items).get(themeIndex);
                MyApplication myApplication = adapter2.app;
                String sourceName = myApplication.selectedTheme.toString();
                // The new theme name is stored under current_theme with commit, which writes
                // synchronously before the slideshow restarts.
                SharedPreferences.Editor edit = myApplication.getApplicationContext().getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                edit.putString("current_theme", sourceName);
                edit.commit();
                VideoPhotoActivity activity = (VideoPhotoActivity) adapter2.imageLoader;
                MyApplication.imagesChanged = false;
                activity.app.framePaths.clear();
                // Slideshow callbacks are removed and playback paused before frames and Glide's
                // memory cache are cleared, so nothing of the old theme is drawn from stale data.
                activity.handler.removeCallbacks(activity.slideshowController);
                activity.slideshowController.pauseMedia();
                com.bumptech.glide.Glide.get(activity).clearMemory();
                new VideoPhotoWorker(activity, 0).start();
                File[] listFiles = AppStorage.tempDir.listFiles();
                // listFiles returns null if tempDir is missing or unreadable: nothing to clean.
                if (listFiles != null) {
                    for (File file : listFiles) {
                        new FileCleanupThread(file).start();
                    }
                }
                activity.requestManager = com.bumptech.glide.Glide.with(activity);
                activity.loadingOverlay.setVisibility(View.VISIBLE);
                // With the user's own music playback resumes at once, otherwise a worker copies the
                // new theme's song first.
                if (activity.app.musicSelected) {
                    activity.slideshowController.resumeMedia();
                } else {
                    new VideoPhotoWorker(activity, 1).start();
                }
                // ImageCreatorService is started with the newly selected theme in the
                // selected_theme extra.
                Intent intent2 = new Intent(adapter2.app, ImageCreatorService.class);
                intent2.putExtra("selected_theme", adapter2.app.getSelectedTheme());
                adapter2.app.startService(intent2);
                adapter2.notifyDataSetChanged();
                return;
            default:
                // For music rows, the row is marked as playing, its absolute path is stored in the
                // activity and playbackPosition is reset to 0 so the song starts from its
                // beginning; the final refresh lets CategoryAdapter show the playing marker on
                // this row only.
                MyApplication.selectedMusicIndex = this.position;
                ((CategoryAdapter) this.owner).playing = true;
                MusicListFragment fragment = (MusicListFragment) ((CategoryAdapter) this.owner).host;
                int musicIndex = this.position;
                String path = ((AudioItem) ((CategoryAdapter) this.owner).items.get(musicIndex)).path;
                MusicSelectActivity musicSelectActivity = fragment.musicActivity;
                String path2 = musicSelectActivity.selectedPath = new File(path).getAbsolutePath();
                MyApplication.selectedMusicIndex = musicIndex;
                musicSelectActivity.musicInfoLayout.setVisibility(View.VISIBLE);
                musicSelectActivity.playerLayout.setVisibility(View.VISIBLE);
                if (musicSelectActivity.leftPanel.getVisibility() == View.GONE) {
                    musicSelectActivity.leftPanel.setVisibility(View.VISIBLE);
                }
                musicSelectActivity.playbackPosition = 0;
                musicSelectActivity.startPlayback(path2);
                this.owner.notifyDataSetChanged();
                return;
        }
    }
}
