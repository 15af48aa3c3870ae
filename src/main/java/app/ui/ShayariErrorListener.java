/*
 * Handles a failed shayari request by hiding the loader and showing the no-results view in
 * ShayariActivity; ShayariResponseListener also calls it when a reply cannot be parsed.
 */
package app.ui;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavio.R;
import com.bravavio.activity.ShayariActivity;

public final class ShayariErrorListener implements Response.ErrorListener {
    public final ShayariActivity activity;

    public ShayariErrorListener(ShayariActivity shayariActivity) {
        this.activity = shayariActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        ShayariActivity shayariActivity = this.activity;
        // A missing view or any other failure is caught here, so this error callback never throws.
        try {
            shayariActivity.findViewById(R.id.loader).setVisibility(View.GONE);
            shayariActivity.findViewById(R.id.noResults).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
