/*
 * Shows the details of one exchange order. initData takes the user id from preferences and
 * order_num from the extras, then asks IntegralPresenter2 for the order detail. The reply arrives
 * in getResultsChange, which writes into the views bound in initView. The order type decides
 * whether the extra text field holds a tracking number or a validity end time, and the toolbar's
 * navigation button closes the screen.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.integral.IntegralExchangeRecordBean;
import com.cyvetix.youcaiwx.entity.integral.ResultsChangeBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;
import app.common.core.util.prefs.PreferenceHelper;
import app.integral.presenter.IntegralPresenter2;
import app.integral.view.DetailView;

public class ChangeResultsActivity extends BaseActivity implements DetailView {

    public TextView titleText;
    public Toolbar toolbar;
    public TextView nameText,orderNumText,updateTimeText,validityLabel,expressText,payPriceText;
    /**
     * Stays null if the activity starts without extras, and it is passed to the request as it is.
     */
    public String orderNum;
    public int userId;
    public ImageView productImage;
    public IntegralPresenter2 presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_results;
    }

    @Override
    public void initData() {
        super.initData();

        userId = PreferenceHelper.getInstance(this).getInt("user_id",0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // A missing key gives an empty string; a missing bundle leaves the field null.
            orderNum = bundle.getString("order_num","");
        }
        //            开始请求
        presenter = new IntegralPresenter2(this);
        if (presenter !=null) {
            presenter.loadExchangeDetail(userId, orderNum);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText=(TextView)findViewById(R.id.tv_title);
        TextView subTitle=(TextView)findViewById(R.id.tv_subtitle);
        toolbar=(Toolbar) findViewById(R.id.toolbar);

        orderNumText = (TextView) findViewById(R.id.tv_number);
        updateTimeText = (TextView) findViewById(R.id.tv_time);
        productImage = (ImageView) findViewById(R.id.iv_product);
        nameText = (TextView) findViewById(R.id.tv_product);
        //        有效期前面要加兑换有效期
        validityLabel = (TextView) findViewById(R.id.tv_days);
        expressText = (TextView) findViewById(R.id.tv_express);
        payPriceText = (TextView) findViewById(R.id.tv_price);

    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Uses toolbar and titleText from initView, so initView must have run before initToolbar.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar!= null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);

        }
        titleText.setText(getResources().getString(R.string.ranking_of_learning_list_title));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    /**
     * The error and loading callbacks do nothing, so a failed request leaves the detail views as
     * laid out.
     */
    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }
    @Override
    public void getResultsChange(ResultsChangeBean resultsChangeBean) {
        if (resultsChangeBean !=null){
            if (resultsChangeBean.getData()!=null){
                ResultsChangeBean.DataBean data = resultsChangeBean.getData();
                String orderNum = data.getOrder_num();
                String updateTime = data.getUpdate_time();
                String productImageUrl = data.getImage();
                String productName = data.getName();
                Object expressNumber = data.getExpress_odd();//物流单号
                String endTime = data.getEnd_time();//有效期
                int type = data.getType();
                int payPrice = data.getPay_price();

                // Type 1 shows the tracking number, and expressNumber + "" turns a null into the
                // text "null". Types 2 and 3 both relabel tv_days and show end_time instead, and
                // any other type leaves both fields untouched.
                if (type == 1){
                    //            物流单号
                    expressText.setText(expressNumber+"");
                }else if (type == 2) {
                    validityLabel.setText("兑换有效期:");
                    expressText.setText(endTime);
                }else if (type == 3){
                    validityLabel.setText("兑换有效期:");
                    expressText.setText(endTime);
                }
                nameText.setText(productName);
                // Appending "" converts each value to text: a payPrice of 120 shows as "120", and
                // a null time shows as "null".
                updateTimeText.setText(updateTime+"");
                orderNumText.setText(orderNum+"");
                payPriceText.setText(payPrice+"");

                // Center crop runs before the 5 dp rounded corners, so the rounding applies to the
                // cropped image, and RESOURCE caching stores that transformed result on disk. The
                // placeholder shows while the image loads, and the failure image shows if loading
                // fails.
                RequestOptions imageOptions = new RequestOptions()
                        .placeholder(R.mipmap.ic_bg_placeholder_one)
                        .error(R.mipmap.ic_bg_failure_one)
                        .transforms(new CenterCrop(),
                                new RoundedCorners(DensityUtil.dpToPx(5)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                ImageLoader2.display(ChangeResultsActivity.this,productImageUrl,productImage,imageOptions);

            }
        }
    }

    public void integralExchangeRecord(IntegralExchangeRecordBean integralExchangeRecordBean) {

    }
}
