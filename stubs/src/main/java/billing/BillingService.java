// Stand-in for the payment providers behind the pay screen (WeChat Pay, Alipay, JD Pay), a
// billing service that cannot be had here. It answers "unpaid" to every payment; only a test's
// own call to approve(orderNum) makes the next payment of that order succeed. The providers' side
// query, isPaid(orderNum), is what the app's server asks before it marks an order paid.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class BillingService {
    public static final int CHANNEL_WECHAT = 1;
    public static final int CHANNEL_ALIPAY = 2;
    public static final int CHANNEL_JD = 3;

    /** The result of one payment, on the main thread. */
    public interface PayListener {
        void onPayResult(String orderNum, boolean paid, String message);
    }

    private static final Set<String> approved = new HashSet<>();
    private static final Set<String> paid = new HashSet<>();

    private BillingService() {
    }

    /** Test only: the next payment of this order goes through. */
    public static synchronized void approve(String orderNum) {
        approved.add(orderNum);
    }

    /** Forgets every approval and payment. */
    public static synchronized void reset() {
        approved.clear();
        paid.clear();
    }

    /** The providers' side: whether a payment of this order went through. */
    public static synchronized boolean isPaid(String orderNum) {
        return paid.contains(orderNum);
    }

    public static void pay(Activity activity, final int channel, final String orderNum, String price,
                           final PayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean done;
                synchronized (BillingService.class) {
                    done = approved.remove(orderNum);
                    if (done) {
                        paid.add(orderNum);
                    }
                }
                listener.onPayResult(orderNum, done, done ? "支付成功" : "支付未完成");
            }
        });
    }
}
