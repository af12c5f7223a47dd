/*
 * Bottom navigation tab built entirely in code: a centred vertical stack of a 27dp icon over a
 * 10sp label on a borderless ripple background. Both start tinted with the unselected colour.
 * setSelected swaps the icon tint and label colour between that colour and the primary colour, and
 * setTabPosition records the tab's index and selects the tab at index 0. R here is the design
 * support library's resource class, so the app's own colours are named in full.
 */
package com.lansano.leader.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.R;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarTab extends FrameLayout {

    private Context context;
    private ImageView icon;
    private TextView title;
    /**
     * Stays -1 until setTabPosition is called.
     */
    private int tabPosition = -1;

    /**
     * Every constructor ends in initLayout; attrs and defStyleAttr only reach the FrameLayout
     * constructor.
     */
    public BottomBarTab(Context context, int icon, CharSequence title) {
        this(context, null, icon, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int icon, CharSequence title) {
        this(context, attrs, 0, icon, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int icon, CharSequence title) {
        super(context, attrs, defStyleAttr);

        initLayout(context, icon, title);
    }

    private void initLayout(Context context, int icon, CharSequence title) {
        this.context = context;
        // Reads one theme attribute; index 0 of the array holds that attribute's drawable, and the
        // array is recycled right after.
        TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        setBackgroundDrawable(array.getDrawable(0));
        array.recycle();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);

        this.icon = new ImageView(context);
        // Converts 27dp to pixels and truncates: at density 2.0 this gives 54px, used for both
        // width and height.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(width, width);
        this.icon.setImageResource(icon);
        this.icon.setLayoutParams(iconParams);
        this.icon.setColorFilter(ContextCompat.getColor(context, leader.zidian.com.leaderandroid.R.color.tab_un_select));
        layout.addView(this.icon);


        this.title = new TextView(context);
        this.title.setText(title);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 2dp gap between icon and label, for example 4px at density 2.0.
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // The single-argument setTextSize uses sp units.
        this.title.setTextSize(10);
        this.title.setTextColor(ContextCompat.getColor(context, leader.zidian.com.leaderandroid.R.color.tab_un_select));
        this.title.setLayoutParams(textParams);
        layout.addView(this.title);
        addView(layout);

    }

    /**
     * Keeps the View's selected state and the colours in step, so selection should go through this
     * method rather than recolouring directly.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {// 选中Tab
            icon.setColorFilter(ContextCompat.getColor(context, leader.zidian.com.leaderandroid.R.color.colorPrimary));
            title.setTextColor(ContextCompat.getColor(context, leader.zidian.com.leaderandroid.R.color.colorPrimary));
        } else {// 未选中Tab
            icon.setColorFilter(ContextCompat.getColor(context, leader.zidian.com.leaderandroid.R.color.tab_un_select));
            title.setTextColor(ContextCompat.getColor(context, leader.zidian.com.leaderandroid.R.color.tab_un_select));
        }
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;

        // Only position 0 is selected automatically; other positions keep the unselected look
        // until setSelected(true) is called.
        if (tabPosition == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return tabPosition;
    }

}
