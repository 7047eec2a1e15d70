/*
 * Wires a ResultsStatisticalActivity to its inflated layout through Butterknife. The constructor
 * looks up each required view by id, stores it in the activity's fields, and attaches debounced
 * click listeners to the two analysis buttons that call the activity's onViewClicked with the
 * clicked view. unbind reverses this by nulling the activity's view fields and detaching those
 * listeners, and it can succeed only once per binding instance. The binding keeps its own
 * references to the two clickable views so unbind can still reach them after the activity's fields
 * are cleared.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.cyvetix.youcaiwx.widget.customview.NestedGridView;
import com.cyvetix.youcaiwx.widget.multiwave.MultiWaveHeader;

public class ResultsStatisticalActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which then uses a null value to reject a second unbind call.
     */
    public ResultsStatisticalActivity target;

    /**
     * Kept apart from the activity's Button fields so unbind can still remove the listener after
     * those fields have been nulled.
     */
    public View questionErrorAnalysisView;
    public View questionAllAnalysisView;

    /**
     * Must run on the main thread, with source as the inflated hierarchy containing every id
     * below. Butterknife's required lookups throw if an id is absent or a view has the wrong
     * class, so a layout change that drops or retypes a view fails here at bind time.
     */
    @UiThread
    public ResultsStatisticalActivity_ViewBinding(final ResultsStatisticalActivity target, View source) {
        this.target = target;
        View view;
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        // Uses an untyped lookup followed by castView because the plain View is needed for the
        // listener and for the field that unbind uses later.
        view = Utils.findRequiredView(source, R.id.question_error_analysis, "field 'questionErrorAnalysis' and method 'onViewClicked'");
        target.questionErrorAnalysis = Utils.castView(view, R.id.question_error_analysis, "field 'questionErrorAnalysis'", Button.class);
        questionErrorAnalysisView = view;
        // The debouncing listener ignores repeat clicks that arrive before the previous click has
        // been handled. The anonymous class also captures target, which is why unbind must detach
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons call the same method and pass the clicked view, so the activity can
                // tell them apart by that view.
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.question_all_analysis, "field 'questionAllAnalysis' and method 'onViewClicked'");
        target.questionAllAnalysis = Utils.castView(view, R.id.question_all_analysis, "field 'questionAllAnalysis'", Button.class);
        questionAllAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.resultreportTitle = Utils.findRequiredViewAsType(source, R.id.resultreport_title, "field 'resultreportTitle'", TextView.class);
        target.resultreportTime = Utils.findRequiredViewAsType(source, R.id.resultreport_time, "field 'resultreportTime'", TextView.class);
        target.resultreportAccuracyPercent = Utils.findRequiredViewAsType(source, R.id.resultreport_accuracy_percent, "field 'resultreportAccuracyPercent'", TextView.class);
        target.waveHeader = Utils.findRequiredViewAsType(source, R.id.wave_header, "field 'waveHeader'", MultiWaveHeader.class);
        target.resultreportRightnum = Utils.findRequiredViewAsType(source, R.id.resultreport_rightnum, "field 'resultreportRightnum'", TextView.class);
        target.resultreportNotmakenum = Utils.findRequiredViewAsType(source, R.id.resultreport_notmakenum, "field 'resultreportNotmakenum'", TextView.class);
        target.resultreportWrongnum = Utils.findRequiredViewAsType(source, R.id.resultreport_wrongnum, "field 'resultreportWrongnum'", TextView.class);
        target.resultreportHavemakednum = Utils.findRequiredViewAsType(source, R.id.resultreport_havemakednum, "field 'resultreportHavemakednum'", TextView.class);
        target.resultreportEntirednum = Utils.findRequiredViewAsType(source, R.id.resultreport_entirednum, "field 'resultreportEntirednum'", TextView.class);
        // Bound as a NestedGridView despite the name, so a plain list view under this id would
        // fail the type check.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestedGridView.class);
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultsStatisticalActivity target = this.target;
        // A null target means unbind has already run, so a repeat call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.questionErrorAnalysis = null;
        target.questionAllAnalysis = null;
        target.resultreportTitle = null;
        target.resultreportTime = null;
        target.resultreportAccuracyPercent = null;
        target.waveHeader = null;
        target.resultreportRightnum = null;
        target.resultreportNotmakenum = null;
        target.resultreportWrongnum = null;
        target.resultreportHavemakednum = null;
        target.resultreportEntirednum = null;
        target.listView = null;
        target.loadinglayout = null;

        // Detaching removes the listeners' captured reference to the activity, which would
        // otherwise keep the activity reachable for as long as the views live.
        questionErrorAnalysisView.setOnClickListener(null);
        questionErrorAnalysisView = null;
        questionAllAnalysisView.setOnClickListener(null);
        questionAllAnalysisView = null;

    }
}
