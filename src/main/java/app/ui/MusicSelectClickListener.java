/*
 * Handles the music picker's buttons by mode: 0 cancels, 1 and 2 step to the next or previous
 * track in the shared audio list, and any other value opens the trim screen for the chosen file.
 * Stepping reads and moves MyApplication.selectedMusicIndex and stores the chosen path on the
 * activity. It starts playback only when the activity's own mode is 0, and refreshes the list
 * fragment's adapter so the highlight follows.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bravavio.activity.MusicSelectActivity;
import com.bravavio.activity.MusicTrimActivity;
import com.bravavio.utils.MyApplication;

import app.music.AudioItem;
import app.music.MusicListFragment;
import nl.changer.audiowife.AudioWife;

public final class MusicSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final MusicSelectActivity activity;

    public MusicSelectClickListener(MusicSelectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intent intent = new Intent();
                intent.putExtra("result", false);
                // The caller sees result code 101 with result=false, marking the picker as closed
                // without a choice.
                this.activity.setResult(101, intent);
                this.activity.finish();
                return;
            case 1:
                // At the last index there is no next track, so nextPath is cleared and the check
                // below leaves the index and playback alone.
                if (MyApplication.selectedMusicIndex == MyApplication.audioList.size() - 1) {
                    this.activity.nextPath = "";
                } else {
                    this.activity.nextPath = ((AudioItem) MyApplication.audioList.get(MyApplication.selectedMusicIndex + 1)).path;
                    if (this.activity.nextPath.equalsIgnoreCase("") && MyApplication.selectedMusicIndex + 2 < MyApplication.audioList.size()) {
                        MusicSelectActivity musicSelectActivity = this.activity;
                        // An empty path at the next slot is skipped by looking one further ahead,
                        // so from position 3 the step lands on 5; only one empty slot is skipped,
                        // and none when it is the last.
                        musicSelectActivity.nextPath = ((AudioItem) MyApplication.audioList.get(MyApplication.selectedMusicIndex + 2)).path;
                    }
                }
                if (!this.activity.nextPath.equalsIgnoreCase("")) {
                    // The position moves past a skipped slot too, so the highlighted index is the
                    // track being played.
                    MyApplication.selectedMusicIndex++;
                    if (((AudioItem) MyApplication.audioList.get(MyApplication.selectedMusicIndex)).path.equalsIgnoreCase("")) {
                        MyApplication.selectedMusicIndex++;
                    }
                    // In any other activity mode the index and highlight still move, but nothing
                    // is played.
                    if (this.activity.mode == 0) {
                        this.activity.startPlayback(this.activity.nextPath);
                    }
                    MusicListFragment.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                // At index 0 there is nothing before, so previousPath is cleared and no step
                // happens.
                if (MyApplication.selectedMusicIndex == 0) {
                    this.activity.previousPath = "";
                } else {
                    this.activity.previousPath = ((AudioItem) MyApplication.audioList.get(MyApplication.selectedMusicIndex - 1)).path;
                    if (this.activity.previousPath.equalsIgnoreCase("") && MyApplication.selectedMusicIndex > 1) {
                        // Mirrors the forward case: a single empty slot behind is skipped by
                        // reading two back, and none when it is the first.
                        this.activity.previousPath = ((AudioItem) MyApplication.audioList.get(MyApplication.selectedMusicIndex - 2)).path;
                    }
                }
                if (!this.activity.previousPath.equalsIgnoreCase("")) {
                    MyApplication.selectedMusicIndex--;
                    // If the slot one back is empty the index drops once more, matching the path
                    // read two back: from 4 with slot 3 empty, it ends on 2.
                    if (((AudioItem) MyApplication.audioList.get(MyApplication.selectedMusicIndex)).path.equalsIgnoreCase("")) {
                        MyApplication.selectedMusicIndex--;
                    }
                    if (this.activity.mode == 0) {
                        this.activity.startPlayback(this.activity.previousPath);
                    }
                    MusicListFragment.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // Playback through AudioWife is stopped before the trim screen opens. The file
                // name after the last slash goes along with the full path, so "/music/a/song.mp3"
                // gives "song.mp3", and a path with no slash is passed whole as the name.
                if (this.activity.selectedPath != null) {
                    AudioWife.getInstance().stop();
                    String path = this.activity.selectedPath;
                    String substring = path.substring(path.lastIndexOf("/") + 1);
                    Intent intent2 = new Intent(new Intent(this.activity, MusicTrimActivity.class));
                    intent2.putExtra("pos", this.activity.selectedPath);
                    intent2.putExtra("name", substring);
                    this.activity.pickerLauncher.launch(intent2);
                    return;
                }
                // Without a selected path nothing is launched, and only a short toast asks for a
                // file.
                Toast.makeText(this.activity.self, "Please Select Audio File", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
