/*
 * Lists the security questions carried in the "data" extra and opens MigrationScreen9 for the
 * question tapped. setupViews reads the extra into questionData, and the item-click callback then
 * indexes the same list by row position. Along with the chosen question's id and text, the whole
 * question list is sent on as "data".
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

public class MigrationScreen8 extends BaseActivity {

  @BindView(R.id.progress)
  ProgressBar progress;
  @BindView(R.id.tvProgress)
  TextView tvProgress;
  @BindView(R.id.rvQuestions)
  RecyclerView rvQuestions;

  /**
   * Filled from the intent in setupViews and read later by the row-click callback.
   */
  private SecurityQuestionPojo.Data questionData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_up_security_qust1);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setSubtitle(null);
    Drawable drawable =
        getResources().getDrawable(R.drawable.ic_back);
    getSupportActionBar().setHomeAsUpIndicator(drawable);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public void setupViews() {
    super.setupViews();
    progress.setProgress(60);
    tvProgress.setText("60%");
    questionData = (SecurityQuestionPojo.Data) getIntent().getSerializableExtra("data");
    rvQuestions.setLayoutManager(new LinearLayoutManager(this));
    // With an empty list, no adapter or touch listener is attached, so there is nothing to tap.
    if (questionData.getQuestions().size() > 0) {
      rvQuestions.setAdapter(new SecurityQuestionAdapter(this, questionData.getQuestions()));

      // p1 is the row position, which matches an index into questionData.getQuestions() because
      // the adapter is built from that same list.
      rvQuestions.addOnItemTouchListener(new RecyclerItemClickListener(this, rvQuestions, new RecyclerItemClickListener.ItemClickCallback() {
        @Override
        public void onItemClick(View p0, int p1) {

          startActivity(new Intent(MigrationScreen8.this,MigrationScreen9.class)
              .putExtra("q_id",questionData.getQuestions().get(p1).getId())
          .putExtra("quest",questionData.getQuestions().get(p1).getQuestion())
          .putExtra("data", (Serializable) questionData.getQuestions()));
        }

        @Override
        public void onItemLongClick(View p0, int p1) {

        }
      }));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Hides the keyboard whenever the screen returns, for example after MigrationScreen9, which
    // shows it.
    hideKeyboard(this);
  }
}
