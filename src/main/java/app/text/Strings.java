/*
 * Static helpers that build strings with StringBuilder or +, plus a few small utilities: a linear
 * rescale, a spinner-item logger, a Parcel reader for an IObjectWrapper, and a helper that logs an
 * error and returns a new RemoteException. The methods share no state. Those that take a caller's
 * StringBuilder append to it and leave the text there, so results include whatever it held before.
 */
package app.text;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class Strings {
    /**
     * The capacity is only an initial size hint; appending past it grows the builder. Example:
     * (16, "a", 1, "b", 2) returns a builder holding "a1b2".
     */
    public static StringBuilder newBuilderMixed(int cap, String s, int i, String t, int j) {
        return new StringBuilder(cap)
            .append(s)
            .append(i)
            .append(t)
            .append(j);
    }

    public static String buildIntString(int cap, String s, int i) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(s).append(i);
        return sb.toString();
    }

    public static String buildMixed(int cap, String s, int i, String t, int j) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(s).append(i).append(t).append(j);
        return sb.toString();
    }

    /**
     * Changes the caller's builder and returns nothing, unlike buildQuad, which also returns the
     * full contents.
     */
    public static void appendQuad(StringBuilder sb, String p, String q, String r, String s) {
        sb.append(p).append(q).append(r).append(s);
    }

    public static String buildQuad(StringBuilder sb, String p, String q, String r, String s) {
        sb.append(p).append(q).append(r).append(s);
        return sb.toString();
    }

    public static String buildLongMix(int cap, String s, long l, String t) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(s).append(l).append(t);
        return sb.toString();
    }

    public static String appendPair(StringBuilder b, String p, String q) {
        b.append(p);
        b.append(q);
        return b.toString();
    }

    public static String appendTriple(StringBuilder b, String p, String q, String r) {
        b.append(p);
        b.append(q);
        b.append(r);
        return b.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Moves v from an origin at base to one at offset, scaled in between: v=5, base=2, scale=10,
     * offset=1 gives (5-2)*10+1 = 31.
     */
    public static float scaleValue(float v, float base, float scale, float offset) {
        return (v - base) * scale + offset;
    }

    /**
     * Appends the item at position in its string form, so a null item appends "null". It then logs
     * the whole builder at error level under tag.
     */
    public static void logSpinnerItem(Spinner spinner, int position, StringBuilder builder, String tag){
        builder.append(spinner.getItemAtPosition(position));
        Log.e(tag, builder.toString());
    }

    /**
     * Plain int addition, so a total past Integer.MAX_VALUE wraps to a negative number.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }
    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    public static void appendLong(StringBuilder b, String prefix, long l, String suffix) {
        b.append(prefix);
        b.append(l);
        b.append(suffix);
    }

    /**
     * The fragment is joined through its toString; a null fragment becomes the text "null".
     */
    public static String concatWithFragment(String a, Fragment c, String d) { return a + c + d; }

    /**
     * Logs through app.util.Utils.logError, then returns rather than throws the exception, so the
     * caller must throw it. The new RemoteException carries neither err nor th.
     */
    public static RemoteException remoteError(String err, Throwable th) {
        app.util.Utils.logError(err, th);
        return new RemoteException();
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IBinder strongBinder = parcel.readStrongBinder();
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(strongBinder);
        // Recycles the parcel after reading, so the caller must not use it again.
        parcel.recycle();
        return wrapper;
    }

    public static String concatPair(String a, String b) { return a + b; }
}
