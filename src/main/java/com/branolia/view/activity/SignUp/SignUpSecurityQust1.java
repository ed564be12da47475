/*
 * Shows the first security-question picker. initViews reads a SecurityQuestionPojo.Data from the
 * "data" extra, and initRecyclerView lists its questions. Tapping a row opens SignUpSecurityAns1
 * with the chosen question's id and text, the full question list and the forwarded hash id.
 * initRecyclerView needs questionData, so initViews must already have run.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.SecurityQuestionPojo;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.adapter.SecurityQuestionAdapter;
import com.branolia.view.customviews.RecyclerItemClickListener;

import java.io.Serializable;

public class SignUpSecurityQust1 extends BaseActivity {
    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;

    /**
     * This is null if the "data" extra is missing, and initRecyclerView would then fail on
     * getQuestions().
     */
    private SecurityQuestionPojo.Data questionData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_qust1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        analytics.logEvent("signup_securityq_picksq", null);
    }

    @Override
    public void initViews() {
        super.initViews();
        // 56% comes just before the second-question screens, which show 64%.
        progress.setProgress(56);
        tvProgress.setText("56%");
        // The extra must be a SecurityQuestionPojo.Data; any other serializable type throws
        // ClassCastException here.
        questionData = (SecurityQuestionPojo.Data) getIntent().getSerializableExtra("data");

    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and the click handler both index questionData.getQuestions(), so a tapped
        // position always maps to the row that was shown.
        rvQuestions.setAdapter(new SecurityQuestionAdapter(this, questionData.getQuestions()));
        rvQuestions.addOnItemTouchListener(new RecyclerItemClickListener(this, rvQuestions, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // The whole list goes forward, cast to Serializable, so later screens can offer
                // the remaining questions; the list object must therefore really be serializable.
                // "hash_id" is passed on unchanged.
                startActivity(new Intent(SignUpSecurityQust1.this, SignUpSecurityAns1.class)
                        .putExtra("q_id", questionData.getQuestions().get(position).getId())
                        .putExtra("quest", questionData.getQuestions().get(position).getQuestion())
                        .putExtra("data", (Serializable) questionData.getQuestions())
                        .putExtra("hash_id", getIntent().getStringExtra("hash_id")));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any keyboard left open by the screen the user came back from.
        hideKeyboard(this);
    }
}
