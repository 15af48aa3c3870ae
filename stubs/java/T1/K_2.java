// Stand-in for a Google Mobile Ads SDK internal (remote ad manager), compile-only.
package T1;

public class K_2 {
    public x0_2 o() throws android.os.RemoteException {return null;}
}
