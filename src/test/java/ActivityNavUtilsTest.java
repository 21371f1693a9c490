/*
 * Checks how ActivityNavUtils finds an activity's parent: each case registers an activity with
 * Robolectric's package manager through activity, then asks for the parent's name or an intent to
 * it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.ActivityNavUtils;

@RunWith(RobolectricTestRunner.class)
public class ActivityNavUtilsTest {
	Context context = RuntimeEnvironment.getApplication();

	/**
	 * parentAttribute fills parentActivityName; parentMetaData, when not null, goes under the
	 * android.support.PARENT_ACTIVITY meta-data key; the returned component names the new
	 * activity.
	 */
	ComponentName activity(String name, String parentAttribute, String parentMetaData) {
		ActivityInfo info = new ActivityInfo();
		info.packageName = context.getPackageName();
		info.name = name;
		info.parentActivityName = parentAttribute;
		if (parentMetaData != null) {
			info.metaData = new Bundle();
			info.metaData.putString("android.support.PARENT_ACTIVITY", parentMetaData);
		}
		shadowOf(context.getPackageManager()).addOrUpdateActivity(info);
		return new ComponentName(context.getPackageName(), name);
	}

	@Test
	public void parentNameFromAttributeElseMetaDataElseNull() throws Exception {
		// With both set, the attribute wins over the meta-data.
		assertEquals("a.Top", ActivityNavUtils.getParentActivityName(context, activity("a.Child", "a.Top", "a.Other")));
		// A meta-data name starting with a dot is prefixed with the app's package: ".Top" becomes
		// "mufanc.tools.applock.Top".
		assertEquals("mufanc.tools.applock.Top", ActivityNavUtils.getParentActivityName(context, activity("a.Relative", null, ".Top")));
		assertEquals("a.Top", ActivityNavUtils.getParentActivityName(context, activity("a.Absolute", null, "a.Top")));
		assertNull(ActivityNavUtils.getParentActivityName(context, activity("a.Orphan", null, null)));
	}

	@Test
	public void parentIntentIsMainActivityIntentOnlyForATopParent() throws Exception {
		// a.Top has no parent of its own, which makes an intent to it a main-action intent;
		// a.Middle has one, so an intent to it carries no action.
		activity("a.Top", null, null);
		activity("a.Middle", "a.Top", null);
		Intent toTop = ActivityNavUtils.getParentIntent(context, activity("a.Child", "a.Top", null));
		assertEquals(Intent.ACTION_MAIN, toTop.getAction());
		assertEquals("a.Top", toTop.getComponent().getClassName());
		Intent toMiddle = ActivityNavUtils.getParentIntent(context, activity("a.Leaf", "a.Middle", null));
		assertNull(toMiddle.getAction());
		assertEquals("a.Middle", toMiddle.getComponent().getClassName());
		assertNull(ActivityNavUtils.getParentIntent(context, activity("a.Orphan", null, null)));
	}
}
