package com.almevex.plugin.apps.action.HomeLauncher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: a grid of the launchable apps that are not hidden. A tap starts the app.
 */
public class Launcher extends Activity {

	private ApplicationsAdapter mAdapter;

	/**
	 * Icons taken off the grid with BloccoLauncherUtils.SPECIAL, kept aside for
	 * redisplayShortcutsForPackage.
	 */
	private final ArrayList<ResolveInfo> mKeptAside = new ArrayList<ResolveInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BloccoLauncherUtils.launcherInstance = this;
		BloccoLauncherUtils.launcherModelInstance = new LauncherModel();
		BloccoLauncherUtils.nondisplayedAppsAccessInstance = new NondisplayedAppsAccess(this);
		BloccoLauncherUtils.nondisplayedAppsBySingleAppAccessInstance = new SingleAppNondisplayedAppsAccess(this);

		setContentView(R.layout.launcher);
		GridView grid = (GridView) findViewById(R.id.all_apps);
		mAdapter = new ApplicationsAdapter();
		grid.setAdapter(mAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ResolveInfo info = mAdapter.getItem(position);
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				startActivity(intent);
			}
		});

		BloccoLauncherUtils.launcherModelInstance.loadApplications(true, this, false);
	}

	/**
	 * Shows these apps on the grid, in place of what it showed.
	 */
	void bindApplications(List<ResolveInfo> apps) {
		mAdapter.setNotifyOnChange(false);
		mAdapter.clear();
		mAdapter.addAll(apps);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Takes the app's icons off the grid; with BloccoLauncherUtils.SPECIAL they are kept aside.
	 */
	void removeShortcutsForPackage(String name, int type) {
		for (int i = mAdapter.getCount() - 1; i >= 0; i--) {
			ResolveInfo info = mAdapter.getItem(i);
			if (info.activityInfo.name.equals(name)) {
				mAdapter.remove(info);
				if (type == BloccoLauncherUtils.SPECIAL) {
					mKeptAside.add(info);
				}
			}
		}
	}

	/**
	 * Puts the icons kept aside back on the grid.
	 */
	void redisplayShortcutsForPackage() {
		mAdapter.addAll(mKeptAside);
		mKeptAside.clear();
	}

	/**
	 * The grid's cells: each app's icon above its label.
	 */
	private class ApplicationsAdapter extends ArrayAdapter<ResolveInfo> {

		ApplicationsAdapter() {
			super(Launcher.this, R.layout.application);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView cell = (TextView) (convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.application, parent, false));
			PackageManager pm = getPackageManager();
			ResolveInfo info = getItem(position);
			Drawable icon = info.loadIcon(pm);
			int size = (int) (48 * getResources().getDisplayMetrics().density);
			icon.setBounds(0, 0, size, size);
			cell.setCompoundDrawables(null, icon, null, null);
			cell.setText(info.loadLabel(pm));
			return cell;
		}
	}
}
