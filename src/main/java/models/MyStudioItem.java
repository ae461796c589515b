package models;

/**
 * One saved image of the studio list: its file, the thumbnail shown for it (the same file), its
 * name, whether it can be opened in the preview, and whether it is selected in selection mode.
 */
public class MyStudioItem {
    public String filePath;
    public String thumbPath;
    public String fileName;
    public Boolean isSelectable;
    public boolean selected;
}
