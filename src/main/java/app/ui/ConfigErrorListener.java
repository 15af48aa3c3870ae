package app.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavio.activity.StartActivity;

/**
 * Hides the template section when the config request fails, then refreshes the rest of the layout.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final StartActivity activity;

    public ConfigErrorListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.activity.findViewById(2131296694).setVisibility(View.GONE);
        this.activity.updateViewVisibility();
    }
}
