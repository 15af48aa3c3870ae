// Stand-in for emoji2 MetadataListReader.read (package-private); the metadata format is not stood in: it keeps the buffer.
package emoji;

import java.nio.ByteBuffer;

public final class MetadataListReader {
    public static Object read(ByteBuffer buffer) {
        return buffer;
    }
}
