/*
 * Reacts to the copy and speak buttons of the quote edit dialog. It uses whatever text the
 * dialog's EditText holds at click time, so edits made in the dialog are what gets copied or
 * spoken. The adapter supplies the Context for the clipboard and toast, and the TextToSpeech
 * engine.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;


import java.util.ArrayList;

/**
 * Click listener for the buttons inside the edit quote Dialog
 * (copy to clipboard / speak).
 */
public final class EditDialogListener implements View.OnClickListener {
    /**
     * 0 copies to the clipboard; any other value speaks the text.
     */
    public final int mode;
    public final ShayariAdapter adapter;
    public final EditText textField;

    public EditDialogListener(ShayariAdapter adapter, EditText textField, int mode) {
        this.adapter = adapter;
        this.textField = textField;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        EditText editText = this.textField;
        ShayariAdapter adapter = this.adapter;

        switch (this.mode) {
            case 0: {
                // Copy to clipboard
                Context ctx = adapter.activity;
                String text = editText.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
                Toast.makeText(ctx, "Copied", Toast.LENGTH_SHORT).show();
                break;
            }

            default: {
                // Speak the text
                try {
                    TextToSpeech tts = adapter.tts;
                    String text = editText.getText().toString();
                    // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart
                    // speech instead of queueing it. Any exception thrown here, such as when the
                    // adapter has no engine set, is printed and the click ends.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
