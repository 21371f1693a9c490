package app.lock.list;

import androidx.recyclerview.widget.RecyclerView;

import s.e_2;

/**
 * Touches a RecyclerView, so it has to run on the UI thread. The adapter is attached before the
 * change notice, so the notice reaches the new adapter.
 */
public final class AdapterUpdateTask implements Runnable {
	public final n.c_2 listContainer;
	public final AppListAdapter adapter;

	@Override
	public final void run() {
		n.c_2 listContainer = this.listContainer;
		AppListAdapter appListAdapter = this.adapter;
		e_2.e(listContainer, "$this_with");
		e_2.e(appListAdapter, "$it");
		((RecyclerView)listContainer.b).setAdapter(appListAdapter);
		// Tell the list that its whole data set changed.
		appListAdapter.a.b();
	}

	public AdapterUpdateTask(n.c_2 listContainer, AppListAdapter adapter) {

		this.listContainer = listContainer;
		this.adapter = adapter;
	}
}
