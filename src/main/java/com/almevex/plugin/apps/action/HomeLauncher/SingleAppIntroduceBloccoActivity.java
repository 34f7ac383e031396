package com.almevex.plugin.apps.action.HomeLauncher;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows what Blocco does with this app; opened by menu item 4 in SingleAppClock.
 */
public class SingleAppIntroduceBloccoActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.singleapp_blocco);
	}
}
