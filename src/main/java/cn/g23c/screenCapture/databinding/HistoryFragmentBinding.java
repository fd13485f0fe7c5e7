/*
 * Holds the views of the history_fragment layout: a RecyclerView list, a no_data ConstraintLayout
 * and a TextView. bind first casts the root to ConstraintLayout and stores it both as
 * historyActivity and as the private root behind getRoot. It then checks list, no_data and
 * tv_no_data in that order and throws a NullPointerException naming the first one missing. The
 * inflate overloads only build the tree and forward it to bind.
 */
package cn.g23c.screenCapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.g23c.screenCapture.R;

@SuppressWarnings("ALL")
public final class HistoryFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView; bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout historyActivity;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout noData;

    @NonNull
    public final TextView tvNoData;

    private HistoryFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout historyActivity, @NonNull RecyclerView list,
            @NonNull ConstraintLayout noData, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.historyActivity = historyActivity;
        this.list = list;
        this.noData = noData;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's own root as the bound view; it is added to parent
        // afterwards by addView, only when asked.
        View root = inflater.inflate(R.layout.history_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryFragmentBinding bind(@NonNull View rootView) {
        // Any missing required view leaves the block and ends in the exception below.
        int id;
        missingId: {
            // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before id is ever set; each later break follows an assignment to
            // id.
            ConstraintLayout historyActivity = (ConstraintLayout) rootView;

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.no_data;
            // no_data is a separate ConstraintLayout inside the root, found by id, unlike
            // historyActivity.
            ConstraintLayout noData = rootView.findViewById(id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            return new HistoryFragmentBinding((ConstraintLayout) rootView, historyActivity, list,
                    noData, tvNoData);
        }
        // For example, with list present but no_data missing, id is R.id.no_data and its full
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
