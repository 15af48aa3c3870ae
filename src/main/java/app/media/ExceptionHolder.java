package app.media;

/** Result of a background step: the exception it failed with, or null. */
public final class ExceptionHolder {
    /**
     * Null means the step succeeded; a non-null value is the failure to report.
     */
    public Exception error;
}
