/*
 * Callback interface with one method, onReady, that carries no data.
 */
package app.di;

public interface SignalListener {
    void onReady();
}
