/*
 * Lists the per-photo duration choices from the activity's speedOptions array, one checkable row
 * each, with the row equal to the current secondsPerPhoto shown as checked. Each bound row gets a
 * DurationClickListener that carries its value, and that listener updates the activity and redraws
 * this list.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavio.R;
import com.bravavio.activity.VideoPhotoActivity;

public final class DurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final VideoPhotoActivity activity;

    public DurationAdapter(VideoPhotoActivity videoPhotoActivity) {
        this.activity = videoPhotoActivity;
    }

    @Override
    public final int getItemCount() {
        return this.activity.speedOptions.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DurationViewHolder durationViewHolder = (DurationViewHolder) holder;
        float seconds = this.activity.speedOptions[position].floatValue();
        // Formats to one decimal place, so 2.5 becomes "2.5 Second".
        durationViewHolder.checkedLabel.setText(String.format("%.1f Second", seconds));
        // An exact float comparison; values set through DurationClickListener come from these same
        // floats, so they compare equal.
        durationViewHolder.checkedLabel.setChecked(seconds == this.activity.secondsPerPhoto);
        durationViewHolder.checkedLabel.setOnClickListener(new DurationClickListener(this, seconds));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.activity.inflater.inflate(R.layout.item_second, viewGroup, false);
        DurationViewHolder durationViewHolder = new DurationViewHolder(view);
        // The row layout must contain a CheckedTextView with id android.R.id.text1; the holder
        // keeps it so binding does not look it up again.
        durationViewHolder.checkedLabel = (CheckedTextView) view.findViewById(android.R.id.text1);
        return durationViewHolder;
    }
}
