/*
 * Sends a POST (Volley method 1) to the config path under a base URL taken from the
 * bravavio.server system property or its default. The app's package name goes as the single form
 * field "package".
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.bravavio.activity.StartActivity;

import java.util.HashMap;
import java.util.Map;

public final class ConfigRequest extends StringRequest {
    public final StartActivity activity;

    public ConfigRequest(StartActivity startActivity, ConfigResponseListener configResponseListener, ConfigErrorListener configErrorListener) {
        super(1, System.getProperty("bravavio.server", "https://config.example") + "/videoeffect/videoeffecteditor.php", configResponseListener, configErrorListener);
        this.activity = startActivity;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("package", this.activity.getPackageName());
        return hashMap;
    }
}
