/*
 * Receiver that list loaders hand their finished, untyped list to.
 */
package gallery.ui;

import java.util.ArrayList;

public interface ListResultListener {
    void deliverList(ArrayList items);
}
