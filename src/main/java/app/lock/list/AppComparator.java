/*
 * Orders app entries for the adapter's list and reads the adapter's checked set at compare time,
 * so the order follows whatever is checked when sorting runs.
 */
package app.lock.list;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import apps.AppList.AppInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AppComparator implements Comparator {
	public final AppListAdapter adapter;

	// Checked apps come first, the rest is ordered by label.
	@Override
	public final int compare(Object obj, Object obj2) {
		AppInfo appInfo = (AppInfo) obj;
		AppInfo appInfo2 = (AppInfo) obj2;
		Intrinsics.checkNotNullParameter(this.adapter, "this$0");
		boolean contains = this.adapter.checkedPackages.contains(appInfo.packageName);
		// Example: if only A is checked, compare(A, B) gives -1 and compare(B, A) gives 1. If both
		// or neither are checked, a Collator for the default locale compares the labels.
		return contains != this.adapter.checkedPackages.contains(appInfo2.packageName) ? contains ? -1 : 1 : Collator.getInstance(Locale.getDefault()).compare(appInfo.label, appInfo2.label);
	}

	public AppComparator(AppListAdapter adapter) {
		this.adapter = adapter;
	}
}
