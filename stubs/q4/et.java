// Plain stand-in for the ad SDK: adapter creator.
package q4;

public class et {}
