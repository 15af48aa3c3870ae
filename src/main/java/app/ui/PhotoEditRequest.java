/*
 * Volley string request that posts to the given URL, delivers the body to
 * PhotoListResponseListener, and sends errors to ErrorLogListener. getHeaders supplies the
 * Authorization value from PhotoEditActivity. getParams builds the package form field from the
 * app's package name, a dot, and a decrypted suffix.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bravavio.activity.PhotoEditActivity;

import app.media.MediaUtils;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/**
 * POST request for the theme list, with an Authorization header and a package form
 * parameter.
 */
public final class PhotoEditRequest extends StringRequest {

    public final PhotoEditActivity activity;

    public PhotoEditRequest(PhotoEditActivity activity, String url, PhotoListResponseListener responseListener, ErrorLogListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final java.util.Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", PhotoEditActivity.getBaseContextData());
        return hashMap;
    }

    @Override
    public final java.util.Map getParams() {
        HashMap hashMap = new HashMap();
        try {
            // If decryption throws, the stack trace is printed and an empty map is returned, so
            // the request goes out without the package field.
            hashMap.put("package", this.activity.getPackageName() + "." + MediaUtils.decryptAes("YOUR_DECRYPTION_KEY", "QM97/j/cM2ckSzHQ80XGUQ=="));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return hashMap;
    }
}
