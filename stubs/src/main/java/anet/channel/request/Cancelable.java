// Stand-in for the ANet network SDK's (Alibaba, not on Maven Central) cancel handle.
package anet.channel.request;

public interface Cancelable {
    void cancel();
}
