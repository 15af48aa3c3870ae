/*
 * Work that can be started with begin() and asked whether it is still running.
 */
package app.support;

public interface Request {
    boolean isRunning();

    void begin();
}
