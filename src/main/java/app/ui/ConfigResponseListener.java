package app.ui;

import android.view.View;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.bravavio.R;
import com.bravavio.activity.StartActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.holder.DispatchHolder;
import app.model.AppEntry;

/**
 * Parses the config response, stores two service flags and fills the shared template list, then
 * shows the list.
 */
public final class ConfigResponseListener implements Response.Listener {
    public final StartActivity activity;

    public ConfigResponseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject jSONObject = new JSONObject((String) response);
            JSONArray jSONArray = jSONObject.getJSONArray("data");
            // The value is read but not kept; getString still throws when the key is absent, which
            // drops the whole response.
            jSONObject.getString("isfirst");
            DispatchHolder.TRUE_TEXT = jSONObject.getString("isservice");
            DispatchHolder.FALSE_TEXT = jSONObject.getString("isstart");
            // A missing field in any entry throws and stops the loop; the catch below drops the
            // entries already added.
            for (int i = 0; i < jSONArray.length(); i++) {
                AppEntry appEntry = new AppEntry();
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                String string = jSONObject2.getString("Name");
                String string2 = jSONObject2.getString("Icon");
                String string3 = jSONObject2.getString("Link");
                appEntry.icon = string2;
                appEntry.name = string;
                appEntry.link = string3;
                // entries that link to this app itself are skipped
                if (!string3.contains(this.activity.getPackageName())) {
                    // templateList is static, so every response adds to it and nothing here clears
                    // it first.
                    StartActivity.templateList.add(appEntry);
                }
            }
            this.activity.categoryAdapter.notifyDataSetChanged();
            this.activity.categoryRecyclerView.setAdapter(this.activity.categoryAdapter);
            this.activity.findViewById(R.id.more_apps_section).setVisibility(View.VISIBLE);
            this.activity.updateViewVisibility();
        } catch (JSONException e) {
            // A malformed reply drops the entries read so far and hides the list, as a failed
            // request does.
            e.printStackTrace();
            StartActivity.templateList.clear();
            new ConfigErrorListener(this.activity).onErrorResponse(new ParseError(e));
        }
    }
}
