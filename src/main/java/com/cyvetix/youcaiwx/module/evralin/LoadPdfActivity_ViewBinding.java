/*
 * Binds the PDF screen's title bar, PDF viewer and loading layout to the activity's fields by id,
 * and unbind clears them again. The constructor fails if any required view is missing from the
 * source view. No click listeners are set, so unbind only has to null the fields, and calling it a
 * second time throws.
 */
package com.cyvetix.youcaiwx.module.evralin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

public class LoadPdfActivity_ViewBinding implements Unbinder{
    public LoadPdfActivity target;

    @UiThread
    public LoadPdfActivity_ViewBinding(LoadPdfActivity target,View source){
        this.target=target;
        target.titlebarMidtitle= Utils.findRequiredViewAsType(source,R.id.titlebar_midtitle,"field 'titlebarMidtitle'",TextView.class);
        target.titlebarRighttitle=Utils.findRequiredViewAsType(source,R.id.titlebar_righttitle,"field 'titlebarRighttitle'",TextView.class);
        target.titlebarToolbar=Utils.findRequiredViewAsType(source,R.id.titlebar_toolbar,"field 'titlebarToolbar'",Toolbar.class);
        target.pdfView=Utils.findRequiredViewAsType(source,R.id.pdfView,"field 'pdfView'", PDFView.class);
        target.loadinglayout=Utils.findRequiredViewAsType(source,R.id.loadinglayout,"field 'loadinglayout'", LoadingLayout.class);
    }
    @Override
    @CallSuper
    public void unbind()    {
        LoadPdfActivity target=this.target;
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before the fields, so a repeated unbind stops at the null check
        // above.
        this.target=null;

        target.titlebarMidtitle=null;
        target.titlebarRighttitle=null;
        target.titlebarToolbar=null;
        target.pdfView=null;
        target.loadinglayout=null;

    }
}
