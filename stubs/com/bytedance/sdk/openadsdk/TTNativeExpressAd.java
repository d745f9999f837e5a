/*
 * Only destroy is declared here.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the banner (express) ad type of the Pangle (bytedance) ad SDK, which no registry
 * here serves. The ad stand-in ad.AdManager never creates one.
 */
public interface TTNativeExpressAd {
    void destroy();
}
