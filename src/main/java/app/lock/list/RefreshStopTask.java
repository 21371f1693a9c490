package app.lock.list;

import mufanc.tools.applock.databinding.ActivityMainBinding;

/**
 * Stops the refresh indicator. DelayedRefreshTask posts it to the UI thread.
 */
public final class RefreshStopTask implements Runnable {
	public final ActivityMainBinding listContainer;

	public RefreshStopTask(ActivityMainBinding listContainer) {
		this.listContainer = listContainer;
	}

	@Override
	public final void run() {
		this.listContainer.refreshLayout.setRefreshing(false);
	}
}
