package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * Bridge to redirect method calls in Open Source SDK to SafeDK protected methods
 */
public class FacebookFilesBridge {

    /**
     * Verifying if file can be read
     *
     * @param target the file to be verified
     * @return Can be read
     */
    public static boolean fileCanRead(File target){
        // Each log message holds this method's JVM signature, so any change to the name or
        // parameters should be mirrored in the string.
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileCanRead(Ljava/io/File;)Z");

        // When files are disabled for "com.facebook", false is returned without touching target,
        // so a null target throws only once the check passes.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.canRead() : false);
    }

    /**
     * Verifying if file can be written to
     *
     * @param target the file to be verified
     * @return Can be written to
     */
    public static boolean fileCanWrite(File target){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileCanWrite(Ljava/io/File;)Z");

        // Same rule as for reading: a disabled check reports the file as not writable rather than
        // failing.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.canWrite() : false);
    }

    /**
     * Atomically creates a new, empty file named by this abstract path name if and only if a file with this name does not yet exist
     *
     * @param target the file to be created
     * @return result
     * @throws IOException
     */
    public static boolean fileCreateNewFile(File target) throws IOException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled("com.facebook")){
            return target.createNewFile();
        }

        // Unlike the boolean methods, a disabled check ends in an IOException with no message, so
        // callers take the same path as a real creation failure.
        throw new IOException();
    }

    /**
     * Deleting a file
     *
     * @param target the file to be deleted
     * @return Successfully deleted
     */
    public static boolean fileDelete(File target){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileDelete(Ljava/io/File;)Z");

        // A disabled check returns false, which a caller cannot tell apart from a delete that
        // failed on disk.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.delete() : false);
    }

    /**
     * Verifying if file exists
     *
     * @param target the file to be verified
     * @return File exists
     */
    public static boolean fileExists(File target){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileExists(Ljava/io/File;)Z");

        // False when disabled, so callers treat every file as absent and may go on to create it,
        // which the creation bridges then refuse.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.exists() : false);
    }

    /**
     * Getting the name of the file
     *
     * @param target the file
     * @return Name of file
     */
    public static String fileGetName(File target){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        // Returns a fresh empty string, never null, when disabled, so code that checks only for
        // null sees a name of length zero.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.getName() : new String());
    }

    /**
     * Getting the path of a file
     *
     * @param target the file
     * @return Path of file
     */
    public static String fileGetPath(File target){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        // Same empty-string fallback as fileGetName, never null.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.getPath() : new String());
    }

    /**
     * Returning the length of the file
     *
     * @param target the file
     * @return Length of file
     */
    public static long fileLength(File target){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileLength(Ljava/io/File;)J");

        // 0 when disabled matches what File.length reports for a missing file, so a disabled check
        // looks like an absent or empty file.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.length() : 0L);
    }

    /**
     * Listing a directory
     *
     * @param target the directory
     * @return Array of all files
     */
    public static File[] fileListFiles(File target){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        // The fallback is an empty array, but File.listFiles itself returns null for a
        // non-directory or an I/O error, so callers still need a null check when enabled.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.listFiles() : new File[0]);
    }

    /**
     * Listing a directory using a filter
     *
     * @param target the directory
     * @param filter the filter
     * @return Array of all files
     */
    public static File[] fileListFiles(File target, FilenameFilter filter){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/io/File;");

        // The filter is only invoked when the check passes; with files disabled it is never
        // called.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.listFiles(filter) : new File[0]);
    }

    /**
     * Creating a directory
     *
     * @param target the file
     * @return Directory created
     */
    public static boolean fileMkdir(File target){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileMkdir(Ljava/io/File;)Z");

        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.mkdir() : false);
    }

    /**
     * Creating a directory, including missing parent directories
     *
     * @param target the file
     * @return Directory created
     */
    public static boolean fileMkdirs(File target){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        // mkdirs can return false after creating some parents; a disabled check creates none.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.mkdirs() : false);
    }

    /**
     * Rename a file
     *
     * @param target the file
     * @param newPath the path the file will be renamed to
     * @return Renaming success
     */
    public static boolean fileRenameTo(File target, File newPath){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        // A disabled check leaves both paths as they were and returns false.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.renameTo(newPath) : false);
    }

    /**
     * Setting last modified
     *
     * @param target the file
     * @param time the time to be set
     * @return Success
     */
    public static boolean fileSetLastModified(File target, long time){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");

        // time is passed through unchanged; File.setLastModified throws IllegalArgumentException
        // for a negative value, but only when the check passes.
        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.setLastModified(time) : false);
    }

    /**
     * Creating a PrintWriter
     *
     * @param writer the writer
     * @return PrintWriter
     */
    public static PrintWriter printWriterCtor(Writer writer){
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");

        // Not gated: wrapping a Writer opens no file, so the PrintWriter is always built, even
        // when files are disabled.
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
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");

        if(FilesBridge.isFilesEnabled("com.facebook")){
            return target.openFileInput(name);
        }

        // Thrown without a message; this is the same type Context.openFileInput throws for a
        // missing file, so callers need no new catch.
        throw new FileNotFoundException();
    }

    /**
     * Opening a file for output
     *
     * @param target the context
     * @param name the name of the file
     * @param mode the mode of opening
     * @return FileOutputStream
     * @throws FileNotFoundException
     */
    public static FileOutputStream contextOpenFileOutput(Context target, String name, int mode) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");

        if(FilesBridge.isFilesEnabled("com.facebook")){
            // mode goes to Context.openFileOutput unchanged.
            return target.openFileOutput(name, mode);
        }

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
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextDeleteFile(Landroid/content/Context;Ljava/lang/String;)Z");

        return (FilesBridge.isFilesEnabled("com.facebook" ) ? target.deleteFile(name) : false);
    }

    /**
     * Creating a new FileOutput
     *
     * @param file the file
     * @return FileOutputStream
     * @throws FileNotFoundException
     */
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException{
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // The check comes first so a disabled call never creates or truncates the file, which
        // constructing FileOutputStream would do.
        if(!FilesBridge.isFilesEnabled("com.facebook" )){
            throw new FileNotFoundException();
        }

        FileOutputStream internalStream = new FileOutputStream(file);

        // The caller receives whatever CreativeInfoManager.a returns here, not necessarily
        // internalStream; the path is taken from file.getPath().
        return CreativeInfoManager.a("com.facebook",file.getPath(),internalStream);
    }

    /**
     * Creating a new FileOutput
     *
     * @param name the file
     * @return FileOutputStream
     * @throws FileNotFoundException
     */
    public static FileOutputStream fileOutputStreamCtor(String name) throws FileNotFoundException{
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");

        if(!FilesBridge.isFilesEnabled("com.facebook" )){
            throw new FileNotFoundException();
        }

        FileOutputStream internalStream = new FileOutputStream(name);

        // The name is passed exactly as given, with no resolution of relative names first.
        return CreativeInfoManager.a("com.facebook",name,internalStream);
    }

    /**
     * Creating a new FileInputStream
     *
     * @param file the file
     * @return FileInputStream
     * @throws FileNotFoundException
     */
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if(!FilesBridge.isFilesEnabled("com.facebook" )){
            throw new FileNotFoundException();
        }

        // This File overload returns the stream directly and does not pass it to
        // CreativeInfoManager.a, unlike the String overload.
        return new FileInputStream(file);
    }

    /**
     * Creating a new FileInputStream
     *
     * @param name the name of the file
     * @return FileInputStream
     * @throws FileNotFoundException
     */
    public static FileInputStream fileInputStreamCtor(String name) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");

        if(!FilesBridge.isFilesEnabled("com.facebook" )){
            throw new FileNotFoundException();
        }

        FileInputStream internalStream = new FileInputStream(name);

        // Any result of this call is dropped; the stream opened above is what the caller gets.
        CreativeInfoManager.a("com.facebook",internalStream,name);

        return internalStream;
    }
}
