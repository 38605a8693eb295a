/*
 * Static helpers for fragments, strings and logging: fetching the activity-scoped ViewModel
 * factory and store for a fragment, building strings and StringBuilders, writing warnings and
 * debug lines to the Android log, and reading a LiveData value that must be present. The helpers
 * share no state. The ones that take a StringBuilder append to it, so the caller's builder is
 * changed as well as returned from or logged.
 */
package app.util.fragment;

import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class FragmentUtils {

    /**
     * requireActivity throws if the fragment is not attached. The two name strings serve only as
     * the messages handed to the Kotlin null checks. Because the activity's own factory and store
     * are returned, ViewModels obtained through them are shared by every fragment of that
     * activity.
     */
    public static ViewModelProvider.Factory getViewModelFactory(Fragment fragment, String parameterName, String methodName) {
        ComponentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, parameterName);
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, methodName);
        return factory;
    }

    public static ViewModelStore getViewModelStore(Fragment fragment, String parameterName, String methodName) {
        ComponentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, parameterName);
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, methodName);
        return store;
    }

    /**
     * Appends to the caller's builder and returns its whole content. For example, a builder
     * holding "Page " with 3 and " of 5" returns "Page 3 of 5".
     */
    public static String buildWithInt(StringBuilder builder, int intVal, String suffix) {
        builder.append(intVal);
        builder.append(suffix);
        return builder.toString();
    }

    public static String buildWithStrings(StringBuilder builder, String s1, String s2) {
        builder.append(s1);
        builder.append(s2);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderWithIntAndString(String s1, int intVal, String s2) {
        return new StringBuilder().append(s1).append(intVal).append(s2);
    }

    public static StringBuilder newBuilderWithStrings(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    /**
     * Joins the message and the number with no separator, so "code=" and 7 logs "code=7" under the
     * given tag.
     */
    public static void logWarningWithInt(String msg, int intVal, String tag) {
        Log.w(tag, msg + intVal);
    }

    public static void logWarning(String msg1, String msg2, String tag) {
        Log.w(tag, msg1 + msg2);
    }

    public static void logFragmentDebug(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * Throws NullPointerException from the Kotlin check when the LiveData holds no value yet, so
     * call it only once a value has been set.
     */
    public static Object requireLiveDataValue(MutableLiveData liveData, String errorMessage) {
        Object value = liveData.getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, errorMessage);
        return value;
    }

    /**
     * The appended text starts with a space, then lists the view, its adapter, its layout manager
     * and its context through toString; a missing adapter or layout manager prints as "null".
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String concatWithInt(String str, int intVal) {
        return str + intVal;
    }

    public static String concatWithLong(String str, long longVal) {
        return str + longVal;
    }

    public static String concatWithFragment(String s1, Fragment fragment, String suffix) {
        return s1 + fragment + suffix;
    }

    /**
     * Through string concatenation, a null obj becomes "null". The binder mapper uses this helper
     * to put the received tag into its error messages.
     */
    public static String concatWithObject(String str, Object obj) {
        return str + obj;
    }

    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }
}
