/*
 * Handles the host's output broadcast. For the OUTPUT action it reads the saved MODE and APPNAME
 * commands, posts a notification that mentions the mode, and starts BloccoLauncherService with
 * both values as extras. Other actions are ignored. SINGLEAPP is the action that
 * BloccoLauncherInstalledAppsActivity compares with its own intent.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.almevex.plugin.BloccoOutputManager;

public class BloccoLauncherReceiver extends BroadcastReceiver {

  private static final String TAG = "BloccoLauncher_RECEIVER";
  private static final String CLASS = "BloccoLauncherReceiver";
  private static final boolean DEBUG = false;
  public static final String OUTPUT = "com.almevex.output.ACTION";
  public static final String SINGLEAPP = "com.almevex.singleapp.to.blocco.ACTION";
  private Resources mRes;

  public BloccoLauncherReceiver() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    mRes = context.getResources();

    // getAction must be non-null here, since equals is called on it; any action other than OUTPUT
    // does nothing.
    if (intent.getAction().equals(OUTPUT)) {
      BloccoOutputManager actionManager = new BloccoOutputManager(context);

      // The commands below are read after this intent is handed to the manager.
      actionManager.setOutput(intent);

      String launcherMode = actionManager.getCommand("MODE");
      String appNameString = actionManager.getCommand("APPNAME");

      actionManager.setLocalPkg("com.almevex.plugin.apps.action.BloccoLauncher");

      // These extras are added to the received intent before it is passed to androidNotify.
      intent.putExtra("LOCAL_PKG", true);
      intent.putExtra("LOCAL_PKG_ICON", R.drawable.icon);

      // The message text ends with a space and the raw mode, e.g. a message followed by " PUBLIC".
      actionManager.androidNotify(context, intent, "", mRes.getString(R.string.BloccoLauncher_notice_notify_title), mRes
          .getString(R.string.BloccoLauncher_notice_notify_msg)
          + " " + launcherMode);

      Intent sIntent = startServiceIntent(context, launcherMode, appNameString);
      context.startService(sIntent);
    } // end if
  }

  /**
   * Builds an explicit intent for the service; APPNAME is passed even in PRIVATE mode, where the
   * service does not read it.
   */
  private Intent startServiceIntent(Context context, String launcherMode, String appNameString) {
    Intent intent = new Intent(context, BloccoLauncherService.class);
    intent.setAction(BloccoLauncherService.BloccoLauncher_ACTION);
    intent.putExtra("MODE", launcherMode);
    intent.putExtra("APPNAME", appNameString);

    return intent;
  }
}
