/*
 * Backs the installed-apps list with four maps keyed by row position: label, package, icon and
 * checked state. addAppInfo fills all four in step, so a key is the order of insertion. getView
 * inflates a new row on each call, binds it through updateHolder and toggles the checked map when
 * the row's checkbox is clicked. getCheckedApps turns the checked map back into package names. The
 * holder field is shared across rows and is reassigned on each getView and click.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

public class BloccoLauncherAdapter extends BaseAdapter {

  private static final String TAG = "BloccoLauncherAdapter";
  private static final boolean DEBUG = false;

  private LayoutInflater mInflater;
  private HashMap<Integer, String> mHashAppName; // 配列の代わり.
  private HashMap<Integer, String> mHashPackageName; // 配列の代わり.
  private HashMap<Integer, Drawable> mHashIcon; // 配列の代わり.
  private HashMap<Integer, Boolean> mHashCheck; // 配列の代わり.

  /**
   * Holds the most recently bound row's holder; clearCheck passes this one holder to updateHolder
   * for every position.
   */
  ViewHolder holder;

  public BloccoLauncherAdapter(Context context) {
    // レイアウトインフレータを生成してフィールドに代入.
    mInflater = LayoutInflater.from(context);

    // HashMapを生成して代入.
    mHashAppName = new HashMap<Integer, String>();
    mHashPackageName = new HashMap<Integer, String>();
    mHashIcon = new HashMap<Integer, Drawable>();
    mHashCheck = new HashMap<Integer, Boolean>();
  }

  public void addAppInfo(String appName, String packageName, Drawable img, boolean check) {
    // Each map uses its own current size as the next key, so keys stay 0..n-1 and aligned only
    // while all four are filled through this method.
    mHashAppName.put(mHashAppName.size(), appName);
    mHashPackageName.put(mHashPackageName.size(), packageName);
    mHashIcon.put(mHashIcon.size(), img);
    mHashCheck.put(mHashCheck.size(), check);
  }

  /*
   * （非 Javadoc）
   * 
   * @see android.widget.Adapter#getCount()
   */
  @Override
  public int getCount() {
    // データ件数を返す.
    return mHashAppName.size();
  }

  /*
   * （非 Javadoc）
   * 
   * @see android.widget.Adapter#getItem(int)
   */
  @Override
  public Object getItem(int position) {
    // 指定番目のデータを返す.
    return position;
  }

  /*
   * （非 Javadoc）
   * 
   * @see android.widget.Adapter#getItemId(int)
   */
  @Override
  public long getItemId(int position) {
    // 指定番目のデータのIDを返す.
    return position;
  }

  /*
   * （非 Javadoc）
   * 
   * @see android.widget.Adapter#getView(int, android.view.View,
   * android.view.ViewGroup)
   */
  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {

    // 変更するViewを取得.
    try {
      // A new row is inflated every time, so the passed convertView is not reused.
      convertView = mInflater.inflate(R.layout.blocco_list_item, null);
    } catch (Exception e) {
    }

    // Holderパターンでレイアウト変更.
    holder = new ViewHolder();
    holder.appName = (TextView) convertView.findViewById(R.id.text);
    holder.icon = (ImageView) convertView.findViewById(R.id.icon);
    holder.check = (CheckBox) convertView.findViewById(R.id.checkbox);
    // position is captured per row, so a click toggles that row's entry.
    holder.check.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        View row = (View) v.getParent();
        // Reads back the holder stored on the row by setTag below, so the click rebinds the row
        // that was clicked.
        holder = (ViewHolder) row.getTag();

        // Flips the stored state; notifyDataSetChanged then redraws the rows from the maps.
        if (mHashCheck.get(position)) {
          mHashCheck.put(position, false);
        } else {
          mHashCheck.put(position, true);
        }

        updateHolder(position, holder);
        notifyDataSetChanged();
      }
    });
    // The tag must be set before any click, because the click listener reads it.
    convertView.setTag(holder);
    updateHolder(position, holder);

    return convertView; // 変更したViewを返す.
  }

  public void updateHolder(int position, ViewHolder holder) {
    // 対象位置のデータを取得.
    holder.appName.setText(mHashAppName.get(position));
    holder.icon.setImageDrawable(mHashIcon.get(position));
    // position must be one added through addAppInfo, since the stored Boolean is unboxed for
    // setChecked.
    holder.check.setChecked(mHashCheck.get(position));

  }

  public ArrayList<String> getCheckedApps() {
    ArrayList<String> apps = new ArrayList<String>();
    String packageName;

    // HashMap iteration order is unspecified, so the returned package order need not follow row
    // order.
    Set<Entry<Integer, Boolean>> entrySet = mHashCheck.entrySet();
    Entry<Integer, Boolean> obj;
    Iterator<Entry<Integer, Boolean>> entryIte = entrySet.iterator();

    while (entryIte.hasNext()) {
      obj = entryIte.next();
      // Compares through toString, so only entries holding Boolean true count.
      if (obj.getValue().toString().equals("true")) {
        packageName = mHashPackageName.get(obj.getKey());
        apps.add(packageName);
      }
    }
    return apps;
  }

  public void clearCheck() {
    // Every position is set to false; the shared holder is rebound each time and the list is
    // redrawn from the maps.
    for (int i = 0; i < mHashCheck.size(); i++) {
      mHashCheck.put(i, false);
      updateHolder(i, holder);
      notifyDataSetChanged();
    }
  }

  static class ViewHolder {
    TextView appName;
    ImageView icon;
    CheckBox check;
  }
}
