/*
 * Reports whether a named package is installed by asking the PackageManager for its PackageInfo.
 * Any failure is turned into a not-installed answer.
 */
package app.payment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core3.PackageFlags;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import ru.rustore.sdk.pay.model.PackageName;

public final class PackageChecker {
    /**
     * Taken from the Context once by the first constructor, or injected directly by the second.
     */
    public final PackageManager packageManager;

    public PackageChecker(Context context) {
        PackageManager packageManager;
        packageManager = context.getPackageManager();
        this.packageManager = packageManager;
    }

    /**
     * On API 33 and above, the PackageInfoFlags overload is used with flags from PackageFlags;
     * below that, the int overload is used with 0. A missing package makes getPackageInfo throw
     * NameNotFoundException, which the catch records as a Failure.
     */
    public InstallationStatus isPackageInstalled(PackageName packageName) {
        Object result;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            PackageManager packageManager = this.packageManager;
            PackageInfo packageInfo = sdkInt >= 33 ? packageManager.getPackageInfo(packageName.getValue(), PackageFlags.packageInfoFlags()) : packageManager.getPackageInfo(packageName.getValue(), 0);
            result = new InstallationStatus(packageInfo != null);
        } catch (Throwable th2) {
            result = ResultKt.createFailure(th2);
        }
        // Any Failure, not just a missing package, yields InstallationStatus(false). Only a
        // successful lookup with a non-null PackageInfo yields true.
        InstallationStatus fallback = new InstallationStatus(false);
        return (InstallationStatus) (result instanceof Failure ? fallback : result);
    }

    public PackageChecker(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
