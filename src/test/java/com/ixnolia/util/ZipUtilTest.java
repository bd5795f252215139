/*
 * Checks ZipUtil. A chained builder sets the target, the sources and a password, and zip then
 * writes an encrypted archive that zip4j reads back with the same password. unzip writes an
 * archive's single entry to the given file path, inside a folder that does not exist beforehand.
 */
package com.ixnolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void zipWithPasswordIsReadBackWithIt() throws Exception {
        File first = folder.newFile("first.txt");
        File second = folder.newFile("second.txt");
        Files.write(first.toPath(), "one".getBytes(StandardCharsets.UTF_8));
        Files.write(second.toPath(), "two".getBytes(StandardCharsets.UTF_8));
        File target = new File(folder.getRoot(), "secret.zip");

        // Each setter returns the same ZipUtil, so zip is called last, after every setting is in
        // place.
        new ZipUtil().setTarget(target).addSource(first).addSource(second).setPassword("p@ss").zip();

        ZipFile zipFile = new ZipFile(target);
        // isEncrypted shows the password was applied to the entries.
        assertTrue(zipFile.isEncrypted());
        zipFile.setPassword("p@ss");
        File out = folder.newFolder("out");
        zipFile.extractAll(out.getPath());
        assertEquals("one", new String(Files.readAllBytes(new File(out, "first.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("two", new String(Files.readAllBytes(new File(out, "second.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void unzipWritesTheEntry() throws Exception {
        File zip = new File(folder.getRoot(), "one.zip");
        // The archive is built with java.util.zip, so unzip is tested on an archive that ZipUtil
        // did not write.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("report.csv"));
            out.write("a,b\n1,2\n".getBytes(StandardCharsets.UTF_8));
        }
        // The "unzipped" folder does not exist yet, so unzip has to create it.
        File target = new File(folder.getRoot(), "unzipped/report.csv");

        new ZipUtil().unzip(zip.getPath(), target.getPath());

        assertEquals("a,b\n1,2\n", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }
}
