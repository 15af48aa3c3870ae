/*
 * Shows saved videos in a RecyclerView, one row per VideoFileItem with a Glide thumbnail loaded
 * from the file path and a scrolling title. onCreateViewHolder inflates the row and fills the
 * holder's view fields; onBindViewHolder fills those views and attaches click listeners that carry
 * the row position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavio.R;
import com.bravavio.activity.SavedVideoActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class SavedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SavedVideoActivity activity;
    public final SavedVideoActivity context;
    /**
     * Untyped list; every element must be a VideoFileItem or binding fails on the cast.
     */
    public final ArrayList videos;
    public final SavedVideoActivity parentContext;

    public SavedVideoAdapter(SavedVideoActivity savedVideoActivity, SavedVideoActivity context, ArrayList videos) {
        this.activity = savedVideoActivity;
        new ArrayList();
        this.context = context;
        this.videos = videos;
        this.parentContext = context;
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        VideoFileItem videoFileItem = (VideoFileItem) this.videos.get(position);
        Glide.with(this.context).load(videoFileItem.filePath).into(videoViewHolder.thumbnail);
        videoViewHolder.title.setText(videoFileItem.name);
        // Selecting the title lets a marquee-ellipsized TextView scroll its text.
        videoViewHolder.title.setSelected(true);
        // Code 0 marks the thumbnail tap and code 1 the share tap; the position is fixed at bind
        // time, so each listener carries its own row's index.
        videoViewHolder.thumbnail.setOnClickListener(new SavedVideoClickListener(this, position, 0));
        videoViewHolder.shareButton.setOnClickListener(new SavedVideoClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_video, parent, false);
        VideoViewHolder videoViewHolder = new VideoViewHolder(view);
        videoViewHolder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        videoViewHolder.title = (TextView) view.findViewById(R.id.title);
        videoViewHolder.shareButton = (ImageView) view.findViewById(R.id.shareButton);
        return videoViewHolder;
    }
}
