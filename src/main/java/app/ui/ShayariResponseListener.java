/*
 * Parses the shayari reply into ShayariItem entries on the activity's wish list, then refreshes
 * the adapter and hides both the loader and the no-results view. Parse errors end in the same
 * handling as a network failure.
 */
package app.ui;

import android.view.View;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.bravavio.R;
import com.bravavio.activity.ShayariActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ShayariItem;

public final class ShayariResponseListener implements Response.Listener {
    public final ShayariActivity activity;

    public ShayariResponseListener(ShayariActivity shayariActivity) {
        this.activity = shayariActivity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object o) {
        String response = (String) o;
        try {
            // The reply must be a JSON object holding a "wishes" array; otherwise JSONException
            // jumps straight to the catch below.
            JSONArray jSONArray = new JSONObject(response).getJSONArray("wishes");
            int index = 0;
            while (true) {
                // Length is re-read on each pass; the loop ends only through the return statements
                // in the else branch.
                int length = jSONArray.length();
                ShayariActivity shayariActivity = this.activity;
                if (index < length) {
                    JSONObject jSONObject = jSONArray.getJSONObject(index);
                    // The id is not stored, but a missing or non-integer id still raises
                    // JSONException and stops parsing at that element.
                    jSONObject.getInt("id");
                    String string = jSONObject.getString("msg");
                    ShayariItem wishItem = new ShayariItem();
                    wishItem.text = string;
                    // Duplicate check relies on ShayariItem equality; only the message is set here.
                    if (!shayariActivity.wishList.contains(wishItem)) {
                        shayariActivity.wishList.add(wishItem);
                    }
                    index++;
                } else {
                    // An empty "wishes" array reaches here at once, so both views are hidden and
                    // no rows are added.
                    shayariActivity.adapter.notifyDataSetChanged();
                    try {
                        shayariActivity.findViewById(R.id.loader).setVisibility(View.GONE);
                        shayariActivity.findViewById(R.id.noResults).setVisibility(View.GONE);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed reply stops parsing partway; the items already added are shown and the
            // failure is reported as the error listener reports a network error.
            e.printStackTrace();
            this.activity.adapter.notifyDataSetChanged();
            new ShayariErrorListener(this.activity).onErrorResponse(new ParseError(e));
        }
    }
}
