// Stand-in for Google Mobile Ads VideoController (S sets its remote controller), compile-only.
package com.google.android.gms.ads;

public class VideoController {
    public void S(remote.RemoteVideoController a0){}
}
