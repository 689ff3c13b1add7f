/*
 * Creates three directories under parent/preferences/<name> (values, backup and lock) when the
 * object is built, and hands them out through the three accessors. Each existence check and each
 * creation goes through PushwooshFilesBridge. The constructor throws if any of the three can be
 * neither found nor made, so a built instance has passed the check for all three.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.e.b;

import com.safedk.android.internal.partials.PushwooshFilesBridge;

import java.io.File;

public final class a implements b {

    private final File valuesDirectory;
    private final File backupDirectory;
    private final File lockDirectory;

    public a(String name, File parent) {
        valuesDirectory = createDirectory(parent, name, "values");
        backupDirectory = createDirectory(parent, name, "backup");
        lockDirectory = createDirectory(parent, name, "lock");
    }

    private File createDirectory(File parent, String name, String type) {
        File dir = directoryFile(parent, name, type);

        // Short-circuit order matters: mkdirs is only tried when the directory is missing, since
        // mkdirs returns false for a directory that already exists.
        if (PushwooshFilesBridge.fileExists(dir) ||
                PushwooshFilesBridge.fileMkdirs(dir)) {
            return dir;
        }

        String path = dir.getAbsolutePath();
        throw new com.pushwoosh.thirdpart.com.ironz.binaryprefs.d.a(String.format("Can't create preferences directory in %s", path));
    }

    private File directoryFile(File parent, String name, String type) {
        // For parent "/data/app" and name "user", this yields "/data/app/preferences/user/values"
        // for type "values".
        File preferences = new File(parent, "preferences");
        File prefDir = new File(preferences, name);
        return new File(prefDir, type);
    }

    @Override
    public File a() {
        return valuesDirectory;
    }

    @Override
    public File b() {
        return backupDirectory;
    }

    @Override
    public File c() {
        return lockDirectory;
    }

}
