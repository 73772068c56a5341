/*
 * Holds only a success flag, read through isSuccess; it is false until the field is filled.
 */
package app.ads.nativead;

/**
 * The statistics server's reply; one without a reply (no connection, unreadable body) is a failure.
 */
public class UploadResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
