package app.music;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A song row: name, length, size and the playing marker. */
public final class AudioHolder extends RecyclerView.ViewHolder {
    /**
     * Fields stay null until the creating adapter assigns them.
     */
    public RelativeLayout rowLayout;
    public TextView titleText;
    public TextView durationText;
    public TextView sizeText;
    /**
     * Marks the song that is playing.
     */
    public RelativeLayout playingLayout;

    public AudioHolder(View view) {
        super(view);
    }
}
