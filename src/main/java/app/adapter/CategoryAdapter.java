/*
 * Serves two row kinds chosen at construction: mode 0 lists app templates with a name and icon,
 * and mode 1 lists audio files with name, length, size and a playing marker. Fields change meaning
 * with the mode. items holds AppEntry or AudioItem values. playing holds the StartActivity used
 * for Glide in mode 0 but a Boolean play flag in mode 1. Clicks go to ActionClickListener, mode 1
 * for templates and mode 3 for songs, which reads host back as a NativeAdLoadHandler or a
 * MusicListFragment.
 */
package app.adapter;

import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravavio.R;
import com.bravavio.activity.StartActivity;
import com.bravavio.utils.MyApplication;

import java.io.File;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppEntry;
import app.music.AudioHolder;
import app.music.AudioItem;
import app.music.MusicListFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;

    public final int mode;

    public Object playing;
    public Object host;

    public CategoryAdapter() {
        this.mode = 0;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                LabelHolder labelHolder = (LabelHolder) holder;
                labelHolder.label.setText(((AppEntry) this.items.get(position)).name);
                // Selected state lets a TextView scroll a long name as a marquee, if the layout
                // enables marquee.
                labelHolder.label.setSelected(true);
                RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.NONE);
                StartActivity activity = (StartActivity) this.playing;
                Glide.with(activity).load(((AppEntry) this.items.get(position)).icon).apply(requestOptions).into(labelHolder.icon);
                labelHolder.itemView.setOnClickListener(new ActionClickListener(this, position, 1));
                return;
            default:
                AudioHolder audioHolder = (AudioHolder) holder;
                audioHolder.titleText.setText(new File(((AudioItem) this.items.get(position)).path).getName());
                // Any failure, such as an unreadable file or a missing value that makes parseLong
                // throw, leaves durationText unchanged; the retriever is released either way.
                try {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(((AudioItem) this.items.get(position)).path);
                        // The metadata value is read as milliseconds and split into minutes and
                        // seconds: 185000 gives 3 and 5, shown as 03:05, with a one-digit second
                        // count getting a leading zero.
                        long parseLong = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                        String valueOf = String.valueOf((parseLong % 60000) / 1000);
                        String valueOf2 = String.valueOf(parseLong / 60000);
                        if (valueOf.length() == 1) {
                            audioHolder.durationText.setText("0" + valueOf2 + ":0" + valueOf);
                        } else {
                            audioHolder.durationText.setText("0" + valueOf2 + ":" + valueOf);
                        }
                    } finally {
                        mediaMetadataRetriever.release();
                    }
                } catch (Exception unused) {
                }
                try {
                    // Integer division by 1024 truncates: a 1536-byte file shows 1 KB.
                    audioHolder.sizeText.setText((new File(((AudioItem) this.items.get(position)).path).length() / 1024) + " KB");
                } catch (Exception unused2) {
                }
                // The playing layout shows only on the row matching
                // MyApplication.selectedMusicIndex and only while playing is TRUE; each other row
                // hides it, which also resets recycled holders.
                if (position == MyApplication.selectedMusicIndex) {
                    audioHolder.titleText.setText(new File(((AudioItem) this.items.get(position)).path).getName());
                    if (((Boolean) this.playing).booleanValue()) {
                        audioHolder.playingLayout.setVisibility(View.VISIBLE);
                    } else {
                        audioHolder.playingLayout.setVisibility(View.GONE);
                    }
                } else {
                    audioHolder.playingLayout.setVisibility(View.GONE);
                }
                audioHolder.rowLayout.setOnClickListener(new ActionClickListener(this, position, 3));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                // Each mode inflates its own layout and fills the matching holder, so
                // onBindViewHolder's cast to LabelHolder or AudioHolder follows the same mode.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false);
                LabelHolder labelHolder = new LabelHolder(inflate);
                labelHolder.icon = (ImageView) inflate.findViewById(R.id.category_icon);
                labelHolder.label = (TextView) inflate.findViewById(R.id.text_label);
                return labelHolder;
            default:
                View inflate1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_playlist, viewGroup, false);
                AudioHolder audioHolder = new AudioHolder(inflate1);
                audioHolder.rowLayout = (RelativeLayout) inflate1.findViewById(R.id.row_container);
                audioHolder.titleText = (TextView) inflate1.findViewById(R.id.textSong);
                audioHolder.durationText = (TextView) inflate1.findViewById(R.id.text_time);
                audioHolder.sizeText = (TextView) inflate1.findViewById(R.id.text_size);
                audioHolder.playingLayout = (RelativeLayout) inflate1.findViewById(R.id.container_play);
                return audioHolder;
        }
    }

    /**
     * Mode 1 constructor for the music list; playing starts FALSE so no row shows the playing
     * layout until ActionClickListener sets it true on a tap.
     */
    public CategoryAdapter(MusicListFragment fragment, ArrayList arrayList) {
        this.host = fragment;
        this.playing = Boolean.FALSE;
        this.items = arrayList;
        this.mode = 1;
    }
}
