package com.branolia.pojo.RAKV2;

import java.io.Serializable;

/**
 * Progress of a receipt download, sent from DownloadService in a broadcast. Sizes are in MB,
 * progress in percent.
 */
public class Download implements Serializable {
    int totalFileSize;
    int currentFileSize;
    int progress;

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
