/*
 * Binds club members into an indexed RecyclerView with heading rows and member rows. Each member
 * row shows the nickname, an avatar loaded through the Glide wrapper and a check icon. Tapping the
 * check icon flips the member's own selected flag and rebinds the list, but only when the member's
 * delete_role is nonzero; otherwise a short toast appears and nothing changes. Selection state is
 * stored on the ApiClubUser objects, so it survives view recycling.
 */
package com.telnenor.telnenor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telnenor.telnenor.R;
import com.telnenor.telnenor.model.api.community.ApiClubUser;
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper;
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class GroupMemberAdapter extends IndexableAdapter<ApiClubUser> {
    private Context mContext;
    private List<ApiClubUser> mData;
    /**
     * Defaults to true, so the check icon is visible unless a caller clears this before binding;
     * it is read only during binding.
     */
    public boolean canSelect = true;

    public GroupMemberAdapter(Context context, List<ApiClubUser> mData) {
        mContext = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.motor_item_choose_car_title, null);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_motor_item_group_member, null);
        return new ContentVH(view);
    }


    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }


    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final ApiClubUser entity) {
        ContentVH vh = (ContentVH) holder;
        vh.title.setText(entity.user_nickname);
        GlideWrapper.loadImage(vh.icon, mContext, entity.head_img);
        if (canSelect) {
            vh.selectIcon.setVisibility(View.VISIBLE);
        } else {
            vh.selectIcon.setVisibility(View.GONE);
        }

        // The drawable is set on every bind because a recycled holder would otherwise keep the
        // previous member's check state.
        if (entity.selected) {
            vh.selectIcon.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_seleted));
        } else {
            vh.selectIcon.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_unseleted));
        }

        vh.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delete_role of 0 blocks the toggle: the toast appears and selected keeps its
                // value, while any other value, including a negative one, lets the tap through.
                if (entity.delete_role == 0) {
                    ToastUtils.showShort("您没有权限操作此用户");
                    return;
                }
                if (entity.selected) {
                    entity.selected = false;
                } else {
                    entity.selected = true;
                }
                // Rebinds all rows so the check icon is redrawn from the updated flag.
                notifyDataSetChanged();
            }
        });

    }

    private static class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.micct_tv_title);
        }
    }

    public static class ContentVH extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView selectIcon;
        TextView title;

        public ContentVH(View itemView) {
            super(itemView);
            // These ids match the ones the friend adapter uses, but here they are looked up in the
            // group member layout.
            title = (TextView) itemView.findViewById(R.id.micc_iv_car_brand);
            icon = (ImageView) itemView.findViewById(R.id.micc_iv_car_icon);
            selectIcon = (ImageView) itemView.findViewById(R.id.micc_iv_select);
        }
    }
}
