/*
 * Shows a contact screen with an action bar and a button that opens a chat in a messaging app.
 * onCreate sets the layout and configures the toolbar title, back icon and status bar colour.
 * setupViews hides the progress overlay and tints the toolbar with the same colour. The click
 * handler bound to ivWhatsappMoney builds a view intent for a chat link and starts it.
 */
package com.branolia.view.activity.ContactUs;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;

public class NewContactUs extends BaseActivity {
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public void setupViews() {
        super.setupViews();
        rlProgress.setVisibility(View.GONE);
        toolbar.setBackgroundColor(Color.parseColor("#F8F9F9"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_contact_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setSubtitle(null);
        Drawable mActionBarBackgroundDrawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(mActionBarBackgroundDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setStatusBarColor(Color.parseColor("#F8F9F9"));
    }

    @OnClick(R.id.ivWhatsappMoney)
    public void onWhatsappClick()
    {
        PackageManager packageManager = getPackageManager();
        // Setting a package on this ACTION_VIEW intent limits the link to that one app instead of
        // a chooser or browser.
        Intent i = new Intent(Intent.ACTION_VIEW);

        try {
            String url = "https://api.whatsapp.com/send?phone=" + "+15550100000";
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            // Only open the chat when WhatsApp can handle the link
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i);
            }
        } catch (Exception e) {
            // Any failure while building or starting the intent is only logged, so a tap that
            // cannot open the chat does nothing visible.
            e.printStackTrace();
        }
    }
}
