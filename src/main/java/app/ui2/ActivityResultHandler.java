/*
 * Callback contract for activity results and loading-state changes.
 */
package app.ui2;

import android.content.Intent;

public interface ActivityResultHandler {

    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onLoadingChanged(boolean isLoading);
}
