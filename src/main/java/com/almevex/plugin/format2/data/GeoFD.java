package com.almevex.plugin.format2.data;

import com.almevex.plugin.format2.FormatData;
import com.almevex.plugin.format2.FormatName;

/**
 * An entry of the Geo format.
 */
public class GeoFD extends FormatData {

	@Override
	public String getFormatName() {
		return FormatName.FORMAT_NAME_GEO;
	}
}
