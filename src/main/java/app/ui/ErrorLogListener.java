/*
 * Volley error listener that ignores every error; a failed request triggers no further work.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
