// Stand-in for Firebase Remote Config: a success continuation that drops the result and completes with null.
package C1;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

@SuppressWarnings("rawtypes")
public final class m_2 implements SuccessContinuation {
    public m_2(int mode) {
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
