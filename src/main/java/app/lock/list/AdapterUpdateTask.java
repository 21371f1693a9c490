package app.lock.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import mufanc.tools.applock.databinding.ActivityMainBinding;

/**
 * Touches a {@link RecyclerView}, so it has to run on the UI thread. The adapter is attached before
 * the change notice, so the notice reaches the new adapter.
 */
public final class AdapterUpdateTask implements Runnable {
	public final ActivityMainBinding listContainer;
	public final AppListAdapter adapter;

	@Override
	public final void run() {
		ActivityMainBinding listContainer = this.listContainer;
		AppListAdapter appListAdapter = this.adapter;
		Intrinsics.checkNotNullParameter(listContainer, "$this_with");
		Intrinsics.checkNotNullParameter(appListAdapter, "$it");
		listContainer.appList.setAdapter(appListAdapter);
		// Tell the list that its whole data set changed.
		appListAdapter.notifyDataSetChanged();
	}

	public AdapterUpdateTask(ActivityMainBinding listContainer, AppListAdapter adapter) {

		this.listContainer = listContainer;
		this.adapter = adapter;
	}
}
