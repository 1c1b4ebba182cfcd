package com.pack.pack_wrapper.wrapper.rxjava

import android.util.Log
import android.widget.TextView

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.pack.pack_wrapper.config.PackConfig
import com.pack.pack_wrapper.config.XLog

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.Unit

import org.reactivestreams.Publisher

object RxWrapper {
    val TAG: String by lazy { RxWrapper::class.java.simpleName }

    /**
     * 异常处理
     */
    fun init() {
        // Replaces any global Rx error handler; errors that have no subscriber left to receive
        // them end up here.
        RxJavaPlugins
                .setErrorHandler { throwable ->
                    Log.e(TAG, "RxJavaPlugins.setErrorHandler,onCreate: $throwable")

                    if (PackConfig.debug()) {
                        // An exception thrown from this handler reaches the thread's
                        // uncaught-exception handler, so debug builds crash, while other builds
                        // only log.
                        throw IllegalArgumentException("This error was caught globally by Rx and thrown directly by the test environment for the developer to take the initiative to resolve!")
                    }

                    XLog.e(TAG, "This error is a global error caught by Rx: the formal environment eats the exception to avoid application Crash!")
                }
    }

    /**
     * 基础 RxFlowable 线程管理
     *
     * Flowables are useful to represent a combination of an active data source and a passive backpressured consumer
     * 适合用来描述这样一种的组合：一个火热的数据源（hot data source）和一个被压的消费者（backpressured consumer）
     */
    fun <T> rxFlSchedulerHelper(isDelayError: Boolean = false): FlowableTransformer<T, T> {
        return object : FlowableTransformer<T, T> {
            /**
             * @param upstream FlowableSource以event的形式将数据push到FlowableTransformer
             * @return io.reactivex.Flowable<T>
             */
            override fun apply(upstream: Flowable<T>): Publisher<T> {
                // Work subscribes and is disposed on io, and results arrive on the main thread. If
                // isDelayError is false, an error is delivered before items still queued.
                return upstream
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), isDelayError)
            }
        }
    }

    /**
     * 基础 Rx 线程管理
     */
    fun <T> rxObSchedulerHelper(isDelayError: Boolean = false): ObservableTransformer<T, T> {
        return object : ObservableTransformer<T, T> {
            override fun apply(upstream: Observable<T>): ObservableSource<T> {
                return upstream
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), isDelayError)
            }
        }
    }

    /**
     * 倒计时
     * @param seconds
     * @return Observable<Int>
     */
    @JvmStatic
    fun countDown(seconds: Int): Observable<Int> {
        // interval emits 0 at once, so seconds = 3 yields 3, 2, 1, 0 about one second apart, then
        // completes; seconds = 0 yields just 0.
        return Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 100)
                .map { seconds - it.toInt() }
                .take(seconds + 1L)
    }

    /**
     * 倒计时 Wrapper
     * @param iDisposable: Disposable Collector
     * @param seconds: 倒计时秒数
     * @param consumer: Consumer
     */
    @JvmStatic
    @JvmOverloads
    fun countDownWrapper(
        iDisposable: IDisposable? = null,
        seconds: Int,
        consumer: io.reactivex.functions.Consumer<Int>
    ) {
        val disposable = countDown(seconds).compose(rxObSchedulerHelper()).subscribe(consumer)
        // Without a collector, this subscription is not kept anywhere here.
        iDisposable?.addDisposable(disposable)
    }

    /**
     * 计时器：milliseconds 毫秒后发射一次
     * @param milliseconds 延迟时间
     * @param delay 延迟，不为空时代替 milliseconds
     */
    @JvmStatic
    @JvmOverloads
    fun timer(milliseconds: Long, delay: Long? = null): Observable<Long> {
        // A non-null delay overrides milliseconds; a single 0 is emitted, then the stream
        // completes.
        return Observable.timer(
            delay ?: milliseconds,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * 计时器：milliseconds 毫秒后发射一次
     * @param iDisposable: Disposable Collector
     * @param consumer: Consumer
     * @param milliseconds 延迟时间
     * @param delay 延迟，不为空时代替 milliseconds
     */
    @JvmStatic
    @JvmOverloads
    fun timerWrapper(
        iDisposable: IDisposable? = null,
        milliseconds: Long,
        consumer: io.reactivex.functions.Consumer<Long>,
        delay: Long? = null
    ) {
        val disposable = timer(milliseconds, delay)
                .compose(rxObSchedulerHelper())
                .subscribe(consumer)

        iDisposable?.addDisposable(disposable)
    }

    /**
     * 轮询
     * @param milliseconds 时间间隔
     * @param delay 首次延迟
     */
    fun interval(milliseconds: Long, delay: Long? = null): Observable<Long> {
        // The first tick comes after delay, or after milliseconds when delay is null, then every
        // milliseconds; values count up from 0. Example: 500 with delay 0 ticks at 0, 500 and 1000
        // ms.
        return Observable.interval(delay ?: milliseconds, milliseconds, TimeUnit.MILLISECONDS)
    }

    /**
     * 轮询
     * @param iDisposable: Disposable Collector
     * @param consumer: Consumer
     * @param milliseconds 时间间隔
     * @param delay 首次延迟
     * @return the polling's Disposable, so a caller can stop it before the collector does
     */
    @JvmStatic
    @JvmOverloads
    fun intervalWrapper(
        iDisposable: IDisposable? = null,
        milliseconds: Long,
        consumer: io.reactivex.functions.Consumer<Long>,
        delay: Long? = null
    ): io.reactivex.disposables.Disposable {
        val disposable = interval(milliseconds, delay)
                .compose(rxObSchedulerHelper())
                .subscribe(consumer)

        iDisposable?.addDisposable(disposable)
        return disposable
    }

    /**
     * 搜索
     * 过滤首个后，防搜索抖
     * @param millis 抖动间隔时间
     */
    @JvmStatic
    @JvmOverloads
    fun search(textView: TextView, millis: Long = 1500L): Observable<CharSequence> {
        // skipInitialValue 跳过订阅时立即发出的当前文本
        return textView.textChanges().skipInitialValue().debounce(millis, TimeUnit.MILLISECONDS)
    }

    /**
     * 搜索 Wrapper
     * @param iDisposable: Disposable Collector
     * @param textView
     * @param milliseconds 抖动间隔时间
     * @param consumer 消费
     */
    @JvmStatic
    @JvmOverloads
    fun searchWrapper(
        iDisposable: IDisposable? = null,
        textView: TextView,
        milliseconds: Long = 1500L,
        consumer: io.reactivex.functions.Consumer<CharSequence>
    ) {
        // debounce emits on the computation scheduler, so observeOn in the transformer is what
        // moves text back to the main thread.
        val disposable = search(textView, milliseconds).compose(rxObSchedulerHelper()).subscribe(consumer)

        iDisposable?.addDisposable(disposable)
    }

    /**
     * 防多次点击
     * @param textView
     * @param millis 抖动间隔时间
     */
    @JvmStatic
    @JvmOverloads
    fun click(textView: TextView, millis: Long = 1000L): Observable<Unit> {
        // Keeps the first click in each window. Example: taps at 0, 400 and 1200 ms with 1000 pass
        // the ones at 0 and 1200.
        return textView.clicks().throttleFirst(millis, TimeUnit.MILLISECONDS)
    }

    /**
     * 防多次点击 Wrapper
     * @param iDisposable: Disposable Collector
     * @param textView
     * @param milliseconds 抖动间隔时间
     * @param consumer 消费
     */
    @JvmStatic
    @JvmOverloads
    fun clickWrapper(
        iDisposable: IDisposable? = null,
        textView: TextView,
        milliseconds: Long = 1000L,
        consumer: io.reactivex.functions.Consumer<Unit>
    ) {
        // Clicks are emitted on the main thread and throttleFirst passes them on directly, so the
        // consumer runs there without a scheduler transformer.
        val disposable = click(textView, milliseconds).subscribe(consumer)

        iDisposable?.addDisposable(disposable)
    }
}
