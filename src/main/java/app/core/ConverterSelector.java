/*
 * Picks the single most specific ClassProvider for a class and memoizes the choice in an
 * open-addressed table keyed by class identity. getConverter probes the cache first. On a miss it
 * narrows the candidates with removeAt, which builds a new selector and never changes this one. It
 * then writes the result into a copy of the table, doubling it when full. converters is fixed per
 * instance; only cache is ever replaced.
 */
package app.core;

public final class ConverterSelector {
    public final ClassProvider[] converters;
    /**
     * The length is always a power of two (16, then doubled), so hashCode & (length - 1) is a
     * valid slot. A null class starts at slot 0. After every store at least one slot stays empty,
     * so the probe loop always ends.
     */
    public CacheEntry[] cache;

    public ConverterSelector(ClassProvider[] converters) {
        this.converters = converters;
        this.cache = new CacheEntry[16];
    }

    /**
     * Returns a new selector without the converter at idx, keeping the order of the rest. Its
     * cache starts empty, and this selector is unchanged.
     */
    public final ConverterSelector removeAt(int idx) {
        ClassProvider[] converters = this.converters;
        int length = converters.length;
        if (idx < length) {
            ClassProvider[] converters2 = new ClassProvider[(length - 1)];
            int found = 0;
            for (int i = 0; i < length; i++) {
                if (i != idx) {
                    converters2[found] = converters[i];
                    found++;
                }
            }
            return new ConverterSelector(converters2);
        }
        throw new IndexOutOfBoundsException();
    }

    public final ClassProvider getConverter(Class<?> clazz) throws IllegalStateException {
        CacheEntry[] cache = this.cache;
        int length = cache.length;
        int i = 0;
        boolean open;
        if (clazz == null) {
            open = true;
        } else {
            // For example, a hash of 37 in a 16-slot table starts probing at 37 & 15 = 5.
            i = clazz.hashCode() & (length - 1);
            open = false;
        }
        // look the type up in the open-addressed cache, wrapping around at the end
        while (true) {
            // The open flag restarts the probe at slot 0, both for a null class and after running
            // past the last slot.
            if (open) {
                i = 0;
                open = false;
                continue;
            }
            CacheEntry cacheEntry = cache[i];
            // An empty slot ends the probe as a miss and leaves i pointing at it, ready for the
            // insert below.
            if (cacheEntry == null) {
                break;
            }
            if (cacheEntry.type == clazz) {
                return cacheEntry.converter;
            }
            if (++i >= length) {
                open = true;
                continue;
            }
            open = false;
        }
        // On a miss the converters are walked from last to first. An exact target match stops the
        // walk. Targets that are supertypes of clazz are kept. Null or unrelated targets are
        // dropped through removeAt. When clazz is null, every non-null target is kept.
        ClassProvider[] converters = this.converters;
        int pos = converters.length;
        ConverterSelector converterSelector = this;
        int count = pos;
        ClassProvider converter;
        while (true) {
            // When the walk ends without an exact match, a null class or no survivors gives null
            // and one survivor wins. Several survivors are pruned down to the most specific.
            if (--pos < 0) {
                converter = null;
                if (clazz != null && count != 0) {
                    if (count == 1) {
                        converter = converters[0];
                    } else {
                        int j = count;
                        // drop every converter whose target class is a supertype of another one's
                        while (--count >= 0) {
                            // Each survivor removes every other candidate whose target is its
                            // supertype. For clazz Integer with targets [Object, Number], Number
                            // removes Object, so Number is chosen.
                            Class<?> sourceClass = converters[count].getTargetClass();
                            int remaining = j;
                            while (--j >= 0) {
                                if (j != count && converters[j].getTargetClass().isAssignableFrom(sourceClass)) {
                                    converterSelector = converterSelector.removeAt(j);
                                    converters = converterSelector.converters;
                                    remaining = converters.length;
                                    count = remaining - 1;
                                }
                            }
                            j = remaining;
                        }
                        // More than one survivor left means none is more specific than the rest.
                        // The exception then lists each provider and its target, and the cache is
                        // left unchanged.
                        if (j != 1) {
                            StringBuilder builder = new StringBuilder("Unable to find best converter for type \"");
                            builder.append(clazz.getName());
                            builder.append("\" from remaining set: ");
                            for (int idx = 0; idx < j; idx++) {
                                ClassProvider provider = converters[idx];
                                Class<?> targetClass = provider.getTargetClass();
                                builder.append(provider.getClass().getName());
                                builder.append('[');
                                builder.append(targetClass == null ? null : targetClass.getName());
                                builder.append("], ");
                            }
                            throw new IllegalStateException(builder.toString());
                        }
                        converter = converters[0];
                    }
                }
                break;
            }
            converter = converters[pos];
            Class<?> targetClass = converter.getTargetClass();
            if (targetClass == clazz) {
                break;
            }
            if (targetClass != null && (clazz == null || targetClass.isAssignableFrom(clazz))) {
                continue;
            }
            converterSelector = converterSelector.removeAt(pos);
            converters = converterSelector.converters;
            count = converters.length;
        }
        // A null converter is cached as well, so a class with no match is not searched again.
        CacheEntry newEntry = new CacheEntry(clazz, converter);
        CacheEntry[] newTable = cache.clone();
        newTable[i] = newEntry;
        for (int idx = 0; idx < length; idx++) {
            if (newTable[idx] == null) {
                this.cache = newTable;
                return converter;
            }
        }
        // the table is full, so rehash it into one twice as large
        int newTableLength = length << 1;
        // Every entry of the full copy is rehashed into a table twice as long, probing linearly
        // from the hash masked to the new length. For example, 16 full slots move into 32, leaving
        // 16 empty.
        CacheEntry[] newEntries = new CacheEntry[newTableLength];
        int cacheIdx = 0;
        while (cacheIdx < length) {
            CacheEntry cacheEntry = newTable[cacheIdx];
            Class<?> type = cacheEntry.type;
            int probe = 0;
            boolean wrap;
            if (type == null) {
                wrap = true;
            } else {
                probe = type.hashCode() & (newTableLength - 1);
                wrap = false;
            }
            while (true) {
                if (wrap) {
                    probe = 0;
                    wrap = false;
                    continue;
                }
                if (newEntries[probe] == null) {
                    newEntries[probe] = cacheEntry;
                    cacheIdx++;
                    break;
                }
                if (++probe >= newTableLength) {
                    wrap = true;
                    continue;
                }
                wrap = false;
            }
        }
        this.cache = newEntries;
        return converter;
    }

    /**
     * Immutable pair of a class, which may be null, and the converter chosen for it, which may
     * also be null.
     */
    public static final class CacheEntry {
        public final Class<?> type;
        public final ClassProvider converter;

        public CacheEntry(Class<?> clazz, ClassProvider converter) {
            this.type = clazz;
            this.converter = converter;
        }
    }
}
