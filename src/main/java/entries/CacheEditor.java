package entries;

import storage.DiskCache;

/**
 * An open edit of one DiskCache entry; release() gives the entry back to the cache (called while
 * holding the cache's monitor).
 */
public final class CacheEditor {
    public final DiskCache cache;
    public boolean released;

    public CacheEditor(DiskCache cache) {
        this.cache = cache;
        // Counts this editor as open on the cache until release().
        cache.openEditors++;
    }

    public void release() {
        // The released flag makes a second release do nothing, so each editor lowers openEditors
        // by one at most.
        if (!released) {
            released = true;
            cache.openEditors--;
        }
    }
}
