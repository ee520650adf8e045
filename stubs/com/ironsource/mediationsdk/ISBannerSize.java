// Stand-in for the ironSource SDK banner size (com.ironsource.mediationsdk.ISBannerSize): the BANNER size only.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
