/*
 * pingTask wraps the whole test in one Observable that runs on the io scheduler and emits no
 * items, reporting only through EventBus and ending with onComplete or onError. Ping, download and
 * upload run in order on one thread, and each phase writes its result into a field. post copies
 * all three fields into a new InternetSpeedModel for each message, so later messages also carry
 * the earlier phases' results. Disposing stops the loops at their next check and disconnects the
 * last connection opened, which is why connection is kept.
 */
package com.zalnovio.wjqwe.spd;

import android.content.Context;

import androidx.core.util.Pair;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

// Measures ping, then download, then upload against the speed-test server of R.string.speed_test_server,
// posting 8001 ping progress, 8002 download and 8005 upload progress, 8003 each phase's result, 8004 an error.
public class InternetSpeedScanner {

    /**
     * Five ping requests give progress steps of 20 percent.
     */
    private static final int PING_COUNT = 5;
    /**
     * 8 MiB, which is 8,388,608 bytes, requested through the size query parameter and checked
     * again after reading.
     */
    private static final long DOWNLOAD_SIZE = 8L * 1024 * 1024;
    private static final int UPLOAD_SIZE = 4 * 1024 * 1024;
    /**
     * 100,000,000 ns is 100 ms between progress posts, so there are at most about ten per second.
     */
    private static final long PROGRESS_INTERVAL_NS = 100_000_000L;
    /**
     * Applies both to connecting and to each read, and a longer stall raises
     * SocketTimeoutException, which is an IOException and is reported as 8004.
     */
    private static final int TIMEOUT_MS = 5000;

    private final String server;
    private final EventBus bus;
    /**
     * volatile because disconnect reads it on the thread that disposes, while the test thread
     * writes it.
     */
    private volatile HttpURLConnection connection;
    /**
     * ping, download and upload are written and read only by the single thread running the test.
     */
    private float ping;
    private double download;
    private double upload;

    public InternetSpeedScanner(Context context) {
        this(context, EventBus.getDefault());
    }

    public InternetSpeedScanner(Context context, EventBus bus) {
        String url = context.getString(R.string.speed_test_server);
        // One trailing "/" is dropped, so appending "/ping" gives no double slash. A value ending
        // in two slashes still keeps one.
        this.server = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.bus = bus;
    }

    public Observable<Void> pingTask() {
        return Observable.<Void>create(emitter -> {
            // The cancellable is registered before any request, so disposal at any point
            // disconnects whatever connection is open.
            emitter.setCancellable(this::disconnect);
            // The phase is tracked so that an error message names the phase that failed.
            SpeedTestType phase = SpeedTestType.PING;
            try {
                ping(emitter);
                // If the emitter is disposed after a phase, the test ends quietly, with no result
                // message and no completion.
                if (emitter.isDisposed()) return;
                post(8003, phase.getId());
                phase = SpeedTestType.DOWNLOAD;
                download(emitter);
                if (emitter.isDisposed()) return;
                post(8003, phase.getId());
                phase = SpeedTestType.UPLOAD;
                upload(emitter);
                if (emitter.isDisposed()) return;
                post(8003, phase.getId());
                emitter.onComplete();
            } catch (IOException e) {
                // An IOException after disposal, such as one caused by the disconnect, is dropped
                // without posting 8004. Exceptions other than IOException skip this block and its
                // 8004 message.
                if (emitter.isDisposed()) return;
                // An exception with a message becomes "ClassName: message", so the failure from
                // check reads "IOException: HTTP 503 from ..."; without a message, toString() is
                // used.
                String error = e.getMessage() != null ? e.getClass().getSimpleName() + ": " + e.getMessage() : e.toString();
                bus.post(new EventBusMessage<>(8004, new Pair<>(phase.getId(), error)));
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Each round times opening /ping, its status check and reading the whole body. Dividing
     * nanoseconds by 100,000, rounding and dividing by 10 keeps tenths of a ms, so 23,456,789 ns
     * becomes 23.5 ms. ping is the running mean rounded the same way: rounds of 23.5 and 30.1 give
     * 53.6 / 2 = 26.8. Message 8001 carries i * 100 / 5 percent (20, 40 and so on up to 100) and
     * that round's ms.
     */
    private void ping(ObservableEmitter<Void> emitter) throws IOException {
        float total = 0;
        // Disposal is checked before each round, so a cancel stops the rounds early.
        for (int i = 1; i <= PING_COUNT && !emitter.isDisposed(); i++) {
            long start = System.nanoTime();
            HttpURLConnection conn = open("/ping");
            readAll(conn, emitter, 0, 0);
            float ms = Math.round((System.nanoTime() - start) / 100_000f) / 10f;
            total += ms;
            ping = Math.round(total / i * 10) / 10f;
            bus.post(new EventBusMessage<>(8001, new Pair<>(i * 100 / PING_COUNT, ms)));
        }
    }

    /**
     * Any body shorter than DOWNLOAD_SIZE makes readAll throw, which fails this phase.
     */
    private void download(ObservableEmitter<Void> emitter) throws IOException {
        HttpURLConnection conn = open("/download?size=" + DOWNLOAD_SIZE);
        readAll(conn, emitter, DOWNLOAD_SIZE, 8002);
    }

    /**
     * Builds its own POST instead of using open, because open calls check, which would send the
     * request before any body is written. Timing starts before getOutputStream, so connecting
     * counts toward the upload speed, while download timing starts only after the response status
     * has arrived.
     */
    private void upload(ObservableEmitter<Void> emitter) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(server + "/upload").openConnection();
        connection = conn;
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        // The body is streamed in chunks under a declared length of 4,194,304 bytes instead of
        // being buffered whole in memory.
        conn.setFixedLengthStreamingMode(UPLOAD_SIZE);
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        // A fresh array of zero bytes, and 4 MiB / 16 KiB = 256 writes fill the declared length.
        byte[] buffer = new byte[16 * 1024];
        long start = System.nanoTime();
        long lastPost = start;
        int sent = 0;
        try (OutputStream out = conn.getOutputStream()) {
            while (sent < UPLOAD_SIZE && !emitter.isDisposed()) {
                int n = Math.min(buffer.length, UPLOAD_SIZE - sent);
                out.write(buffer, 0, n);
                sent += n;
                long now = System.nanoTime();
                if (now - lastPost >= PROGRESS_INTERVAL_NS) {
                    lastPost = now;
                    upload = speed(sent, start, now);
                    // With 1,048,576 bytes sent the progress is 25 percent.
                    post(8005, (int) (sent * 100L / UPLOAD_SIZE));
                }
            }
        }
        // If the emitter was disposed during the writes, the status check and the reply are
        // skipped.
        if (emitter.isDisposed()) return;
        // getResponseCode completes the request, and any status other than 200 throws.
        check(conn);
        // The reply is read with type 0, so it neither posts progress nor touches download.
        readAll(conn, emitter, 0, 0);
        // The final speed also counts the wait for and reading of the server's reply.
        upload = speed(sent, start, System.nanoTime());
        post(8005, 100);
    }

    /**
     * The connection is recorded before any network step so that disconnect can reach it. check
     * then sends the request and fails on any status other than 200 before the body is read.
     * Caching is turned off so that each ping and download goes to the network.
     */
    private HttpURLConnection open(String path) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(server + path).openConnection();
        connection = conn;
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setUseCaches(false);
        check(conn);
        return conn;
    }

    private void check(HttpURLConnection conn) throws IOException {
        // Blocks until the status line arrives, and a 404 becomes "HTTP 404 from" followed by the
        // URL.
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code + " from " + conn.getURL());
        }
    }

    // Reads the body; with a progress type, posts the download speed while reading.
    private void readAll(HttpURLConnection conn, ObservableEmitter<Void> emitter, long expected, int progressType) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        long start = System.nanoTime();
        long lastPost = start;
        long read = 0;
        try (InputStream in = conn.getInputStream()) {
            int n;
            // Disposal is checked before each read; a read already blocked in the socket ends only
            // through disconnect or the read timeout.
            while (!emitter.isDisposed() && (n = in.read(buffer)) != -1) {
                read += n;
                long now = System.nanoTime();
                // Type 0, used for ping and the upload reply, means no progress and no speed
                // update.
                if (progressType != 0 && now - lastPost >= PROGRESS_INTERVAL_NS) {
                    lastPost = now;
                    download = speed(read, start, now);
                    // Only download passes a progress type, always with expected equal to
                    // DOWNLOAD_SIZE, so the divisor is non-zero. 2,097,152 of 8,388,608 bytes
                    // gives 25.
                    post(progressType, (int) (read * 100 / expected));
                }
            }
        }
        if (progressType != 0 && !emitter.isDisposed()) {
            // A short body is an error, while a body at least as long as expected is accepted.
            if (read < expected) {
                throw new IOException("Download ended after " + read + " of " + expected + " bytes");
            }
            download = speed(read, start, System.nanoTime());
            post(progressType, 100);
        }
    }

    /**
     * Bytes per second equals bytes × 1e9 / elapsed ns, so 8,388,608 bytes in 2,000,000,000 ns
     * gives 4,194,304. Math.max(1, …) avoids dividing by zero when both readings are the same.
     */
    private static double speed(long bytes, long startNs, long nowNs) {
        return bytes * 1_000_000_000d / Math.max(1, nowNs - startNs);
    }

    /**
     * first is a percent or a phase id, depending on type. Each message gets its own model, so a
     * subscriber may keep it.
     */
    private void post(int type, int first) {
        InternetSpeedModel model = new InternetSpeedModel();
        model.setPingProgress(ping);
        model.setDownloadSpeed(download);
        model.setUploadSpeed(upload);
        bus.post(new EventBusMessage<>(type, new Pair<>(first, model)));
    }

    /**
     * The field is read once into a local. The disconnect is moved onto an io thread so that
     * disposing from the main thread does no socket work there.
     */
    private void disconnect() {
        HttpURLConnection conn = connection;
        if (conn != null) {
            Schedulers.io().scheduleDirect(conn::disconnect);
        }
    }
}
