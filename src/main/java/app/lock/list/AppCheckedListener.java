/*
 * Keeps the adapter's set of checked package names in step with one row's checkbox: checking adds
 * that row's package name and unchecking removes it. Each bound row gets its own instance holding
 * the adapter and that row's app. A repeated add or remove leaves the set unchanged.
 */
package app.lock.list;

import android.widget.CompoundButton;

import java.util.Set;

import apps.AppList.AppInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AppCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final AppListAdapter adapter;
	public final AppInfo appInfo;

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		final AppListAdapter appListAdapter = this.adapter;
		final AppInfo appInfo = this.appInfo;
		Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
		Intrinsics.checkNotNullParameter(appInfo, "$appInfo");
		Set<String> set = appListAdapter.checkedPackages;
		if (isChecked) {
			set.add(appInfo.packageName);
		} else {
			set.remove(appInfo.packageName);
		}
	}

	public AppCheckedListener(AppListAdapter adapter, AppInfo appInfo) {
		this.adapter = adapter;
		this.appInfo = appInfo;
	}
}
