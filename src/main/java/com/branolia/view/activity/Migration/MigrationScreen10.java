/*
 * Lets the user pick a second security question from the list passed in the "data" extra, with the
 * question already answered (extra "q_id") taken out. Tapping a row opens MigrationScreen11 and
 * passes along the first answer, both question ids, the picked question's text and the list. The
 * questions field is filled in initViews and read again by the row-click callback. Because the
 * adapter wraps that same list, row positions match list indexes.
 */
package com.branolia.view.activity.Migration;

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

public class MigrationScreen10 extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;

    /**
     * One list instance backs both the adapter and the row-click lookups, so removals made in
     * initViews show up in both.
     */
    private List<SecurityQuestionPojo.Questions> questions ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_qust2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Blank title, with the ic_back drawable used as the up arrow.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable up = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(up);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initViews() {
        super.initViews();

        progress.setProgress(60);
        tvProgress.setText("60%");

        // Unchecked cast. The previous screen must put a List of Questions under "data"; if the
        // extra is missing, questions.size() below throws.
        questions = (List<SecurityQuestionPojo.Questions>) getIntent().getSerializableExtra("data");

        List<SecurityQuestionPojo.Questions> data = new ArrayList<>();
        // Drops the question whose id matches the first pick (case-insensitive), so the same
        // question is not offered twice; each id must be non-null.
        for(int i = 0 ; i < questions.size() ; i++){
            SecurityQuestionPojo.Questions question = new SecurityQuestionPojo.Questions();
            if(questions.get(i).getId().equalsIgnoreCase(getIntent().getStringExtra("q_id"))){
                questions.remove(i);
            }
        }

        SecurityQuestionAdapter questionAdapter = new SecurityQuestionAdapter(this,questions);
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        rvQuestions.setAdapter(questionAdapter);
        questionAdapter.notifyDataSetChanged();
        // The position from RecyclerItemClickListener indexes straight into questions, which is
        // valid because the adapter shows that very list.
        rvQuestions.addOnItemTouchListener(new RecyclerItemClickListener(this, rvQuestions, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // ans1 and q_id are copied forward unchanged, and the tapped row adds q_id2 and
                // quest. The list came from getSerializableExtra, so casting it back to
                // Serializable holds.
                startActivity(new Intent(MigrationScreen10.this,MigrationScreen11.class)
                        .putExtra("ans1",getIntent().getStringExtra("ans1"))
                        .putExtra("q_id",getIntent().getStringExtra("q_id"))
                        .putExtra("q_id2",questions.get(position).getId())
                        .putExtra("quest",questions.get(position).getQuestion())
                        .putExtra("data",(Serializable) questions));
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard whenever this screen resumes, for example on return from
        // MigrationScreen11, whose onResume opens it.
        hideKeyboard(this);
    }

}
