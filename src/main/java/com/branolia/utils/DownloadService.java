/*
 * Downloads a receipt PDF for a transaction id into the public Downloads folder, reporting
 * progress through one notification and through local broadcasts. onHandleIntent builds the
 * notification, reads the "tid" extra and calls enqueueDownload, which executes the request
 * synchronously and passes the result to a callback. A successful body goes to
 * writeResponseToFile, which streams it to disk and limits progress reports to about one per
 * elapsed second. updateProgressNotification and notifyDownloadComplete each broadcast a Download
 * with DashboardActivity.messageProgressAction and update notification id 0. The notification
 * fields are set in onHandleIntent and must exist before any other method here runs.
 */
package com.branolia.utils;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.branolia.app.R;
import com.branolia.pojo.RAKV2.Download;
import com.branolia.view.activity.DashboardActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.core.network.ApiClient;
import app.core.config.AppConfig;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadService extends IntentService {

    /**
     * Created in onHandleIntent; every notify and cancel uses id 0, so progress, completion and
     * failure replace the same notification.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Value of the "tid" extra, passed as the second argument to downloadReceipt.
     */
    private String transactionId;
    /**
     * Whole megabytes of the reported content length; kept as a field so the notification text can
     * show it.
     */
    private int totalFileSizeMb;


    /**
     * Gives the name used for the IntentService worker thread.
     */
    public DownloadService() {
        super("Download Service");
    }


    /**
     * Copies the body in 4096-byte reads to Receipt.pdf, overwriting any existing file of that
     * name, and closes both streams even if a read or write throws.
     */
    private void writeResponseToFile(final ResponseBody body) throws IOException {
        int count;
        final byte data[] = new byte[4096];

        final long fileSize = body.contentLength();

        InputStream inputStream = new BufferedInputStream(body.byteStream(), 8192);

        final File file = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "Receipt.pdf");

        OutputStream outputStream = new FileOutputStream(file);
        try {

        long total = 0;
        long startTime = System.currentTimeMillis();
        int timeCount = 1;
        double fileSizeInMb, totalMb;

        while ((count = inputStream.read(data)) != -1) {
            total += count;

            fileSizeInMb = fileSize;

            // Recomputed on every chunk from the same length; 5.9 MB of content gives 5 because
            // the cast truncates.
            totalFileSizeMb = (int) (fileSizeInMb / Math.pow(1024, 2));

            totalMb = total;
            // Rounded to the nearest megabyte: 2,621,440 bytes is 2.5 MB and shows as 3.
            totalMb = Math.round(totalMb / Math.pow(1024, 2));
            // With a 5,242,880-byte body and 2,621,440 bytes read this is 50; an unknown length
            // (contentLength -1) or zero gives 0 instead of dividing by zero.
            int progress = fileSize > 0 ? (int) ((total * 100) / fileSize) : 0;

            long currentTime = System.currentTimeMillis()
                    - startTime;

            Download download = new Download();
            download.setTotalFileSize(totalFileSizeMb);


            // Report progress at most once per elapsed second
            if (currentTime > 1000 * timeCount) {

                download.setCurrentFileSize((int) totalMb);
                download.setProgress(progress);
                updateProgressNotification(download, file);

                // The threshold rises one second per report, so after a long stall several
                // following chunks may each report until it catches up with the elapsed time.
                timeCount++;
            }

            outputStream.write(data, 0, count);
        }
        // Sends the 100 percent broadcast and the final notification once the stream is exhausted.
        notifyDownloadComplete(file);
        outputStream.flush();
        } finally {
            outputStream.close();
            inputStream.close();
        }
    }


    /**
     * The call runs synchronously on the service's worker thread, so writing in onResponse
     * finishes before onHandleIntent returns.
     */
    private void enqueueDownload() {
        // Builds the receipt request from the configured key and the transaction id set in
        // onHandleIntent.
        Call<ResponseBody> call = new ApiClient().getService().downloadReceipt(AppConfig.RECEIPT_KEY,transactionId);
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
                        // Non-2xx responses and empty bodies share the failure path, with the
                        // status code in the exception message.
                        if (!apiResponse.isSuccessful() || apiResponse.body() == null) {
                            onFailure(apiCall, new IOException("HTTP " + apiResponse.code()));
                            return;
                        }
                        try {
                            writeResponseToFile(apiResponse.body());
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> apiCall, Throwable t) {
                        notificationBuilder.setProgress(0, 0, false);
                        notificationBuilder.setContentText("Download failed");
                        notificationManager.notify(0, notificationBuilder.build());
                    }
                };
        try {
            // execute blocks this worker thread, and its IOException goes through the same failure
            // handling.
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }

    }


    /**
     * Cancels and re-posts id 0 with the progress bar removed so the finished text appears; the
     * broadcast Download has only its progress set.
     */
    private void notifyDownloadComplete(File file) {
        Download download = new Download();
        download.setProgress(100);
        sendProgressBroadcast(download,file);
        notificationManager.cancel(0);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText( "File Downloaded");
        notificationManager.notify(0, notificationBuilder.build());
    }


    /**
     * The receiver gets the Download object under "download" and a file Uri of the target under
     * "file".
     */
    private void sendProgressBroadcast(Download download, File file) {
        Intent intent = new Intent(DashboardActivity.messageProgressAction);
        intent.putExtra("download", download);
        intent.putExtra("file", Uri.fromFile(file));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void updateProgressNotification(Download download, File file) {
        sendProgressBroadcast(download, file);
        // Max 100 in determinate mode, so the percentage from writeResponseToFile maps directly
        // onto the bar.
        notificationBuilder.setProgress(100, download.getProgress(), false);
        notificationBuilder.setContentText("Downloading file " + download.getCurrentFileSize() + "/" + totalFileSizeMb + " MB");
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The settings made here are reused by every later progress, completion and failure
        // update.
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.ic_save);
        notificationBuilder.setContentTitle("Download");
        notificationBuilder.setContentText("Downloading File");
        notificationBuilder.setAutoCancel(true);

        notificationManager.notify(0, notificationBuilder.build());
        // Read after the first notification is posted and before the synchronous download, which
        // needs it.
        transactionId = intent.getStringExtra("tid");
        enqueueDownload();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removes the notification when the task is swiped away; this method does not stop the
        // download itself.
        notificationManager.cancel(0);
    }
}
