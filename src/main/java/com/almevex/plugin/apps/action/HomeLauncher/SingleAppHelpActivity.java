/*
 * Shows the static help screen from singleapp_help; SingleAppClock opens it for menu position 3.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.app.Activity;
import android.os.Bundle;

public class SingleAppHelpActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.singleapp_help);
	}
}
