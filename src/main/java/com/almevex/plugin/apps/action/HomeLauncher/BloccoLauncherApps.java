package com.almevex.plugin.apps.action.HomeLauncher;

import android.graphics.drawable.Drawable;

/**
 * One row of the app picker. packageName holds the launcher activity's class name
 * (ResolveInfo.activityInfo.name), which is the name the app stores and matches.
 */
class BloccoLauncherApps {

  String packageName;
  String appName;
  Drawable icon;

  BloccoLauncherApps(String packageName, String appName, Drawable icon) {
    this.packageName = packageName;
    this.appName = appName;
    this.icon = icon;
  }
}
