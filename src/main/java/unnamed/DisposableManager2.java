package unnamed;

/**
 * Process-wide container of subscriptions shared through static methods.
 */
public class DisposableManager2 {
    private static jv disposables = new jv();

    public static void dispose() {
        // After dispose the container is marked disposed, which isDisposed reports; clear empties
        // it without doing so.
        disposables.dispose();
    }

    public static void add(fi0 disposable) {
        // Null values are ignored rather than passed to the container.
        if (disposable != null){
            disposables.add(disposable);
        }

    }

    public static void remove(fi0 disposable) {
        if (disposable != null) {
            disposables.remove(disposable);
        }
    }

    public static void clear(){
        disposables.clear();
    }

    public static boolean isDisposed() {
        return disposables.isDisposed();
    }

}
