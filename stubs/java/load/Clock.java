// Stand-in for Glide SafeKeyGenerator's digest factory (package-private): makes SHA-256 digesters.
package load;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import digest.Digester;

public class Clock {
    public Digester create() {
        try {
            return new Digester(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
