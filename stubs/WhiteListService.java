/*
 * Stand-in for the system-side service that the app reaches through MyApplication.binder; the real
 * one runs inside the system and can't be had here. It does that service's work for transaction
 * 1801678668 (operation string, then args string; the reply is a string): "updateWhiteList" keeps
 * the package names it is given, joined by "\n", and answers "OK"; "queryWhiteList" answers the
 * kept names joined by "\n".
 */
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class WhiteListService extends Binder {
	private final Set<String> whiteList = new LinkedHashSet<>();

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code != 1801678668) {
			return super.onTransact(code, data, reply, flags);
		}
		String operation = data.readString();
		String args = data.readString();
		synchronized (whiteList) {
			if ("updateWhiteList".equals(operation)) {
				whiteList.clear();
				whiteList.addAll(Arrays.asList(args.split("\n")));
				whiteList.remove("");
				reply.writeString("OK");
			} else if ("queryWhiteList".equals(operation)) {
				reply.writeString(String.join("\n", whiteList));
			} else {
				return false;
			}
		}
		return true;
	}
}
