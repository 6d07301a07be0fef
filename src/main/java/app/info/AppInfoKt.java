/*
 * Supplies app identity values. Two fixed numeric strings are computed from arithmetic. The
 * installed package's version name and version code are read through the application's
 * PackageManager, and a failed lookup returns an empty string or 0.
 */
package app.info;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.pelsalio.chuanqirensheng.application.GameApp;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

/**
 * AppInfoKt
 *
 * @desc  应用信息
 */
public final class AppInfoKt {

    /**
     * 由计算表达式得到的数字，以字符串返回
     */
    @NotNull
    public static String getShortNumericId() {
        // Multiplies 2 to the 12th power by the constant, rounds to the nearest long, and returns
        // the decimal digits.
        return String.valueOf(MathKt.roundToLong(Math.pow(2.0, 12) * 8.539734222673566));
    }

    /**
     * 获取版本名称
     *
     * @return 版本名称 (例如: "1.0.0")
     */
    @NotNull
    public static String getVersionName() {
        try {
            PackageInfo packageInfo = GameApp.Companion.getInstance().getPackageManager()
                    .getPackageInfo(GameApp.Companion.getInstance().getPackageName(), 0);
            // A package with no versionName yields an empty string instead of null, which keeps
            // the @NotNull return.
            return packageInfo.versionName != null ? packageInfo.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public static int getVersionCode() {
        try {
            PackageInfo packageInfo = GameApp.Companion.getInstance().getPackageManager()
                    .getPackageInfo(GameApp.Companion.getInstance().getPackageName(), 0);
            // The long version code is narrowed to int, so a value above Integer.MAX_VALUE keeps
            // only its low 32 bits.
            return (int) PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 由计算表达式得到的数字，以字符串返回
     */
    @NotNull
    public static String getLongNumericId() {
        // Scales the constant by 10 to the 16th power and rounds. At about 5.9e16 the result fits
        // well inside the long range.
        return String.valueOf(MathKt.roundToLong(Math.pow(10.0, 16) * 5.859874482048838));
    }
}
