package app.model;

/**
 * One device photo: its file path, the folder it is in, and how many times it is in the selection.
 */
public class PhotoEntry {
    public String imagePath;
    public String folderName;
    /**
     * 0 means the photo is not selected; FolderPhotoAdapter then shows blank text.
     */
    public int count;
}
