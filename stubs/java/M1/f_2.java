// Stand-in for Google Mobile Ads AdRequest built from its Builder (H0.l_2).
package M1;

public class f_2 {
    public final H0.l_2 builder;

    public f_2(H0.l_2 builder) {
        this.builder = builder;
    }
}
