/*
 * Parses the theme-list response for PhotoEditActivity and fills its grid. Each entry in the data
 * array becomes a MediaInfo, but an entry is skipped when a folder with its name already exists in
 * the theme directory, so only themes not yet on disk are listed. A non-empty result gets a new
 * EffectAdapter in a three-column grid, and an empty one shows the empty view instead. The loading
 * dialog closes once the body parses.
 */
package app.ui;

import android.os.StrictMode;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.EffectAdapter;
import app.media.MediaUtils;
import app.model.MediaInfo;

import com.android.volley.Response;
import com.bravavio.activity.PhotoEditActivity;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoListResponseListener implements Response.Listener {

    public final PhotoEditActivity activity;

    public PhotoListResponseListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        PhotoEditActivity photoEditActivity = this.activity;
        try {
            JSONObject json = new JSONObject((String) response);
            // Dismissed once the body parses as JSON; the outer catch dismisses it for a malformed
            // one.
            if (photoEditActivity.loadingDialog.isShowing()) {
                photoEditActivity.loadingDialog.dismiss();
            }
            try {
                // The list is replaced on each response, not appended to.
                photoEditActivity.photoItems = new ArrayList();
                JSONArray data = json.getJSONArray("data");
                // The bound i <= length - 1 is the same as i < length, so an empty array produces
                // no items.
                for (int i = 0; i <= data.length() - 1; i++) {
                    JSONObject item = data.getJSONObject(i);
                    MediaInfo mediaInfo = new MediaInfo();
                    // A missing key or wrong type throws JSONException, which ends the loop and
                    // leaves the views untouched, with only the entries parsed so far in
                    // photoItems.
                    mediaInfo.name = item.getString("name");
                    mediaInfo.thumbUrl = item.getString("thumb");
                    mediaInfo.downloadUrl = item.getString("assets");
                    mediaInfo.fileSize = item.getInt("size");
                    // For example, an entry named X is skipped when "<theme dir>/X" is a
                    // directory.
                    if (!new File(MediaUtils.getThemeDirectory(photoEditActivity) + "/" + item.getString("name")).isDirectory()) {
                        photoEditActivity.photoItems.add(mediaInfo);
                    }
                }
                if (!photoEditActivity.photoItems.isEmpty()) {
                    photoEditActivity.emptyView.setVisibility(View.GONE);
                    photoEditActivity.photoList.setVisibility(View.VISIBLE);
                    EffectAdapter effectAdapter = new EffectAdapter();
                    // The adapter's fields are set directly instead of through a constructor.
                    // items is a separate list copied from photoItems, so later changes to
                    // photoItems do not reach the adapter.
                    effectAdapter.downloading = true;
                    effectAdapter.activity = photoEditActivity;
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                    effectAdapter.items = new ArrayList();
                    effectAdapter.items.addAll(photoEditActivity.photoItems);
                    photoEditActivity.photoAdapter = effectAdapter;
                    photoEditActivity.photoList.setLayoutManager(new GridLayoutManager(photoEditActivity, 3));
                    photoEditActivity.photoList.setAdapter(photoEditActivity.photoAdapter);
                    return;
                }
                // Reached when every entry is already on disk or data was empty.
                photoEditActivity.emptyView.setVisibility(View.VISIBLE);
                photoEditActivity.photoList.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            photoEditActivity.loadingDialog.dismiss();
        }
    }
}
