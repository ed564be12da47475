/*
 * Second screen shown before MigrationScreen2 in the migration walkthrough: it shows a static
 * layout, opens MigrationScreen2 when rlNext is clicked, and ignores the back key, so the only way
 * out is forward.
 */
package com.branolia.view.activity.Migration;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;

public class MigrationScreen1 extends BaseActivity {

    @OnClick(R.id.rlNext)
    public void onNext() {
        startActivity(new Intent(MigrationScreen1.this,MigrationScreen2.class));
    }

    @Override
    public void onBackPressed() {
        // no back press
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migration_screen1);
    }
}
