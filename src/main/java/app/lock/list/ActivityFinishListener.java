/*
 * Dialog button handler that closes the activity it was built with; the dialog and the index of
 * the clicked button are ignored and only finish() is called.
 */
package app.lock.list;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFinishListener implements DialogInterface.OnClickListener {
	public final Activity activity;

	public ActivityFinishListener(Activity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Activity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "$activity");
		activity.finish();
	}
}
