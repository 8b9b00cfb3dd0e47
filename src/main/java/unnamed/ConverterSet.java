/*
 * Keeps an immutable array of SupportedTyped converters and resolves a requested Class to one of
 * them. add, remove and removeAt never change an instance; each returns a new ConverterSet with a
 * fresh cache. lookup first probes an open-addressed cache keyed by type. On a miss, selectSlow
 * keeps the converters whose supported type is assignable from the requested one and then removes
 * any that are supertypes of another survivor. The cache array is the only mutable state, and it
 * is replaced by a modified copy rather than edited.
 */
package unnamed;

class ConverterSet {

    /**
     * Never written after construction; every change builds a new array.
     */
    private final SupportedTyped[] converters;
    /**
     * Its length is always a power of two (16, then doubled), so hashCode & (length - 1) is a
     * valid index. At least one slot always stays null.
     */
    private CacheEntry[] cache;

    /**
     * converter may be null, which caches a "no converter" result for that type.
     */
    static class CacheEntry {
        final Class<?> type;
        final SupportedTyped converter;

        CacheEntry(Class<?> type, SupportedTyped converter) {
            this.type = type;
            this.converter = converter;
        }
    }

    /**
     * Stores the given array without copying it. Each new set starts with an empty 16-slot cache.
     */
    ConverterSet(SupportedTyped[] converters) {
        this.converters = converters;
        this.cache = new CacheEntry[16];
    }

    // Picks the most specific converter for the type; fails when several equally specific ones remain
    private static SupportedTyped selectSlow(ConverterSet converterSet, Class<?> class_) {
        // Walks from the end so that removeAt(n2) shifts only indices already visited. An exact
        // type match returns at once, and a converter with a null supported type is kept only when
        // the requested type is null.
        ConverterSet converterSet2 = converterSet;
        SupportedTyped[] supportedTypedArray = converterSet2.converters;
        int n = supportedTypedArray.length;
        int n2 = n;
        int n3 = n;
        while (--n2 >= 0) {
            SupportedTyped translator = supportedTypedArray[n2];
            Class<?> class2 = translator.getSupportedType();
            if (class2 == class_) {
                return translator;
            }
            if (class2 != null && (class_ == null || class2.isAssignableFrom(class_))) continue;
            converterSet2 = converterSet2.removeAt(n2, null);
            supportedTypedArray = converterSet2.converters;
            n3 = supportedTypedArray.length;
        }
        // A null request that had no exact match yields null without the specificity pass.
        if (class_ == null || n3 == 0) {
            return null;
        }
        if (n3 == 1) {
            return supportedTypedArray[0];
        }
        // Drop converters whose supported type is a supertype of another remaining one
        for (int i = n3; --i >= 0; ) {
            Class<?> class3 = supportedTypedArray[i].getSupportedType();
            for (int j = n3; --j >= 0; ) {
                if (j == i || !supportedTypedArray[j].getSupportedType().isAssignableFrom(class3)) continue;
                converterSet2 = converterSet2.removeAt(j, null);
                supportedTypedArray = converterSet2.converters;
                n3 = supportedTypedArray.length;
                i = n3 - 1;
            }
        }
        // Example: converters for Object, Number and String, with a request for Integer. String is
        // dropped in the first loop, then Object is dropped as a supertype of Number, which leaves
        // Number.
        if (n3 == 1) {
            return supportedTypedArray[0];
        }
        // Still ambiguous: lists each remaining converter's class and its supported type, then
        // throws.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Unable to find best converter for type \"");
        stringBuilder.append(class_.getName());
        stringBuilder.append("\" from remaining set: ");
        for (int i = 0; i < n3; ++i) {
            SupportedTyped translator = supportedTypedArray[i];
            class_ = translator.getSupportedType();
            stringBuilder.append(translator.getClass().getName());
            stringBuilder.append('[');
            stringBuilder.append(class_ == null ? null : class_.getName());
            stringBuilder.append("], ");
        }
        throw new IllegalStateException(stringBuilder.toString());
    }

    /**
     * Example: adding B for String to [A for String] gives [B] and puts A in removedHolder[0]. A
     * converter with a new type is appended, and one equal to an existing entry returns this
     * unchanged. removedHolder is an optional one-element out slot.
     */
    ConverterSet add(SupportedTyped convertor, SupportedTyped[] removedHolder) {
        SupportedTyped[] currentConvertors = this.converters;
        int n = currentConvertors.length;
            for (int index = 0; index < n; ++index) {
                SupportedTyped existEncoder = currentConvertors[index];
            if (!convertor.equals(existEncoder)) {
                if (convertor.getSupportedType() == existEncoder.getSupportedType()) {
                    SupportedTyped[] codecArray = new SupportedTyped[n];
                    for (int i = 0; i < n; ++i) {
                        if (i != index) {
                            codecArray[i] = currentConvertors[i];
                            continue;
                        }
                        codecArray[i] = convertor;
                    }
                    if (removedHolder != null) {
                        removedHolder[0] = existEncoder;
                    }
                    return new ConverterSet(codecArray);
                }
                continue;
                }
            // An equal converter is already present, so this set is returned and removedHolder[0]
            // is cleared.
            if (removedHolder == null) return this;
            removedHolder[0] = null;
                return this;
            }
        SupportedTyped[] codecArray = new SupportedTyped[n + 1];
        System.arraycopy(currentConvertors, 0, codecArray, 0, n);
            codecArray[n] = convertor;
            if (removedHolder != null) {
                removedHolder[0] = null;
            }
            return new ConverterSet(codecArray);
    }

    /**
     * Returns a copy without the element at indexEncoder, and reports that element through
     * removedHolder when one is given.
     */
    ConverterSet removeAt(int indexEncoder, SupportedTyped[] removedHolder) {
        SupportedTyped[] currentCodecs = this.converters;
        int n = currentCodecs.length;
        if (indexEncoder >= n) {
            throw new IndexOutOfBoundsException();
        }
        if (removedHolder != null) {
            removedHolder[0] = currentCodecs[indexEncoder];
        }
        SupportedTyped[] array = new SupportedTyped[n - 1];
        for (int i = 0, j = 0; i < n; ++i) {
            if (i == indexEncoder) continue;
            array[j++] = currentCodecs[i];
        }
        return new ConverterSet(array);
    }

    /**
     * Removes the first element equal to converter. If none matches, it returns this and clears
     * removedHolder[0].
     */
    ConverterSet remove(final SupportedTyped converter, SupportedTyped[] removedHolder) {
        SupportedTyped[] currentCodecs = this.converters;
        int n = currentCodecs.length;
        for (int i = 0; i < n; i++) {
            SupportedTyped existEncoder = currentCodecs[i];
            if (!converter.equals(existEncoder)) {
                continue;
            }
            return removeAt(i, removedHolder);
        }
        if (removedHolder != null) {
            removedHolder[0] = null;
        }
        return this;
    }

    // Cached lookup in an open-addressed table keyed by type; the table is copied on write and doubled when full
    SupportedTyped lookup(Class<?> class_) throws IllegalStateException {
        CacheEntry[] cacheEntries = this.cache;
        int n = cacheEntries.length;
        // n2 flags that probing must restart at slot 0. This serves both for a null type and for
        // wrapping past the last slot.
        int n2 = class_ == null ? 1 : 0;
        int n3 = 0;
        if (n2 == 0) {
            n3 = class_.hashCode() & n - 1;
        }
        CacheEntry cacheEntry;
        int n7;
        // Linear probing. It stops on a matching type or an empty slot, and because the table is
        // never full an empty slot always ends the search.
        do {
            if (n2 != 0) {
                n2 = 0;
                n3 = 0;
                continue;
            }
            cacheEntry = cacheEntries[n3];
            if (cacheEntry == null) break;
            if (cacheEntry.type == class_) {
                return cacheEntry.converter;
            }
            n2 = ++n3 >= n ? 1 : 0;
        } while (true);
        // On a miss, the result is computed and cached even when it is null. An exception from
        // selectSlow leaves the cache unchanged.
        SupportedTyped codecClassOption = selectSlow(this, class_);
        cacheEntry = new CacheEntry(class_, codecClassOption);
        // The old array is never modified. The copy takes the new entry at the empty slot the
        // probe stopped on.
        CacheEntry[] cacheArray = cacheEntries.clone();
        cacheArray[n3] = cacheEntry;
        boolean bl = false;
        int n6 = 0;
        while (n6 < n) {
            if (cacheArray[n6] == null) {
                bl = true;
                break;
            }
            ++n6;
        }
        // A null slot still remains, so the copy is kept as it is.
        if (bl) {
            this.cache = cacheArray;
            return codecClassOption;
        }
        // The table is full, so it doubles and every entry is rehashed with the new mask. Example:
        // hashCode 21 moves from slot 21&15=5 to slot 21&31=21.
        int n8 = n << 1;
        CacheEntry[] cacheArray2 = new CacheEntry[n8];
        int n9 = 0;
        while (n9 < n) {
            cacheEntry = cacheArray[n9];
            class_ = cacheEntry.type;
            if (class_ == null) {
                n2 = 1;
                n7 = 0;
            } else {
                n2 = 0;
                n7 = class_.hashCode() & n8 - 1;
            }
            do {
                if (n2 != 0) {
                    n2 = 0;
                    n7 = 0;
                    continue;
                }
                if (cacheArray2[n7] == null) {
                    cacheArray2[n7] = cacheEntry;
                    break;
                }
                n2 = ++n7 >= n8 ? 1 : 0;
            } while (true);
            ++n9;
        }
        this.cache = cacheArray2;
        return codecClassOption;
    }

    /**
     * outOptions must hold at least size() elements, or System.arraycopy throws.
     */
    void copyTo(SupportedTyped[] outOptions) {
        SupportedTyped[] codecArray = this.converters;
        System.arraycopy(codecArray, 0, outOptions, 0, codecArray.length);
    }

    int size() {
        return this.converters.length;
    }

}
