// Stand-in for the Umeng one-key sign-in SDK (com.umeng.umverify), a sign-in service that cannot
// be had here: the listener that receives the token result as JSON text.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
