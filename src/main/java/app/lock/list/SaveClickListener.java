package app.lock.list;

import android.os.IBinder;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import mufanc.tools.applock.R;
import mufanc.tools.applock.app.MyApplication;
import mufanc.tools.applock.app.ui.MainActivity;
import mufanc.tools.applock.databinding.ActivityMainBinding;

/**
 * Sends the current white list over the app-wide binder. On an "OK" reply it shows a confirmation
 * and reloads the list.
 */
public final class SaveClickListener implements View.OnClickListener {
	public final Ref.ObjectRef<Set<String>> whiteList;
	public final MainActivity mainActivity;
	public final ActivityMainBinding listContainer;

	@Override
	public final void onClick(View view) {
		Ref.ObjectRef<Set<String>> whiteList = this.whiteList;
		ActivityMainBinding listContainer = this.listContainer;
		MainActivity mainActivity = this.mainActivity;
		try {
			Intrinsics.checkNotNullParameter(whiteList, "$whiteList");
			Intrinsics.checkNotNullParameter(mainActivity, "this$0");
			Intrinsics.checkNotNullParameter(listContainer, "$this_with");
			String joined = CollectionsKt.joinToString((Iterable) whiteList.element, "\n", "", "", -1, "...", null);
			Intrinsics.checkNotNullParameter("updateWhiteList", "operation");
			Intrinsics.checkNotNullParameter(joined, "args");
			Parcel data = Parcel.obtain();
			Intrinsics.checkNotNullExpressionValue(data, "obtain()");
			// The operation name is written first and the joined list second.
			data.writeString("updateWhiteList");
			data.writeString(joined);
			Parcel reply = Parcel.obtain();
			Intrinsics.checkNotNullExpressionValue(reply, "obtain()");
			IBinder binder = MyApplication.binder;
			// The service answers "OK" once the white list is stored.
			Boolean transacted;
			// Without a binder the result stays null and nothing happens. The transact return
			// value is not checked, so only the reply string decides success.
			if (binder == null) {
				transacted = null;
			} else {
				transacted = binder.transact(1801678668, data, reply, 0);
			}
			String result;
			if (transacted == null) {
				result = null;
			} else {
				transacted.booleanValue();
				result = reply.readString();
			}
			data.recycle();
			reply.recycle();
			if (Intrinsics.areEqual(result, "OK")) {
				CharSequence string;
				View parent;
				ViewGroup parentGroup;
				Snackbar snackbar;
				string = view.getResources().getText(R.string.save_complete);
				parent = view;
				parentGroup = null;
				/*
				此处应扫描 View-Tree ，最少寻找到 ContentView ，没有则抛错
				 */
				while (true) {
					// Walks up from the clicked view. A CoordinatorLayout or the FrameLayout with
					// the content ID stops the walk at once. Otherwise the FrameLayout nearest the
					// root is kept.
					if (parent instanceof CoordinatorLayout) {
						parentGroup = (ViewGroup) parent;
						break;
					}
					if (parent instanceof FrameLayout) {
						if (parent.getId() == android.R.id.content) {
							parentGroup = (ViewGroup) parent;
							break;
						}
						parentGroup = (ViewGroup) parent;
					}
					ViewParent viewParent = parent.getParent();
					parent = viewParent instanceof View ? (View) viewParent : null;
					if (parent == null) {
						break;
					}
				}
				// Only a view with no CoordinatorLayout and no FrameLayout above it reaches this.
				if (parentGroup == null) {
				   throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
				}
				// Show a short snackbar telling the user that the list was saved.
				snackbar = Snackbar.make(parentGroup, string, Snackbar.LENGTH_SHORT);
				// The snackbar manager shows it.
				// Under the manager's lock, a snackbar that is already current only gets its
				// duration reset and its timeout rescheduled. Otherwise it becomes the next entry,
				// and is shown at once when nothing is current or the call on the current entry
				// returns false.
				snackbar.show();
				// Runs only after an "OK" reply.
				MainActivity.loadAppList(mainActivity, whiteList, listContainer, false);

			}
		} catch (Throwable throwable) {
			// Rethrows whatever was caught unchanged, checked exceptions included, without
			// wrapping them.
			throw rethrow(throwable);
		}
	}

	public SaveClickListener(Ref.ObjectRef<Set<String>> whiteList, MainActivity mainActivity, ActivityMainBinding listContainer) {
		this.whiteList = whiteList;
		this.mainActivity = mainActivity;
		this.listContainer = listContainer;
	}

	/**
	 * The unchecked cast to T lets a checked Throwable leave a method that declares none. The
	 * return type exists only so callers can write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
