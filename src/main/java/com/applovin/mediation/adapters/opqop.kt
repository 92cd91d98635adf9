/*
 * A single Runnable that carries an int selector and two untyped values, used for deferred work
 * across several libraries. When run, it casts the two values to the types the selected branch
 * expects and performs one action. The actions include attaching a banner ad view, reporting an
 * input format error, dispatching events, running work under a thread priority, completing
 * futures, and forwarding Firestore stream and connectivity callbacks. The casts are checked only
 * at run time, so a selector paired with the wrong values fails with ClassCastException when run()
 * executes, not when the object is built.
 */
package com.applovin.mediation.adapters

import android.app.Activity
import android.app.job.JobParameters
import android.os.Process
import android.os.StrictMode
import android.view.View
import androidx.appcompat.view.menu.pqop_2
import androidx.fragment.app.FragmentActivity
import com.applovin.sdk.AppLovinAd
import com.custom.emoji.maker.databinding.BannerContainerBinding
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.R
import com.google.android.material.datepicker.popoooopq
import com.google.android.material.datepicker.qopppp_2
import com.google.common.base.Supplier
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.collect.ImmutableCollection
import com.google.common.eventbus.SubscriberExceptionContext
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.pqoopqqqoq_2
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.components.ppoooqo_2
import com.google.firebase.components.pqooqpo_2
import com.google.firebase.concurrent.ooooqopp
import com.google.firebase.concurrent.pqqoqoqq_2
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.LoadBundleTaskProgress
import com.google.firebase.firestore.OnProgressListener
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.bundle.BundleMetadata
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.model.mutation.Mutation
import com.google.firebase.firestore.ooqqopq_2
import com.google.firebase.firestore.remote.AndroidConnectivityMonitor
import com.google.firebase.firestore.remote.ppqpqpqpo_2
import com.google.firebase.firestore.util.Logger
import com.google.firebase.inject.Provider
import com.google.protobuf.ByteString
import io.grpc.Metadata
import io.grpc.Status
import java.lang.reflect.InvocationTargetException
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import reports.ReportSender

/**
 * Constructor order matters: pqop is the selector, pqqoqoqq is the first value (target or owner),
 * and popoooopq is the second value (payload) handed to the chosen action.
 */
class opqop(
    @JvmField val pqop: Int,
    @JvmField val pqqoqoqq: Any?,
    @JvmField val popoooopq: Any?
) : Runnable {

    /**
     * The branches cast to generic types whose type arguments cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val tag = pqqoqoqq
        val data = popoooopq
        // pqop selects which deferred action runs with the two captured values
        when (pqop) {
            0 -> {
                AppLovinAdapterAdViewListener.opqop(
                    tag as AppLovinAdapterAdViewListener,
                    data as AppLovinAd
                )
            }

            1 -> {
                val container = tag as BannerContainerBinding
                val adView = data as AdView
                // addView throws if adView already has a parent, so the same AdView cannot be
                // attached twice. The container is made visible only after the view has been
                // added.
                container.bannerContainer.addView(adView)
                container.bannerContainer.setVisibility(View.VISIBLE)
            }
            2 -> {
                JobInfoSchedulerService.opqop(
                    tag as JobInfoSchedulerService,
                    data as JobParameters
                )
            }
            3 -> {
                val adapter = tag as popoooopq
                val msg = data as String
                val context = adapter.pqop.context
                val strInvalid = context.getString(R.string.mtrl_picker_invalid_format)
                val strInvalidUse = context.getString(R.string.mtrl_picker_invalid_format_use)
                // Spaces in the pattern text are replaced with non-breaking spaces so the
                // displayed pattern does not wrap partway through.
                var useLine = String.format(strInvalidUse, msg.replace(' ', '\u00a0'))
                val strExample = context.getString(R.string.mtrl_picker_invalid_format_example)
                // The example line formats today's date, from qopppp_2.pqop(), with the adapter's
                // popoooopq formatter, so the hint matches the expected pattern.
                useLine += "\n" + String.format(
                    strExample,
                    adapter.popoooopq.format(Date(qopppp_2.pqop().getTimeInMillis()))
                        .replace(' ', '\u00a0')
                )

                // The error text is the invalid-format message, then the usage line and example
                // line, separated by newlines.
                adapter.pqop.error = strInvalid + "\n" + useLine

                adapter.opqop()
            }
            4 -> {
                RemovalListeners.opqop(
                    tag as RemovalListener<Any?, Any?>,
                    data as RemovalNotification<Any?, Any?>
                )
            }
            5 -> {
                val wrapper = tag as opqpp.popoooopq
                // Only InvocationTargetException is caught. Its cause, not the wrapper exception,
                // goes to handleSubscriberException together with a context built from the
                // wrapper's fields; any other exception propagates out of run().
                try {
                    wrapper.opqop(data)
                } catch (e: InvocationTargetException) {
                    wrapper.opqop.handleSubscriberException(
                        e.cause,
                        SubscriberExceptionContext(wrapper.opqop, data, wrapper.opqqopqp, wrapper.ppqpqpqpo)
                    )
                }
            }
            6 -> {
                (tag as pqoopqqqoq_2).oqqqqpq(data as ImmutableCollection<*>)
            }
            7 -> {
                Callables.opqop(
                    tag as Supplier<String>,
                    data as Runnable
                )
            }
            8 -> {
                ComponentRuntime.opqqopqp(
                    tag as pqooqpo_2,
                    data as Provider<*>
                )
            }
            9 -> {
                ComponentRuntime.oqqqqpq(
                    tag as ppoooqo_2,
                    data as Provider<*>
                )
            }
            10 -> {
                // Only the entry's key is used, as the handler; the entry's value is ignored.
                val entry = tag as Map.Entry<*, *>
                val event = data as Event<Any?>
                (entry.key as EventHandler<Any?>).handle(event)
            }
            11 -> {
                val ppool = tag as com.google.firebase.concurrent.opqop
                val runnable = data as Runnable
                // Priority and any StrictMode policy are applied to the current thread before the
                // runnable starts, so the work runs under them.
                Process.setThreadPriority(ppool.popoooopq)
                ppool.ooooqopp?.also { StrictMode.setThreadPolicy(it) }
                runnable.run()
            }
            12 -> {
                val runnable = tag as Callable<*>
                val settableFuture = data as pqop_2
                // The callable's result or thrown Exception completes the future held in pqqoqoqq;
                // a Throwable that is not an Exception propagates and leaves the future
                // uncompleted.
                try {
                    val result = runnable.call()
                    (settableFuture.pqqoqoqq as pqqoqoqq_2<Any?>).set(result)
                } catch (e: Exception) {
                    (settableFuture.pqqoqoqq as pqqoqoqq_2<Any?>).setException(e)
                }
            }
            13 -> {
                val wrapper = tag as ooooqopp
                val command = data as Runnable
                try {
                    command.run()
                } finally {
                    wrapper.pqqoqoqq.release()
                    wrapper.opqop()
                }
            }
            14 -> {
                val wrapper = tag as ReportSender
                val latch = data as CountDownLatch
                // A failed send that throws an Exception is swallowed, so the latch is still
                // counted down and a thread waiting on it resumes either way.
                try {
                    ForcedSender.sendBlocking(
                        wrapper.transport,
                        Priority.HIGHEST
                    )
                } catch (ignored: Exception) {
                    // Ignored.
                }
                latch.countDown()
            }
            15 -> {
                FirebaseFirestore.opqop(
                    tag as FirebaseFirestore,
                    data as TaskCompletionSource<Any?>
                )
            }
            16 -> {
                LoadBundleTask.opqop(
                    tag as LoadBundleTask,
                    data as OnProgressListener<LoadBundleTaskProgress>
                )
            }
            17 -> {
                val wrapper = tag as ooqqopq_2
                val progress = data as LoadBundleTaskProgress
                wrapper.opqqopqp.onProgress(progress)
            }
            18 -> {
                ActivityScope.opqop(
                    tag as FragmentActivity,
                    data as Runnable
                )
            }
            19 -> {
                ActivityScope.opqqopqp(
                    tag as Activity,
                    data as Runnable
                )
            }
            20 -> {
                FirestoreClient.pqopopoqqp(
                    tag as FirestoreClient,
                    data as TaskCompletionSource<QuerySnapshot>
                )
            }
            21 -> {
                FirestoreClient.ooqqopq(
                    tag as FirestoreClient,
                    data as User
                )
            }
            22 -> {
                FirestoreClient.oqqq(
                    tag as FirestoreClient,
                    data as List<Mutation>
                )
            }
            23 -> {
                LocalStore.oqqq(
                    tag as LocalStore,
                    data as ByteString
                )
            }
            24 -> {
                LocalStore.popoooopq(
                    tag as LocalStore,
                    data as BundleMetadata
                )
            }
            25 -> {
                val wrapper = tag as ppqpqpqpo_2
                // The debug line is built only when debug logging is on. The identity hash,
                // printed in hex, tells apart log lines from different stream instances.
                if (Logger.isDebugEnabled()) {
                    Logger.debug(
                        wrapper.opqqopqp.javaClass.simpleName,
                        "(%x) Stream received: %s",
                        System.identityHashCode(wrapper.opqqopqp),
                        data
                    )
                }
                // The message is delivered whether or not it was logged.
                wrapper.opqqopqp.onNext(data)
            }
            26 -> {
                ppqpqpqpo_2.opqop(
                    tag as ppqpqpqpo_2,
                    data as Metadata
                )
            }
            27 -> {
                val wrapper = tag as ppqpqpqpo_2
                val status = data as Status
                // A normal close is logged at debug level and any other status as a warning;
                // handleServerClose runs in both cases.
                if (status.isOk) {
                    Logger.debug(
                        wrapper.opqqopqp.javaClass.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(wrapper.opqqopqp)
                    )
                } else {
                    Logger.warn(
                        wrapper.opqqopqp.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(wrapper.opqqopqp),
                        status
                    )
                }
                wrapper.opqqopqp.handleServerClose(status)
            }
            28 -> {
                AndroidConnectivityMonitor.opqop(
                    tag as AndroidConnectivityMonitor,
                    data as com.google.firebase.firestore.remote.pqqoqoqq_2
                )
            }
            else -> {
                // Any selector outside 0 to 28, including negative values, reaches this branch.
                AndroidConnectivityMonitor.opqqopqp(
                    tag as AndroidConnectivityMonitor,
                    data as com.google.firebase.firestore.remote.popoooopq
                )
            }
        }
    }
}
