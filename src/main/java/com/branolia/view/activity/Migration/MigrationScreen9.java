/*
 * Asks for the answer to the question chosen on MigrationScreen8 and shows that question's text
 * from the "quest" extra. Next is active as soon as the answer has any character. Next sends the
 * answer, the question id and the question list on to MigrationScreen10. Tapping the question
 * closes this screen, so the user goes back to the list to choose another.
 */
package com.branolia.view.activity.Migration;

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

public class MigrationScreen9 extends BaseActivity {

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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_up_security_answer);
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
    // Focus is requested here, and onResume then shows the keyboard for this field.
    edtAnswer.requestFocus();
    progress.setProgress(60);
    tvProgress.setText("60%");
    tvQuestion.setText(getIntent().getStringExtra("quest"));
  }

  @Override
  public void setupListeners() {
    super.setupListeners();
    edtAnswer.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // One character, even a space, is enough to activate Next.
        if (s.toString().length() > 0) {
          rlNext.setVisibility(View.VISIBLE);
          rlNextUnselect.setVisibility(View.GONE);

        } else {
          rlNext.setVisibility(View.GONE);
          rlNextUnselect.setVisibility(View.VISIBLE);
        }
      }
    });

  }

  @OnClick(R.id.rlNext)
  public void onNexr() {
    analytics.logEvent("migration_securityq1_submitted", null);
    // The typed answer goes under "ans1", while "q_id" and "data" are passed on exactly as they
    // arrived from MigrationScreen8.
    startActivity(new Intent(this,MigrationScreen10.class)
        .putExtra("ans1",edtAnswer.getText().toString())
        .putExtra("q_id",getIntent().getStringExtra("q_id"))
        .putExtra("data",getIntent().getSerializableExtra("data")));
  }

  @OnClick(R.id.tvQuestionClick)
  public void onChangeQuestionClick() {
    // Closing this screen returns to the question list that opened it.
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on each resume, so the keyboard reappears after the user returns from
    // MigrationScreen10.
    showKeyboard(edtAnswer);
  }
}
