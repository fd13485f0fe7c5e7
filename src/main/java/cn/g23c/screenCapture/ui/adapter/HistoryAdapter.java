/*
 * Shows paged long-image history rows on top of AdPagingAdapter, each with a rotated thumbnail, a
 * creation date and four action buttons. The DiffUtil callback passed up in the constructor
 * decides which rows changed. The view-type and holder overrides give every row the item_history
 * layout. Each bind wires that row's buttons to the ItemClick listener set through setItemClick,
 * and Glide loads the thumbnail through RotateTransformation.
 */
package cn.g23c.screenCapture.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.gz3create.module_ad.adapter.AdPagingAdapter;
import cn.gz3create.scyh_account.onClick.OnMultiClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.FileNotFoundException;
import java.util.Objects;

import javax.inject.Inject;

/**
 * 历史记录适配器
 */
public class HistoryAdapter extends AdPagingAdapter<LongImageEntity> {
    /**
     * May be null, in which case taps do nothing; each bind hands the current value to the row it
     * binds.
     */
    private ItemClick itemClick;

    @Inject
    public HistoryAdapter() {
        // Rows match by id, and a row counts as unchanged when its path and creation date are
        // equal, the two fields bind displays.
        super(new DiffUtil.ItemCallback<LongImageEntity>() {
            @Override
            public boolean areItemsTheSame(LongImageEntity oldItem, LongImageEntity newItem) {
                // equals is called on the old item's id, so that id must not be null.
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(LongImageEntity oldItem, LongImageEntity newItem) {
                // Objects.equals treats null on both sides as equal without throwing.
                return Objects.equals(oldItem.getPath(), newItem.getPath()) && Objects.equals(oldItem.getDateCreate(), newItem.getDateCreate());
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder setOthersViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; attachToRoot is false so the RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    protected void onBindOthersViewHolder(LongImageEntity data, RecyclerView.ViewHolder holder, int position) {
        ((HistoryViewHolder) holder).bind(data, itemClick);
    }

    @Override
    protected int getOthersItemViewType(int position) {
        // The layout resource id doubles as the view type, one distinct int for every history row.
        return R.layout.item_history;
    }


    private static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public HistoryViewHolder(View view) {
            super(view);
        }

        /**
         * Views are looked up and click listeners replaced on each bind, so a recycled view calls
         * back with the entity it now shows.
         */
        public void bind(LongImageEntity data, ItemClick itemClick) {
            String path=data.getPath();
            ImageView image = itemView.findViewById(R.id.image);
            // A null or empty path hides the image and returns early, so buttons and date are not
            // set for that row.
            if (TextUtils.isEmpty(path)) {
                image.setVisibility(View.GONE);
                return;
            }
            image.setVisibility(View.VISIBLE);
            View edit = itemView.findViewById(R.id.edit);
            edit.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (itemClick != null) itemClick.onEdit(data);
                }
            });

            View check = itemView.findViewById(R.id.check);
            check.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (itemClick != null) itemClick.onCheck(data);
                }
            });

            View delete = itemView.findViewById(R.id.delete);
            delete.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (itemClick != null) itemClick.onDelete(data);
                }
            });

            // A FileNotFoundException from onShare is caught here and only printed.
            itemView.findViewById(R.id.share).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (itemClick != null)
                        try {
                            itemClick.onShare(data);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                }
            });
            TextView date = itemView.findViewById(R.id.date);
            date.setText(data.getDateCreate());
            // Memory and disk caching are both off, so each bind decodes the file at path again;
            // the bitmap is scaled to 300 pixels wide and then turned 90 degrees.
            Glide.with(image.getContext()).asBitmap().load(path)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(new RotateTransformation(90, 300)))
                    .into(image);
        }
    }


    /**
     * Rows already bound keep the listener they were given, so this must be set before data
     * arrives for the first rows to respond.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Callbacks for a row's edit, check, share and delete buttons, each given that row's entity
     * and invoked from click handlers on the main thread.
     */
    public interface ItemClick {
        void onEdit(LongImageEntity data);

        void onCheck(LongImageEntity data);

        void onShare(LongImageEntity data) throws FileNotFoundException;

        void onDelete(LongImageEntity data);
    }

}
