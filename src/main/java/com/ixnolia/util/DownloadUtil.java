/*
 * Streams files to HTTP clients in three ways. `file` copies one remote URL straight into a
 * servlet output stream. `zip` downloads a URL to a local file, re-encodes it as an image and
 * writes it into an entry of a caller-owned ZipOutputStream. `zip_local` builds a zip response
 * from a list of local file paths. Each method opens and closes its own input streams and reports
 * failure by logging or printing the IOException instead of throwing it; `file` closes the stream
 * it is given, while `zip` leaves the zip stream open for further entries.
 */
package com.ixnolia.util;

import com.ixnolia.logback.entity.LogReport;
import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 下載工具
 */
@Deprecated
public class DownloadUtil {
    private static Logger logger = LoggerFactory.getLogger(DownloadUtil.class);
    /**
     * Resolved once when the class loads, from the classpath root's file-system path plus a fixed
     * suffix; zip_local creates this directory before handling each listed file.
     */
    private static String DOWNLOAD_PATH = DownloadUtil.class.getClassLoader().getResource("").getPath() +
            "//resources//downloads//zip";

    /**
     * 下載單檔
     * @param bout
     * @param S3BinaryPath
     */
    public boolean file(ServletOutputStream bout, String S3BinaryPath)  {
        BufferedInputStream in = null;
        // Copies in 1024-byte chunks; n is the count actually read, so a short last read writes
        // only those bytes.
        byte buffer[] = new byte[1024];
        boolean isSuccess = false;
        try {
            int n = 0;
            in  =  new BufferedInputStream( new URL(S3BinaryPath).openStream());

            while ((n = in.read(buffer, 0, buffer.length)) != -1) {
                bout.write(buffer, 0, n);
            }
            // Set only after read returns -1, so an IOException from opening the URL or from
            // copying leaves the result false.
            isSuccess = true;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Flushes and closes the caller's output stream on success and failure alike, so
                // nothing more can be written to that response stream after this returns.
                if(bout != null) {
                    bout.flush();
                    bout.close();
                }
                if(in != null) {
                    in.close();
                }
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * 批次下載圖片
     * @param zos
     * @param S3BinaryPath
     * @param targetFile
     * @param entry
     * @param fileType
     */
    public boolean zip(ZipOutputStream zos, String S3BinaryPath, File targetFile, ZipEntry entry, String fileType)  {

        FileUtils downloadFile = new FileUtils();
        URL url = null;
        // The output format comes from the target file's extension, e.g. a targetFile named
        // photo.png re-encodes with the png writer whatever format the source had.
        String extension = FilenameUtils.getExtension(targetFile.toString());
        FileInputStream fileInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {

            url = new URL(S3BinaryPath);

            // The URL content is saved to targetFile first and then read back from disk;
            // targetFile is left in place afterwards.
            downloadFile.copyURLToFile(url, targetFile);

            // The entry is opened before decoding and is not closed here: the caller's closeEntry
            // or next putNextEntry ends it.
            zos.putNextEntry(entry);
            fileInputStream = new FileInputStream(targetFile);
            bufferedInputStream = new BufferedInputStream(fileInputStream);
            // Decoding to a BufferedImage and encoding again means the zip holds re-encoded image
            // bytes rather than the bytes that were downloaded.
            BufferedImage bImage = ImageIO.read(bufferedInputStream);
            byteArrayOutputStream = new ByteArrayOutputStream();
            ImageIO.write(bImage, extension, byteArrayOutputStream);
            byte[] size = byteArrayOutputStream.toByteArray();

            zos.write(size, 0, size.length);
            return true;
        } catch (IOException e) {
            // Failures are logged as a JSON LogReport with the exception and become a false
            // return; the zip stream stays open for the caller.
            LogReport logReport = new LogReport();
            logReport.setMessage("Zip Download File");
            logger.error(new Gson().toJson(logReport), e);
        } finally {
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    public void zip_local(String fileName, List<String> listfile, HttpServletRequest request, HttpServletResponse response) {
        AttributeCheck checkStringsNotNull = new AttributeCheck();
        FileUtils downloadFile = new FileUtils();
        ServletOutputStream out = null;
        ZipOutputStream zos = null;
        FileInputStream fileInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        int readByte;
        try {
            response.setContentType("application/zip");
            // URL-encoding the name for the Content-Disposition header turns, e.g., "my files.zip"
            // into "my+files.zip".
            fileName = URLEncoder.encode(fileName, "UTF-8");
            response.setHeader("Content-Disposition",
                    "attachment; filename=" + fileName);
            // Get the outputstream
            out = response.getOutputStream();

            // All entries go through one buffered ZipOutputStream wrapped around the response
            // stream.
            zos = new ZipOutputStream(new BufferedOutputStream(out));


            for (int i = 0, size = listfile.size(); i < size; i++) {
                // Paths that stringsNotNull rejects are skipped and get no entry.
                if (checkStringsNotNull.stringsNotNull(listfile.get(i))) {
                    String path = listfile.get(i);
                    System.out.println("path = " + path);
                    File fi = new File(DOWNLOAD_PATH);

                    downloadFile.forceMkdir(fi);

                    FileUtil file = new FileUtil(new StringBuilder(listfile.get(i)));

                    File inputFi = new File(listfile.get(i));
                    // Entries are named by base name only, so /a/x.txt and /b/x.txt collide: the
                    // second putNextEntry throws ZipException, an IOException, which ends the loop
                    // with only the files added so far in the archive.
                    zos.putNextEntry(new ZipEntry(inputFi.getName()));
                    fileInputStream = new FileInputStream(inputFi);
                    bufferedInputStream = new BufferedInputStream(fileInputStream);

                    // Copies byte by byte through the buffered stream; the entry is ended by the
                    // next putNextEntry or by closeEntry in the finally block.
                    while ((readByte = bufferedInputStream.read()) != -1) { // read() returns -1 for EOF
                        zos.write(readByte);
                    }

                    // Closing each file inside the loop keeps only one input open at a time; the
                    // finally block closes whichever buffered stream is still set.
                    bufferedInputStream.close();
                    fileInputStream.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (zos != null) {
                    // closeEntry ends the last open entry before close finishes the zip data; the
                    // servlet stream is then closed as well.
                    zos.closeEntry();
                    zos.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
