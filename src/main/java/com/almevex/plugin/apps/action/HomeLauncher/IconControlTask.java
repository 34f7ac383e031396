package com.almevex.plugin.apps.action.HomeLauncher;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;

/**
Icon drawing control task
- Shows a progress dialog
- Hides the given applications' icons (public mode) or shows them again (private mode)
 */
class IconControlTask extends AsyncTask<String, Void, Void> {
			
	/**
	 * Log tag.
	 */
    private static final String TAG = "IconControlTask";
    
    /**
     * Handler
     */
    private Handler mHandler;
    
    /**
     * Progress dialog
     */
    private ProgressDialog mDialog;
    private Resources mRes;
    
    /**
     * Launcher mode type
     */
    private String launcherMode;
    
    /**
     * Hide the application list for public
     */
    private List<String> apps;
    
    /**
     * Set when the progress dialog could not be shown
     */
    private boolean skipProcess;
    
    /**
     * Context
     */
    private Context appContext;
    
    /**
     * context supplies the dialog window and its strings; appContext is used only for the warning
     * toast shown when the dialog cannot be attached.
     */
    public IconControlTask(Context context, Context appContext) {	
    	mHandler = new Handler();
    	launcherMode = "";
    	skipProcess = false;
    	mDialog = new ProgressDialog(context);
    	mRes = context.getResources();
    	this.appContext = appContext;
	}
    
    @Override	
    protected void onPreExecute() {
        super.onPreExecute();
    	//Process dialog display
		try {
	    	mDialog.setIndeterminate(true);
	    	mDialog.setMessage(mRes.getString(R.string.BloccoLauncher_others_loading));
	    	mDialog.setCancelable(false);
	    	mDialog.show();
		}
		catch (WindowManager.BadTokenException e) {
			// The dialog could not attach to a window, so the icon change is skipped entirely; a
			// null dialog also makes onPostExecute a no-op.
			mDialog = null;
			skipProcess = true;
			Toast.makeText(appContext, R.string.BloccoLauncher_single_warning2, Toast.LENGTH_LONG).show();
		}
    }

    @Override
    protected Void doInBackground(String... params) {
    	if (!skipProcess) {
    		// Any package names mean public mode, which hides those icons; no arguments mean
    		// private mode, which shows every icon again.
    		if (params.length > 0) {
    	    	launcherMode = BloccoLauncherUtils.PUBLIC;
    	    	apps = Arrays.asList(params);
    		} else {
    	    	launcherMode = BloccoLauncherUtils.PRIVATE;
    		}
    		//Must wait for process dialog display 
    		try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// Do nothing
			}
	    	//handler of the screen control in the main thread
			mHandler.post(new Runnable() {
            // Icon views may only be changed on the thread that owns the handler, so the work is
            // posted there.
            public void run() {
            	//This process will be done at the main thread
            	if (launcherMode.equals(BloccoLauncherUtils.PUBLIC)){
            		BloccoLauncherUtils.changeIconsDisable(apps);            					
            	}else if (launcherMode.equals(BloccoLauncherUtils.PRIVATE)){
            		BloccoLauncherUtils.changeIconsEnable();
            	}
            }
			});
        }
        return null;
    }
    
    @Override
    protected void onPostExecute(Void result) { 
    	// mDialog is null here when showing failed in onPreExecute.
    	if (mDialog != null && mDialog.isShowing()) {
    		mDialog.dismiss();
    		mDialog = null;
    	}
    }
}
