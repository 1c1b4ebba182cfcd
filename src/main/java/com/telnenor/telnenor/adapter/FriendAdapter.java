/*
 * Binds friend entries into an indexed RecyclerView, using one holder type for index headings and
 * another for each friend row. Each row shows the nickname and an avatar loaded through the Glide
 * wrapper. It then switches between two modes: a selection mode, where a check icon flips the
 * entry's selected flag, and a normal mode, where chat and follow icons call back into the hosting
 * MyFriendsActivity. The selected flag lives on the ApiFriend objects themselves, so selection
 * survives view recycling and rebinding.
 */
package com.telnenor.telnenor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnenor.motor_wrapper.model.ApiFriend;
import com.telnenor.telnenor.R;
import com.telnenor.telnenor.ui.activity.user.MyFriendsActivity;
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper;
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class FriendAdapter extends IndexableAdapter<ApiFriend> {
    private Context mContext;
    private List<ApiFriend> mData;
    /**
     * Read only while binding, so a change appears after the adapter is refreshed; true shows the
     * check icon and hides the chat and follow icons.
     */
    public boolean canSelect = false;

    public FriendAdapter(Context context, List<ApiFriend> mData) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.motor_item_myfriend, null);
        return new ContentVH(view);
    }


    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }


    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final ApiFriend entity) {
        ContentVH vh = (ContentVH) holder;
        vh.title.setText(entity.user_nickname);
        GlideWrapper.loadImage(vh.icon, mContext, entity.head_img);
        // The modes are exclusive: either the check icon or the chat and follow pair is visible,
        // never both.
        if (canSelect) {
            vh.selectIcon.setVisibility(View.VISIBLE);
            vh.chatIcon.setVisibility(View.GONE);
            vh.followIcon.setVisibility(View.GONE);
        } else {
            vh.selectIcon.setVisibility(View.GONE);
            vh.chatIcon.setVisibility(View.VISIBLE);
            vh.followIcon.setVisibility(View.VISIBLE);
        }

        // The drawable is set on every bind because holders are recycled; without the else branch
        // a reused row could keep another entry's check mark.
        if (entity.selected) {
            vh.selectIcon.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_seleted));
        } else {
            vh.selectIcon.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_unseleted));
        }

        // Always the unfollowed drawable, whatever the entry's state.
        vh.followIcon.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.app_main_nearby_unfollowed));

        // A new listener is created on each bind so it captures the current entity;
        // notifyDataSetChanged rebinds every row, which redraws this check icon from the new flag.
        vh.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.selected) {
                    entity.selected = false;
                } else {
                    entity.selected = true;
                }
                notifyDataSetChanged();
            }
        });

        // The cast requires the adapter to be built with a MyFriendsActivity context; any other
        // context throws ClassCastException when the icon is tapped.
        vh.followIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyFriendsActivity) mContext).unfollow(entity);
            }
        });

        vh.chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyFriendsActivity) mContext).goChat(entity);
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
        ImageView chatIcon;
        ImageView followIcon;
        TextView title;

        public ContentVH(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.micc_iv_car_brand);
            icon = (ImageView) itemView.findViewById(R.id.micc_iv_car_icon);
            selectIcon = (ImageView) itemView.findViewById(R.id.micc_iv_select);
            // The chat and follow ids come from the com.cyrarel.benben R class, while the other
            // ids come from this module's R.
            chatIcon = (ImageView) itemView.findViewById(com.cyrarel.benben.R.id.amiavn_iv_chat);
            followIcon = (ImageView) itemView.findViewById(com.cyrarel.benben.R.id.amiavn_iv_follow);
        }
    }
}
