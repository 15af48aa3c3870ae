// Stand-in for androidx.activity ActivityResultCallback in the form the activityresult copies call (onResult).
package activityresult;

public interface ResultCallback {
    void onResult(Object result);
}
