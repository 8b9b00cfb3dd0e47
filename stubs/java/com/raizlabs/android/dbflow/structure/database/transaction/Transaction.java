// Stand-in for DBFlow 4's Transaction: runs the work inside one SQLite transaction on a background thread, callbacks on the main thread (DBFlow is not served).
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Transaction {
    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Builder builder;

    private Transaction(Builder builder) {
        this.builder = builder;
    }

    /** Waits until the transactions queued so far have run (FlowManager does this before it opens or closes databases). */
    public static void awaitQueued() {
        try {
            QUEUE.submit(() -> { }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void execute() {
        QUEUE.execute(this::executeSync);
    }

    public void executeSync() {
        try {
            DatabaseWrapper wrapper = builder.definition.getWritableDatabase();
            wrapper.beginTransaction();
            try {
                builder.transaction.execute(wrapper);
                wrapper.setTransactionSuccessful();
            } finally {
                wrapper.endTransaction();
            }
            if (builder.success != null) MAIN.post(() -> builder.success.onSuccess(this));
        } catch (Throwable error) {
            if (builder.error == null) throw new RuntimeException("An exception occurred while executing a transaction", error);
            MAIN.post(() -> builder.error.onError(this, error));
        }
    }

    /**
     * DBFlow's Builder also offers name, shouldRunInTransaction and runCallbacksOnSameThread,
     * while here the work always runs inside a transaction and callbacks always go to the main
     * thread.
     */
    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition definition;
        private Success success;
        private Error error;

        public Builder(ITransaction transaction, DatabaseDefinition definition) {
            this.transaction = transaction;
            this.definition = definition;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        /** Waits until the transactions queued so far have run (FlowManager does this before it opens or closes databases). */
    public static void awaitQueued() {
        try {
            QUEUE.submit(() -> { }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void execute() {
            build().execute();
        }
    }
}
