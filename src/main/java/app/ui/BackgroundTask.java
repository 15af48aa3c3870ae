/*
 * Runs one of two background jobs chosen by kind, with owner cast to the type that job needs. Kind
 * 0 takes a SinglePhotoEffectActivity: it shows progressDialog, writes originalBitmap to a private
 * temp file off the UI thread, then dismisses the dialog and either keeps the file path or closes
 * the screen. Any other kind takes a SearchAdWebViewClient: it builds a URL from the client's
 * query in the background and loads it into the client's WebView on the UI thread.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.Toast;

import com.bravavio.activity.SinglePhotoEffectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.media.ExceptionHolder;
import app.di.S4;
import app.di.T4;
import app.di.T7;
import adsutil.ClientLog;
import adsutil.SearchAdWebViewClient;
import adsutil.SearchAdQuery;

public final class BackgroundTask extends AsyncTask {

    /**
     * Picks the branch in every callback; owner's runtime type has to match it, or the casts throw
     * ClassCastException.
     */
    private final int kind;
    private final Object owner;

    public BackgroundTask(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPreExecute() {
        switch (kind) {
            case 0:
                ((SinglePhotoEffectActivity) owner).progressDialog.show();
                super.onPreExecute();
                break;

            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] objectArray) {
        switch (kind) {
            case 0:
                // Returned as the task result whether or not an error was recorded, so
                // onPostExecute can always cast it.
                ExceptionHolder exceptionHolder = new ExceptionHolder();
                try {
                    // writes the selected bitmap to a private temp file
                    SinglePhotoEffectActivity singlePhotoEffectActivity = (SinglePhotoEffectActivity) owner;
                    Bitmap bitmap = singlePhotoEffectActivity.originalBitmap;
                    ContextWrapper contextWrapper = new ContextWrapper(singlePhotoEffectActivity);
                    // The file goes into the app's private "temp" directory under a fixed name, so
                    // each run overwrites the previous picture.
                    File file = new File(contextWrapper.getDir("temp", Context.MODE_PRIVATE), "tempPic.jpg");
                    String tempImagePath;
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    tempImagePath = file.getPath();
                    singlePhotoEffectActivity.imagePath = tempImagePath;
                } catch (Throwable ignorableException) {
                    // A failure while writing is only printed; imagePath is then not assigned by
                    // this task, and onPostExecute tests it for null.
                    ignorableException.printStackTrace();
                }
                // report bitmap loaded
                try {
                    // For kind 0, onProgressUpdate returns without doing anything, so this update
                    // has no visible effect.
                    publishProgress(100);
                } catch (Exception exception) {
                    // the error is handed to onPostExecute through the holder
                    exceptionHolder.error = exception;
                    publishProgress(1);
                }
                return exceptionHolder;

            default:
                SearchAdWebViewClient client = (SearchAdWebViewClient) owner;
                try {
                    // Waits at most one second for client.h; on interruption, failure or timeout,
                    // client.m is not assigned here and the URL is only passed through S4.d if it
                    // already held a value.
                    client.m = (S4) client.h.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    ClientLog.log(5);
                } catch (TimeoutException e) {
                    ClientLog.log(5);
                }
                // build the URL from the query parameters
                client.getClass();
                Uri.Builder uriBuilder = new Uri.Builder().scheme("https://").appendEncodedPath((String) T7.d.s());
                SearchAdQuery query = client.query;
                String queryText = (String) query.text;
                uriBuilder.appendQueryParameter("query", queryText);
                String pubId = (String) query.pubId;
                uriBuilder.appendQueryParameter("pubId", pubId);
                String appVersion = (String) query.appVersion;
                uriBuilder.appendQueryParameter("mappver", appVersion);
                // extraParams is treated as a TreeMap, so extra parameters are appended in sorted
                // key order after query, pubId and mappver.
                for (String key : (Set<String>) ((TreeMap) query.extraParams).keySet()) {
                    uriBuilder.appendQueryParameter(key, (String) ((TreeMap) query.extraParams).get(key));
                }
                Uri build = uriBuilder.build();
                if (client.m != null) {
                    try {
                        Context context = client.context;
                        // Runs only when client.m is set; a T4 thrown here is logged and the
                        // unchanged URI is kept.
                        build = S4.d(build, client.m.b.c(context));
                    } catch (T4 e) {
                        ClientLog.log(5);
                    }
                }
                String baseUrl = client.baseUrl();
                // The parameters travel in the fragment after "#", not as a query string on
                // baseUrl; for query "cat", pubId "p1" and mappver "3" with no extras and no
                // change by S4.d, the result is baseUrl + "#query=cat&pubId=p1&mappver=3".
                return baseUrl + "#" + build.getEncodedQuery();
        }
    }

    @Override
    public void onProgressUpdate(Object[] objectArray) {
        switch (kind) {
            case 0:
                return;

            default:
                super.onProgressUpdate(objectArray);
                return;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (kind) {
            case 0:
                // object is ExceptionHolder above
                ExceptionHolder exceptionHolder = (ExceptionHolder) object;
                // dismiss the progress dialog
                SinglePhotoEffectActivity singlePhotoEffectActivity = (SinglePhotoEffectActivity) owner;
                // Dismissed before the outcome is checked, so the dialog closes on success and on
                // failure alike.
                singlePhotoEffectActivity.progressDialog.dismiss();
                // if something went wrong and we can't process this photo
                if (exceptionHolder.error != null || singlePhotoEffectActivity.imagePath == null) {
                    // warn the user
                    Toast.makeText(singlePhotoEffectActivity, "ERROR: Cannot manipulate the selected photo!", Toast.LENGTH_SHORT).show();
                    // and close this screen
                    singlePhotoEffectActivity.finish();
                    return;
                }
                // remember the path of the saved photo
                singlePhotoEffectActivity.processedImagePath = singlePhotoEffectActivity.imagePath;
                return;

            default:
                // load the built URL in the WebView
                String url = (String) object;
                WebView webView = ((SearchAdWebViewClient) owner).webView;
                // Nothing is loaded when the client has no WebView.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                }
                return;
        }
    }

}
