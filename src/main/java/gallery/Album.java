package gallery;

/**
 * One image album (MediaStore bucket) as the album loader reads it: the bucket id, its display
 * name and the path of its cover image. Bucket id "-1" stands for all images.
 */
public class Album {
    public String bucketId;
    public String name;
    public String coverPath;
}
