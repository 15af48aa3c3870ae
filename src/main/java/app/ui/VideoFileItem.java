/*
 * Plain holder for one saved video's file path and name.
 */
package app.ui;

public final class VideoFileItem {
    public String filePath;
    public String name;
}
