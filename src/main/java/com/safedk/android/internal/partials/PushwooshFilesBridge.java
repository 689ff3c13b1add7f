package com.safedk.android.internal.partials;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Bridge to redirect method calls in Open Source SDK to SafeDK protected methods
 */
public class PushwooshFilesBridge {

    /**
     * Deleting a file
     *
     * @param target the file to be deleted
     * @return Successfully deleted
     */
    public static boolean fileDelete(File target){
        // As in the other bridges, the log string holds this method's JVM signature and must
        // follow any change to it.
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileDelete(Ljava/io/File;)Z");

        // Files here are gated on "com.arellomobile.android.push"; a disabled check returns false
        // without touching target.
        return (FilesBridge.isFilesEnabled("com.arellomobile.android.push" ) ? target.delete() : false);
    }

    /**
     * Verifying if file exists
     *
     * @param target the file to be verified
     * @return File exists
     */
    public static boolean fileExists(File target){
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileExists(Ljava/io/File;)Z");

        // False when disabled, so every file looks absent to the caller.
        return (FilesBridge.isFilesEnabled("com.arellomobile.android.push" ) ? target.exists() : false);
    }

    /**
     * Getting the name of the file
     *
     * @param target the file
     * @return Name of file
     */
    public static String fileGetName(File target){
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        // Empty string rather than null when disabled.
        return (FilesBridge.isFilesEnabled("com.arellomobile.android.push" ) ? target.getName() : new String());
    }

    /**
     * Getting the path of a file
     *
     * @param target the file
     * @return Path of file
     */
    public static String fileGetPath(File target){
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        return (FilesBridge.isFilesEnabled("com.arellomobile.android.push" ) ? target.getPath() : new String());
    }

    /**
     * Listing a directory
     *
     * @param target the directory
     * @return Array of all file names
     */
    public static String[] fileList(File target){
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");

        // Empty array when disabled, while File.list itself returns null for a non-directory or an
        // I/O error, so callers can receive either.
        return (FilesBridge.isFilesEnabled("com.arellomobile.android.push" ) ? target.list() : new String[0]);
    }

    /**
     * Listing a directory using a filter
     *
     * @param target the directory
     * @param filter the filter
     * @return Array of all file names
     */
    public static String[] fileList(File target,FilenameFilter filter){
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileList(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/lang/String;");

        // The filter is never called when files are disabled.
        return (FilesBridge.isFilesEnabled("com.arellomobile.android.push" ) ? target.list(filter) : new String[0]);
    }

    /**
     * Listing a directory
     *
     * @param target the directory
     * @return Array of all files
     */
    public static File[] fileListFiles(File target){
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        // Same fallback as fileList: empty when disabled, possibly null when enabled.
        return (FilesBridge.isFilesEnabled("com.arellomobile.android.push" ) ? target.listFiles() : new File[0]);
    }

    /**
     * Creating a directory
     *
     * @param target the file
     * @return Directory created
     */
    public static boolean fileMkdir(File target){
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileMkdir(Ljava/io/File;)Z");

        return (FilesBridge.isFilesEnabled("com.arellomobile.android.push" ) ? target.mkdir() : false);
    }

    /**
     * Creating a directory, including missing parent directories
     *
     * @param target the file
     * @return Directory created
     */
    public static boolean fileMkdirs(File target){
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        // mkdirs may leave some parents created when it returns false; a disabled check creates
        // nothing.
        return (FilesBridge.isFilesEnabled("com.arellomobile.android.push" ) ? target.mkdirs() : false);
    }

    /**
     * Rename a file
     *
     * @param target the file
     * @param newPath the path the file will be renamed to
     * @return Renaming success
     */
    public static boolean fileRenameTo(File target,File newPath){
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        return (FilesBridge.isFilesEnabled("com.arellomobile.android.push" ) ? target.renameTo(newPath) : false);
    }

    /**
     * Creating a new FileWriter
     *
     * @param file the file
     * @return FileWriter
     * @throws IOException
     */
    public static FileWriter fileWriterCtor(File file) throws IOException{
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileWriterCtor(Ljava/io/File;)Ljava/io/FileWriter;");

        if(FilesBridge.isFilesEnabled("com.arellomobile.android.push" )){
            // Constructing a FileWriter creates or truncates the file, so it happens only after
            // the check passes.
            return new FileWriter(file);
        }

        // Thrown without a message; callers already handle IOException from the FileWriter
        // constructor.
        throw new IOException();
    }

    /**
     * Creating a PrintWriter
     *
     * @param writer the writer
     * @return PrintWriter
     */
    public static PrintWriter printWriterCtor(Writer writer){
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");

        // Not gated, since wrapping a Writer opens no file.
        return new PrintWriter(writer);
    }

    /**
     * Opening a file for input
     *
     * @param target the context
     * @param name the name of the file
     * @return FileInputStream
     * @throws FileNotFoundException
     */
    public static FileInputStream contextOpenFileInput(Context target, String name) throws FileNotFoundException {
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");

        if(FilesBridge.isFilesEnabled("com.arellomobile.android.push")){
            return target.openFileInput(name);
        }

        // FileNotFoundException matches what Context.openFileInput throws for a missing file.
        throw new FileNotFoundException();
    }

    /**
     * Deleting a file
     *
     * @param target the context
     * @param name the name of the file
     * @return Deleting result
     */
    public static boolean contextDeleteFile(Context target, String name) {
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->contextDeleteFile(Landroid/content/Context;Ljava/lang/String;)Z");

        return (FilesBridge.isFilesEnabled("com.arellomobile.android.push" ) ? target.deleteFile(name) : false);
    }

    /**
     * Creating a new FileOutput
     *
     * @param file the file
     * @return FileOutputStream
     * @throws FileNotFoundException
     */
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException{
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // Checked before construction so a disabled call neither creates nor truncates the file.
        if(!FilesBridge.isFilesEnabled("com.arellomobile.android.push" )) {
            throw new FileNotFoundException();
        }

        FileOutputStream internalStream = new FileOutputStream(file);

        // The caller gets the value returned by CreativeInfoManager.a, not necessarily
        // internalStream.
        return CreativeInfoManager.a("com.arellomobile.android.push",file.getPath(),internalStream);
    }

    /**
     * Creating a new FileInputStream
     *
     * @param file the file
     * @return FileInputStream
     * @throws FileNotFoundException
     */
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if(!FilesBridge.isFilesEnabled("com.arellomobile.android.push" )){
            throw new FileNotFoundException();
        }

        // Returned directly, without going through CreativeInfoManager.a.
        return new FileInputStream(file);
    }

    /**
     * Creating a new RandomAccessFile
     *
     * @param file the file
     * @param mode the mode
     * @return RandomAccessFile
     * @throws FileNotFoundException
     */
    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");

        // Checked before construction, since a mode such as "rw" creates the file if it is
        // missing.
        if(!FilesBridge.isFilesEnabled("com.arellomobile.android.push" )){
            throw new FileNotFoundException();
        }

        // mode is passed unchanged; an invalid mode throws IllegalArgumentException, but only once
        // the check passes.
        return new RandomAccessFile(file, mode);
    }

    /**
     * Marked for API level 26 and above; lint flags calls from code that may run on lower levels.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static int fileChannelWrite(FileChannel target, ByteBuffer src) throws IOException{
        Logger.d("PushwooshFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PushwooshFilesBridge;->fileChannelWrite(Ljava/nio/channels/FileChannel;Ljava/nio/ByteBuffer;)I");

        if(FilesBridge.isFilesEnabled("com.arellomobile.android.push" )){
            // Returns the number of bytes written, possibly zero, and advances src's position by
            // that count.
            return target.write(src);
        }

        // A disabled check throws before writing, leaving src's position unchanged.
        throw new IOException();
    }
}
