/*
 * Shows a completion screen whose layout depends on the physical size of the display. The next
 * button opens the main screen and the back image closes this screen. Both views report clicks to
 * this activity's onClick after initView wires them.
 */
package com.cyvetix.youcaiwx.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;

public class FulfilmentActivity extends BaseActivity  implements View.OnClickListener  {

    public Button nextButton;
    public ImageView backImage;



    /**
     * Picks the layout from the screen diagonal in inches. Each axis is converted from pixels to
     * inches by dividing by its dpi, and the two are combined by Pythagoras. For example,
     * 1080x1920 pixels at 400 dpi on both axes gives 2.7 and 4.8 inches and a diagonal of about
     * 5.51, so the low layout is used. Displays of 6.0 inches or more get the full layout.
     */
    @Override
    public int getLayoutId() {
        WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int widthPixels = display.getWidth();// 手机屏幕的宽度
        int heightPixels = display.getHeight();// 手机屏幕的高度
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // 屏幕的物理尺寸
        double ang = Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2)
                + Math.pow(dm.heightPixels / dm.ydpi, 2));// 屏幕尺寸
        if (ang >= 6.0) {
            return R.layout.activity_fulfilment;
        } else {
            return R.layout.activity_fulfilment_low;
        }
    }

    @Override
    public void afterInitView(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                Intent mainIntent = new Intent(this, MainActivity.class);
                // CLEAR_TOP means that if MainActivity is already in the task, the activities
                // above it are removed and it is brought forward instead of being stacked again.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.putExtra("index", 1);
                startActivity(mainIntent);

                break;

            case R.id.iv_fulfilment_back:
                FulfilmentActivity.this.finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        nextButton=findViewById(R.id.btn_next);
        backImage=findViewById(R.id.iv_fulfilment_back);
        nextButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }
}
