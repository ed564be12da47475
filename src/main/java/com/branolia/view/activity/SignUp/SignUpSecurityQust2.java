/*
 * Shows the second security-question picker. From the intent it takes the question list ("data"),
 * the first question's id ("q_id"), the first answer ("ans1") and "hash_id". initRecyclerView
 * removes the question already chosen and lists the rest. Tapping a row opens SignUpSecurityAns2
 * with both question ids, the first answer, the chosen question's text, the list and the hash id,
 * which that screen submits together.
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
import java.util.ArrayList;
import java.util.List;

public class SignUpSecurityQust2 extends BaseActivity {
    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;

    /**
     * The adapter and the click handler share this list, and initRecyclerView filters it in place,
     * so both see the same rows.
     */
    private List<SecurityQuestionPojo.Questions> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_qust2);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public void initViews() {
        super.initViews();
        progress.setProgress(64);
        tvProgress.setText("64%");
        // This is an unchecked cast of the "data" extra. If the extra is missing, initRecyclerView
        // fails at questions.size().
        questions = (List<SecurityQuestionPojo.Questions>) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        String size = questions.size() + "";
        List<SecurityQuestionPojo.Questions> questions_new = new ArrayList<>();
        // Drop the question already answered on the first screen
        for (int i = 0; i < questions.size(); i++) {
            SecurityQuestionPojo.Questions questions1 = new SecurityQuestionPojo.Questions();
            // Matches ids against "q_id" ignoring case, so every question id must be non-null. For
            // example, with ids [1,2,3] and q_id "2", i=1 removes it and leaves [1,3]; at i=2 the
            // loop ends because the size is now 2.
            if (questions.get(i).getId().equalsIgnoreCase(getIntent().getStringExtra("q_id"))) {
               questions.remove(i);
            }
        }
        // The adapter is built from the filtered list, so click positions line up with the rows
        // shown.
        SecurityQuestionAdapter adapter = new SecurityQuestionAdapter(this, questions);
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        rvQuestions.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        rvQuestions.addOnItemTouchListener(new RecyclerItemClickListener(this, rvQuestions, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the first pick through as well, because SignUpSecurityAns2 builds its
                // two-question payload entirely from these extras.
                startActivity(new Intent(SignUpSecurityQust2.this, SignUpSecurityAns2.class).putExtra("ans1", getIntent().getStringExtra("ans1")).
                        putExtra("q_id", getIntent().getStringExtra("q_id")).putExtra("q_id2", questions.get(position).getId()).
                        putExtra("quest", questions.get(position).getQuestion()).putExtra("data", (Serializable) questions)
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
        hideKeyboard(this);
    }
}
