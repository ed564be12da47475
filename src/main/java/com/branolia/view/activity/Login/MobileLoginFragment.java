/*
 * Fragment form of the mobile-number login step. It inflates its layout, watches the PinView so
 * rlNext shows only for nine characters, and opens LoginStep2Activity with a "+971"-prefixed
 * number through the inherited startScreen. Unlike the activity form, it has no logged-in redirect
 * and no back handling, and it passes on no extras from a host intent. An emptied field is
 * refilled with "5".
 */
package com.branolia.view.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.ChangeNumber.ChangeNumberStep1;
import com.branolia.view.customviews.PinView;
import com.branolia.view.fragments.BaseFragment;

public class MobileLoginFragment extends BaseFragment {

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.edtNumber)
    PinView edtNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_mobile_login, container, false);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The gate is exactly nine characters: "501234567" enables next and hides the
                // keyboard through the host context, while eight or ten characters show the
                // placeholder.
                if (s.toString().length() == 9) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(getHostContext());
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // Refilling with "5" re-enters this watcher with length 1, which takes the
                // placeholder branch and skips this block, so there is no loop.
                if (s.toString().length() < 1) {
                    edtNumber.setText("5");
                    edtNumber.setSelection(1);
                }
            }
        });
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // "501234567" is sent as "+971501234567" in the "title" extra, the same key
        // UsernameLoginFragment uses for a raw username.
        startScreen(new Intent(getHostContext(), LoginStep2Activity.class).putExtra("title", "+971" + edtNumber.getText().toString()));
    }

    @OnClick(R.id.tvChangeNumber)
    public void onChangenumber() {
        // Logged before the change-number screen opens, under the same event name the activity
        // form uses.
        analytics.logEvent("login_mobile_forgotorchange_number", null);
        startScreen(new Intent(getHostContext(), ChangeNumberStep1.class));
    }

}
