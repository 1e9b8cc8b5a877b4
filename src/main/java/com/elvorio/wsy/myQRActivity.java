/*
 * Shows the signed-in user's name, portrait and up to two QR images, all taken from myglobal.user.
 * onCreate inflates the layout, then initView finds the views and sizes them, then initData loads
 * text and images. initData must run after initView because it uses the fields initView assigns.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {
    RoundedImageView iv_photo;
    TextView tvName;
    ImageView ivQR1, ivQR2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);

        initView();
        initData();
    }
    void initView(){
        TextView tvTitle = (TextView)findViewById(R.id.tvTitle);
        tvTitle.setText("我的二维码");
        RelativeLayout btnBack = (RelativeLayout)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        iv_photo = (RoundedImageView) findViewById(R.id.iv_photo);
        tvName = (TextView) findViewById(R.id.tvName);
        ivQR1 = (ImageView) findViewById(R.id.ivQR1);
        ivQR2 = (ImageView) findViewById(R.id.ivQR2);

        // Each QR view gets half of the screen width left after 40dp. Example: a 1080px screen at
        // 3x density gives (1080 - 120) / 2 = 480px square.
        int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext, 40))/2;
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivQR1.getLayoutParams();
        if (lp1 != null) {
            lp1.width = width;
            lp1.height = width;
            ivQR1.setLayoutParams(lp1);
        }
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivQR2.getLayoutParams();
        if (lp2 != null) {
            lp2.width = width;
            lp2.height = width;
            ivQR2.setLayoutParams(lp2);
        }
        // Uses the same getWeixin validity test as initData, so ivQR1 is loaded only when its
        // llWeixin row is visible.
        if(MyUtil.isValid(myglobal.user.getWeixin())){
            findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.llWeixin).setVisibility(View.GONE);
        }

    }
    void initData(){
        tvName.setText(myglobal.user.getUserName());
        // The portrait size passed to the URL builder comes from the potraitSize dimension, for
        // both width and height.
        showImageByLoader(NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true, (int)getResources().getDimension(R.dimen.potraitSize), (int)getResources().getDimension(R.dimen.potraitSize)), iv_photo, optionsPortrait, 0);
        if(MyUtil.isValid(myglobal.user.getWeixin())){
            showImageByLoader(myglobal.user.getWeixinQR(), ivQR1, optionsBanner, 1);
        }

        // The second QR image always loads from the server QR endpoint, with kind 0 and the user's
        // index.
        showImageByLoader(UtilsMe.getQrcodeUrl(0, myglobal.user.getUserIdx()), ivQR2, optionsBanner, 1);
    }

    /**
     * Only the back button is handled; it finishes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
