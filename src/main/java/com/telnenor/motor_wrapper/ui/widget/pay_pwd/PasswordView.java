/*
 * A six-slot password entry widget that inflates its own layout and keeps, per slot, a digit
 * string, a dot ImageView and a FrameLayout container. The getters return the live arrays rather
 * than copies, so outside code fills slots and shows dots directly. getPassword and clear then
 * read and reset that same shared state.
 */
package com.telnenor.motor_wrapper.ui.widget.pay_pwd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnenor.motor_wrapper.R;

/**
 * 密码输入框
 */
public class PasswordView extends RelativeLayout {

    /**
     * One entry per slot, with null meaning empty; getPassword skips nulls, so {"1", null, "3",
     * null, null, null} yields "13".
     */
    private String[] numbers;
    private ImageView[] points;
    private FrameLayout[] frameLayouts;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The three arrays are sized 6 to match the ids iv_0..iv_5 and fl_0..fl_5 in the inflated
     * layout; the lookups must run after inflate or findViewById finds nothing.
     */
    private void init(Context context) {
        numbers = new String[6];
        points = new ImageView[6];
        frameLayouts = new FrameLayout[6];

        LayoutInflater.from(context).inflate(R.layout.layout_password, this);
        points[0] = (ImageView) findViewById(R.id.iv_0);
        points[1] = (ImageView) findViewById(R.id.iv_1);
        points[2] = (ImageView) findViewById(R.id.iv_2);
        points[3] = (ImageView) findViewById(R.id.iv_3);
        points[4] = (ImageView) findViewById(R.id.iv_4);
        points[5] = (ImageView) findViewById(R.id.iv_5);

        frameLayouts[0] = (FrameLayout) findViewById(R.id.fl_0);
        frameLayouts[1] = (FrameLayout) findViewById(R.id.fl_1);
        frameLayouts[2] = (FrameLayout) findViewById(R.id.fl_2);
        frameLayouts[3] = (FrameLayout) findViewById(R.id.fl_3);
        frameLayouts[4] = (FrameLayout) findViewById(R.id.fl_4);
        frameLayouts[5] = (FrameLayout) findViewById(R.id.fl_5);
    }

    /**
     * Returns the internal array itself, so a caller's writes change what getPassword and clear
     * see.
     */
    public String[] getNumbers() {
        return numbers;
    }

    public ImageView[] getPoints() {
        return points;
    }

    public FrameLayout[] getFrameLayouts() {
        return frameLayouts;
    }

    public String getPassword() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] != null) {
                sb.append(numbers[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Empties every slot and hides every dot with GONE; the FrameLayouts are left unchanged.
     */
    public void clear() {
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = null;
        }
        for (int i = 0; i < points.length; i++) {
            points[i].setVisibility(GONE);
        }
    }
}
