/*
 * Connects the views of an SMS login layout to fields of SMSLoginActivity, and sends clicks on
 * nine of them to the activity's single onViewClicked handler. The constructor finds each view by
 * resource id under the source view and casts it to the field's widget type. For each clickable
 * view it also keeps its own reference, so the listener can be removed later. unbind clears the
 * activity's fields and detaches every listener; calling it a second time throws.
 */
package com.cyvetix.youcaiwx.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;

public class SMSLoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, which is how a repeated unbind call is
     * detected.
     */
    public SMSLoginActivity target;
    /**
     * Each of these nine fields holds the raw clickable view apart from the typed activity field,
     * so unbind can still reach it to remove its listener after the activity fields are nulled.
     */
    public View titlebarRighttitleView;
    public View verificationBtnView;
    public View loginBtnView;
    public View tvForgetpassView;
    public View wxLoginView;
    public View accountLoginView;
    public View tvSoundcodeView;
    public View tvArgumentView;
    public View tvAgreementView;

    /**
     * Must run on the UI thread. The quoted description passed with each lookup names the field in
     * the error Butter Knife raises when a required id is missing from the layout or the view has
     * the wrong type.
     */
    @UiThread
    public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
        this.target = target;
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        // The view is looked up once and reused for three things: the typed field, this binding's
        // own reference, and the click listener.
        View view = Utils.findRequiredView(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle' and method 'onViewClicked'");
        target.titlebarRighttitle = Utils.castView(view, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        this.titlebarRighttitleView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a
        // double tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // All nine listeners forward the clicked view to the same method, so onViewClicked
                // must tell the sources apart itself, for example by view id.
                target.onViewClicked(clickView);
            }
        });
        // The toolbar, the two text inputs, otherLogin, voiceLinear and checkArgument are bound as
        // fields only; they get no listener and have no stored view here.
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
        target.etLoginGetcode = Utils.findRequiredViewAsType(source, R.id.et_login_getcode, "field 'etLoginGetcode'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.verification_btn, "field 'verificationBtn' and method 'onViewClicked'");
        target.verificationBtn = Utils.castView(view2, R.id.verification_btn, "field 'verificationBtn'", Button.class);
        this.verificationBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // Every clickable view below follows the same three steps: cast into the activity field,
        // store in this binding, attach a forwarding listener.
        View view3 = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view3, R.id.login_btn, "field 'loginBtn'", Button.class);
        this.loginBtnView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_forgetpass, "field 'tvForgetpass' and method 'onViewClicked'");
        target.tvForgetpass = Utils.castView(view4, R.id.tv_forgetpass, "field 'tvForgetpass'", TextView.class);
        this.tvForgetpassView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.otherLogin = Utils.findRequiredViewAsType(source, R.id.other_login, "field 'otherLogin'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onViewClicked'");
        target.wxLogin = Utils.castView(view5, R.id.wx_login, "field 'wxLogin'", Button.class);
        this.wxLoginView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.account_login, "field 'accountLogin' and method 'onViewClicked'");
        target.accountLogin = Utils.castView(view6, R.id.account_login, "field 'accountLogin'", Button.class);
        this.accountLoginView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_soundcode, "field 'tvSoundcode' and method 'onViewClicked'");
        target.tvSoundcode = Utils.castView(view7, R.id.tv_soundcode, "field 'tvSoundcode'", TextView.class);
        this.tvSoundcodeView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.voiceLinear = Utils.findRequiredViewAsType(source, R.id.voice_linear, "field 'voiceLinear'", LinearLayout.class);
        // The checkbox is only bound here; its checked state is left for the activity to read.
        target.checkArgument = Utils.findRequiredViewAsType(source, R.id.check_argument, "field 'checkArgument'", CheckBox.class);
        View view8 = Utils.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onViewClicked'");
        target.tvArgument = Utils.castView(view8, R.id.tv_argument, "field 'tvArgument'", TextView.class);
        this.tvArgumentView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view9, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        this.tvAgreementView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the null check and the clearing below act on
        // the same reference.
        SMSLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the other steps makes any later unbind call hit the exception
        // above.
        this.target = null;
        // Clearing the activity fields stops the activity from holding onto views of a layout that
        // is being torn down.
        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.etLoginPhone = null;
        target.etLoginGetcode = null;
        target.verificationBtn = null;
        target.loginBtn = null;
        target.tvForgetpass = null;
        target.otherLogin = null;
        target.wxLogin = null;
        target.accountLogin = null;
        target.tvSoundcode = null;
        target.voiceLinear = null;
        target.checkArgument = null;
        target.tvArgument = null;
        target.tvAgreement = null;
        // Each anonymous listener captured the activity. Removing the listeners drops those
        // references from the views, and nulling the stored views lets this binding release them
        // too.
        this.titlebarRighttitleView.setOnClickListener(null);
        this.titlebarRighttitleView = null;
        this.verificationBtnView.setOnClickListener(null);
        this.verificationBtnView = null;
        this.loginBtnView.setOnClickListener(null);
        this.loginBtnView = null;
        this.tvForgetpassView.setOnClickListener(null);
        this.tvForgetpassView = null;
        this.wxLoginView.setOnClickListener(null);
        this.wxLoginView = null;
        this.accountLoginView.setOnClickListener(null);
        this.accountLoginView = null;
        this.tvSoundcodeView.setOnClickListener(null);
        this.tvSoundcodeView = null;
        this.tvArgumentView.setOnClickListener(null);
        this.tvArgumentView = null;
        this.tvAgreementView.setOnClickListener(null);
        this.tvAgreementView = null;
    }
}
