/*
 * Stand-in for Processing 1.x's processing.xml.XMLElement, which no registry serves. It holds only
 * the members ConMillis calls and hands the work on to core 2.2.1's processing.data.XML.
 */
package processing.xml;

import processing.core.PApplet;
import processing.data.XML;

public class XMLElement {
	private final XML xml;

	// Reads the document at filename (a URL or a file), as PApplet.loadXML does.
	public XMLElement(PApplet parent, String filename) {
		this(parent.loadXML(filename));
	}

	private XMLElement(XML xml) {
		this.xml = xml;
	}

	// path names the children below this element, such as "channel/item/yweather:condition".
	public XMLElement[] getChildren(String path) {
		XML[] found = xml.getChildren(path);
		XMLElement[] children = new XMLElement[found.length];
		for (int i = 0; i < found.length; i++) {
			children[i] = new XMLElement(found[i]);
		}
		return children;
	}

	public String getString(String name) {
		return xml.getString(name);
	}
}
