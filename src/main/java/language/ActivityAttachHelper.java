package language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language: its index in the language pickers (PwdLoginActivity, MyCenterFragment) is
 * stored, and attach applies it to a context's resources.
 */
public class ActivityAttachHelper {

    public static final String PREFS_NAME = "Language";
    public static final String LANGUAGE_KEY = "LanguageIndex";

    /**
     * In the pickers' order: 中文, English, Français, Español, Русский язык, العربية.
     */
    public static final Locale[] LOCALES = {
            Locale.SIMPLIFIED_CHINESE,
            Locale.ENGLISH,
            Locale.FRENCH,
            new Locale("es"),
            new Locale("ru"),
            new Locale("ar")
    };

    /**
     * An index never stored reads as 0 (中文).
     */
    public static int getLanguageIndex(Context context) {
        return prefs(context).getInt(LANGUAGE_KEY, 0);
    }

    public static void setLanguage(int index, Context context) {
        prefs(context).edit().putInt(LANGUAGE_KEY, index).commit();
        attach(context);
    }

    public static Locale getLocale(Context context) {
        return LOCALES[getLanguageIndex(context)];
    }

    /**
     * Sets the stored language on the context's resources, so the strings loaded from it after
     * this call are in that language.
     */
    public static void attach(Context context) {
        Locale locale = getLocale(context);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
