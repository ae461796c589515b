// Stands for androidx.recyclerview.widget.AsyncListDiffer (recyclerview; its state is private): a update callback, b config, d listeners, e list, f read-only list, g max scheduled generation.
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class f_2 {
    public final ListUpdateCallback a;
    public final AsyncDifferConfig b;
    public final List<AsyncListDiffer.ListListener> d = new CopyOnWriteArrayList<>();
    public List e;
    public List f = Collections.emptyList();
    public int g;
    final Executor mainThreadExecutor;
    private List notified = Collections.emptyList();

    public f_2(ListUpdateCallback updateCallback, AsyncDifferConfig config) {
        this.a = updateCallback;
        this.b = config;
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainThreadExecutor = handler::post;
    }

    /** onCurrentListChanged: tells the listeners the list changed, then runs the commit callback. */
    public void a(Runnable commitCallback) {
        List previous = notified;
        notified = f;
        for (AsyncListDiffer.ListListener listener : d) {
            listener.onCurrentListChanged(previous, f);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
