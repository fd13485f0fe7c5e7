package androidx.paging.rxjava2;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingData;

import io.reactivex.Flowable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.reactive.ReactiveFlowKt;
import kotlinx.coroutines.rx2.RxConvertKt;

/**
 * Replacement for paging-rxjava2, which no registry here serves: the pager's Flow as a Flowable,
 * through kotlinx-coroutines-rx2.
 */
public final class PagingRx {
    private PagingRx() {
    }

    /**
     * Unlike paging-rxjava2, which conflates the pager's Flow first, this stub converts it
     * unconflated.
     */
    public static <K, V> Flowable<PagingData<V>> getFlowable(Pager<K, V> pager) {
        return RxConvertKt.asFlowable(pager.getFlow(), EmptyCoroutineContext.INSTANCE);
    }

    public static <T> Flowable<PagingData<T>> cachedIn(Flowable<PagingData<T>> flowable, CoroutineScope scope) {
        return RxConvertKt.asFlowable(CachedPagingDataKt.cachedIn(ReactiveFlowKt.asFlow(flowable), scope),
                EmptyCoroutineContext.INSTANCE);
    }
}
