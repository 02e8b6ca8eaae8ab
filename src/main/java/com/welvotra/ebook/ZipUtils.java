/*
 * Writes every entry of a zip under destDir, making folders as it goes and copying each file
 * through a 2048-byte buffer; the ZipFile is closed in finally even when a copy throws.
 */
package com.welvotra.ebook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks an .ebz archive, a plain zip, into the book's folder.
 */
public class ZipUtils {
	public static void unZip(String zipPath, String destDir) throws IOException {
		ZipFile zip = new ZipFile(zipPath);
		try {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File file = new File(destDir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// A file entry can come without a folder entry of its own, as in "notes/two.txt",
				// so its parent folders are made first.
				file.getParentFile().mkdirs();
				InputStream in = zip.getInputStream(entry);
				OutputStream out = new FileOutputStream(file);
				byte[] data = new byte[2048];
				int i;
				// read gives the count of bytes filled, which may be under 2048, and -1 at the end
				// of the entry.
				while ((i = in.read(data)) != -1) {
					out.write(data, 0, i);
				}
				out.close();
				in.close();
			}
		} finally {
			zip.close();
		}
	}
}
