package sort;

import java.io.File;
import java.util.Comparator;

/**
 * Kind 2: saved video files, newest first. Kind 3: theme frame files by number. Kind 4: folder names in alphabetical order.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 2:
                // saved videos, newest first
                return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
            case 3:
                // theme frame paths, by the frame number in the file name (2.png before 10.png)
                return Integer.compare(frameNumber((String) a), frameNumber((String) b));
            case 4:
                // Case is ignored: "apple" sorts before "Banana".
                return ((String) a).compareToIgnoreCase((String) b);
            default:
                // Unknown kinds call everything equal, so the input order is kept.
                return 0;
        }
    }

    private static int frameNumber(String path) {
        // All digits of the file name are joined: "v2_10.png" gives 210.
        String digits = new File(path).getName().replaceAll("\\D", "");
        // A name without digits counts as 0 and sorts first; more than 10 digits can throw
        // NumberFormatException.
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
