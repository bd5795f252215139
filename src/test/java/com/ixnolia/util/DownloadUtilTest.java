/*
 * Exercises DownloadUtil with Spring's mock servlet request and response. The response keeps its
 * body in memory, so the test can read back exactly what was written. zip_local is expected to
 * stream several local files into a single zip attachment, and file is expected to copy the bytes
 * at a URL into a given output stream unchanged.
 */
package com.ixnolia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class DownloadUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void zipLocalStreamsFilesIntoResponse() throws Exception {
        File first = folder.newFile("first.txt");
        File second = folder.newFile("second.txt");
        Files.write(first.toPath(), "第一".getBytes(StandardCharsets.UTF_8));
        Files.write(second.toPath(), "second".getBytes(StandardCharsets.UTF_8));
        MockHttpServletResponse response = new MockHttpServletResponse();

        // The empty path in the middle is skipped. The zip is expected to hold only first.txt and
        // then second.txt, in list order, each named by its bare file name without its folder.
        new DownloadUtil().zip_local("報表.zip", Arrays.asList(first.getPath(), "", second.getPath()),
                new MockHttpServletRequest(), response);

        // The Chinese attachment name appears percent-encoded as UTF-8 bytes in the header.
        assertEquals("attachment; filename=%E5%A0%B1%E8%A1%A8.zip", response.getHeader("Content-Disposition"));
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(response.getContentAsByteArray()))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("first.txt", entry.getName());
            assertEquals("第一", new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals("second.txt", zip.getNextEntry().getName());
            assertEquals("second", new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void fileCopiesUrlIntoOutputStream() throws Exception {
        // The test fills 3000 bytes with the value 7 and passes a file: URL built from the temp
        // file, so URL reading runs without any network.
        byte[] content = new byte[3000];
        Arrays.fill(content, (byte) 7);
        File source = folder.newFile("image.bin");
        Files.write(source.toPath(), content);
        MockHttpServletResponse response = new MockHttpServletResponse();

        new DownloadUtil().file(response.getOutputStream(), source.toURI().toURL().toString());

        assertArrayEquals(content, response.getContentAsByteArray());
    }
}
