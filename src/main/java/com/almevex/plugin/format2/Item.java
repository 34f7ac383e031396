package com.almevex.plugin.format2;

import java.util.ArrayList;

/**
 * One entry: the names and texts of the item element's children, in document order.
 */
public class Item {

	final ArrayList<String> names = new ArrayList<String>();
	final ArrayList<String> texts = new ArrayList<String>();
}
