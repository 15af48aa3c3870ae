/*
 * Handles a failed config request for the start screen by hiding the more-apps section and letting
 * the activity recompute which views to show.
 */
package app.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavio.R;
import com.bravavio.activity.StartActivity;

public final class ConfigErrorListener implements Response.ErrorListener {
    public final StartActivity activity;

    public ConfigErrorListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.activity.findViewById(R.id.more_apps_section).setVisibility(View.GONE);
        this.activity.updateViewVisibility();
    }
}
