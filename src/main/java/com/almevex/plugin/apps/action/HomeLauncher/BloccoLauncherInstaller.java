/*
 * Registers the action with the host when its broadcast arrives. It names the settings activity
 * and the output receiver, sets the introduction text from resources and the other metadata, then
 * calls install after all the setters.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.almevex.plugin.BloccoOutputManager;

public class BloccoLauncherInstaller extends BroadcastReceiver {

  private static final String TAG = "BloccoLauncher_INSTALLER";
  private static final String CLASS = "BloccoLauncherInstaller#";
  private static final boolean DEBUG = false;
  private Resources mRes;

  @Override
  public void onReceive(Context context, Intent intent) {

    mRes = context.getResources();

    BloccoOutputManager actionManager = new BloccoOutputManager(context);

    // These strings are the simple class names of this package's settings activity and output
    // receiver.
    actionManager.setActivity("BloccoLauncherActivity");
    actionManager.setReceiver("BloccoLauncherReceiver");
    actionManager.setIntro(mRes.getString(R.string.BloccoLauncher_installer_explanation));
    actionManager.setUrl("http://www.vendor.example/");
    actionManager.setDevid("YOUR_DEVELOPER_ID");
    actionManager.install();
  }

}
