/*
 * Copies single files or whole directory trees byte for byte. copyFolder recurses through
 * directories and hands each non-directory entry to copyFile. Failures inside copyFile are logged
 * through LogUtil and turned into a false result rather than thrown.
 */
package com.ixnolia.util;

import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyUtil {
    private LogUtil logUtil = new LogUtil();

    /**
     * 複製單個檔案
     *
     * @param source 複製檔
     * @param dest   新檔
     * @throws IOException
     */
    public boolean copyFile(File source, File dest) throws IOException {
        // Creates missing parent directories for both paths before opening the streams, so dest
        // can point into a directory that does not exist yet.
        if (!source.getParentFile().exists()) {
            source.getParentFile().mkdirs();
        }
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        boolean isSuccess = false;
        try (InputStream in = new FileInputStream(source);) {
            try (OutputStream out = new FileOutputStream(dest);) {
                byte[] buf = new byte[1024];
                int len = 0;
                // Data moves in 1024-byte chunks, and read returns -1 at end of stream, which ends
                // the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                isSuccess = true;
            }
        } catch (Exception ex) {
            // Any exception, including a missing source file, is logged at ERROR with both
            // absolute paths, and false is returned.
            LogReport logReport = new LogReport();
            logReport.setFunction("CopyFile fail");
            logReport.setMessage(ex.getMessage());
            logReport.setObject(source.getAbsoluteFile(), dest.getAbsoluteFile());
            logUtil.setLog(logReport, LogUtil.LogType.ERROR);
        }
        return isSuccess;
    }


    public boolean copyFolder(File source, File dest) throws IOException {
        boolean isSuccess = true;
        // 遍歷原始路徑，判斷是否是目錄
        if (source.isDirectory()) {
            // 目的路徑不存在，創建目錄
            if (!dest.exists()) {
                dest.mkdirs();
            }

            // 原始路徑目錄下的所有子目錄及檔案
            String files[] = source.list();
            File srcFile = null;
            File destFile = null;

            // 遍歷所有子檔案，並循環調用copyFolder()
            for (String file : files) {
                srcFile = new File(source, file); // 構造原始檔源目錄
                destFile = new File(dest, file); // 構造目的檔源目錄

                // &= always evaluates its right side, so one failed entry makes the result false
                // but the remaining entries are still copied.
                isSuccess &= copyFolder(srcFile, destFile); // 循環調用
            }
        } else {
            // Anything that is not a directory, including a source that does not exist, goes to
            // copyFile.
            isSuccess = copyFile(source, dest);
        }
        return isSuccess;
    }

}
