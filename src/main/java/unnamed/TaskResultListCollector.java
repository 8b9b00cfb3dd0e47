/*
 * A continuation that ignores the task it is given. It returns an ArrayList holding getResult() of
 * each Task in futures, in iteration order; an empty collection gives an empty list. Any exception
 * from getResult passes out of then.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

final class TaskResultListCollector implements Continuation2 {
    final Collection futures;

    @Override
    public final Object then(@NonNull Task task) throws Exception {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.futures.iterator();
        while (it.hasNext()) {
            arrayList.add(((Task) it.next()).getResult());
        }
        return arrayList;
    }

    TaskResultListCollector(Collection collection) {
        this.futures = collection;
    }
}
