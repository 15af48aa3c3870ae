/*
 * Supplies the music picker's pager with its only page, a new song list fragment; the activity
 * argument is not kept.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravavio.activity.MusicSelectActivity;

import app.music.MusicListFragment;

/** The music picker's pager: one page, the song list. */
public final class PhotoPagerAdapter extends FragmentPagerAdapter {
    public PhotoPagerAdapter(MusicSelectActivity activity, FragmentManager fragmentManager) {
        // With this behavior only the page on screen is moved to the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        return new MusicListFragment();
    }
}
