// Stand-in for an emoji2 / core font internal (obfuscated): emoji2 MetadataListReader.read (X); the metadata format is not stood in: it keeps the buffer.
package i1;

import java.nio.ByteBuffer;

public final class b_2 {
    public static Object X(ByteBuffer buffer) {
        return buffer;
    }
}
