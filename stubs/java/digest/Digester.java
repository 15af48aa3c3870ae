// Stand-in for Glide SafeKeyGenerator.PoolableDigestContainer (package-private).
package digest;

import java.security.MessageDigest;

/**
 * Unlike Glide's container, no state verifier is kept here.
 */
public class Digester {
    public final MessageDigest messageDigest;

    public Digester(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
