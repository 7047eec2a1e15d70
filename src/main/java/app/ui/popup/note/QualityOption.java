/*
 * Holds the display label for one quality code. The create method fills it from QualityLanguage's
 * MTS lookup or its SaaS lookup, depending on the source flag.
 */
package app.ui.popup.note;

import android.content.Context;

import com.aliyun.vodplayer.utils.QualityLanguage;

public class QualityOption {
    public String language;

    /**
     * Only the label is stored; the code passed as value is not kept.
     */
    public QualityOption(String value, String language) {
        this.language = language;
    }

    public static QualityOption create(Context context, String value, boolean mtsSource) {
        if (mtsSource) {
            String language = QualityLanguage.getMtsLanguage(context, value);
            return new QualityOption(value, language);
        } else {
            String language = QualityLanguage.getSaasLanguage(context, value);
            return new QualityOption(value, language);
        }
    }

    public String getLanguage() {
        return language;
    }
}
