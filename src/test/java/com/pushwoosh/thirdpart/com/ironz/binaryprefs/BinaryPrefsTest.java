/*
 * Robolectric tests for code bundled under this package: a constructor expected to make three
 * folders under preferences/<name>, its failure when blocked or when the files switch is off, and
 * two record factories.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pushwoosh.thirdpart.com.ironz.binaryprefs.e.c.c;
import com.safedk.android.Switches;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class BinaryPrefsTest {

    /**
     * Gives each test a fresh directory that JUnit deletes afterwards, so folders made by one test
     * never satisfy another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Starts SafeDK on the Robolectric application before each test; Switches.off later takes
        // its context from SafeDK.getInstance().
        Switches.start();
    }

    @Test
    public void directoryProviderMakesItsThreeFolders() {
        File parent = folder.getRoot();
        com.pushwoosh.thirdpart.com.ironz.binaryprefs.e.b.b provider =
                new com.pushwoosh.thirdpart.com.ironz.binaryprefs.e.b.a("p", parent);
        assertEquals(new File(parent, "preferences/p/values"), provider.a());
        assertEquals(new File(parent, "preferences/p/backup"), provider.b());
        assertEquals(new File(parent, "preferences/p/lock"), provider.c());
        // The folders must exist on disk after construction, not only match the expected paths.
        assertTrue(provider.a().isDirectory() && provider.b().isDirectory() && provider.c().isDirectory());
    }

    @Test
    public void folderThatCantBeMadeFails() throws IOException {
        File parent = folder.newFolder();
        // A plain file named preferences blocks every folder under it, so the error message is
        // expected to end with the values path that could not be made.
        assertTrue(new File(parent, "preferences").createNewFile());
        com.pushwoosh.thirdpart.com.ironz.binaryprefs.d.a error = assertThrows(com.pushwoosh.thirdpart.com.ironz.binaryprefs.d.a.class,
                () -> new com.pushwoosh.thirdpart.com.ironz.binaryprefs.e.b.a("p", parent));
        assertTrue(error.getMessage().endsWith(new File(parent, "preferences/p/values").getAbsolutePath()));

        // With the files switch off, construction is expected to fail even in a fresh folder where
        // nothing blocks it.
        Switches.off("com.arellomobile.android.push.files");
        File allowed = folder.newFolder();
        assertThrows(com.pushwoosh.thirdpart.com.ironz.binaryprefs.d.a.class,
                () -> new com.pushwoosh.thirdpart.com.ironz.binaryprefs.e.b.a("p", allowed));
    }

    @Test
    public void recordsHoldTheirTypeKeyAndValue() {
        c removed = c.a("k");
        assertEquals(3, removed.a());
        assertEquals("k", removed.b());
        // assertSame against a record made for another key expects one shared empty array, not a
        // new one per call.
        assertSame(c.a("other").c(), removed.c());
        assertEquals(0, removed.c().length);

        byte[] bytes = {1, 2};
        c stored = c.b("k", bytes);
        assertEquals(2, stored.a());
        // assertSame expects the given array itself to be kept, so later changes to bytes would
        // show through the record.
        assertSame(bytes, stored.c());
        assertArrayEquals(new byte[] {1, 2}, stored.c());
    }
}
