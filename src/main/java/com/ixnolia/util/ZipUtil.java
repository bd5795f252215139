/*
 * Builds zip archives from a list of files with optional AES-256 password protection through
 * zip4j, and extracts one entry from an archive with java.util.zip. Callers chain setTarget,
 * addSource and setPassword on one instance and then call zip, which reads that accumulated state.
 * Sources keep building up across calls, because nothing clears the list. unzip ignores that state
 * and writes the archive's first entry to the file path it is given.
 */
package com.ixnolia.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class ZipUtil {
	public ZipUtil getInstance(){
		return new ZipUtil();
	}
	
	private ArrayList<File> sourceFiles = new ArrayList<File>();
	private File targetFile;
	private String password;

	public ZipUtil setTarget(File file){
		targetFile = file;
		return this;
	}
	public ZipUtil addSource(File file){
		sourceFiles.add(file);
		return this;
	}
	
	public ZipUtil setPassword(String password){
		this.password = password;
		return this;
	}
	
	/**
	 * Passes every accumulated source to zip4j in one addFiles call. It returns true once zip4j
	 * accepts them. A ZipException is printed to standard error and reported as false.
	 */
	public boolean zip(){
		ZipFile targetZip;
		try {
			targetZip = new ZipFile(targetFile);
			ZipParameters param = prepareZipParameter();
			targetZip.addFiles(sourceFiles, param);
			return true;
		} catch (ZipException e) {
			e.printStackTrace(System.err);
		}
		return false;
	}
	
	private ZipParameters prepareZipParameter(){
		ZipParameters param = new ZipParameters();
		
		param.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
		param.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
		
		// A null or whitespace-only password, such as "  ", leaves the archive unencrypted. Any
		// other value switches on AES encryption at 256-bit key strength.
		if(!isEmpty(password)){
			param.setEncryptFiles(true);
			param.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
			param.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
			param.setPassword(password);
		}
		
		return param;
	}
	
	private boolean isEmpty(String password) {
		if(password==null || "".equals(password.trim())){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * unZipPath names the output file itself, not a directory. Only the first entry is read. The
	 * method returns false when the archive has no entries, when that first entry is a directory,
	 * or when reading or writing fails.
	 */
	public boolean unzip(String zipPath, String unZipPath){
		try (ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(
					new FileInputStream(zipPath)))) {
			ZipEntry zipEntry = zipInputStream.getNextEntry();
	        if (zipEntry != null && !zipEntry.isDirectory()) {
	            File file = new File(unZipPath);
	            File parent = file.getParentFile();
	            if (!parent.exists()) parent.mkdirs();
	            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
	                int length;
	                byte[] bytes = new byte[64];
	                // Copies the current entry in 64-byte chunks until read no longer returns a
	                // positive count.
	                while ((length = zipInputStream.read(bytes)) > 0) {
	                    // 将文件写到硬盘的指定目录
	                    fileOutputStream.write(bytes, 0, length);
	                }
	            }
	            return true;
	        }
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
}
