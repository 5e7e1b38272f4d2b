package cn.sharesdk.framework;

/** Stand-in for ShareSDK's PlatformDb: the signed-in account data of a platform. */
public class PlatformDb {
    private final String userId;

    PlatformDb(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
