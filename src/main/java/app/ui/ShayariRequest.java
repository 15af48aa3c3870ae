/*
 * Builds the Volley POST that fetches shayari for the current ShayariActivity title; headers and
 * form fields are read from the activity when Volley asks for them, not at construction.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bravavio.activity.PhotoEditActivity;
import com.bravavio.activity.ShayariActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request with form parameters and an Authorization header.
 */
public final class ShayariRequest extends StringRequest {
    public final ShayariActivity activity;

    public ShayariRequest(ShayariActivity activity, String url, ShayariResponseListener responseListener, ShayariErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap map = new HashMap();
        // The header value comes from a static method on PhotoEditActivity.
        map.put("Authorization", PhotoEditActivity.getBaseContextData());
        return map;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        ShayariActivity shayariActivity = this.activity;
        HashMap map = new HashMap();
        // A failure here leaves out only the package field; the other two fields are still sent.
        try {
            map.put("package", shayariActivity.getPackageName() + "." + shayariActivity.packageCheck);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title is sent with spaces removed and lowercased, so "Good Morning" becomes
        // "goodmorning".
        map.put("wish", shayariActivity.title.replaceAll(" ", "").toLowerCase());
        map.put("page", "500");
        return map;
    }
}
