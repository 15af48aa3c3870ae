// Stand-in for Play review ReviewException in the Status form DispatchHolder builds (the real one takes an int).
package review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ReviewException extends ApiException {
    public ReviewException(Status status) {
        super(status);
    }
}
