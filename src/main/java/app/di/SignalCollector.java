/*
 * Builds the tasks that gather request signals into bundles. getSignals wraps the signal builder's
 * collection into a SIGNALS task. getAllSignals, when a config flag is on, first seeds an extras
 * bundle from the request options, then runs getSignals on it. It pairs that task with a result
 * from the signal provider and builds a REQUEST_PARCEL task around two joined results that both
 * wait on the pair.
 */
package app.di;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SignalCollector {
    public final SignalLogger signalLogger;
    public final TaskGraph sdkContext;
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;
    public final String packageName;
    public final ArrayList adFormats;
    public final adrequest.AdRequestData adRequest;
    public final LazyValue signalProvider;
    public final requestinfo.RequestInfo requestInfo;
    public final SignalBuilder signalBuilder;
    public final String signalKey;
    public final RequestOptions requestOptions;
    public final int signalMode;

    public SignalCollector(TaskGraph context, adrequest.AdRequestData request, ApplicationInfo appInfo, String pkgName, ArrayList formats,
                           PackageInfo pkgInfo, LazyValue provider, requestinfo.RequestInfo reqInfo, String signalKey,
                           SignalBuilder signalBuilder, RequestOptions requestOptions, SignalLogger logger, int signalMode) {
        this.sdkContext = context;
        this.adRequest = request;
        this.applicationInfo = appInfo;
        this.packageName = pkgName;
        this.adFormats = formats;
        this.packageInfo = pkgInfo;
        this.signalProvider = provider;
        this.signalKey = signalKey;
        this.signalBuilder = signalBuilder;
        this.requestInfo = reqInfo;
        this.requestOptions = requestOptions;
        this.signalLogger = logger;
        this.signalMode = signalMode;
    }

    /**
     * The builder fills two new empty bundles wrapped in SignalBundles. The caller's extras are
     * passed alongside, not stored into them.
     */
    public final PendingTask getSignals(Bundle extras) {
        signalLogger.logStart();
        TaskType type = TaskType.SIGNALS;
        Bundle signalsBundle = new Bundle();
        Bundle extrasCopy = new Bundle();
        SignalBundles callback = new SignalBundles(signalsBundle, extrasCopy);
        // Only mode 2 passes true to collect; any other value, including 0, passes false.
        boolean isAsync = (signalMode == 2);
        JoinedResult sequence = signalBuilder.collect(callback, extras, isAsync);
        // The already completed result and an empty list occupy the slots that getAllSignals fills
        // with real joined results and its result list.
        ImmediateResult cacheObserver = TaskGraph.COMPLETED;
        List observers = Collections.emptyList();
        return new Spec(sdkContext, type, null, cacheObserver, observers, sequence).build();
    }

    public final PendingTask getAllSignals() {
        Bundle signalsBundle = new Bundle();

        ConfigKey configKey = ConfigKeys.includeRequestExtras;
        // Unboxing the stored flag throws NullPointerException if the config holds no value for
        // this key.
        boolean isEnabled = (Boolean) adclient.AdConfig.instance.flags.get(configKey);

        if (isEnabled) {
            Bundle options = requestOptions.extras;
            if (options != null) {
                signalsBundle.putAll(options);
            }
            // Written after putAll, so "ls" is always false even when the options carried their
            // own "ls". When the flag is off, getSignals receives an empty bundle instead.
            signalsBundle.putBoolean("ls", false);
        }

        PendingTask sequence = getSignals(signalsBundle);
        TaskType type = TaskType.REQUEST_PARCEL;
        // The provider's output is cast to ResultFuture; any other type throws ClassCastException.
        futures.ResultFuture tokenResult = (futures.ResultFuture) signalProvider.create();
        futures.ResultFuture[] allResults = {sequence, tokenResult};

        TaskGraph context = sdkContext;
        // Both getClass calls act only as null checks, throwing NullPointerException on a null
        // context or list.
        context.getClass();
        List resultList = Arrays.asList(allResults);

        SignalsCombiner callback = new SignalsCombiner(this, sequence, signalsBundle, 0);
        ListCursor observableFactory = ResultList.EMPTY_CURSOR;
        resultList.getClass();
        ResultList observable = ResultList.copyOf(resultList);

        // Both joined results wait on the signals task and the provider's result.
        TaskRequest request = new TaskRequest(6);
        TaskRunner executor = TaskRunners.immediate;
        // This join runs TaskRequest(6) on the immediate runner, while the second join runs
        // SignalsCombiner on the context executor. Both are started before the Spec is built.
        JoinedResult handlerSequence = new JoinedResult(observable, true, false);
        handlerSequence.task = new JoinTask(handlerSequence, request, executor);
        handlerSequence.start();

        JoinedResult combinerSequence = new JoinedResult(observable, true, false);
        TaskRunner contextExecutor = context.executor;
        // SignalsCombiner receives this collector, the signals task, and the same bundle that
        // seeded it.
        combinerSequence.task = new JoinTask(combinerSequence, callback, contextExecutor);
        combinerSequence.start();

        return new Spec(context, type, null, handlerSequence, resultList, combinerSequence).build();
    }
}
