package net.lorrivel;

/**
 * One row of the ad rule table: the ad id and its (decrypted) relative folder path.
 */
public class CleanAdPathBean {
    private String adId;
    private String path;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
