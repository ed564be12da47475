/*
 * Collects a new password, checks it live against three rules (at least six characters, a letter,
 * a digit) and lets the user continue only when all three hold. Each edit runs afterTextChanged,
 * which updates the three rule labels and swaps the active and inactive Next layouts. Tapping Next
 * hides the keyboard and, when the device is online, posts the password. On a success status the
 * response data goes to MigrationScreen7; otherwise the server message is shown under the field.
 * While the request runs, the circular spinner stays visible, and onBackPressed reads that
 * visibility to know a request is in flight.
 */
package com.branolia.view.activity.Migration;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.SecurityQuestionPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationScreen6 extends BaseActivity {
  @BindView(R.id.progress)
  ProgressBar progress;
  @BindView(R.id.tvProgress)
  TextView tvProgress;
  @BindView(R.id.edtPassword)
  EditText edtPassword;
  @BindView(R.id.tvValidate1)
  TextView tvValidate1;
  @BindView(R.id.tvValidate2)
  TextView tvValidate2;
  @BindView(R.id.tvValidate3)
  TextView tvValidate3;
  @BindView(R.id.tvHide)
  TextView tvHide;
  @BindView(R.id.rlNext)
  RelativeLayout rlNext;
  @BindView(R.id.rlNextUnselect)
  RelativeLayout rlNextUnselect;
  @BindView(R.id.tvNext)
  TextView tvNext;
  @BindView(R.id.progress_circular)
  ProgressBar progress_circular;
  @BindView(R.id.tvError)
  TextView tvError;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvSubtitle)
  TextView tvSubtitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_up6);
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
    // The step is shown as 40%; the next three screens each show 60.
    progress.setProgress(40);
    tvProgress.setText("40%");
    // The line break splits the title over two lines.
    tvTitle.setText("Create\nNew Password");
    tvSubtitle.setVisibility(View.GONE);
  }

  @Override
  public void setupListeners() {
    super.setupListeners();
    edtPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) { }
      @Override
      public void afterTextChanged(Editable s) {
        // A fulfilled rule is greyed out and struck through
        if(s.toString().length()>=6){
          tvValidate1.setTextColor(Color.parseColor("#DFE2E2"));
          // OR-ing adds only the strike-through bit, and AND with its complement clears only that
          // bit, so the label's other paint flags survive each keystroke.
          tvValidate1.setPaintFlags( tvValidate1.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
          tvValidate1.setTextColor(Color.parseColor("#181919"));
          tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // matches() must cover the whole string, so the pattern is wrapped in .* to find a letter
        // anywhere. Only ASCII letters count: "é12345" fails this rule, while "abc123" passes all
        // three.
        if(s.toString().matches(".*[a-zA-Z]+.*")){
          tvValidate2.setTextColor(Color.parseColor("#DFE2E2"));
          tvValidate2.setPaintFlags( tvValidate2.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
          tvValidate2.setTextColor(Color.parseColor("#181919"));
          tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));

        }if(s.toString().matches(".*\\d.*")){
          // The digit rule works the same way: "\\d" anywhere in the text, so "abcdef" stays
          // unstruck here.
          tvValidate3.setTextColor(Color.parseColor("#DFE2E2"));
          tvValidate3.setPaintFlags( tvValidate3.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
          tvValidate3.setTextColor(Color.parseColor("#181919"));
          tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // length>5 is the same test as the first rule's >=6. Next therefore appears exactly when
        // all three labels are struck: "abc12" keeps the inactive layout, and typing "3" swaps
        // them.
        if (s.toString().length()>5 && s.toString().matches(".*[a-zA-Z]+.*") && s.toString().matches(".*\\d.*")){
          // Only rlNext has a click handler, so while rlNextUnselect is showing, tapping does
          // nothing.
          rlNext.setVisibility(View.VISIBLE);
          rlNextUnselect.setVisibility(View.GONE);

        }else {
          rlNext.setVisibility(View.GONE);
          rlNextUnselect.setVisibility(View.VISIBLE);
        }
      }
    });

  }

  @OnClick(R.id.tvHide)
  public void onHideClick() {
    // The label text holds the state: "Show" means the password is currently masked, so a tap
    // reveals it and the label becomes "Hide".
    if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
      tvHide.setText("Hide");
      edtPassword.setTransformationMethod(
          HideReturnsTransformationMethod.getInstance());
    } else {
      edtPassword.setTransformationMethod(
          PasswordTransformationMethod.getInstance());
      tvHide.setText("Show");
    }
    // Moves the cursor to the end of the text after the transformation is swapped, so typing
    // continues where it left off.
    edtPassword.setSelection(edtPassword.getText().toString().length());
  }
  @Override
  public void onBackPressed() {
    // Back is ignored while the request is running
    if(progress_circular.getVisibility()==View.GONE)
      super.onBackPressed();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including a return from MigrationScreen7, so the field regains focus
    // and the keyboard each time.
    edtPassword.requestFocus();
    showKeyboard(edtPassword);
  }

  @OnClick(R.id.rlNext)
  public void onNextClick() {
    // The keyboard is hidden first; when NetworkChecker reports no connection, nothing else
    // happens and no message is shown.
    hideKeyboard(this);
    if(new NetworkChecker(this).isConnected())
      submitNewPassword();

  }

  /**
   * Logs the analytics event, shows the spinner in place of the Next label, blocks touches and
   * enqueues the request. Both callbacks undo those three UI changes before anything else, so the
   * screen is unblocked even when the body fails validation.
   */
  private void submitNewPassword() {
    analytics.logEvent("migration_create_new_pass",null);
    progress_circular.setVisibility(View.VISIBLE);
    tvNext.setVisibility(View.GONE);
    // Block touches until the request completes
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    // enqueue returns at once; the request runs in the background, and Retrofit on Android
    // delivers the callbacks on the main thread, where they can touch views.
    new ApiClient().getApiService().createPassword(buildPasswordParams()).enqueue(new Callback<SecurityQuestionPojo>() {
      @Override
      public void onResponse (Call < SecurityQuestionPojo > call, Response < SecurityQuestionPojo > response){
        progress_circular.setVisibility(View.GONE);
        tvNext.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The body's status is read only when ResponseValidator accepts it; otherwise this
        // callback changes nothing beyond the reset above.
        if (ResponseValidator.isValidResponse(response.body(), MigrationScreen6.this)) {

          // Any capitalisation of "success" counts as success.
          if (response.body().getStatus().equalsIgnoreCase("success")) {
            tvError.setVisibility(View.GONE);
            edtPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.colorPrimaryNew), PorterDuff.Mode.SRC_ATOP);
            // getData() travels under "data"; MigrationScreen7 passes it on to MigrationScreen8,
            // which casts it to SecurityQuestionPojo.Data.
            startActivity(new Intent(MigrationScreen6.this,MigrationScreen7.class).putExtra("data",response.body().getData()));
          } else {
            // After a rejection Next stays hidden even though the text is unchanged; it comes back
            // only when the next edit runs afterTextChanged.
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
            showKeyboard(edtPassword);
            // mutate() lets the red tint apply to this field's background alone, not to other
            // views sharing the same drawable.
            edtPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error_validator), PorterDuff.Mode.SRC_ATOP);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(response.body().getMsg());

          }
        }

      }

      @Override
      public void onFailure (Call < SecurityQuestionPojo > call, Throwable th){
      progress_circular.setVisibility(View.GONE);
        tvNext.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Network or parse failures reach this method rather than onResponse; the UI is reset the
        // same way before the error is shown.
        showRequestError();
      }});

  }

  /**
   * The body carries a single "password" key with the field's raw text.
   */
  private Map<String, String> buildPasswordParams() {
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("password",edtPassword.getText().toString());

    return stringStringHashMap;

  }
}
