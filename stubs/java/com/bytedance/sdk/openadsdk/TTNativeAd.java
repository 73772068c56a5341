// Stand-in for Bytedance's (Pangle) TTNativeAd: a native ad's assets.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTNativeAd {
    String getTitle();

    String getDescription();

    String getButtonText();

    String getSource();

    TTImage getIcon();

    List<TTImage> getImageList();
}
