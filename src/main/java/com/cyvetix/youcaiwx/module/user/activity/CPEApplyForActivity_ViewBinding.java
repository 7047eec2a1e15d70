/*
 * Looks up each view the activity needs in a source view tree by resource id, stores it in the
 * matching activity field, and sends clicks on the proof-info row and the next button to the
 * activity's one onViewClicked handler. The constructor does all of the binding at once and runs
 * on the UI thread. unbind reverses it: it nulls every field the constructor set and detaches both
 * click listeners. The target reference is the shared state that lets unbind run only once.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

public class CPEApplyForActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; it is set to null after unbinding, which is how a
     * second unbind is detected.
     */
    public CPEApplyForActivity target;

    /**
     * The raw clickable views are kept apart from the typed activity fields so that unbind can
     * still remove their listeners after those fields are cleared.
     */
    public View btnProveInfoView;
    public View btnNextView;

    @UiThread
    public CPEApplyForActivity_ViewBinding(CPEApplyForActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
        target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
        target.txtAddProveInfo = Utils.findRequiredViewAsType(source, R.id.txt_addProveInfo, "field 'txtAddProveInfo'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtVipNumber = Utils.findRequiredViewAsType(source, R.id.txt_vipNumber, "field 'txtVipNumber'", TextView.class);
        target.txtIdNumber = Utils.findRequiredViewAsType(source, R.id.txt_idNumber, "field 'txtIdNumber'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.btn_proveInfo, "field 'btnProveInfo' and method 'onViewClicked'");
        target.btnProveInfo = Utils.castView(view, R.id.btn_proveInfo, "field 'btnProveInfo'", LinearLayout.class);
        btnProveInfoView = view;
        // The debouncing listener stops rapid repeat taps from calling onViewClicked several
        // times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // Both buttons share this handler, which receives the clicked view so it can tell
                // them apart.
                target.onViewClicked(source);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
        target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RoundTextView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
        target.linearNameVip = Utils.findRequiredViewAsType(source, R.id.linear_nameVip, "field 'linearNameVip'", LinearLayout.class);
        target.linearIdnum = Utils.findRequiredViewAsType(source, R.id.linear_idnum, "field 'linearIdnum'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local before it is cleared, so the rest of the method can still
        // reach the activity.
        CPEApplyForActivity target = this.target;
        // A second call to unbind fails here rather than on null views further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.showline = null;
        target.imageIcon = null;
        target.txtAddProveInfo = null;
        target.txtName = null;
        target.txtVipNumber = null;
        target.txtIdNumber = null;
        target.btnProveInfo = null;
        target.listView = null;
        target.txtPoint = null;
        target.btnNext = null;
        target.loadinglayout = null;
        target.linearNameVip = null;
        target.linearIdnum = null;

        // Removing the listeners means the views no longer hold the anonymous listeners that
        // capture the activity.
        btnProveInfoView.setOnClickListener(null);
        btnProveInfoView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
