/*
 * Collects the answer to the first security question, which is passed in as the quest extra and
 * shown at 56 percent progress. A text watcher swaps between the active rlNext button and the
 * inactive rlNextUnselect placeholder, so only a non-empty answer can move on. onNexr then opens
 * SignUpSecurityQust2 with the answer as ans1 and forwards q_id, data and hash_id from the
 * incoming intent. tvQuestionClick finishes back to whichever screen opened this one.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;

public class SignUpSecurityAns1 extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.edtAnswer)
    EditText edtAnswer;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @Override
    public void setupTextWatcher() {
        super.setupTextWatcher();
        edtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character counts, including spaces alone. With an empty box the inactive
                // placeholder replaces rlNext, so onNexr can't be tapped.
                if ((s.toString().length() > 0)) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // Focus is requested once here, and the inherited showKeyboard runs on every resume, so
        // returning from the next step reopens typing.
        edtAnswer.requestFocus();
        progress.setProgress(56);
        tvProgress.setText("56%");
        // A missing quest extra leaves the question label empty.
        tvQuestion.setText(getIntent().getStringExtra("quest"));
    }

    @OnClick(R.id.tvQuestionClick)
    public void onChangeQuestionClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_answer);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.rlNext)
    public void onNexr() {
        Analytics.logEvent("signup_securityq1_submitted", null);
        // data is read back as a Serializable and forwarded as-is, so the object sent in must stay
        // Serializable.
        startActivity(new Intent(this, SignUpSecurityQust2.class)
                .putExtra("ans1", edtAnswer.getText().toString())
                .putExtra("q_id", getIntent().getStringExtra("q_id"))
                .putExtra("data", getIntent().getSerializableExtra("data"))
                .putExtra("hash_id", getIntent().getStringExtra("hash_id"))
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        showKeyboard(edtAnswer);
    }
}
