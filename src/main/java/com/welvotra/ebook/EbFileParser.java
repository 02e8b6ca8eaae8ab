/*
 * Reads the whole stream as text in chunks of up to 2048 characters using the default charset,
 * drops blank chunks and carriage returns, then closes the stream. Chunks are not split on lines,
 * so one entry can end mid-line.
 */
package com.welvotra.ebook;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class EbFileParser {
	InputStream in;
	private ArrayList<String> result = new ArrayList<String>();

	public EbFileParser(InputStream in) {
		this.in = in;
	}

	public ArrayList<String> parseEbFile() throws IOException {
		int d;
		char[] ch = new char[2048];
		BufferedReader buf = new BufferedReader(new InputStreamReader(in));
		while ((d = buf.read(ch)) != -1) {
			String str = new String(ch, 0, d);

			if (str == null || str.trim().equals("")) {
				continue;
			}

			str = str.replace("\r", "");

			result.add(str);
		}
		buf.close();
		in.close();
		return result;
	}
}
