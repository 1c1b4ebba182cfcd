/*
 * Shows GlobalAddressEntity items in an indexable RecyclerView. Each index letter gets a header
 * row, and each entry gets a row showing its city name and province, both read from the wrapped
 * ApiGlobalAddress. The library calls the create methods to inflate the two layouts and the bind
 * methods to fill them.
 */
package com.telnenor.motor_wrapper.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnenor.motor_wrapper.R;
import com.telnenor.motor_wrapper.model.internal.GlobalAddressEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class GlobalAddressAdapter extends IndexableAdapter<GlobalAddressEntity> {
    private Context mContext;

    public GlobalAddressAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false lets the header keep its own layout params, while
        // the RecyclerView still does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.motor_head_global_address, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.motor_item_global_address, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because onCreateTitleViewHolder always returns IndexVH.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, GlobalAddressEntity entity) {
        // The cast holds because onCreateContentViewHolder always returns ContentVH.
        ContentVH vh = (ContentVH) holder;
        // Both texts come from the wrapped ApiGlobalAddress, so an entity holding a null
        // apiGlobalAddress throws NullPointerException here.
        vh.city.setText(entity.apiGlobalAddress.name);
        vh.provinces.setText(entity.apiGlobalAddress.province);
    }

    public static class ContentVH extends RecyclerView.ViewHolder {

        TextView city;
        TextView provinces;

        public ContentVH(View itemView) {
            super(itemView);
            // The content layout must contain TextViews with these two ids, or the casts fail when
            // the holder is built.
            city = (TextView) itemView.findViewById(R.id.miga_tv_city);
            provinces = (TextView) itemView.findViewById(R.id.miga_tv_provinces);
        }
    }

    private static class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;


        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.mhga_tv_title);
        }
    }
}
