/*
 * An immutable, ordered list of locales with no duplicates, which also builds a comma-separated
 * string of language-country tags once, in the constructor. The constructor clones each distinct
 * input locale. The equals, hashCode, get and size methods all read that one locales array, so two
 * lists are equal only when they hold equal locales in the same order. Loading the class also
 * calls LocaleListHelper.init.
 */
package app.bundle;

import time.TimeUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public final class LocaleListCompat implements LocaleListInterface {
    /**
     * Shared by every instance built from an empty argument list.
     */
    public static final Locale[] EMPTY_LOCALES = new Locale[0];
    public final Locale[] locales;
    @NonNull
    public final String languageTags;

    // Pseudo-locales are only constructed here; their instances are not kept.
    static {
        new Locale("en", "XA");
        new Locale("ar", "XB");
        LocaleListHelper.init();
    }

    /**
     * Throws NullPointerException naming the index of the first null entry. Later duplicates, by
     * Locale.equals, are dropped, and the first occurrence keeps its position. Example: (en_US,
     * fr, en_US) gives two locales and the tags "en-US,fr", since fr has no country. Script and
     * variant are never written into the tags.
     */
    public LocaleListCompat(@NonNull Locale... list) {
        if (list.length == 0) {
            locales = EMPTY_LOCALES;
            languageTags = "";
        } else {
            ArrayList<Locale> localeList = new ArrayList<>();
            HashSet<Locale> seenLocales = new HashSet<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.length; i++) {
                Locale l = list[i];
                if (l == null) {
                    throw new NullPointerException("list[" + i + "] is null");
                }
                if (!seenLocales.contains(l)) {
                    Locale copy = (Locale) l.clone();
                    // A separator goes in before every kept locale except the first, so skipped
                    // duplicates never leave a stray comma.
                    if (!localeList.isEmpty()) {
                        stringBuilder.append(',');
                    }
                    localeList.add(copy);
                    stringBuilder.append(copy.getLanguage());
                    String country = copy.getCountry();
                    if (country != null && !country.isEmpty()) {
                        stringBuilder.append('-');
                        stringBuilder.append(copy.getCountry());
                    }
                    // The clone equals the original, so adding it to the seen set still catches
                    // later equal entries.
                    seenLocales.add(copy);
                }
            }
            locales = localeList.toArray(new Locale[0]);
            languageTags = stringBuilder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocaleListCompat)) {
            return false;
        }
        Locale[] otherLocale = ((LocaleListCompat) other).locales;
        if (locales.length != otherLocale.length) {
            return false;
        }
        for (int i = 0; i < locales.length; i++) {
            if (!locales[i].equals(otherLocale[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The same fold as Arrays.hashCode, which keeps it consistent with the order-sensitive
        // equals above.
        int result = 1;
        for (Locale locale : locales) {
            result = 31 * result + locale.hashCode();
        }
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        // Uses Locale.toString, so entries read like en_US, with an underscore, unlike the
        // hyphenated tags.
        for (int i = 0; i < locales.length; i++) {
            stringBuilder.append(locales[i]);
            if (i < locales.length - 1) {
                stringBuilder.append(',');
            }
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public Locale get(int index) {
        // Indexes out of range, negatives included, return null instead of throwing.
        if (index >= 0 && index < locales.length) {
            return locales[index];
        } else {
            return null;
        }
    }

    @Override
    public boolean isEmpty() {
        return locales.length == 0;
    }

    @Override
    public int size() {
        return locales.length;
    }

    @Override
    public String getLanguageTags() {
        return languageTags;
    }

    @Nullable
    @Override
    public Object getMetadata() {
        // No metadata is attached, so this is always null.
        return null;
    }
}
