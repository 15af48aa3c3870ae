// Stand-in for the Google Mobile Ads flag reader (d.c.a(key)); every flag is off.
package T1;

public class r_2 {
    public static final r_2 d = new r_2();
    public final r_2 c = this;

    public Object a(app.di.A7 key) {
        return Boolean.FALSE;
    }
}
