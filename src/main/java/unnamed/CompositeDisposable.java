/*
 * Holds a group of Disposable resources so they can be disposed together. clear empties the group
 * and leaves it reusable; dispose ends the container, and after that anything added is disposed at
 * once instead of kept. The volatile disposed flag gives a fast path without the lock, and each
 * change rechecks it inside synchronized(this), because another thread may have disposed in
 * between. Members are disposed outside the lock, and failures are collected so every member is
 * tried before an error is thrown.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created lazily; null means empty, and clear and dispose set it back to null.
     */
    DisposableList<Disposable> resources;

    /**
     * Once true it never returns to false; it is read without the lock as a fast check.
     */
    volatile boolean disposed;

    public CompositeDisposable() {
    }

    public CompositeDisposable(@NonNull Disposable... resources) {
        ObjectHelper.requireNonNull(resources, "resources is null");
        // Capacity is one more than the item count, e.g. 3 items give an initial capacity of 4.
        this.resources = new DisposableList<>(resources.length + 1);

        for (int i = 0; i < resources.length; ++i) {
            Disposable d = resources[i];
            ObjectHelper.requireNonNull(d, "Disposable item is null");
            this.resources.add(d);
        }

    }

    public CompositeDisposable(@NonNull Iterable<? extends Disposable> resources) {
        ObjectHelper.requireNonNull(resources, "resources is null");
        this.resources = new DisposableList<>();
        Iterator<? extends Disposable> iterator = resources.iterator();

        while (iterator.hasNext()) {
            Disposable d = (Disposable) iterator.next();
            ObjectHelper.requireNonNull(d, "Disposable item is null");
            this.resources.add(d);
        }

    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            DisposableList<Disposable> set;
            // The flag is rechecked under the lock so only one caller takes the list; a caller
            // that loses the race returns without disposing anything twice.
            synchronized (this) {
                if (this.disposed) {
                    return;
                }

                this.disposed = true;
                set = this.resources;
                this.resources = null;
            }

            // Members are disposed after the lock is released, so slow dispose code does not hold
            // up other threads waiting on this container.
            dispose(set);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public boolean add(@NonNull Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    DisposableList<Disposable> set = this.resources;
                    if (set == null) {
                        set = new DisposableList<>();
                        this.resources = set;
                    }

                    ((DisposableList<Disposable>) set).add(d);
                    return true;
                }
            }
        }

        // Reached only when the container is already disposed: the item is disposed at once, and
        // false tells the caller it was not kept.
        d.dispose();
        return false;
    }

    public boolean addAll(@NonNull Disposable... resources) {
        ObjectHelper.requireNonNull(resources, "ds is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    DisposableList<Disposable> set = this.resources;
                    if (set == null) {
                        set = new DisposableList<>(resources.length + 1);
                        this.resources = set;
                    }

                    int length = resources.length;

                    for (int i = 0; i < length; ++i) {
                        Disposable d = resources[i];
                        ObjectHelper.requireNonNull(d, "d is null");
                        ((DisposableList<Disposable>) set).add(d);
                    }

                    return true;
                }
            }
        }

        // The container is disposed, so every passed item is disposed in array order instead of
        // stored.
        Disposable[] items = resources;
        int count = resources.length;

        for (int i = 0; i < count; ++i) {
            Disposable d = items[i];
            d.dispose();
        }

        return false;
    }

    /**
     * Unlike delete, a successful removal also disposes the item; an item that is not present is
     * left untouched.
     */
    @Override
    public boolean remove(@NonNull Disposable d) {
        if (this.delete(d)) {
            d.dispose();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean delete(@NonNull Disposable d) {
        ObjectHelper.requireNonNull(d, "Disposable item is null");
        if (this.disposed) {
            return false;
        } else {
            synchronized (this) {
                if (this.disposed) {
                    return false;
                }

                DisposableList<Disposable> set = this.resources;
                if (set != null && set.remove(d)) {
                    return true;
                }

                return false;
            }
        }
    }

    /**
     * Unlike dispose, this leaves disposed false, so the container takes new items afterwards,
     * while the old members are still disposed.
     */
    public void clear() {
        if (!this.disposed) {
            DisposableList<Disposable> set;
            synchronized (this) {
                if (this.disposed) {
                    return;
                }

                set = this.resources;
                this.resources = null;
            }

            this.dispose(set);
        }
    }

    public int size() {
        if (this.disposed) {
            return 0;
        } else {
            synchronized (this) {
                if (this.disposed) {
                    return 0;
                } else {
                    DisposableList<Disposable> set = this.resources;
                    return set != null ? ((DisposableList<Disposable>) set).size() : 0;
                }
            }
        }
    }

    /**
     * Walks the array from keys() and skips any entry that is null or not a Disposable. A single
     * failure is rethrown on its own; two or more are thrown together in a CompositeException, but
     * only after every member was tried.
     */
    void dispose(DisposableList<Disposable> set) {
        if (set != null) {
            List<Throwable> errors = null;
            Object[] array = set.keys();
            int length = array.length;

            for (int i = 0; i < length; ++i) {
                Object o = array[i];
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        // Exceptions.throwIfFatal gets the first chance to rethrow and end the
                        // loop; otherwise the failure is kept and the loop goes on.
                        Exceptions.throwIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }

                        errors.add(ex);
                    }
                }
            }

            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }

                throw new CompositeException(errors);
            }
        }

    }
}
