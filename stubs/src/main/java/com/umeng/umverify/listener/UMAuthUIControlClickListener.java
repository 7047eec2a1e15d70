// Stand-in for the Umeng one-key sign-in SDK (com.umeng.umverify): the listener for clicks on the
// SDK's authorization page (700000 back, 700001 switch account, 700002 login button...).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
