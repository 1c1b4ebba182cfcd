/*
 * Holds a user's profile as parsed from the server and turns some of its numeric codes into
 * display values. The gender and level getters map sex and user_level to drawables loaded through
 * ResourcesUtilsWrapper, to an "LV" label, or to a fixed identity title. The static overloads take
 * a level directly, so other code can render a level without a full object.
 */
package com.telnenor.motor_wrapper.model;

import android.graphics.drawable.Drawable;

import com.telnenor.motor_wrapper.R;
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper;

import java.util.Map;

public class ApiUserDetail {

    /**
     * is_visible : 1
     * is_photographer : 0
     * is_vip : 0
     * is_knight : 0
     * is_fender : 0
     * is_car_owner : 0
     * user_level : 0
     */

    public String user_nickname;
    public String head_img;
    /**
     * These is_ flags are plain ints, and isVip treats any non-zero is_vip as VIP.
     */
    public int is_visible;
    public int is_photographer;
    public int is_vip;
    public int is_knight;
    public int is_fender;
    public int is_car_owner;
    public int user_level;

    public int id;
    public String user_name;
    public String mobile;
    public String user_mobile;
    public String user_identity;
    public int sex;
    public String address;
    public String tags;
    public String words;
    public String birthday;
    public String xcx_qrcode;
    public String autograph;
    public int store_id;
    public String wx_openid;
    public String wx_unionid;
    public String qq_unionid;
    public String other_word;
    public String score;
    public int user_days;
    public String car_plate;
    public String background;
    public String updatetime;
    /**
     * red_packet is a double while user_money and score are strings, so each needs its own
     * handling when shown or computed.
     */
    public double red_packet;
    public String city;
    public String longitude;
    public String latitude;
    public String geohash;
    public int age;
    public String address_citycode;
    public String address_code;
    public String driving_years;
    public String xcx_openid;
    public String identity_name;
    public int store_count;
    public String hobby;
    public String user_money;
    public String oneself_feeling;
    public String level_name;
    public String empirical;
    public Map<String, Integer> level_info;
    public LevelTitleDTO level_title;
    public String vip_last_time;
    public String total_consumption_money;
    public String authentication_brand_images;
    public String authentication_name;
    public int browse_count;
    public int collection_count;
    public String count_score;
    public int pay_pass;
    public String invite_code;
    public RealVerifyStatu realVerifyStatu;


    /**
     * Nested level title record. upgrade_total_money and earnings_percent arrive as decimal
     * strings such as 0.00.
     */
    public static class LevelTitleDTO {
        /**
         * id : 7
         * levelid : 4
         * user_identity : 3
         * name : 公路传说
         * upgrade_score : 0
         * upgrade_total_money : 0.00
         * earnings_percent : 0.00
         * status : 1
         * create_time :
         * update_time :
         */

        public int id;
        public int levelid;
        public String user_identity;
        public String name;
        public int upgrade_score;
        public String upgrade_total_money;
        public String earnings_percent;
        public int status;
        public String create_time;
        public String update_time;


    }

    public int user_id;
    public String create_time;

    public boolean isVip() {
        return is_vip != 0;
    }

    /**
     * Only sex == 1 counts as male. 0, 2 or any other value, including an unset field, is treated
     * as female.
     */
    public boolean female() {
        return sex != 1;
    }

    /**
     * Picks the icon from female(), so an unset sex shows the female icon.
     */
    public Drawable getFemaleIcon() {
        if (female()) {
            return ResourcesUtilsWrapper.getDrawable(R.drawable.motor_user_female);
        }
        return ResourcesUtilsWrapper.getDrawable(R.drawable.motor_user_male);
    }

    public Drawable getUserLevelIcon() {
        return getUserLevelIcon(user_level);
    }

    public String getUserLevelIcon2() {
        return getUserLevelIcon2(user_level);
    }


    /**
     * Builds the label straight from the number with no range check: level 3 gives "LV3" and 0
     * gives "LV0".
     */
    public static String getUserLevelIcon2(int level) {
        return "LV" + level;
    }

    /**
     * Derives the title from user_level, not from the user_identity or identity_name fields, using
     * the static table below.
     */
    public String getUserIdentity() {
        return getUserIdentity(user_level);
    }

    /**
     * Maps levels 1 to 8 to their own icons. Any other level, including 0 or a negative one, keeps
     * the level-1 icon set as the initial value.
     */
    public static Drawable getUserLevelIcon(int level) {
        int id = R.drawable.motor_user_lv1;
        switch (level) {
            case 1:
                id = R.drawable.motor_user_lv1;
                break;
            case 2:
                id = R.drawable.motor_user_lv2;
                break;
            case 3:
                id = R.drawable.motor_user_lv3;
                break;
            case 4:
                id = R.drawable.motor_user_lv4;
                break;
            case 5:
                id = R.drawable.motor_user_lv5;
                break;
            case 6:
                id = R.drawable.motor_user_lv6;
                break;
            case 7:
                id = R.drawable.motor_user_lv7;
                break;
            case 8:
                id = R.drawable.motor_user_lv8;
                break;
            default:
        }
        return ResourcesUtilsWrapper.getDrawable(id);
    }

    /**
     * Gives a fixed title for each level from 2 to 9. Level 1 and every unmatched level fall back
     * to the initial title, so 0 and 10 return the same text as 1.
     */
    public static String getUserIdentity(int level) {
        String identity = "骑坛领袖";
        switch (level) {
            case 2:
                identity = "职业骑士";
                break;
            case 3:
                identity = "公路传说";
                break;
            case 4:
                identity = "业余骑士";
                break;
            case 5:
                identity = "潜力骑士";
                break;
            case 6:
                identity = "新手骑士";
                break;
            case 7:
                identity = "见习骑士";
                break;
            case 8:
                identity = "马路杀手";
                break;
            case 9:
                identity = "黑骑黑跑";
                break;
            case 1:
            default:
                break;
        }
        return identity;
    }
}
