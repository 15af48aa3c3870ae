/*
 * Click handler for one row of SavedVideoAdapter at a fixed index. Kind 0 opens ShareVideoActivity
 * with that video's path and backpressed set to true. Other kinds show a delete confirmation
 * dialog: its OK button runs ActionClickListener kind 0 with this listener as context, which
 * deletes the file and removes the row, and its close button only dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.View;

import com.bravavio.R;
import com.bravavio.activity.ShareVideoActivity;

public final class SavedVideoClickListener implements View.OnClickListener {

    public final int kind;
    public final SavedVideoAdapter owner;
    /**
     * The position captured at bind time; ActionClickListener reads it back to find and remove the
     * video.
     */
    public final int index;

    public SavedVideoClickListener(SavedVideoAdapter owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SavedVideoAdapter savedVideoAdapter = this.owner;
                // The intent is built from the application context but started from the adapter's
                // activity, so it opens in the activity's task.
                Intent intent = new Intent(savedVideoAdapter.activity.getApplicationContext(), ShareVideoActivity.class);
                intent.putExtra("filepath", ((VideoFileItem) savedVideoAdapter.videos.get(this.index)).filePath);
                intent.putExtra("backpressed", true);
                savedVideoAdapter.activity.startActivity(intent);
                return;
            default:
                Dialog dialog = new Dialog(this.owner.context, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_delete);
                // A transparent window background, so the layout's own shape shows instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.findViewById(R.id.ok).setOnClickListener(new ActionClickListener(this, 0, dialog));
                dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
                return;
        }
    }
}
