package com.pushwoosh.thirdpart.com.ironz.binaryprefs.e.b;

import java.io.File;

/**
 * The folders of one preferences store.
 */
public interface b {

    /**
     * @return the values folder
     */
    File a();

    /**
     * @return the backup folder
     */
    File b();

    /**
     * @return the lock folder
     */
    File c();
}
