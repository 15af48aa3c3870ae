// Stand-in for Google Mobile Ads LoadAdError.
package M1;

public class k_2 {
    public final int code;
    public final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
