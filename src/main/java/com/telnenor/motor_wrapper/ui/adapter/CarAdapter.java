/*
 * Binds car brand entities to an indexable RecyclerView. The library asks for a title row for each
 * index letter and a content row for each brand. This adapter inflates the two layouts, then fills
 * in the title text, the brand name and the logo, which is loaded through GlideWrapper from the
 * entity's image value.
 */
package com.telnenor.motor_wrapper.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnenor.motor_wrapper.R;
import com.telnenor.motor_wrapper.model.ApiBrandEntity;
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CarAdapter extends IndexableAdapter<ApiBrandEntity> {


    private Context mContext;
    private List<ApiBrandEntity> mData;

    public CarAdapter(Context context, List<ApiBrandEntity> data) {
        mContext = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.motor_item_choose_car_title, null);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.motor_item_choose_car, null);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast relies on the library passing back holders built by onCreateTitleViewHolder,
        // which always returns IndexVH.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ApiBrandEntity entity) {
        // The cast relies on the library passing back holders built by onCreateContentViewHolder,
        // which always returns ContentVH.
        ContentVH vh = (ContentVH) holder;
        vh.title.setText(entity.getName());
        // The logo is loaded from getImages through GlideWrapper, using the adapter's stored
        // context.
        GlideWrapper.loadImage(vh.icon, mContext,entity.getImages());
    }

    public static class ContentVH extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;


        public ContentVH(View itemView) {
            super(itemView);
            // Both lookups must find a TextView and an ImageView with these ids in
            // motor_item_choose_car, or the casts fail when the holder is built.
            title = (TextView) itemView.findViewById(R.id.micc_iv_car_brand);
            icon = (ImageView) itemView.findViewById(R.id.micc_iv_car_icon);
        }
    }

    private static class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;


        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.micct_tv_title);
        }
    }
}
