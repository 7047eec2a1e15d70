// Stand-in: the rich-text library.
package app.text.html;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Stand-in for the rich-text library: shows HTML text in a TextView. init is called before use
 * and release when the screen goes away; this stand-in keeps the application context in between.
 * Pictures in the HTML are left out of the text.
 */
public class PrefsHelper {
    public static Context appContext;

    public final String html;

    public PrefsHelper(String html) {
        this.html = html;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static PrefsHelper formatHtml(String html) {
        return new PrefsHelper(html);
    }

    public static void release() {
        appContext = null;
    }

    public void into(TextView textView) {
        Spanned text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
        textView.setText(text);
    }
}
