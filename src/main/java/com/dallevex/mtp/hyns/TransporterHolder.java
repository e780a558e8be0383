package com.dallevex.mtp.hyns;

import app.monitor5.RecordDatabase;

/**
 * Holds a single globally shared CosUploader instance backed by a RecordDatabase.
 */
public abstract class TransporterHolder {
    /**
     * Built once in the static initializer, so every reader shares one uploader and its database.
     */
    public static final CosUploader INSTANCE;

    static {
        CosUploader uploader = new CosUploader(0);
        uploader.database = new RecordDatabase();
        INSTANCE = uploader;
    }
}
