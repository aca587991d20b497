// Plain stand-in for the ad SDK: ad request data.
package p3;

public class l2_2 {}
