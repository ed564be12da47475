/*
 * Shows a receipt's download progress and then a preview of the receipt. onCreate registers the
 * progress receiver before it starts DownloadService, so no broadcast can arrive before the
 * receiver exists. Each broadcast carries a Download with a percentage, and at 100 also the saved
 * file's Uri, which showReceipt renders into the image view. The receiver stays registered until
 * onDestroy, so progress keeps updating while the screen is in the background.
 */
package com.branolia.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.branolia.app.R;
import com.branolia.pojo.RAKV2.Download;
import com.branolia.utils.DownloadService;

import app.core.config.AppConfig;

import java.io.File;

/**
 * Receipt of a money transfer. It starts DownloadService for the "trn_id" transaction, follows
 * the service's progress broadcasts and, once the PDF is saved, shows its first page. "name" is
 * the receipt's name shown on the screen; "session_token" is the session the download runs in.
 */
public class ReceiptActivity extends BaseActivity {

    private ProgressBar progressDownload;
    private TextView tvStatus;
    private ImageView ivReceipt;

    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a Download is ignored. The bar takes every value; for example,
            // 40 shows "Downloading receipt 40%".
            Download download = (Download) intent.getSerializableExtra("download");
            if (download == null) {
                return;
            }
            progressDownload.setProgress(download.getProgress());
            // Only exactly 100 opens the preview, and the "file" extra may be null there;
            // showReceipt handles that case.
            if (download.getProgress() == 100) {
                showReceipt((Uri) intent.getParcelableExtra("file"));
            } else {
                tvStatus.setText("Downloading receipt " + download.getProgress() + "%");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Receipt");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDownload = findViewById(R.id.progressDownload);
        tvStatus = findViewById(R.id.tvStatus);
        ivReceipt = findViewById(R.id.ivReceipt);
        TextView tvName = findViewById(R.id.tvName);
        String name = getIntent().getStringExtra("name");
        tvName.setText(name != null ? name : "");

        String sessionToken = getIntent().getStringExtra("session_token");
        // A missing or empty token keeps the session already in AppConfig; otherwise this token
        // replaces it before the download starts.
        if (sessionToken != null && sessionToken.length() > 0) {
            AppConfig.sessionToken = sessionToken;
        }

        // Local broadcasts come only from inside the app's process. The action is the same one the
        // dashboard listens on.
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver,
                new IntentFilter(DashboardActivity.messageProgressAction));
        Intent download = new Intent(this, DownloadService.class);
        // The service reads the id under "tid"; a missing "trn_id" extra is passed on as null.
        download.putExtra("tid", getIntent().getStringExtra("trn_id"));
        startService(download);
    }

    /**
     * Shows the first page of the saved PDF. If it cannot be drawn, the screen still says where
     * the receipt was saved.
     */
    private void showReceipt(Uri file) {
        progressDownload.setVisibility(View.GONE);
        // The status is set before the null check, so a null Uri still reports that the receipt
        // was saved.
        tvStatus.setText("Receipt saved to Downloads");
        if (file == null) {
            return;
        }
        ParcelFileDescriptor descriptor = null;
        PdfRenderer renderer = null;
        PdfRenderer.Page page = null;
        try {
            // The Uri's path is opened as a file path, so this works for file Uris. Any other Uri,
            // or any error in rendering, ends in the catch and leaves the image hidden.
            descriptor = ParcelFileDescriptor.open(new File(file.getPath()),
                    ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            page = renderer.openPage(0);
            // The bitmap is twice the page size in points. For example, an A4 page of 595 by 842
            // gives 1190 by 1684 pixels, about 8 MB at 4 bytes per pixel.
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
            // Rendering draws onto what is already in the bitmap, so the transparent pixels are
            // first painted white to give the page a paper background.
            bitmap.eraseColor(Color.WHITE);
            // With a null clip and a null transform, the page is scaled to fill the whole bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            ivReceipt.setImageBitmap(bitmap);
            ivReceipt.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Resources are closed in reverse order of opening: the page before its renderer, and
            // the renderer before the descriptor it reads from.
            try {
                if (page != null) {
                    page.close();
                }
                if (renderer != null) {
                    renderer.close();
                }
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        super.onDestroy();
    }
}
