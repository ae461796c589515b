package app.models;

import android.content.ContentUris;
import android.net.Uri;

/**
 * An image of shared storage offered as a support attachment. id, path and type are what the
 * gallery hands back ("id,path,name,type"); path is the content Uri as text.
 */
public final class MediaItem {
    public final Uri uri;
    public final String name;
    public final long size;
    public final String mimeType;
    public final long id;
    public final String path;
    public final String type;

    public MediaItem(Uri uri, String name, long size, String mimeType) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
        this.id = ContentUris.parseId(uri);
        this.path = uri.toString();
        this.type = mimeType;
    }
}
