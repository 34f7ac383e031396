/*
 * Broadcast receiver whose onReceive ignores every incoming intent, so received broadcasts have no
 * effect.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallShortcutReceiver extends BroadcastReceiver {
    @Override
	public void onReceive(Context context, Intent data) {
	}
}
