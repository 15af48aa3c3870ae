package app.listener;

import android.view.View;

import app.adapter.EffectAdapter;

/** Kind 5: the theme download dialog's cancel; DownloadTask stops at its next chunk and cleans up. */
public final class ModeClickListener implements View.OnClickListener {
    /**
     * Not checked: every click treats target as an EffectAdapter.
     */
    public final int kind;
    public final Object target;

    public ModeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((EffectAdapter) target).downloading = false;
    }
}
