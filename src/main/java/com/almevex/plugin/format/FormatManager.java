/*
 * Parses one format document into a list of entry objects and records which format it was; the
 * getters return both afterwards. The root element picks the format and each item becomes a
 * TwitterData or UrlData. Each child of an item is copied into the entry's public field of the
 * same name.
 */
package com.almevex.plugin.format;

import android.util.Xml;

import com.almevex.plugin.BloccoOutputManager;
import com.almevex.plugin.format2.FormatName;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a Twitter or Url format document, one item element an entry, into TwitterData or UrlData.
 */
public class FormatManager {

	private int mFormatType = BloccoOutputManager.FORMAT_TYPE_NONE;
	private ArrayList<Object> mData = new ArrayList<Object>();

	public void setCommand(String xml) {
		mFormatType = BloccoOutputManager.FORMAT_TYPE_NONE;
		mData = new ArrayList<Object>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			// The root element sits at depth 1. Any root other than Twitter or Url leaves the type
			// at NONE, so no entry is ever created.
			int type = BloccoOutputManager.FORMAT_TYPE_NONE;
			Object entry = null;
			String text = "";
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					// Cleared at each start tag, so an empty element is stored as "" instead of
					// the text of the element before it.
					text = "";
					if (parser.getDepth() == 1) {
						if (parser.getName().equals(FormatName.FORMAT_NAME_TWITTER)) {
							type = TwitterData.type;
						} else if (parser.getName().equals(FormatName.FORMAT_NAME_URL)) {
							type = UrlData.type;
						}
					} else if (parser.getDepth() == 2 && parser.getName().equals("item")) {
						entry = (type == TwitterData.type) ? new TwitterData() : (type == UrlData.type) ? new UrlData() : null;
					}
				} else if (eventType == XmlPullParser.TEXT) {
					text = parser.getText();
				} else if (eventType == XmlPullParser.END_TAG && entry != null) {
					// At an end tag the depth equals that of its start tag: depth 3 is a field
					// inside an item and depth 2 is the item itself.
					if (parser.getDepth() == 3) {
						setField(entry, parser.getName(), text);
					} else if (parser.getDepth() == 2) {
						mData.add(entry);
						entry = null;
					}
				}
				eventType = parser.next();
			}
			// The type is kept only after the whole document has parsed. On any error the type
			// stays NONE and the list is emptied.
			mFormatType = type;
		} catch (Exception e) {
			mData = new ArrayList<Object>();
		}
	}

	private static void setField(Object entry, String name, String value) {
		try {
			entry.getClass().getField(name).set(entry, value);
		} catch (Exception e) {
			// An element that names no text field of the format is left out.
		}
	}

	public int getFormatType() {
		return mFormatType;
	}

	public ArrayList<?> getData() {
		return mData;
	}
}
