package unnamed;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ListResultContinuation implements Continuation {
    final Collection collection;

    ListResultContinuation(Collection collection) {
        this.collection = collection;
    }

    // Ignores the finished task and resolves with a copy of the collection as a list
    @Override
    public final Object then(@NonNull Task task) throws Exception {
        List list = new ArrayList();
        list.addAll(this.collection);
        return Tasks.forResult(list);
    }
}
