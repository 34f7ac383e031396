package com.almevex.plugin.format2;

/**
 * One entry of a format document: an Item, written back as its item element.
 */
public abstract class FormatData {

	private Item mItem = new Item();

	public void setItem(Item item) {
		mItem = item;
	}

	/**
	 * The entry as &lt;item&gt;&lt;name&gt;text&lt;/name&gt;…&lt;/item&gt;, with &amp;, &lt; and
	 * &gt; in the texts escaped.
	 */
	public String getItemXML() {
		StringBuilder xml = new StringBuilder("<item>");
		for (int i = 0; i < mItem.names.size(); i++) {
			String name = mItem.names.get(i);
			xml.append('<').append(name).append('>').append(escape(mItem.texts.get(i))).append("</")
					.append(name).append('>');
		}
		return xml.append("</item>").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public abstract String getFormatName();
}
