/*
 * Serializable chapter entry that pairs a title with a file name; it is passed between activities
 * as the CHAPTER intent extra.
 */
package com.welvotra.ebook;

import android.util.Log;

import java.io.Serializable;

public class Contents implements Serializable{
	private static final long serialVersionUID = -2993888809999992283L;
	private String title;
	private String ebFile;

	public Contents(String title, String ebFile) {
		Log.d("Contents Log: ", title + ebFile);
		this.title = title;
		this.ebFile = ebFile;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getEbFile() {
		return ebFile;
	}

	public void setEbFile(String ebFile) {
		this.ebFile = ebFile;
	}
	@Override
	public int hashCode() {
		// Identity rests on the file name alone: two entries with the same file are equal whatever
		// their titles. An entry with a null file is equal only to itself, which matches the
		// identity-hash fallback.
		return this.ebFile != null ? ebFile.hashCode() : super.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Contents other = (Contents) obj;
		return this.ebFile != null && this.ebFile.equals(other.getEbFile());
	}
}
