/*
 * Binds the contact form's views to the fields of a ContactUsActivity and wires two click
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id in the given
 * source view and writes it into the activity's fields. The next button and the WhatsApp icon get
 * click listeners that call back into the activity. The activity's fields are usable only between
 * construction and unbind, and unbind may run only once.
 */
package com.branolia.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

/**
 * Each lookup below throws if the id is missing from the layout or the view has the wrong type, so
 * removing or retyping any of these views fails at bind time, with the quoted description naming
 * the field.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ContactUsActivity target;

    /**
     * The raw views that carry click listeners are kept here so unbind can detach those listeners
     * later.
     */
    private View rlNextView;
    private View whatsappView;

    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.tvCardSerial = Utils.findRequiredViewAsType(source, R.id.tvCardSerial, "field 'tvCardSerial'", TextView.class);
        target.edtCardSerial = Utils.findRequiredViewAsType(source, R.id.edtCardSerial, "field 'edtCardSerial'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tvEnquiry, "field 'tvEnquiry'", TextView.class);
        target.spnEnquiry = Utils.findRequiredViewAsType(source, R.id.spnEnquiry, "field 'spnEnquiry'", Spinner.class);
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
        target.tvCallUs = Utils.findRequiredViewAsType(source, R.id.tvCallUs, "field 'tvCallUs'", TextView.class);
        
        // rlNext is both a field and a click target, so it is first fetched as a plain View and
        // then cast. The View is kept for the listener.
        View rlNextView = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(rlNextView, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        this.rlNextView = rlNextView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the next button
        // does not call onNext twice.
        rlNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNext();
            }
        });
        
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cvComments = Utils.findRequiredViewAsType(source, R.id.cvComments, "field 'cvComments'", CardView.class);
        target.cvEnquiry = Utils.findRequiredViewAsType(source, R.id.cvEnquiry, "field 'cvEnquiry'", CardView.class);
        target.cvEmail = Utils.findRequiredViewAsType(source, R.id.cvEmail, "field 'cvEmail'", CardView.class);
        target.cvMobile = Utils.findRequiredViewAsType(source, R.id.cvMobile, "field 'cvMobile'", CardView.class);
        target.cvCompany = Utils.findRequiredViewAsType(source, R.id.cvCompany, "field 'cvCompany'", CardView.class);
        target.cvName = Utils.findRequiredViewAsType(source, R.id.cvName, "field 'cvName'", CardView.class);
        target.cvCode = Utils.findRequiredViewAsType(source, R.id.cvCode, "field 'cvCode'", CardView.class);
        target.cvCardSerial = Utils.findRequiredViewAsType(source, R.id.cvCardSerial, "field 'cvCardSerial'", CardView.class);
        target.cvSubEnquiry = Utils.findRequiredViewAsType(source, R.id.cvSubEnquiry, "field 'cvSubEnquiry'", CardView.class);
        target.tvSubEnquiry = Utils.findRequiredViewAsType(source, R.id.tvSubEnquiry, "field 'tvSubEnquiry'", TextView.class);
        target.spnSubEnquiry = Utils.findRequiredViewAsType(source, R.id.spnSubEnquiry, "field 'spnSubEnquiry'", Spinner.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.llMoneyTransfer = Utils.findRequiredViewAsType(source, R.id.llMoneyTransfer, "field 'llMoneyTransfer'", LinearLayout.class);
        
        // ivWhatsappMoney is bound only for its click. The activity has no field for it, so unbind
        // nulls nothing for it except the listener.
        View whatsappView = Utils.findRequiredView(source, R.id.ivWhatsappMoney, "method 'onWhatsappClick'");
        this.whatsappView = whatsappView;
        whatsappView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWhatsappClick();
            }
        });
    }

    /**
     * Works only once. The target is read and cleared first, so a second call finds null and
     * throws instead of nulling fields a second time.
     */
    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.edtName = null;
        target.tvCardSerial = null;
        target.edtCardSerial = null;
        target.tvNumber = null;
        target.edtNumber = null;
        target.tvEmail = null;
        target.edtEmail = null;
        target.tvEnquiry = null;
        target.spnEnquiry = null;
        target.edtComment = null;
        target.rlProgress = null;
        target.tvCallUs = null;
        
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvNext = null;
        target.progress_circular = null;
        target.toolbar = null;
        target.cvComments = null;
        target.cvEnquiry = null;
        target.cvEmail = null;
        target.cvMobile = null;
        target.cvCompany = null;
        target.cvName = null;
        target.cvCode = null;
        target.cvCardSerial = null;
        target.cvSubEnquiry = null;
        target.tvSubEnquiry = null;
        target.spnSubEnquiry = null;
        target.llBottom = null;
        target.llMoneyTransfer = null;

        // The anonymous listeners capture the activity, so they are removed here to stop the views
        // from keeping a reference to the unbound activity.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
        whatsappView.setOnClickListener(null);
        whatsappView = null;
    }
}
