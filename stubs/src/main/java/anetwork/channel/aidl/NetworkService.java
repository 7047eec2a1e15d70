// Stand-in for the ANet network SDK's (Alibaba, not on Maven Central) network service: its binder
// is the app's NetworkServiceBinder; both of its RemoteNetwork objects make plain HTTP requests
// with HttpURLConnection.
package anetwork.channel.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.aidl.NetworkListener;
import app.network.aidl.NetworkServiceBinder;
import app.network.aidl.ParcelableConnection;
import app.network.aidl.ParcelableFuture;
import app.network.aidl.ParcelableInputStream;
import app.network.aidl.RemoteNetwork;
import app.network.stats.StatisticData;

public class NetworkService extends Service {
    public final RemoteNetwork anetNetwork = new HttpNetwork();
    public final RemoteNetwork httpNetwork = new HttpNetwork();

    @Override
    public IBinder onBind(Intent intent) {
        return new NetworkServiceBinder(this);
    }

    public static RemoteNetwork do__5(NetworkService service) {
        return service.anetNetwork;
    }

    public static RemoteNetwork if__4(NetworkService service) {
        return service.httpNetwork;
    }

    /** One request over HttpURLConnection; failures give a negative code and the error text. */
    public static NetworkResponse perform(ParcelableRequest request, StatisticData stats) {
        if (request == null || request.url == null) {
            return new NetworkResponse(-102, "no request");
        }
        long start = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod(request.method);
            connection.setConnectTimeout(request.connectTimeout);
            connection.setReadTimeout(request.readTimeout);
            connection.setInstanceFollowRedirects(request.followRedirects);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(request.body);
                out.close();
            }
            NetworkResponse response = new NetworkResponse(connection.getResponseCode(), connection.getResponseMessage());
            if (stats != null) {
                stats.oneWayTime = System.currentTimeMillis() - start;
            }
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    response.headers.put(header.getKey(), header.getValue());
                }
            }
            InputStream in = response.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            response.bytedata = body.toByteArray();
            if (stats != null) {
                stats.totalSize = response.bytedata.length;
            }
            return response;
        } catch (IOException e) {
            return new NetworkResponse(-101, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static class HttpNetwork extends RemoteNetwork.Stub {
        @Override
        public NetworkResponse syncRequest(ParcelableRequest request) {
            return perform(request, null);
        }

        @Override
        public ParcelableConnection startRequest(ParcelableRequest request) {
            StatisticData stats = new StatisticData();
            return new Connection(perform(request, stats), stats);
        }

        @Override
        public ParcelableFuture openConnection(final ParcelableRequest request, final NetworkListener listener) {
            final Future future = new Future();
            future.thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    NetworkResponse response = perform(request, null);
                    try {
                        if (!future.cancelled && listener != null) {
                            listener.onHeader(response.statusCode, new ParcelableHeader(response.statusCode, response.headers));
                            if (response.bytedata != null) {
                                int length = response.bytedata.length;
                                listener.onProgress(new DefaultProgressEvent(0, length, length, response.bytedata));
                            }
                            listener.onFinish(new DefaultFinishEvent(response.statusCode, response.desc));
                        }
                    } catch (RemoteException ignored) {
                        // the listener's process is gone
                    }
                    future.done = true;
                }
            });
            future.thread.start();
            return future;
        }
    }

    public static class Future extends ParcelableFuture.Stub {
        public volatile boolean cancelled;
        public volatile boolean done;
        public Thread thread;

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            if (done) {
                return false;
            }
            cancelled = true;
            if (mayInterruptIfRunning && thread != null) {
                thread.interrupt();
            }
            return true;
        }

        @Override
        public boolean isDone() {
            return done || cancelled;
        }
    }

    /** A finished response seen as a connection: code, headers, stats and a stream over its body. */
    public static class Connection extends ParcelableConnection.Stub {
        public final NetworkResponse response;
        public final StatisticData stats;
        public final ByteStream stream;

        public Connection(NetworkResponse response, StatisticData stats) {
            this.response = response;
            this.stats = stats;
            this.stream = new ByteStream(response.bytedata == null ? new byte[0] : response.bytedata);
        }

        @Override
        public void cancel() {
            stream.close();
        }

        @Override
        public ParcelableInputStream getInputStream() {
            return stream;
        }

        @Override
        public String getDesc() {
            return response.desc;
        }

        @Override
        public int getStatusCode() {
            return response.statusCode;
        }

        @Override
        public Map getHeaders() {
            return new HashMap<>(response.headers);
        }

        @Override
        public StatisticData getStatistics() {
            return stats;
        }
    }

    public static class ByteStream extends ParcelableInputStream.Stub {
        public final byte[] data;
        public final ByteArrayInputStream in;

        public ByteStream(byte[] data) {
            this.data = data;
            this.in = new ByteArrayInputStream(data);
        }

        @Override
        public void close() {
            in.skip(in.available());
        }

        @Override
        public int available() {
            return in.available();
        }

        @Override
        public long skip(int count) {
            return in.skip(count);
        }

        @Override
        public int read(byte[] buffer) {
            return in.read(buffer, 0, buffer.length);
        }

        @Override
        public int readBytes(byte[] buffer, int offset, int count) {
            return in.read(buffer, offset, count);
        }

        @Override
        public int readByte() {
            return in.read();
        }

        @Override
        public int length() {
            return data.length;
        }
    }
}
