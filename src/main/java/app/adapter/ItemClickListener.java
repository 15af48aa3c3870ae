/*
 * Handles taps whose listener carries a data item as well as a position, chosen by mode. Mode 0
 * starts downloading an effect from EffectAdapter. Mode 1 removes a picked photo through
 * PhotoAdapter. Mode 2, the default branch, removes a photo from MediaAdapter's selected-image
 * grid. The adapter is cast to the type its mode expects, and both removal branches keep
 * MyApplication.currentPosition from pointing past the removed photo.
 */
package app.adapter;

import app.ui.ResultCallback;

import common.PostedStep;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bravavio.R;
import com.bravavio.activity.VideoPhotoActivity;
import com.bravavio.utils.MyApplication;

import app.model.MediaInfo;
import app.model.PhotoEntry;
import app.listener.ModeClickListener;

import java.io.File;
import java.io.IOException;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter<?> adapter;
    public final int position;
    public final Object data;

    public final int mode;


    public ItemClickListener(RecyclerView.Adapter<?> adapter, int position, Object data, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                EffectAdapter adapter = (EffectAdapter) this.adapter;
                adapter.selectedPosition = this.position;
                adapter.currentEffect = (MediaInfo) this.data;
                // A full-screen dialog that back and outside taps cannot close; only its cancel
                // button, wired to ModeClickListener with this adapter, can end the download
                // early.
                adapter.progressDialog = new Dialog(adapter.activity, R.style.full_screen_dialog);
                adapter.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adapter.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                adapter.progressDialog.setContentView(R.layout.dialog_progress_loading);
                adapter.progressDialog.setCanceledOnTouchOutside(false);
                adapter.progressDialog.setCancelable(false);
                TextView textView = (TextView) adapter.progressDialog.findViewById(R.id.txt_effect_name);
                MediaInfo temp = (MediaInfo) adapter.items.get(adapter.selectedPosition);
                textView.setText(temp.name);
                adapter.progressText = (TextView) adapter.progressDialog.findViewById(R.id.text_progress);
                adapter.progressDialog.findViewById(R.id.cancel_download).setOnClickListener(new ModeClickListener(5, adapter));
                StringBuilder pathBuilder = new StringBuilder();
                Context activity = adapter.activity;

                String absolutePath = activity.getFilesDir().getAbsolutePath();
                String separator = File.separator;
                // The archive goes to the app files dir, then the theme_folder_path_temp folder,
                // then the effect name; mkdir creates only that last folder level.
                String folderPath = new StringBuilder(absolutePath).append(separator).append(activity.getResources().getString(R.string.theme_folder_path_temp)).toString();
                File file = new File(folderPath);
                if (!file.exists()) {
                    file.mkdir();
                }
                pathBuilder.append(file.getAbsolutePath() + separator);
                String targetPath = pathBuilder.append(adapter.currentEffect.name).toString();
                // A name whose canonical path leaves the temp folder ends the click here, before
                // any dialog is shown or download started.
                if (!isInsideFolder(file, new File(targetPath))) {
                    return;
                }
                // The dialog is shown by DownloadTask.onPreExecute, not here.
                new DownloadTask(adapter, adapter.currentEffect.downloadUrl, targetPath, adapter.progressText, adapter.currentEffect.fileSize, adapter.progressDialog).execute(new String[0]);
                return;
            case 1:
                PhotoAdapter adapter2 = (PhotoAdapter) this.adapter;
                if (adapter2.activity.fromPreview) {
                    MyApplication myApplication = adapter2.app;
                    // Clamps the current position to the item before the removed one: current 5
                    // with position 2 removed gives 1; removing position 0 gives 0.
                    myApplication.currentPosition = Math.min(myApplication.currentPosition, Math.max(0, this.position - 1));
                }
                adapter2.app.removeSelectedImage(this.position);
                if (adapter2.listener != null) {
                    adapter2.listener.onImagePicked((PhotoEntry) this.data);
                }

                // Checked after removal, so the warning appears once 3 or fewer photos remain in
                // preview mode.
                if (adapter2.app.selectedImages.size() <= 3 && adapter2.activity.fromPreview) {
                    Toast.makeText(adapter2.activity, "At least 3 images require \nif you want to remove this images than add more images.", Toast.LENGTH_LONG).show();
                }

                adapter2.notifyDataSetChanged();
                return;
            default:
                MediaAdapter mediaAdapter = (MediaAdapter) this.adapter;
                MyApplication myApplication2 = mediaAdapter.app;
                // Same clamp as mode 1 but without the preview check, and imagesChanged marks the
                // photo set as edited.
                myApplication2.currentPosition = Math.min(myApplication2.currentPosition, Math.max(0, this.position - 1));
                MyApplication.imagesChanged = true;
                mediaAdapter.app.removeSelectedImage(this.position);
                ResultCallback callback = (ResultCallback) mediaAdapter.items;
                if (callback != null) {
                    VideoPhotoActivity activity2 = callback.activity;
                    // The seek bar spans 30 steps per gap between photos: 5 photos give a maximum
                    // of 120.
                    activity2.seekBar.setMax((activity2.selectedImages.size() - 1) * 30);
                    // the frames are rendered again for the remaining photos
                    activity2.seekBar.postDelayed(new PostedStep(14, activity2), 1000);
                }
                mediaAdapter.notifyDataSetChanged();
                return;
        }
    }

    /**
     * Unlike DownloadTask's version, an IO error while resolving paths counts as outside, so the
     * download is not started.
     */
    private static boolean isInsideFolder(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            // The added separator stops a sibling such as /files/temp2 from passing as inside
            // /files/temp.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return target.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
