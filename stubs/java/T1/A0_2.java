// Stand-in for Google Mobile Ads AdRequest.Builder (the name used by MusicTrimActivity and PhotoEditActivity).
package T1;

import java.util.HashSet;

public class A0_2 {
    public final HashSet d = new HashSet();
}
