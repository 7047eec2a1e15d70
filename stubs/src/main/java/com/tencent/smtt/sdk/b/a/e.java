// Stand-in for the X5 web SDK's (Tencent TBS; its Maven Central release has no b.a package)
// chooser item: one app that can open the file.
package com.tencent.smtt.sdk.b.a;

import android.content.pm.ResolveInfo;

public class e {
    public final ResolveInfo info;
    public final CharSequence label;

    public e(ResolveInfo info, CharSequence label) {
        this.info = info;
        this.label = label;
    }

    public ResolveInfo b() {
        return info;
    }
}
