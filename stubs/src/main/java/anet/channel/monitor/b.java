// Stand-in for the ANet network SDK's (Alibaba, not on Maven Central) network monitor (obfuscated
// name b): a plain stand-in; a() gives the one monitor, d() starts it.
package anet.channel.monitor;

public class b {
    private static final b INSTANCE = new b();

    public volatile boolean started;

    public static b a() {
        return INSTANCE;
    }

    public void d() {
        started = true;
    }
}
