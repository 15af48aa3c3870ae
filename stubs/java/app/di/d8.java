// Stand-in for a Google Mobile Ads feature flag, the background-load switch (off), as MusicTrimActivity and PhotoEditActivity read it.
package app.di;

public class d8 {
    public static final d8 c = new d8();

    public Object s() {
        return Boolean.FALSE;
    }
}
