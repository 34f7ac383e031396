package com.almevex.plugin.format2.data;

import com.almevex.plugin.format2.FormatData;
import com.almevex.plugin.format2.FormatName;

/**
 * An entry of the Text format.
 */
public class TextFD extends FormatData {

	@Override
	public String getFormatName() {
		return FormatName.FORMAT_NAME_TEXT;
	}
}
