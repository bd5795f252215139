/*
 * Checks CopyUtil inside a JUnit temporary folder. copyFolder is expected to copy a nested tree
 * into a destination that does not yet exist, keeping the UTF-8 bytes exact. copyFile on a missing
 * source is expected to answer false and leave no destination file.
 */
package com.ixnolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CopyUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copyFolderCopiesNestedTree() throws Exception {
        File source = folder.newFolder("source");
        new File(source, "a/b").mkdirs();
        Files.write(new File(source, "top.txt").toPath(), "top".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(source, "a/b/deep.txt").toPath(), "深層".getBytes(StandardCharsets.UTF_8));
        // dest is not created beforehand, so copyFolder itself has to create it along with the a/b
        // subfolders.
        File dest = new File(folder.getRoot(), "copy");

        new CopyUtil().copyFolder(source, dest);

        assertEquals("top", new String(Files.readAllBytes(new File(dest, "top.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("深層", new String(Files.readAllBytes(new File(dest, "a/b/deep.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void copyFileOfMissingSourceAnswersFalse() throws Exception {
        File dest = new File(folder.getRoot(), "out/missing.txt");
        assertFalse(new CopyUtil().copyFile(new File(folder.getRoot(), "in/missing.txt"), dest));
        // The parent folder "out" also does not exist, and no destination file is left behind.
        assertFalse(dest.exists());
    }
}
