package app.listeners;

import android.content.SharedPreferences;

import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.google.firebase.concurrent.UiExecutor;

import java.io.File;

/**
 * Shared stateless instance. Its c ignores the container and always returns UiExecutor.INSTANCE.
 */
public final class StringHelper {
  public static final StringHelper INSTANCE = new StringHelper();

  public final Object c(Object container) {
    return UiExecutor.INSTANCE;
  }

  public static String concatWithFile(String a, File file, String b) {
    // The file is appended in its string form, and a null file appends "null".
    return new StringBuilder(a).append(file).append(b).toString();
  }

  public static String concatFive(String s1, String s2, String s3, String s4, String s5) {
    // Null arguments appear as "null" in the result.
    return s1 + s2 + s3 + s4 + s5;
  }

  public static String appendIntAndString(StringBuilder sb, int x, String append) {
    sb.append(x);
    sb.append(append);
    return sb.toString();
  }

  public static StringBuilder newBuilderWith(String s1, String s2, String s3) {
    return new StringBuilder().append(s1).append(s2).append(s3);
  }

  /**
   * Reads key but writes s2; they may differ. For example, key holding 4 with x = 1 stores 5 under
   * s2. alt is used when key is absent.
   */
  public static void incrementPref(SharedPreferences pref, String key, int alt, int x, SharedPreferences.Editor edit, String s2) {
    edit.putInt(s2, pref.getInt(key, alt) + x).apply();
  }

  public static void logWithCount(String prefix, int count, String log) {
    Log.d(log, prefix + count);
  }

  public static void appendAndTrack(StringBuilder sb, MaxAdListener maxAdListener, String s2) {
    sb.append(maxAdListener);
    Log.d(s2, sb.toString());
  }

  /**
   * Int arithmetic wraps silently on overflow. For example, hash 10, offset 2, seed 31 gives 372.
   */
  public static int hashMix(String input, int offset, int seed) {
    return (input.hashCode() + offset) * seed;
  }

}
