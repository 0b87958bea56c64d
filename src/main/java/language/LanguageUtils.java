package language;

import android.content.Context;

/**
 * The stored app language as a language code ("zh", "en" ...), for the "Lang" request header.
 */
public class LanguageUtils {

    public static String getLanguage(Context context) {
        return ActivityAttachHelper.getLocale(context).getLanguage();
    }
}
