package com.almevex.plugin.apps.action.HomeLauncher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The rows of SingleAppClock's long-press menu, in the order that its onClick reads them: choose
 * the apps, hide them, show every app again, help, about Blocco.
 */
class SingleAppAddAdapter extends BaseAdapter {

	private static final int[] LABELS = { R.string.BloccoLauncher_single_menu1, R.string.BloccoLauncher_single_menu2,
			R.string.BloccoLauncher_single_menu3, R.string.BloccoLauncher_single_menu4,
			R.string.BloccoLauncher_single_menu5 };

	private final Context mContext;
	private final LayoutInflater mInflater;

	SingleAppAddAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return LABELS.length;
	}

	@Override
	public Object getItem(int position) {
		return mContext.getString(LABELS[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) (convertView != null ? convertView
				: mInflater.inflate(R.layout.add_list_item, parent, false));
		row.setText(LABELS[position]);
		return row;
	}
}
