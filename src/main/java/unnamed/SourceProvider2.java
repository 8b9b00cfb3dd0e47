package unnamed;

import io.reactivex.CompletableSource;

public interface SourceProvider2 {

    /**
     * Nullness of the returned CompletableSource is not declared here.
     */
    CompletableSource source();


}
