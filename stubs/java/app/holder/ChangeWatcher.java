// Stand-in for emoji2 EmojiTextWatcher (package-private): a TextWatcher on the EditText; EmojiCompat processing is not stood in.
package app.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ChangeWatcher implements TextWatcher {
    public final EditText editText;

    public ChangeWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
