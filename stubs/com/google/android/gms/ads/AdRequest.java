// Plain stand-in for the ad SDK: ad request, built from AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {
    public final p3.l2_2 a = new p3.l2_2();

    public AdRequest(Builder builder) {}

    /**
     * Lacks the SDK's build().
     */
    public static class Builder {}
}
