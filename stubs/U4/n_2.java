// Stands for com.google.android.material.snackbar.Snackbar (material; its constructor is private, so a sibling BaseTransientBottomBar): a(event) is dispatchDismiss.
package U4;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

public class n_2 extends BaseTransientBottomBar<n_2> {
    public n_2(ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    public void a(int event) {
        dispatchDismiss(event);
    }
}
