/*
 * Groups stateless static helpers: arithmetic mappings, string building on caller-owned
 * StringBuilders, and thin wrappers over Android calls for resources, data binding, view tags,
 * preferences and display metrics. No method keeps state, so each result depends only on the
 * arguments, several of which are mutated in place.
 */
package app.util;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.mob.tools.network.KVPair;
import com.mob.tools.utils.Hashon;

import app.ui.listener.ButtonClickListener;

import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    /**
     * Linear remap that subtracts the start, scales, then shifts; value 5, start 2, scale 3,
     * offset 1 gives (5-2)*3+1 = 10.
     */
    public static double mapRange(double value, double start, double scale, double baseOffset) {
        return (value - start) * scale + baseOffset;
    }

    /**
     * Float division by a zero divisor yields Infinity or NaN rather than throwing; t1 -3, t2 1,
     * divisor 4 gives |-2|/4 = 0.5.
     */
    public static float normalizeSum(float t1, float t2, float divisor) {
        return Math.abs(t1 + t2) / divisor;
    }

    public static float mapRangeFloat(float value, float start, float scale, float baseOffset) {
        return (value - start) * scale + baseOffset;
    }

    /**
     * The sum wraps on int overflow, and rotateLeft uses only the low five bits of the distance,
     * so bits 33 acts like 1; 1+2+3 = 6 rotated by 1 gives 12.
     */
    public static int rotateHash(int h1, int h2, int h3, int bits) {
        return Integer.rotateLeft(h1 + h2 + h3, bits);
    }

    /**
     * The package name comes from the view's context while the lookup uses the passed Resources;
     * getIdentifier returns 0 when no such resource exists.
     */
    public static int getResourceId(View view, Resources resources, String name, String defType) {
        String packageName = view.getContext().getPackageName();
        return resources.getIdentifier(name, defType, packageName);
    }

    public static ViewDataBinding inflateBinding(ViewGroup parent, int layout, ViewGroup rootView, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return DataBindingUtil.inflate(inflater, layout, rootView, attachToRoot);
    }

    /**
     * The tag key must be an app resource id or setTag throws; the returned listener is not
     * attached to the view, so the caller must register it.
     */
    public static ButtonClickListener bindHolder(View v, int objectId, Object object, ButtonClickListener.ClickCallback callback, int position) {
        v.setTag(objectId, object);
        return new ButtonClickListener(callback, position);
    }

    /**
     * Counts from the end: value 1 returns the last element, while 0 or a value above the size
     * throws IndexOutOfBoundsException.
     */
    public static Object fromEnd(List list, int value) {
        return list.get(list.size() - value);
    }

    public static String appendElapsed(long startTime, StringBuilder sb) {
        sb.append(System.currentTimeMillis() - startTime);
        return sb.toString();
    }

    public static String appendExceptionLabel(RecyclerView e, StringBuilder sb) {
        sb.append(" " + e + ", adapter:" + e.getAdapter() + ", layout:" + e.getLayoutManager() + ", context:" + e.getContext());
        return sb.toString();
    }

    /**
     * Writes the simple name twice; for String with prefix "-" and suffix "!" it appends
     * "String-String!".
     */
    public static String appendClassPair(Class<?> cls, StringBuilder sb, String prefix, String suffix) {
        sb.append(cls.getSimpleName());
        sb.append(prefix);
        sb.append(cls.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendClassName(Object obj, StringBuilder sb) {
        sb.append(obj.getClass().getName());
        return sb.toString();
    }

    public static String concatInt(String s, int value) {
        return s + value;
    }

    public static String concatIntBetween(String s, int value, String suffix) {
        return s + value + suffix;
    }

    public static String concatLong(String s, long value) {
        return s + value;
    }

    public static String concatObject(String s, Object obj) {
        return s + obj;
    }

    public static String concatObjectBetween(String s, Object obj, String suffix) {
        return s + obj + suffix;
    }

    public static String concatStrings(String s, String suffix) {
        return s + suffix;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Like the other append helpers, this mutates the caller's builder and returns its whole text,
     * including anything appended before the call.
     */
    public static String appendIntChar(StringBuilder s, int value, char c) {
        s.append(value);
        s.append(c);
        return s.toString();
    }

    public static String appendIntString(StringBuilder s, int value, String suffix) {
        s.append(value);
        s.append(suffix);
        return s.toString();
    }

    public static String appendObjectChar(StringBuilder s, Object obj, char c) {
        s.append(obj);
        s.append(c);
        return s.toString();
    }

    public static String appendObjectString(StringBuilder s, Object obj, String suffix) {
        s.append(obj);
        s.append(suffix);
        return s.toString();
    }

    public static String appendStrings(StringBuilder s, String prefix, String suffix) {
        s.append(prefix);
        s.append(suffix);
        return s.toString();
    }

    public static String toJson(HashMap map) {
        return new Hashon().fromHashMap(map);
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String msg) {
        builder.append(parser.getPositionDescription());
        builder.append(msg);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String msg) {
        return new StringBuilder().append(msg);
    }

    /**
     * Arguments are appended in order, so ("a", 1, "b", 2, "c") builds "a1b2c".
     */
    public static StringBuilder buildString(String s1, int value1, String s2, int value2, String s3) {
        return new StringBuilder().append(s1).append(value1).append(s2).append(value2).append(s3);
    }

    /**
     * The returned builder is new and empty; it carries nothing from the two puts.
     */
    public static StringBuilder putPairs(Provider provider, Object key1, Object value1, Object key2, Object value2) {
        provider.put(key1, value1);
        provider.put(key2, value2);
        return new StringBuilder();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background,
     * without reporting failure.
     */
    public static void putIntPref(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Fills the caller's metrics object in place; the fragment must be attached, since getActivity
     * returns null otherwise.
     */
    public static void getDisplayMetrics(Fragment fragment, DisplayMetrics dimens) {
        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dimens);
    }

    public static void addPair(String name, Object value, ArrayList list) {
        list.add(new KVPair(name, value));
    }

    public static void appendSeparated(StringBuilder s, String prefix, char c, String suffix) {
        s.append(prefix);
        s.append(c);
        s.append(suffix);
    }

    /**
     * The stored value is the builder's full text, so any earlier content in the builder is stored
     * along with the two appended strings.
     */
    public static void appendAndPut(StringBuilder s, String value, String item, Provider provider, Object key) {
        s.append(value);
        s.append(item);
        provider.put(key, s.toString());
    }

    public static void appendSize(List list, StringBuilder sb) {
        sb.append(list.size());
        sb.toString();
    }

    public static void appendSizeWith(List list, StringBuilder sb, String msg) {
        sb.append(list.size());
        sb.append(msg);
    }

    /**
     * Int arithmetic wraps on overflow; 2, 3, 4, 5 gives 2*3+4+5 = 15.
     */
    public static int multiplyAdd(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    public static StringBuilder joinIntBuilder(String s, int value, String suffix) {
        return new StringBuilder().append(s).append(value).append(suffix);
    }

    public static StringBuilder joinObjectBuilder(String s, Object obj, String suffix) {
        return new StringBuilder().append(s).append(obj).append(suffix);
    }

    public static StringBuilder joinStringBuilder(String s, String suffix) {
        return new StringBuilder().append(s).append(suffix);
    }

    public static void discardConcatInt(String s, int value) {
        String ignored = s + value;
    }

    public static void discardConcatObject(String s, Object obj) {
        String ignored = s + obj;
    }

    /**
     * Integer division truncates toward zero and a zero d throws ArithmeticException; 2, 3, 20, 4
     * gives (20-6)/4 = 3.
     */
    public static int divideDiff(int a, int b, int c, int d) {
        return (c - a * b) / d;
    }

    public static void discardConcatThree(String a, Object b, String c) {
        String ignored = a + b + c;
    }

    public static void discardConcatStrings(String a, String b) {
        String ignored = a + b;
    }
}
