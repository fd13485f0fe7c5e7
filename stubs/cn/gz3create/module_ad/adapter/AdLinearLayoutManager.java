package cn.gz3create.module_ad.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Stand-in for the ad module's layout manager: a plain vertical LinearLayoutManager.
 */
public class AdLinearLayoutManager extends LinearLayoutManager {
    public AdLinearLayoutManager(Context context) {
        super(context);
    }
}
