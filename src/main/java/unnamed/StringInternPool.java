/*
 * Pools character runs, keyed by a caller-supplied hash, into shared Strings. A lookup masks the
 * hash to a bucket index, tries a one-slot cache for that index, then walks the bucket's chain,
 * and on a miss pushes a new entry at the chain head. The char[] and String overloads follow the
 * same steps.
 */
package unnamed;

/**
 * A simple fixed-size hash table for string pooling.
 */
public class StringInternPool {
    /**
     * Bucket heads; each chain links its entries through next, newest first.
     */
    private final InternedText[] buckets;
    /**
     * One-entry cache per index. It is written only while empty, so it keeps the first symbol
     * inserted at that index.
     */
    private final String[] cachedStrings;
    private final char[][] cachedChars;
    /**
     * hash & mask covers every slot only when the size is a power of two; with 512, hash 1000 maps
     * to index 488.
     */
    private final int mask;
    private int size = 0;
    /**
     * Counts only same-length, same-hash entries that fail to match, not the chain's total length.
     */
    private static final int MAX_CHAIN_LENGTH = 8;
    private static final int MAX_POOL_SIZE = 4096;

    public StringInternPool(int size) {
        this.mask = size - 1;
        buckets = new InternedText[size];
        cachedStrings = new String[size];
        cachedChars = new char[size][];
    }

    /**
     * The default pool has 512 buckets and is pre-seeded through the String overload with "$ref"
     * and JsonUtil.reservedKey, the latter passed with length 5.
     */
    public StringInternPool() {
        this(512);
        findSymbol("$ref", 0, 4, "$ref".hashCode());
        findSymbol(JsonUtil.reservedKey, 0, 5, JsonUtil.reservedKey.hashCode());
    }

    /**
     * Equal runs must come with equal hashes, or they land in different buckets and get separate
     * entries.
     */
    public String findSymbol(char[] text, int offset, int length, int hash) {
        int index = hash & mask;
        boolean allowCache = true;
        String cached = cachedStrings[index];
        // This check compares length and chars but not hash; a mismatch marks the slot as taken,
        // so this insert will not overwrite it.
        if (cached != null) {
            if (cached.length() != length) {
                allowCache = false;
            } else {
                char[] cachedChars = this.cachedChars[index];
                boolean matchCache = true;
                for (int i = 0; i < length; i++) {
                    if (text[offset + i] != cachedChars[i]) {
                        matchCache = false;
                        break;
                    }
                }
                if (matchCache) {
                    return cached;
                }
                allowCache = false;
            }
        }

        int chainLength = 0;
        for (InternedText entry = buckets[index]; entry != null; entry = entry.next) {
            char[] chars = entry.chars;
            if (length == chars.length && hash == entry.hash) {
                boolean match = true;
                for (int i = 0; i < length; i++) {
                    if (text[offset + i] != chars[i]) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    return entry.text;
                }
                chainLength++;
            }
        }

        // Over either limit the text is still returned, but as a new String that is not stored, so
        // later lookups miss again.
        if (chainLength >= MAX_CHAIN_LENGTH) {
            return new String(text, offset, length);
        }
        if (size >= MAX_POOL_SIZE) {
            return new String(text, offset, length);
        }

        InternedText entry = new InternedText(text, offset, length, hash, buckets[index]);
        buckets[index] = entry;
        if (allowCache) {
            cachedStrings[index] = entry.text;
            cachedChars[index] = entry.chars;
        }
        size++;
        return entry.text;
    }

    /**
     * Same steps as the char[] overload, reading characters with charAt and copying through
     * copyRange at either limit.
     */
    public String findSymbol(String text, int offset, int length, int hash) {
        int index = hash & mask;
        boolean allowCache = true;
        String cached = cachedStrings[index];
        if (cached != null) {
            if (cached.length() != length) {
                allowCache = false;
            } else {
                char[] cachedChars = this.cachedChars[index];
                boolean matchCache = true;
                for (int i = 0; i < length; i++) {
                    if (text.charAt(offset + i) != cachedChars[i]) {
                        matchCache = false;
                        break;
                    }
                }
                if (matchCache) {
                    return cached;
                }
                allowCache = false;
            }
        }

        int chainLength = 0;
        for (InternedText entry = buckets[index]; entry != null; entry = entry.next) {
            char[] chars = entry.chars;
            if (length == chars.length && hash == entry.hash) {
                boolean match = true;
                for (int i = 0; i < length; i++) {
                    if (text.charAt(offset + i) != chars[i]) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    return entry.text;
                }
                chainLength++;
            }
        }

        if (chainLength >= MAX_CHAIN_LENGTH) {
            return copyRange(text, offset, length);
        }
        if (size >= MAX_POOL_SIZE) {
            return copyRange(text, offset, length);
        }

        InternedText entry = new InternedText(text, offset, length, hash, buckets[index]);
        buckets[index] = entry;
        if (allowCache) {
            cachedStrings[index] = entry.text;
            cachedChars[index] = entry.chars;
        }
        size++;
        return entry.text;
    }

    /**
     * offset+length must not exceed text.length().
     */
    static String copyRange(String text, int offset, int length) {
        char[] buffer = new char[length];
        for (int i = offset; i < offset + length; i++) {
            buffer[i - offset] = text.charAt(i);
        }
        return new String(buffer);
    }
}
