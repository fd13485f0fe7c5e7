package cn.gz3create.module_ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for the ad module's paging adapter: it mixes in no ads, so every row is the app's own
 * and goes to the subclass's view holder, binding and view type.
 */
public abstract class AdPagingAdapter<T> extends PagingDataAdapter<T, RecyclerView.ViewHolder> {

    protected AdPagingAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    protected abstract RecyclerView.ViewHolder setOthersViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindOthersViewHolder(T data, RecyclerView.ViewHolder holder, int position);

    protected abstract int getOthersItemViewType(int position);

    /**
     * No ad objects are ever held.
     */
    public void setAdObjects(List<?> adObjects, Activity activity) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return setOthersViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = getItem(position);
        if (item != null) onBindOthersViewHolder(item, holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return getOthersItemViewType(position);
    }
}
