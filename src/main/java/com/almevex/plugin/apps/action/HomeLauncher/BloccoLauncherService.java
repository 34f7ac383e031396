/*
 * Applies a launcher mode each time it is started. PUBLIC splits the APPNAME extra into package
 * names and runs IconControlTask on them, PRIVATE runs the task with an empty array, and any other
 * mode is only logged. The task runs only when BloccoLauncherUtils.launcherInstance is set, and
 * the service stops itself after that in every branch.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

public class BloccoLauncherService extends Service {

    // ------------------
    // Constants
    // ------------------
    public static final String BloccoLauncher_ACTION = "BloccoLauncher.SHOW";
    public static final String BloccoLauncher_COMMENT = "COMMENT";
    private static final String TAG = "BloccoLauncher_SERVICE";
    private static final String CLASS = "BloccoLauncherService";
    private static final boolean DEBUG = false;

    /**
     * Constructor
     */
    public BloccoLauncherService() {
    }

    /**
     * Called by the system each time the service is started.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        // MODE must be present, since equals is called on the extra.
        String launcherMode = intent.getStringExtra("MODE");

        if (launcherMode.equals(BloccoLauncherUtils.PUBLIC)) {
            // APPNAME must be non-null for split; "a.b:c.d" becomes {"a.b", "c.d"}.
            List<String> apps = BloccoLauncherUtils.splitAppNameString(intent.getStringExtra("APPNAME"));
            String[] array = apps.toArray(new String[0]);

            if (BloccoLauncherUtils.launcherInstance != null) {
                new IconControlTask(BloccoLauncherUtils.launcherInstance, getApplicationContext()).execute(array);
            }
        } else if (launcherMode.equals(BloccoLauncherUtils.PRIVATE)) {
            if (BloccoLauncherUtils.launcherInstance != null) {
                // An empty array is the task's input for PRIVATE mode.
                new IconControlTask(BloccoLauncherUtils.launcherInstance, getApplicationContext()).execute(new String[0]);
            }
        } else {
            Log.i(TAG, "unknown lancher mode.");
        } // end if
        // stopSelf is called right after execute in every branch, without waiting for the task.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is returned.
        return null;
    }
}
