/*
 * One Runnable type carries many unrelated deferred calls. The integer opId fixed at construction
 * picks the call, and run casts the two stored Object fields to the types that case expects, so a
 * mismatch between opId and the stored objects shows up as a ClassCastException when run executes.
 * Case 27 runs handshake, which brings up an io.grpc.okhttp transport over its socket in a set
 * order: the socket handshake, then the writer chain, then the connection preface and settings,
 * then optional keepalive, idle and max-age timers, and last a frame reader handed to the
 * transport's executor.
 */
package app.dispatch2;

import android.content.Context;
import android.view.WindowInsets;
import android.webkit.WebView;

import androidx.core.util.Consumer;

import com.inmobi.media.n9;
import com.inmobi.media.o9;
import com.inmobi.media.w3;
import com.inmobi.media.x9;
import com.inmobi.media.y0$c;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.ConfigManager;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.AdLoaderCallback;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.ActivityManager;

import io.grpc.Attributes;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.inprocess.qqpqqpo_2;
import io.grpc.internal.ClientStreamListener;
import io.grpc.internal.GrpcUtil;
import io.grpc.internal.KeepAliveManager;
import io.grpc.internal.LogExceptionRunnable;
import io.grpc.internal.MaxConnectionIdleManager;
import io.grpc.internal.SerializingExecutor;
import io.grpc.okhttp.HandshakerSocketFactory$HandshakeResult;
import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.FrameWriter;
import io.grpc.okhttp.internal.framed.Settings;
import io.grpc.okhttp.oooqq_2;
import io.grpc.okhttp.ooqo_2;
import io.grpc.okhttp.oppoqqoqq;
import io.grpc.okhttp.opqqopqp_2;
import io.grpc.okhttp.popqop_2;
import io.grpc.okhttp.qqpqqqqp_2;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okio.Okio;

import org.greenrobot.eventbus.util.AsyncExecutor;

// Runnable that forwards to one of several callbacks, chosen by opId.
public final class DispatchTask implements Runnable {
    /**
     * The meaning of opId, context and target depends on the case, and nothing checks them until
     * run casts them.
     */
    public final int opId;
    public final Object context;
    public final Object target;

    /**
     * Stores the same three fields as the other constructor; only the parameter order and the
     * declared Context type differ.
     */
    public DispatchTask(int opId, Context context, Object target) {
        this.opId = opId;
        this.context = context;
        this.target = target;
    }

    /**
     * Accepts any Object as context, which the cases that carry Status, Metadata, List, executor
     * or String values need.
     */
    public DispatchTask(int opId, Object target, Object context) {
        this.opId = opId;
        this.target = target;
        this.context = context;
    }

    // Handshakes the socket, sets up the frame writer and timers, then starts reading frames.
    private final void handshake() {
        // target must be the transport, and context must be the executor that the new sink is
        // built with.
        ooqo_2 transport = (ooqo_2) this.target;
        SerializingExecutor serializingExecutor = (SerializingExecutor) this.context;
        Throwable failure;
        try {
            // oppopqooo is the transport's lock; the socket is read and swapped, the writer
            // published and the failure check made while holding it.
            synchronized (transport.oppopqooo) {
                transport.qqoo.setTcpNoDelay(true);
            }
            // The handshake may return a different socket, which replaces the original and is used
            // for all later I/O; its result also supplies the attributes and the security info
            // stored below.
            HandshakerSocketFactory$HandshakeResult result = transport.opqop.qqoo.opqop(transport.qqoo, Attributes.EMPTY);
            synchronized (transport.oppopqooo) {
                transport.qqoo = result.socket;
            }
            transport.ooooqopp = result.attributes;
            // The socket output is wrapped in a sink built on the serializing executor, then in a
            // buffered frame writer, and then in two opqqopqp_2 layers created with modes 0 and 1.
            io.grpc.okhttp.ppqpqpqpo_2 sink = new io.grpc.okhttp.ppqpqpqpo_2(serializingExecutor, transport);
            sink.opqop(Okio.sink(transport.qqoo), transport.qqoo);
            FrameWriter newWriter = transport.opqqopqp.newWriter(Okio.buffer(sink), false);
            opqqopqp_2 sinkWriter = new opqqopqp_2(sink, newWriter, 0);
            opqqopqp_2 transportWriter = new opqqopqp_2(transport, sinkWriter, 1);
            synchronized (transport.oppopqooo) {
                transport.qqopppp = result.securityInfo;
                // The security info, the frame writer and the oooqq_2 built on it are set in one
                // locked block, so code holding the same lock sees them together.
                io.grpc.okhttp.qqoo_2 frameWriter = transport.pqopopoqqp = new io.grpc.okhttp.qqoo_2(transport, transportWriter);
                transport.ooqqopq = new oooqq_2(transport, frameWriter);
                // HTTP/2 requires the connection preface to be sent before any frame, so it
                // precedes the SETTINGS frame.
                transport.pqopopoqqp.connectionPreface();
                Settings settings = new Settings();
                // Setting 7 carries popoooopq, the same value used just below as the initial
                // window size.
                settings.set(7, 0, transport.opqop.popoooopq);
                settings.set(6, 0, transport.opqop.opqqo);
                transport.pqopopoqqp.settings(settings);
                int initialWindowSize = transport.opqop.popoooopq;
                // HTTP/2 opens the connection window at 65535 bytes and SETTINGS does not enlarge
                // it, so a larger window is granted by a WINDOW_UPDATE on stream 0; for example,
                // 1048576 gives an increment of 983041.
                if (initialWindowSize > 65535) {
                    transport.pqopopoqqp.windowUpdate(0, initialWindowSize - 65535);
                }
                // Flushing here sends the preface, the settings and any window update before the
                // reader starts.
                transport.pqopopoqqp.flush();
            }
            // Long.MAX_VALUE marks a disabled duration for keepalive, idle timeout and max age
            // alike.
            boolean keepAliveEnabled = transport.opqop.pqop != Long.MAX_VALUE;
            if (keepAliveEnabled) {
                oppoqqoqq config = transport.opqop;
                // The keepalive manager runs on the transport's scheduler popoooopq, the same one
                // used for the idle and max-age timers, and starts timing at onTransportStarted.
                transport.opqqo = new KeepAliveManager(new io.grpc.okhttp.pqoopqqqoq_2(transport), transport.popoooopq, config.pqop, config.pqqoqoqq, true);
                transport.opqqo.onTransportStarted();
            }
            long idleTimeout = transport.opqop.ppoooqo;
            if (idleTimeout != Long.MAX_VALUE) {
                transport.ppoooqo = new MaxConnectionIdleManager(idleTimeout);
                transport.ppoooqo.start(new io.grpc.okhttp.pqoppooq_2(transport, 2), transport.popoooopq);
            }
            long maxAge = transport.opqop.oppopqooo;
            if (maxAge != Long.MAX_VALUE) {
                double random = Math.random();
                double maxAgeValue = maxAge;
                // jitter the age by a factor between 0.9 and 1.1
                double jitter = (0.2d * random) + 0.9d;
                // Math.random() lies in [0, 1), so the factor lies in [0.9, 1.1). For example, a
                // max age of 1000000000 ns with random 0.5 gives factor 1.0 and the same delay,
                // and random 0 gives 900000000 ns.
                long delay = (long) (maxAgeValue * jitter);
                // LogExceptionRunnable logs any exception the max-age task throws; the scheduled
                // future is kept in pqooqpo.
                transport.pqooqpo = transport.popoooopq.schedule(new LogExceptionRunnable(new io.grpc.okhttp.pqoppooq_2(transport, 3)), delay, TimeUnit.NANOSECONDS);
            }
            // Reading starts last, once the writer, preface and timers exist; it runs on the
            // pqqoqoqq executor over the socket the handshake returned.
            transport.pqqoqoqq.execute(new popqop_2(transport, transport.opqqopqp.newReader(Okio.buffer(Okio.source(transport.qqoo)), false)));
            return;
        } catch (Error e) {
            failure = e;
        } catch (IOException e) {
            failure = e;
        } catch (RuntimeException e) {
            failure = e;
        }
        synchronized (transport.oppopqooo) {
            // The failure is logged at INFO only while oqqq is false, and that check is made under
            // the transport lock.
            if (!transport.oqqq) {
                ooqo_2.qopo.log(Level.INFO, "Socket failed to handshake", failure);
            }
        }
        // closeQuietly ignores errors from closing, so the call on the transport that follows
        // still runs.
        GrpcUtil.closeQuietly(transport.qqoo);
        transport.pqqoqoqq();
    }

    @Override
    public final void run() {
        // Each case casts target and context to its own types; any opId not listed, including
        // negative ones, reaches the AsyncExecutor default.
        switch (this.opId) {
            case 0:
                // Cases 0 to 2 pass the same Context, each time with a different target type, to
                // overloads of w3.a.
                w3.a((Map) this.target, (Context) this.context);
                return;
            case 1:
                w3.a((WindowInsets) this.target, (Context) this.context);
                return;
            case 2:
                w3.a((Integer) this.target, (Context) this.context);
                return;
            case 3:
                x9.a((n9) this.target, (o9) this.context);
                return;
            case 4:
                // This case passes context before target; cases 12 and 22 do the same.
                y0$c.a((Context) this.context, (y0$c) this.target);
                return;
            case 5:
                InMobiSdk.c((SdkInitializationListener) this.target, (String) this.context);
                return;
            case 6:
                BiddingBaseManager.opqop((BiddingBaseManager) this.target, (BiddingSignals) this.context);
                return;
            case 7:
                BiddingBaseManager.opqqopqp((BiddingBaseManager) this.target, (String) this.context);
                return;
            case 8:
                ShowOperationState.opqqopqp((ShowOperationState) this.target, (String) this.context);
                return;
            case 9:
                ShowOperationState.oqqqqpq((ShowOperationState) this.target,
                        (UnityAds.UnityAdsShowCompletionState) this.context);
                return;
            case 10:
                Store.opqop((Integer) this.target, (String) this.context);
                return;
            case 11:
                BannerAdImpl$adPlayCallback$1.qqoo((BannerAdImpl) this.target, (VungleError) this.context);
                return;
            case 12:
                ConfigManager.opqqopqp((Context) this.context, (String) this.target);
                return;
            case 13:
                VungleInitializer.oqqqqpq((VungleInitializer) this.target, (InitializationListener) this.context);
                return;
            case 14:
                VungleInitializer.ppqpqpqpo((InitializationListener) this.target, (VungleError) this.context);
                return;
            case 15:
                BaseAdLoader.opqop((BaseAdLoader) this.target, (AdLoaderCallback) this.context);
                return;
            case 16:
                BaseAdLoader$assetDownloadListener$1.opqqopqp((BaseAdLoader) this.target, (DownloadRequest) this.context);
                return;
            case 17:
                TpatSender.opqop((TpatSender) this.target, (String) this.context);
                return;
            case 18:
                FilePreferences.opqop((FilePreferences) this.target, (Serializable) this.context);
                return;
            case 19:
                AndroidPlatform.opqop((AndroidPlatform) this.target, (Consumer) this.context);
                return;
            case 20:
                UnclosedAdDetector.ppqpqpqpo((UnclosedAdDetector) this.target, (String) this.context);
                return;
            case 21:
                VungleWebClient.opqqopqp((VungleWebClient) this.target, (WebView) this.context);
                return;
            case 22:
                ActivityManager.opqqopqp((Context) this.context, (ActivityManager) this.target);
                return;
            case 23: {
                io.grpc.inprocess.pqqpop_2 serverStream = (io.grpc.inprocess.pqqpop_2) this.target;
                Status status = (Status) this.context;
                // Reports the Status to the listener that the server stream holds in ppqpqpqpo.
                serverStream.ppqpqpqpo.closed(status);
                return;
            }
            case 24: {
                qqpqqpo_2 clientStream = (qqpqqpo_2) this.target;
                // Closes the client stream as PROCESSED, with new empty Metadata as the trailers.
                clientStream.opqqopqp.closed((Status) this.context, ClientStreamListener.RpcProgress.PROCESSED, new Metadata());
                return;
            }
            case 25: {
                qqpqqpo_2 clientStream = (qqpqqpo_2) this.target;
                clientStream.opqqopqp.headersRead((Metadata) this.context);
                return;
            }
            case 26: {
                io.grpc.okhttp.qopppp_2 stream = (io.grpc.okhttp.qopppp_2) this.target;
                List headers = (List) this.context;
                // All writes happen under the stream's lock: the headers go out with the
                // end-of-stream flag set, a NO_ERROR reset follows only when opqqo is false, and
                // then the stream is released through opqop.pqop and completed.
                synchronized (stream.oqqqqpq) {
                    stream.popoooopq.synReply(true, stream.opqqopqp, headers);
                    if (!stream.opqqo) {
                        stream.popoooopq.rstStream(stream.opqqopqp, ErrorCode.NO_ERROR);
                    }
                    stream.opqop.pqop(stream.opqqopqp, true);
                    stream.complete();
                }
                return;
            }
            case 27:
                handshake();
                return;
            case 28: {
                popqop_2 frameHandler = (popqop_2) this.target;
                qqpqqqqp_2 stream = (qqpqqqqp_2) this.context;
                // Uses the transport lock shared with handshake; the NO_ERROR reset is sent only
                // when stream.oqqqqpq() is false, and pqop then runs for the stream id either way.
                synchronized (frameHandler.opqqo.oppopqooo) {
                    if (!stream.oqqqqpq()) {
                        frameHandler.opqqo.pqopopoqqp.rstStream(stream.opqop, ErrorCode.NO_ERROR);
                    }
                    frameHandler.opqqo.pqop(stream.opqop, true);
                }
                return;
            }
            default:
                // Every opId above 28 also reaches this call.
                AsyncExecutor.opqop((AsyncExecutor) this.target, (AsyncExecutor.RunnableEx) this.context);
                return;
        }
    }
}
