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

/**
 * Parses the theme list response and shows only themes that have no folder on disk yet.
 */
public final class PhotoListResponseListener implements Response.Listener {

    public final PhotoEditActivity activity;

    public PhotoListResponseListener(PhotoEditActivity photoEditActivity) {
        this.activity = photoEditActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        PhotoEditActivity photoEditActivity = this.activity;
        System.out.getClass();
        try {
            JSONObject json = new JSONObject(response);
            json.toString();
            // Dismissed once the body parses as JSON; the outer catch dismisses it for a malformed
            // one.
            if (photoEditActivity.loadingDialog.isShowing()) {
                photoEditActivity.loadingDialog.dismiss();
            }
            try {
                photoEditActivity.photoItems = new ArrayList();
                JSONArray data = json.getJSONArray("data");
                for (int i2 = 0; i2 <= data.length() - 1; i2++) {
                    JSONObject item = data.getJSONObject(i2);
                    String string = item.getString("name");
                    String string2 = item.getString("thumb");
                    String string3 = item.getString("assets");
                    int i3 = item.getInt("size");
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.name = string;
                    mediaInfo.thumbUrl = string2;
                    mediaInfo.downloadUrl = string3;
                    mediaInfo.fileSize = i3;
                    // A theme counts as downloaded when a directory named after it exists in the
                    // theme directory; those are left out of the list.
                    if (!new File(MediaUtils.getThemeDirectory(photoEditActivity) + "/" + item.getString("name")).isDirectory()) {
                        photoEditActivity.photoItems.add(mediaInfo);
                    }
                }
                if (!photoEditActivity.photoItems.isEmpty()) {
                    photoEditActivity.emptyView.setVisibility(View.GONE);
                    photoEditActivity.photoList.setVisibility(View.VISIBLE);
                    ArrayList arrayList = photoEditActivity.photoItems;
                    EffectAdapter effectAdapter = new EffectAdapter();
                    effectAdapter.downloading = true;
                    effectAdapter.activity = photoEditActivity;
                    // This permits every thread operation on the current thread from now on, not
                    // only inside the adapter.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                    effectAdapter.items = new ArrayList();
                    effectAdapter.items.addAll(arrayList);
                    photoEditActivity.photoAdapter = effectAdapter;
                    photoEditActivity.photoList.setLayoutManager(new GridLayoutManager(photoEditActivity, 3));
                    photoEditActivity.photoList.setAdapter(photoEditActivity.photoAdapter);
                    return;
                }
                // Also reached when every theme is already downloaded, not only when data is
                // empty.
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
