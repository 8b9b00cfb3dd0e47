/*
 * Holds a named setting with its default value and a settings snapshot, exposed through
 * ValueProvider. A LazyCodec wrapping DefaultHolder.INSTANCE is built once at class load and
 * shared by the whole class.
 */
package unnamed;

public final class FidoSettings implements ValueProvider {
    public static final int DEFAULT_FLAGS = 0;
    private final String packageName;
    private static volatile LazyCodec sDefaultCodec;
    private final Object value;
    private final SettingsSnapshot options;

    private final String name;

    static {
        sDefaultCodec = new LazyCodec(DefaultHolder.INSTANCE);
    }

    FidoSettings(final String packageName, String name, Object defaultValue, SettingsSnapshot options, boolean dynamic) {
        // The package name field is always set to this literal, whatever packageName is passed in.
        this.packageName = "com.google.android.gms.fido";
        this.name = name;
        this.value = defaultValue;
        this.options = options;
    }

    @Override
    public final Object getValue() {
        com.google.android.gms.internal.fido.a.zza();
        // zzb runs under this instance's lock, so concurrent getValue calls on one object take
        // turns at that step.
        synchronized (this) {
            com.google.android.gms.internal.fido.a.zzb();
            int none = Defaults.NONE;
            throw null;
        }
    }

    private volatile int memoizedSize = -1;
}
