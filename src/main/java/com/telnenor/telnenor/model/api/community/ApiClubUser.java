/*
 * Represents one club member row from a reply and also serves as an entry in an indexable list,
 * indexed by nickname. Helper methods turn the numeric status, role and is_friend codes into
 * flags, labels, a role badge on an RTextView and a follow icon. The selected field is a plain
 * flag for marking the row.
 */
package com.telnenor.telnenor.model.api.community;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;

import me.yokeyword.indexablerv.IndexableEntity;

public class ApiClubUser implements IndexableEntity {
    /**
     * user_id : 2
     * type : 0
     * status : 2
     * user_nickname : 系统点位
     * update_time : 2022-08-22 11:41:07
     * user_level : 1
     * role : 2
     * delete_role : 1
     * is_friend : 0
     * is_fans : 0
     * first : *****
     * drawId : 2131230961
     */

    public int user_id;
    public int type; //  0 用户非成员  1用户成员
    public int status; //  群成员入群状态 0-待处理  1-同意  2-拒绝
    public String user_nickname;
    public String head_img;
    public String update_time;
    public UserIdentityBean user_identity;
    public String user_level;
    public int role; // 2群主 1 管理员 0普通成员
    public int delete_role; // 是否可以删除成员 0-不可以 1-可以
    public int is_friend; // 如 is_fans未关注 0  已关注1(关注) 2 互关
    public int is_fans; // 1.是粉丝 0.非粉丝
    public String first; // 首个字
    public int drawId;

    /**
     * True only for delete_role 1; any other value means no delete right.
     */
    public boolean canDel() {
        return delete_role == 1;
    }

    public boolean unDo() {
        return status == 0;
    }

    public static class UserIdentityBean {
        /**
         * value : 1
         * name : 品牌
         * aid : 6
         */

        public int value;
        public String name;
        public String path;
        public int aid;
    }

    /**
     * Maps join status 0, 1 and 2 to the pending, agreed and refused labels; any other code gives
     * "-".
     */
    public String statusFormat() {
        if (status == 0) {
            return "待审核";
        } else if (status == 1) {
            return "已同意";
        } else if (status == 2) {
            return "已拒绝";
        }
        return "-";
    }

    /**
     * Owner and manager show a colored badge. For role 0 or any other value the view is set GONE
     * and keeps its old text and color.
     */
    public void renderStatus(RTextView view) {
        RTextViewHelper helper = view.getHelper();
        if (role == 2) {
            view.setVisibility(View.VISIBLE);
            helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.motor_lbk_theme));
            view.setText("群主");
        } else if (role == 1) {
            view.setVisibility(View.VISIBLE);
            helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.motor_verify_motor_blue));
            view.setText("管理员");
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public boolean isOwn() {
        return role == 2;
    }

    public boolean isManager() {
        return role == 1;
    }

    public boolean isFriend() {
        return is_friend == 1;
    }

    /**
     * Only is_friend 1 yields app_main_nearby_unfollowed; 0 and 2 both yield
     * app_main_nearby_followed. This method neither reads nor sets the drawId field.
     */
    public int drawId() {
        if (isFriend()) {
            return R.drawable.app_main_nearby_unfollowed;
        }
        return R.drawable.app_main_nearby_followed;
    }

    /**
     * The nickname is the field the index is built from, and setFieldIndexBy writes back into that
     * same field.
     */
    @Override
    public String getFieldIndexBy() {
        return user_nickname;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.user_nickname = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    private String pinyin;
    public boolean selected;
}
