// Stand-in for a Google Mobile Ads SDK internal (remote ad manager), compile-only.
package remote;

public class RemoteAdManager {
    public RemoteVideoController o() throws android.os.RemoteException {return null;}
}
