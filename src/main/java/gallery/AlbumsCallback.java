package gallery;

import java.util.ArrayList;

/**
 * Receives the albums that the album loader read, on the loader's thread.
 */
public interface AlbumsCallback {
    void onAlbumsLoaded(ArrayList<Album> albums);
}
