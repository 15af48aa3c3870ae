/*
 * Builds the picker's song list page. Each time its view is created, it reloads the device's songs
 * into MyApplication.audioList and shows them through a new CategoryAdapter, which replaces the
 * one held in the static adapter field.
 */
package app.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavio.R;
import com.bravavio.activity.MusicSelectActivity;
import com.bravavio.utils.MyApplication;

import app.adapter.CategoryAdapter;
import loader.MusicLoader;

/** The picker's list page: the device's songs, kept in MyApplication.audioList. */
public final class MusicListFragment extends Fragment {
    public static CategoryAdapter adapter;
    public MusicSelectActivity musicActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_list, container, false);
        // The host must be a MusicSelectActivity; any other host makes this cast throw.
        this.musicActivity = (MusicSelectActivity) getActivity();
        MyApplication.audioList = new MusicLoader().load(this.musicActivity);
        RecyclerView list = view.findViewById(R.id.music_list);
        list.setLayoutManager(new LinearLayoutManager(this.musicActivity));
        adapter = new CategoryAdapter(this, MyApplication.audioList);
        list.setAdapter(adapter);
        return view;
    }
}
