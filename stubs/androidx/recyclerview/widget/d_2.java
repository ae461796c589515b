// Stands for AsyncListDiffer's background diff task (recyclerview): diffs the lists off the main thread, then latches the new list if no newer one was submitted.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

/**
 * Diffs the lists on whatever thread runs it, counting two nulls as the same item and a null
 * beside a non-null as different; the main-thread step applies the result only while differ.g
 * still equals this task's generation, then calls differ.a(null).
 */
public class d_2 implements Runnable {
    private final f_2 differ;
    private final List oldList;
    private final List newList;
    private final int generation;

    public d_2(f_2 differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        DiffUtil.ItemCallback callback = differ.b.getDiffCallback();
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Object oldItem = oldList.get(oldPosition);
                Object newItem = newList.get(newPosition);
                if (oldItem != null && newItem != null) {
                    return callback.areItemsTheSame(oldItem, newItem);
                }
                return oldItem == null && newItem == null;
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                Object oldItem = oldList.get(oldPosition);
                Object newItem = newList.get(newPosition);
                if (oldItem != null && newItem != null) {
                    return callback.areContentsTheSame(oldItem, newItem);
                }
                if (oldItem == null && newItem == null) {
                    return true;
                }
                throw new AssertionError();
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                Object oldItem = oldList.get(oldPosition);
                Object newItem = newList.get(newPosition);
                if (oldItem != null && newItem != null) {
                    return callback.getChangePayload(oldItem, newItem);
                }
                throw new AssertionError();
            }
        });
        differ.mainThreadExecutor.execute(() -> {
            if (differ.g == generation) {
                differ.e = newList;
                differ.f = Collections.unmodifiableList(newList);
                result.dispatchUpdatesTo(differ.a);
                differ.a(null);
            }
        });
    }
}
