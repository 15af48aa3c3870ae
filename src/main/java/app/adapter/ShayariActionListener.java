/*
 * Runs one of four actions on the quote at a fixed position in the adapter's items, chosen by
 * type: 0 speaks it, 1 opens an edit dialog, 2 copies it, and any other value shares it. The
 * position is fixed when ShayariAdapter binds the row. The adapter supplies the items, the
 * activity as Context and the TextToSpeech engine.
 */
package app.adapter;

import com.bravavio.R;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.view.Window;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.ShayariItem;
import app.ui.DialogDismissListener;

import java.util.ArrayList;

/**
 * Handles click events for the copy / speak / edit / share action buttons.
 */
public final class ShayariActionListener implements View.OnClickListener {
    public final ShayariAdapter adapter;
    public final int position;
    public final int type;

    public ShayariActionListener(ShayariAdapter adapter, int position, int type) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        int pos = this.position;
        ShayariAdapter adapter = this.adapter;

        switch (this.type) {
            case 0: // Speak
                ShayariItem item = (ShayariItem) adapter.items.get(pos);
                // QUEUE_FLUSH cuts off any quote still being spoken, so only the tapped one is
                // heard.
                adapter.tts.speak(item.text, TextToSpeech.QUEUE_FLUSH, null, null);
                break;

            case 1: { // Edit
                String text = ((ShayariItem) adapter.items.get(pos)).text;
                // The dialog's EditText gets the quote's text, so editing there leaves the stored
                // quote unchanged. Its copy and speak buttons use modes 0 and 1 of
                // EditDialogListener and read the edited text.
                Dialog dialog = new Dialog(adapter.activity, R.style.DialogAnimationForce);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_edit_shayari);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                EditText editText = (EditText) dialog.findViewById(R.id.edit_shayari_text);
                editText.setText(text);

                View copyBtn = dialog.findViewById(R.id.edit_shayari_copy);
                copyBtn.setOnClickListener(new EditDialogListener(adapter, editText, 0));

                View speakBtn = dialog.findViewById(R.id.edit_shayari_speak);
                speakBtn.setOnClickListener(new EditDialogListener(adapter, editText, 1));

                dialog.findViewById(R.id.edit_shayari_close).setOnClickListener(new DialogDismissListener(dialog, 3));
                dialog.show();
                break;
            }

            case 2: { // Copy
                String text = ((ShayariItem) adapter.items.get(pos)).text;
                Context ctx = adapter.activity;
                ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
                Toast.makeText(ctx, "Copied", Toast.LENGTH_SHORT).show();
                break;
            }

            default: { // Share
                Context ctx = adapter.activity;
                String text = ((ShayariItem) adapter.items.get(pos)).text;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                try {
                    // setPackage limits the send intent to the WhatsApp package. If no app there
                    // can take it, startActivity throws, and the catch shows an install hint
                    // instead of crashing.
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ctx, "Please install whatsapp first.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
