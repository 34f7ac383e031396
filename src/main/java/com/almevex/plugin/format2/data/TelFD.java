package com.almevex.plugin.format2.data;

import com.almevex.plugin.format2.FormatData;
import com.almevex.plugin.format2.FormatName;

/**
 * An entry of the Tel format.
 */
public class TelFD extends FormatData {

	@Override
	public String getFormatName() {
		return FormatName.FORMAT_NAME_TEL;
	}
}
