package mufanc.tools.applock.app;

import android.app.Application;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MyApplication extends Application {
	public static final Companion Companion = new Companion();

	/** Handed in by the system-side service; null when that service is not running. */
	public static IBinder binder;

	public static final class Companion {
		private Companion() {
		}

		/**
		 * Sends one operation with its args to the service and returns its reply, or null when
		 * there is no binder.
		 */
		public String call(String operation, String args) throws RemoteException {
			IBinder binder = MyApplication.binder;
			if (binder == null) {
				return null;
			}
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeString(operation);
				data.writeString(args);
				binder.transact(1801678668, data, reply, 0);
				return reply.readString();
			} finally {
				data.recycle();
				reply.recycle();
			}
		}
	}
}
