/*
 * A runnable task that RequestController can also cancel through cancelRequest.
 */
package app.request.future;

import anet.channel.request.Cancelable;

public interface RequestTask extends Cancelable, Runnable {
}
