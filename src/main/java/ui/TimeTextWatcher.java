package ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravavio.activity.MusicTrimActivity;

/**
 * Watches the trim screen's time texts. They are plain texts the screen itself writes, so a change
 * needs no action.
 */
public final class TimeTextWatcher implements TextWatcher {
    public final MusicTrimActivity activity;

    public TimeTextWatcher(MusicTrimActivity activity) {
        this.activity = activity;
    }

    /**
     * All three callbacks are empty, so attaching this watcher changes nothing about how the texts
     * behave.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
