/*
 * Wraps java.io file operations that are invoked on behalf of the "com.amazon.ags" package. Each
 * method logs its own signature and then asks FilesBridge.isFilesEnabled for that package. When
 * the check fails, a method either returns a fallback value (false, an empty string, 0 or an empty
 * array) or throws an exception with no message, and it never touches the file. Otherwise it
 * delegates to the real call. The output-stream constructors also pass the new stream through
 * CreativeInfoManager.a and return whatever that returns. The class keeps no state between calls.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AmazonGameCircleFilesBridge {
    public static boolean fileCanRead(File targetInstance) {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileCanRead(Ljava/io/File;)Z");
        // When disabled, the caller sees the file as unreadable, whether or not it exists.
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            return false;

        return targetInstance.canRead();
    }

    public static boolean fileCanWrite(File targetInstance) {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileCanWrite(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            return false;

        return targetInstance.canWrite();
    }

    /**
     * A false result when disabled looks the same to the caller as a failed delete; the file stays
     * in place.
     */
    public static boolean fileDelete(File targetInstance) {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            return false;

        return targetInstance.delete();
    }

    public static boolean fileExists(File targetInstance) {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileExists(Ljava/io/File;)Z");
        // When disabled, every file is reported as absent.
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            return false;

        return targetInstance.exists();
    }

    public static String fileGetName(File targetInstance) {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        // When disabled, a fresh empty string is returned rather than null, so callers still
        // receive a String.
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            return new String();

        return targetInstance.getName();
    }

    public static String fileGetPath(File targetInstance) {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            return new String();

        return targetInstance.getPath();
    }

    public static long fileLength(File targetInstance) {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileLength(Ljava/io/File;)J");
        // When disabled, this returns 0, the same value File.length gives for a file that does not
        // exist.
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            return 0;

        return targetInstance.length();
    }

    public static File[] fileListFiles(File targetInstance) {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        // When disabled, this returns an empty array, whereas File.listFiles itself returns null
        // for a non-directory or on an I/O error, so callers can see both cases.
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            return new File[0];

        return targetInstance.listFiles();
    }

    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            return false;

        return targetInstance.mkdirs();
    }

    /**
     * When disabled, this returns false and the source file keeps its old path.
     */
    public static boolean fileRenameTo(File targetInstance, File newPath) {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            return false;

        return targetInstance.renameTo(newPath);
    }

    /**
     * When disabled, this returns false and the file's permissions are unchanged.
     */
    public static boolean fileSetWritable(File targetInstance, boolean writable) {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileSetWritable(Ljava/io/File;Z)Z");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            return false;

        return targetInstance.setWritable(writable);
    }

    /**
     * The stream is opened first, which creates or truncates the file, and only then handed to
     * CreativeInfoManager.a; the caller receives the stream that call returns.
     */
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            throw new FileNotFoundException();

        FileOutputStream fileOutputStream = new FileOutputStream(file);

        return CreativeInfoManager.a("com.amazon.ags",file.getPath(), fileOutputStream);
    }

    /**
     * The same name string serves both as the path to open and as the identifier passed to
     * CreativeInfoManager.a.
     */
    public static FileOutputStream fileOutputStreamCtor(String name) throws FileNotFoundException {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            throw new FileNotFoundException();

        return CreativeInfoManager.a("com.amazon.ags", name, new FileOutputStream(name));
    }

    /**
     * When disabled, this throws an IOException with no message before any byte of buffer is
     * written.
     */
    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] buffer, int offset, int length) throws IOException {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            throw new IOException();

        targetInstance.write(buffer, offset, length);
    }

    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            throw new IOException();

        targetInstance.write(buffer);
    }

    /**
     * Unlike the output-stream constructors, the input stream is returned directly without going
     * through CreativeInfoManager.
     */
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            throw new FileNotFoundException();

        return new FileInputStream(file);
    }

    /**
     * The mode string is passed unchanged to RandomAccessFile, which validates it itself.
     */
    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("AmazonGameCircleFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonGameCircleFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (!FilesBridge.isFilesEnabled("com.amazon.ags"))
            throw new FileNotFoundException();

        return new RandomAccessFile(file, mode);
    }
}
