// Stand-in for androidx.lifecycle CreationExtras as app.extras reads it (its map is private).
package base;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ExtrasBase {
    public final Map map = new LinkedHashMap();

    public ExtrasBase(int flags) {
    }
}
