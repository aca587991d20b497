// Plain stand-in for the ad SDK: ad size.
package i3;

public class n_2 {}
