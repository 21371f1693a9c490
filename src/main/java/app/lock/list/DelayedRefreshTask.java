package app.lock.list;

import androidx.appcompat.widget.c1_2;

import mufanc.tools.applock.app.ui.MainActivity;

public final class DelayedRefreshTask extends o2.e_2 implements n2.a_2 {
	public final MainActivity mainActivity;
	public final n.c_2 listContainer;

	public DelayedRefreshTask(MainActivity mainActivity, n.c_2 listContainer) {
		super(0);
		this.mainActivity = mainActivity;
		this.listContainer = listContainer;
	}

	@Override
	public Object invoke() {
		try {
			// Blocks the calling thread for 700 ms before posting to the UI thread, so it must not
			// be invoked on the UI thread. An interrupted sleep is rethrown unchecked.
			Thread.sleep(700L);
			this.mainActivity.runOnUiThread(new c1_2(this.listContainer));
			return e2.f_2.a;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
