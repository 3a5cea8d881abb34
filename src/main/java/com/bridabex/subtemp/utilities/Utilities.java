/*
 * Static helpers and a few instance methods, the latter reached through the single getUtilities()
 * object. They give app and device facts from the package manager, resources and Build fields,
 * list and string checks, Celsius and Fahrenheit conversion, and locale-aware number texts.
 * getTemperatureForDisplay takes Celsius, converts it with toFahrenheit when the scale asks for
 * it, then formats it with one decimal through localeDecimalFormatter.
 */
package com.bridabex.subtemp.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.bridabex.subtemp.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/** App and device information, number and temperature texts, keyboard handling. */
public class Utilities {
    private static final Utilities utilities = new Utilities();

    public static Utilities getUtilities() {
        return utilities;
    }

    // App information

    public String getAppName(Context context) {
        return context.getString(R.string.app_name);
    }

    @Nullable
    private static PackageInfo packageInfo(Context context) {
        try {
            // A package that cannot be found yields null, which the version getters turn into an
            // empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // The long code keeps versionCodeMajor in its upper 32 bits and versionCode in the lower
        // bits. With no major part it equals versionCode, e.g. "42".
        return info == null ? "" : String.valueOf(info.getLongVersionCode());
    }

    public String getCompany(Context context) {
        return context.getString(R.string.company_name);
    }

    public String getPatentNumber(Context context) {
        return context.getString(R.string.patent_number);
    }

    // Device information

    /** "Manufacturer Model" (the model alone when it already starts with the manufacturer). */
    public String getDeviceName(boolean capitalize) {
        // Manufacturer "Google" and model "Pixel 7" give "Google Pixel 7", while a model "Google
        // Pixel" stays as it is. The prefix check is case-sensitive.
        String name = Build.MODEL.startsWith(Build.MANUFACTURER) ? Build.MODEL : Build.MANUFACTURER + " " + Build.MODEL;
        return capitalize && !name.isEmpty() ? Character.toUpperCase(name.charAt(0)) + name.substring(1) : name;
    }

    public String deviceModel() {
        return Build.MODEL;
    }

    public String deviceLocalizedModel() {
        return Build.DEVICE;
    }

    public String deviceSystemName() {
        return "Android";
    }

    public String deviceSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    // Checks

    public boolean stringIsNotNullOrEmpty(@Nullable String text) {
        return !TextUtils.isEmpty(text);
    }

    /** Same elements, in any order. */
    public <T> boolean listsEqual(List<T> first, List<T> second) {
        // Equal sizes plus containment both ways compare the lists as sets, so duplicate counts
        // are not checked. For example, [a, a, b] counts as equal to [a, b, b].
        return first.size() == second.size() && first.containsAll(second) && second.containsAll(first);
    }

    public static void Assert(boolean condition, String message) {
        if (!condition) throw new AssertionError(message);
    }

    // Numbers and temperatures

    public static float toCelsius(float fahrenheit) {
        // For example, 71.6 °F gives (71.6 − 32) × 5 / 9 = 22.0 °C.
        return (fahrenheit - 32f) * 5f / 9f;
    }

    public static float toFahrenheit(float celsius) {
        return celsius * 9f / 5f + 32f;
    }

    /** The bits of a 16-bit reading inverted (two's complement magnitude is this plus one). */
    public static int unsignedComplement(int value) {
        // For example, 0xFFFE (−2 in 16 bits) gives 0x0001, one less than the magnitude 2. The
        // mask drops the upper bits that ~ sets in an int.
        return ~value & 0xFFFF;
    }

    public static String localeDecimalFormatter(float value, int decimalPlaces) {
        return localeDecimalFormatter(value, decimalPlaces, Locale.getDefault());
    }

    /** The value rounded to decimalPlaces, always with that many decimals, in the locale's digits. */
    public static String localeDecimalFormatter(float value, int decimalPlaces, Locale locale) {
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        // With grouping off there are no thousands separators. Equal minimum and maximum fraction
        // digits fix the decimals, so 3.14159 with 2 places gives "3.14", and 3 gives "3.00", or
        // "3,00" in a German locale.
        format.setGroupingUsed(false);
        format.setMinimumFractionDigits(decimalPlaces);
        format.setMaximumFractionDigits(decimalPlaces);
        return format.format(value);
    }

    /** A Celsius value shown in the scale, e.g. "71.6°F". */
    public static String getTemperatureForDisplay(float celsius, TemperatureScale scale, Context context) {
        float value = scale == TemperatureScale.fahrenheit ? toFahrenheit(celsius) : celsius;
        return localeDecimalFormatter(value, 1) + scale.stringwithDeg();
    }

    public static String getSanitizerConcentrationForDisplayWithUnit(float ppm) {
        return localeDecimalFormatter(ppm, 0) + " ppm";
    }

    /** The drawable name of a sensor battery at a level of 0, 20, 40, 60, 80 or 100. */
    public static String getSenseBatteryImageNameForLevel(int level) {
        return "ic_battery_level_" + level;
    }

    public static void dismissKeyboard(@Nullable Activity activity, @Nullable View view) {
        if (activity == null) return;
        // Without a view, the focused view's window token is used. If nothing has focus, the call
        // ends.
        View target = view != null ? view : activity.getCurrentFocus();
        if (target == null) return;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
