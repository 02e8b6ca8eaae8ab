/*
 * SAX handler that adds one Contents per chapter element, built from its title and file
 * attributes, in the order the parser reports them; every other element is ignored.
 */
package com.welvotra.ebook;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * Reads myebook.xml, &lt;book&gt;&lt;chapter title="..." file="..."/&gt;...&lt;/book&gt;, into one
 * Contents per chapter, in document order.
 */
public class ContentsHandler extends DefaultHandler {
	private ArrayList<Contents> chapters = new ArrayList<Contents>();

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if ("chapter".equals(qName)) {
			// Attributes.getValue gives null for a missing attribute, so a chapter without title
			// or file still yields a Contents holding null.
			chapters.add(new Contents(attributes.getValue("title"), attributes
					.getValue("file")));
		}
	}

	public ArrayList<Contents> getChapters() {
		// Returns the handler's own list, so parsing twice with one handler appends to it.
		return chapters;
	}
}
