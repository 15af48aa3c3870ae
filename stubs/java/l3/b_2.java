// Stand-in for an unidentified library runnable target (obfuscated): only m().
package l3;

public class b_2 {
    public void m() {
    }
}
