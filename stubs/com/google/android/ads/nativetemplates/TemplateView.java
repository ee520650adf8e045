// Stand-in for Google's native-templates TemplateView: a FrameLayout whose ad views destroyNativeAd removes.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void destroyNativeAd() {
        removeAllViews();
    }
}
