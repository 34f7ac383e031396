/*
 * Routes an incoming start: if the starting intent carries the HOME category it opens Launcher,
 * otherwise it opens SingleAppClock in a new task. In both cases it finishes itself, so only the
 * chosen screen remains.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Set;

public class ActivitySelectingActivity extends Activity {

    private static final String TAG = "ActivitySelectingActivity";
    private static final boolean DEBUG = false;
    
    /**
     * Constructor 
     */
    public ActivitySelectingActivity() {
    }
    
    /**
     * Called when the activity is starting
     * 
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        boolean isHome = false;
        Intent intent = getIntent();
        // getCategories can return null when the intent has no categories, so the scan is guarded.
        Set<String> category = intent.getCategories();
        if (category != null) {
            for (String str : category) {
                if (str.equals(Intent.CATEGORY_HOME)) {
                    isHome = true;
                    break;
                }
            }
        }

        // The Home
        if (isHome) {
            intent = new Intent(this, Launcher.class);
        }
        // EX. Blocco
        else {
            intent = new Intent(this, SingleAppClock.class);
            // The new-task flag is set only on this branch; Launcher is started without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        startActivity(intent);
        // Finishing right after starting the target keeps this router off the back stack.
        finish();
    }

}
