package zlc.season.rxdownload2.entity;

/**
 * Stand-in for the RxDownload library: how much of a download has arrived. The total is -1 while
 * the server does not tell it.
 */
public class DownloadStatus {

    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
