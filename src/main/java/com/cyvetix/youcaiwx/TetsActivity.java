/*
 * Activity screen that returns its layout id from getLayoutId, finds its views in initViews and
 * registers itself as click listener on two buttons; scanMedia writes images into the system media
 * store and then broadcasts a media-scanner request for a file URI.
 */
package com.cyvetix.youcaiwx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import com.cyvetix.youcaiwx.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;

public class TetsActivity extends BaseActivity implements View.OnClickListener {


    public Button firstButton;
    public Button secondButton;


    @Override
    public void initViews(Bundle savedInstanceState) {
        CircleImageView cicle = findViewById(R.id.cicle_icon);
        firstButton =findViewById(R.id.btn_first);
        firstButton.setOnClickListener(this);
        secondButton = findViewById(R.id.btn_second);
        secondButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tets;
    }

    @Override
    public void scanMedia(Bundle mActivity) {
        MediaStore.Images.Media.insertImage(  getContentResolver(), (Bitmap) null, "title" , "description");
        File file=new File("");
        String path=file.getAbsolutePath();
        try {
            // The path-based insertImage can throw FileNotFoundException; it is caught and printed
            // so the scan broadcast below still runs.
            MediaStore.Images.Media.insertImage(getContentResolver(), path, file.getName(), file.getName());
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        // ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI asks the system media scanner to index
        // that file.
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        scannerIntent.setData(uri);
        sendBroadcast(scannerIntent);
    }

    @Override
    public void onClick(View v) {
        // Both button ids are matched, but each case only breaks, so a click changes nothing.
        switch (v.getId()){
            case R.id.btn_first:
                break;
            case R.id.btn_second:
                break;
        }
    }
}
