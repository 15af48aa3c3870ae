// Stand-in for Google Mobile Ads AdRequest (the name used by MusicTrimActivity and PhotoEditActivity).
package T1;

public class B0_2 {
    public final T1.A0_2 builder;

    public B0_2(T1.A0_2 builder) {
        this.builder = builder;
    }
}
