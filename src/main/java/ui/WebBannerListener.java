/*
 * Reuses BannerListener's failure handling for WebViewActivity by passing bannerContainerj to the
 * package-private constructor.
 */
package ui;

import com.brasator.pmawasyojana.R;
import com.brasator.pmawasyojana.WebViewActivity;

/** Banner callbacks of WebViewActivity, whose layout names its container bannerContainerj. */
public class WebBannerListener extends BannerListener {
    public WebBannerListener(WebViewActivity activity) {
        super(activity, R.id.bannerContainerj);
    }
}
