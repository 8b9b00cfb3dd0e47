/*
 * A process-wide message bus. getDefault hands out one lazily created instance. Registrations live
 * in a copy-on-write list, so sending and unregistering iterate over a snapshot even while
 * callbacks add or remove entries. Tokens are matched with equals; an untyped action fires only
 * for sendNoMsg, and a typed callback only for send.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers messages by token: a recipient registers an action (for sendNoMsg) or a typed
 * callback (for send) under a token, and unregister drops all of a recipient's registrations.
 */
public class Messenger {
    private static volatile Messenger defaultInstance;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public static Messenger getDefault() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // threads that skip the lock.
        if (defaultInstance == null) {
            synchronized (Messenger.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Messenger();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object recipient, Object token, BindingAction action) {
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    public <T> void register(Object recipient, Object token, Class<T> tClass, Callback<T> callback) {
        registrations.add(new Registration(recipient, token, tClass, null, callback));
    }

    public void sendNoMsg(Object token) {
        for (Registration r : registrations) {
            if (r.action != null && r.token.equals(token)) {
                r.action.call();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        for (Registration r : registrations) {
            // A null message reaches every typed callback under the token, whatever its class.
            // Otherwise the registered class must accept the message; for example, a callback
            // registered for Number receives an Integer.
            if (r.callback != null && r.token.equals(token) && (message == null || r.type.isInstance(message))) {
                ((Callback<T>) r.callback).call(message);
            }
        }
    }

    public void unregister(Object recipient) {
        for (Registration r : registrations) {
            // Compares by identity, so an equal but distinct recipient keeps its entries. Removing
            // inside the loop works because the iterator walks a snapshot.
            if (r.recipient == recipient) {
                registrations.remove(r);
            }
        }
    }

    private static final class Registration {
        final Object recipient;
        final Object token;
        final Class<?> type;
        final BindingAction action;
        final Callback<?> callback;

        Registration(Object recipient, Object token, Class<?> type, BindingAction action, Callback<?> callback) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action = action;
            this.callback = callback;
        }
    }
}
