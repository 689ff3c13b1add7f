/*
 * Robolectric tests of three per-SDK file bridges: each test uses the calls while the SDK's switch
 * is on and expects plain java.io behaviour, then turns the switch off and expects the tested
 * calls to give false, 0, an empty result, or an IOException or FileNotFoundException, while the
 * file on disk stays as it was.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.safedk.android.Switches;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class FilesBridgesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Application from Switches.start, needed by the openFileOutput and openFileInput bridges,
     * which work in its private files directory.
     */
    private Context app;

    @Before
    public void setUp() {
        app = Switches.start();
    }

    @Test
    public void facebookFilesBridge() throws IOException {
        File dir = folder.newFolder();
        File file = new File(dir, "ad.bin");
        try (FileOutputStream out = FacebookFilesBridge.fileOutputStreamCtor(file)) {
            out.write(7);
        }
        assertTrue(FacebookFilesBridge.fileExists(file));
        assertEquals(1, FacebookFilesBridge.fileLength(file));
        assertEquals(1, FacebookFilesBridge.fileListFiles(dir).length);
        try (FileInputStream in = FacebookFilesBridge.fileInputStreamCtor(file.getPath())) {
            assertEquals(7, in.read());
        }
        try (FileOutputStream out = FacebookFilesBridge.contextOpenFileOutput(app, "cache", Context.MODE_PRIVATE)) {
            out.write(9);
        }
        try (FileInputStream in = FacebookFilesBridge.contextOpenFileInput(app, "cache")) {
            assertEquals(9, in.read());
        }

        // Turns off the files feature for this SDK; the file written above is still on disk.
        Switches.off("com.facebook.files");
        // The file still exists, yet the queries answer as if it did not: false, 0, no entries and
        // an empty name.
        assertFalse(FacebookFilesBridge.fileExists(file));
        assertEquals(0, FacebookFilesBridge.fileLength(file));
        assertEquals(0, FacebookFilesBridge.fileListFiles(dir).length);
        assertEquals("", FacebookFilesBridge.fileGetName(file));
        assertThrows(FileNotFoundException.class, () -> FacebookFilesBridge.fileInputStreamCtor(file));
        assertThrows(FileNotFoundException.class, () -> FacebookFilesBridge.contextOpenFileInput(app, "cache"));
        assertThrows(IOException.class, () -> FacebookFilesBridge.fileCreateNewFile(new File(dir, "new")));
        // Delete reports false, and the next check shows the file was not removed.
        assertFalse(FacebookFilesBridge.fileDelete(file));
        assertTrue(file.exists());
    }

    @Test
    public void pushwooshFilesBridge() throws IOException {
        // Neither a nor b exists yet, so mkdirs must make both levels to report true.
        File dir = new File(folder.getRoot(), "a/b");
        assertTrue(PushwooshFilesBridge.fileMkdirs(dir));
        File file = new File(dir, "prefs");
        try (FileWriter writer = PushwooshFilesBridge.fileWriterCtor(file)) {
            writer.write("ab");
        }
        try (RandomAccessFile raf = PushwooshFilesBridge.randomAccessFileCtor(file, "rw")) {
            raf.seek(2);
            // The writer left "ab", so seeking to 2 appends 'c'; the call returns the one byte
            // written and the file becomes 3 bytes, checked after the rename.
            assertEquals(1, PushwooshFilesBridge.fileChannelWrite(raf.getChannel(), ByteBuffer.wrap(new byte[] {'c'})));
        }
        assertArrayEquals(new String[] {"prefs"}, PushwooshFilesBridge.fileList(dir));
        File renamed = new File(dir, "renamed");
        assertTrue(PushwooshFilesBridge.fileRenameTo(file, renamed));
        assertEquals(3, renamed.length());

        Switches.off("com.arellomobile.android.push.files");
        assertEquals(0, PushwooshFilesBridge.fileList(dir).length);
        assertFalse(PushwooshFilesBridge.fileMkdirs(new File(dir, "c")));
        // Both opens fail before touching the file, which still has its 3 bytes at the end of the
        // test.
        assertThrows(IOException.class, () -> PushwooshFilesBridge.fileWriterCtor(renamed));
        assertThrows(FileNotFoundException.class, () -> PushwooshFilesBridge.randomAccessFileCtor(renamed, "rw"));
        // Opened directly, so the failure tested next is that of the channel write alone.
        try (RandomAccessFile raf = new RandomAccessFile(renamed, "rw")) {
            ByteBuffer src = ByteBuffer.wrap(new byte[] {'d'});
            assertThrows(IOException.class, () -> PushwooshFilesBridge.fileChannelWrite(raf.getChannel(), src));
            // The position staying at 0 shows no byte was taken from the source buffer.
            assertEquals(0, src.position());
        }
        assertFalse(PushwooshFilesBridge.fileRenameTo(renamed, file));
        assertEquals(3, renamed.length());
    }

    @Test
    public void amazonGameCircleFilesBridge() throws IOException {
        File file = new File(folder.getRoot(), "scores");
        try (FileOutputStream out = AmazonGameCircleFilesBridge.fileOutputStreamCtor(file.getPath())) {
            // Writes 2 bytes from offset 1, that is {2, 3}, so the file length is 2.
            AmazonGameCircleFilesBridge.fileOutputStreamWrite(out, new byte[] {1, 2, 3}, 1, 2);
        }
        assertEquals(2, AmazonGameCircleFilesBridge.fileLength(file));
        assertTrue(AmazonGameCircleFilesBridge.fileCanRead(file));
        assertEquals("scores", AmazonGameCircleFilesBridge.fileGetName(file));

        // The whole SDK key is turned off, which also turns off its file feature, as SwitchesTest
        // shows.
        Switches.off("com.amazon.ags");
        assertEquals(0, AmazonGameCircleFilesBridge.fileLength(file));
        assertFalse(AmazonGameCircleFilesBridge.fileCanRead(file));
        assertThrows(FileNotFoundException.class, () -> AmazonGameCircleFilesBridge.fileOutputStreamCtor(file));
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            // The append stream is opened directly; the failed one-byte write leaves the length at
            // 2.
            assertThrows(IOException.class, () -> AmazonGameCircleFilesBridge.fileOutputStreamWrite(out, new byte[] {4}));
        }
        assertEquals(2, file.length());
    }
}
