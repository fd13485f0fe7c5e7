package androidx.datastore.rxjava2;

import androidx.datastore.core.DataStore;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxAwaitKt;
import kotlinx.coroutines.rx2.RxConvertKt;

/**
 * Replacement for datastore-rxjava2, which no registry here serves: a DataStore read as a Flowable
 * and updated through a Single-returning transform, on the coroutine scope the store runs in.
 */
public final class RxDataStore<T> {
    private final DataStore<T> delegate;
    private final CoroutineScope scope;

    public RxDataStore(DataStore<T> delegate, CoroutineScope scope) {
        this.delegate = delegate;
        this.scope = scope;
    }

    public Flowable<T> data() {
        return RxConvertKt.asFlowable(delegate.getData(), Dispatchers.getIO());
    }

    /**
     * Hands the update to the store at once, so updates are applied in the order they are asked
     * for; the Single gives the stored value when it is written.
     */
    public Single<T> updateDataAsync(Function<T, Single<T>> transform) {
        Deferred<T> update = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (s, done) -> delegate.updateData((value, next) -> {
                    try {
                        return RxAwaitKt.await(transform.apply(value), next);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }, done));
        return RxConvertKt.asSingle(update, Dispatchers.getUnconfined());
    }
}
