// Stand-in for a UMP (User Messaging Platform) SDK internal (not served): only the members DispatchHolder uses.
package consent;

import android.os.Handler;

public class Dispatcher {
    public final Source source;
    public final Handler handler;
    public final ResultPoster poster;

    public Dispatcher(Source source, Handler handler, ResultPoster poster) {
        this.source = source;
        this.handler = handler;
        this.poster = poster;
    }
}
