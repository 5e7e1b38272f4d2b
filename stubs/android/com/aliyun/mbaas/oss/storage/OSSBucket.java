package com.aliyun.mbaas.oss.storage;

import java.io.File;

/**
 * Stand-in for the Aliyun OSS mbaas SDK's OSSBucket: a bucket is a folder named after it under a
 * local storage root.
 */
public class OSSBucket {
    private static File storageRoot = new File(System.getProperty("java.io.tmpdir"), "oss");

    private final String name;

    public OSSBucket(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The folder holding the objects of this bucket. */
    public File getFolder() {
        return new File(getStorageRoot(), name);
    }

    public static synchronized void setStorageRoot(File root) {
        storageRoot = root;
    }

    public static synchronized File getStorageRoot() {
        return storageRoot;
    }
}
