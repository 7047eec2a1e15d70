/*
 * Binds RegisterActivity's layout views to its fields and sends clicks on seven of them to its
 * single onViewClicked handler. The constructor looks up all fifteen views in source, so the
 * layout must contain every one of these ids. It stores the clickable views in its own fields.
 * unbind then nulls the activity's fields, detaches the listeners and clears target. The order is
 * construct once, then unbind once; a second unbind throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    public RegisterActivity target;

    /**
     * The clickable views are kept apart from the activity's fields so unbind can still detach
     * their listeners after nulling those fields.
     */
    public View viewTitlebarRighttitle;
    public View viewRegisterBtn;
    public View viewTvForgetpass;
    public View viewVerificationBtn;
    public View viewTvSoundcode;
    public View viewTvArgument;
    public View viewTvAgreement;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when the id is missing from source or the view has another type. A
        // layout change that drops or retypes a view therefore fails here, at bind time.
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        // A view that also takes a click handler is found and cast in two steps, so the plain View
        // can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.titlebar_right_view, "field 'titlebarRighttitle' and method 'onViewClicked'");
        target.titlebarRighttitle = Utils.castView(view, R.id.titlebar_right_view, "field 'titlebarRighttitle'", TextView.class);
        viewTitlebarRighttitle = view;
        // Every listener forwards to the same onViewClicked, which must tell views apart by id.
        // After a click, DebouncingOnClickListener ignores further clicks on any such view until a
        // runnable it posts to the main thread re-enables it, so a fast double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
        target.etRegisterConfirmpass = Utils.findRequiredViewAsType(source, R.id.et_register_confirmpass, "field 'etRegisterConfirmpass'", EditText.class);
        target.etRegisterGetcode = Utils.findRequiredViewAsType(source, R.id.et_register_getcode, "field 'etRegisterGetcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
        viewRegisterBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgetpass, "field 'tvForgetpass' and method 'onViewClicked'");
        target.tvForgetpass = Utils.castView(view, R.id.tv_forgetpass, "field 'tvForgetpass'", TextView.class);
        viewTvForgetpass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.verification_btn, "field 'verificationBtn' and method 'onViewClicked'");
        target.verificationBtn = Utils.castView(view, R.id.verification_btn, "field 'verificationBtn'", Button.class);
        viewVerificationBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_soundcode, "field 'tvSoundcode' and method 'onViewClicked'");
        target.tvSoundcode = Utils.castView(view, R.id.tv_soundcode, "field 'tvSoundcode'", TextView.class);
        viewTvSoundcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a click handler, so only the field is set and unbind has no listener to
        // remove for it.
        target.checkArgument = Utils.findRequiredViewAsType(source, R.id.check_argument, "field 'checkArgument'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onViewClicked'");
        target.tvArgument = Utils.castView(view, R.id.tv_argument, "field 'tvArgument'", TextView.class);
        viewTvArgument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.voiceLinear = Utils.findRequiredViewAsType(source, R.id.voice_linear, "field 'voiceLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        viewTvAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before clearing the field keeps the activity reachable for the
        // rest of the method.
        RegisterActivity target = this.target;
        // A repeated unbind stops here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the view tree be collected even if the activity
        // object outlives it.
        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.toolbar = null;
        target.etRegisterPhone = null;
        target.etRegisterPassword = null;
        target.etRegisterConfirmpass = null;
        target.etRegisterGetcode = null;
        target.registerBtn = null;
        target.tvForgetpass = null;
        target.verificationBtn = null;
        target.tvSoundcode = null;
        target.checkArgument = null;
        target.tvArgument = null;
        target.voiceLinear = null;
        target.tvAgreement = null;

        // Each anonymous listener captures the final target parameter, so removing the listeners
        // drops those references to the activity.
        viewTitlebarRighttitle.setOnClickListener(null);
        viewTitlebarRighttitle = null;
        viewRegisterBtn.setOnClickListener(null);
        viewRegisterBtn = null;
        viewTvForgetpass.setOnClickListener(null);
        viewTvForgetpass = null;
        viewVerificationBtn.setOnClickListener(null);
        viewVerificationBtn = null;
        viewTvSoundcode.setOnClickListener(null);
        viewTvSoundcode = null;
        viewTvArgument.setOnClickListener(null);
        viewTvArgument = null;
        viewTvAgreement.setOnClickListener(null);
        viewTvAgreement = null;
    }
}
