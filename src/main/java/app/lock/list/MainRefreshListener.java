package app.lock.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mufanc.tools.applock.app.ui.MainActivity;

public final class MainRefreshListener implements SwipeRefreshLayout.h_2 {

	public final MainActivity mainActivity;
	public final o2.j_2 whiteList;
	public final n.c_2 listContainer;

	public MainRefreshListener(MainActivity mainActivity, o2.j_2 whiteList, n.c_2 listContainer) {
		this.mainActivity = mainActivity;
		this.whiteList = whiteList;
		this.listContainer = listContainer;
	}

	/**
	 * Each swipe starts its own thread. The sync task finishes before the delayed task begins, so
	 * the indicator stops only after loading.
	 */
	@Override
	public final void a() {
		// Reload the list off the UI thread, then stop the refresh indicator.
		Thread thread = new Thread(() -> {
			new WhiteListSyncTask(this.mainActivity, this.whiteList, this.listContainer).invoke();
			new DelayedRefreshTask(this.mainActivity, this.listContainer).invoke();
		});
		thread.start();
	}
}
