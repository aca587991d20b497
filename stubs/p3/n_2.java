// Plain stand-in for the ad SDK: client factory.
package p3;

public class n_2 {}
