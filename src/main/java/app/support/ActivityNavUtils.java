/*
 * Finds the parent activity used for up navigation and builds an Intent that reaches it. The
 * parent name comes from the manifest's parentActivityName or, failing that, from the
 * android.support.PARENT_ACTIVITY meta-data entry. Both getParentIntent overloads turn the name
 * into a ComponentName and look up that component's own parent. A parent that has no parent of its
 * own gets a main-activity intent, and otherwise a plain explicit intent is returned.
 */
package app.support;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public final class ActivityNavUtils
{
  public static Intent getParentIntent(Activity activity)
  {
    // The platform's own answer is used when it has one; the manifest lookup below runs only when
    // it returns null.
    Intent intent = activity.getParentActivityIntent();
    if (intent != null) {
      return intent;
    }
    String parentName;
    try
    {
      parentName = getParentActivityName(activity, activity.getComponentName());
    }
    catch (PackageManager.NameNotFoundException e)
    {
      throw new IllegalArgumentException(e);
    }
    if (parentName == null) {
      return null;
    }
    ComponentName componentName = new ComponentName(activity, parentName);
    try
    {
      if (getParentActivityName(activity, componentName) == null) {
        return Intent.makeMainActivity(componentName);
      }
      return new Intent().setComponent(componentName);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      // A parent named in the manifest that cannot be resolved is logged and gives null rather
      // than an exception.
      Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
      return null;
    }
  }

  public static Intent getParentIntent(Context context, ComponentName componentName)
    throws PackageManager.NameNotFoundException
  {
    String parentName = getParentActivityName(context, componentName);
    if (parentName == null) {
      return null;
    }
    // The parent is placed in the given component's package, while the Activity overload uses the
    // activity's own package.
    ComponentName parentComponent = new ComponentName(componentName.getPackageName(), parentName);
    if (getParentActivityName(context, parentComponent) == null) {
      return Intent.makeMainActivity(parentComponent);
    }
    return new Intent().setComponent(parentComponent);
  }

  public static String getParentActivityName(Context context, ComponentName componentName)
    throws PackageManager.NameNotFoundException
  {
    PackageManager packageManager = context.getPackageManager();
    int flags;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      flags = 269222528;
    } else {
      flags = 787072;
    }
    ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, flags);
    String parentName = activityInfo.parentActivityName;
    if (parentName != null) {
      return parentName;
    }
    Bundle metaData = activityInfo.metaData;
    if (metaData == null) {
      return null;
    }
    parentName = metaData.getString("android.support.PARENT_ACTIVITY");
    if (parentName == null) {
      return null;
    }
    // A leading dot means the name is relative to the app's package.
    if (parentName.charAt(0) == '.') {
      // Example: package a.b and the name .Home give a.b.Home; the prefix is the context's
      // package.
      return context.getPackageName() + parentName;
    }
    return parentName;
  }
}
