/*
 * Plain JUnit test of ZipUtils.unZip without Robolectric: it writes a zip holding a folder entry,
 * a file in a subfolder that has no folder entry, and a top-level file, unpacks it into a
 * temporary folder and checks all three.
 */
package com.welvotra.ebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void unZipUnpacksEveryEntryFoldersIncluded() throws Exception {
		File zip = tmp.newFile("book.ebz");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// The trailing slash makes this a directory entry, with no data.
		out.putNextEntry(new ZipEntry("empty/"));
		// No "notes/" entry exists, so unZip must make the parent itself.
		out.putNextEntry(new ZipEntry("notes/two.txt"));
		out.write("second".getBytes("UTF-8"));
		out.putNextEntry(new ZipEntry("one.txt"));
		out.write("first".getBytes("UTF-8"));
		out.close();

		File dest = tmp.newFolder("unpacked");
		ZipUtils.unZip(zip.getPath(), dest.getPath());

		assertTrue(new File(dest, "empty").isDirectory());
		assertEquals("second", new String(Files.readAllBytes(new File(dest, "notes/two.txt").toPath()), "UTF-8"));
		assertEquals("first", new String(Files.readAllBytes(new File(dest, "one.txt").toPath()), "UTF-8"));
	}
}
