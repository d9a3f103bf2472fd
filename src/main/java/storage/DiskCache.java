package storage;

/**
 * A disk cache whose monitor guards its editors (ResultHandler releases an editor holding it).
 */
public final class DiskCache {
    /** Editors currently open on the cache. */
    public int openEditors;
}
