/*
 * Called on MainRefreshListener's worker thread after the list reload. It sleeps 700 ms and then
 * posts a RefreshStopTask for the list binding to the UI thread. A throwable from the sleep or the
 * post is rethrown unchanged, not wrapped.
 */
package app.lock.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import mufanc.tools.applock.databinding.ActivityMainBinding;
import mufanc.tools.applock.app.ui.MainActivity;

public final class DelayedRefreshTask extends Lambda implements Function0 {
	public final MainActivity mainActivity;
	public final ActivityMainBinding listContainer;

	public DelayedRefreshTask(MainActivity mainActivity, ActivityMainBinding listContainer) {
		super(0);
		this.mainActivity = mainActivity;
		this.listContainer = listContainer;
	}

	@Override
	public Object invoke() {
		try {
			Thread.sleep(700L);
			this.mainActivity.runOnUiThread(new RefreshStopTask(this.listContainer));
			return Unit.INSTANCE;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
