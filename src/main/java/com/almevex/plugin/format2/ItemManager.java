package com.almevex.plugin.format2;

import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the item elements out of a format document's text.
 */
public class ItemManager {

	/**
	 * One Item for each item element, in order; an empty list when there is none or the text is no
	 * XML.
	 */
	public ArrayList<Item> parseItemXML(String itemXml) {
		ArrayList<Item> items = new ArrayList<Item>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			// Items may follow one another, so they are read inside one enclosing element.
			parser.setInput(new StringReader("<items>" + itemXml + "</items>"));
			Item item = null;
			String text = "";
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					text = "";
					if (parser.getDepth() == 2 && parser.getName().equals("item")) {
						item = new Item();
					}
				} else if (eventType == XmlPullParser.TEXT) {
					text = parser.getText();
				} else if (eventType == XmlPullParser.END_TAG && item != null) {
					if (parser.getDepth() == 3) {
						item.names.add(parser.getName());
						item.texts.add(text);
					} else if (parser.getDepth() == 2) {
						items.add(item);
						item = null;
					}
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			return new ArrayList<Item>();
		}
		return items;
	}
}
