// Plain stand-in for the ad SDK: ad load callback.
package q4;

public abstract class lc0 {
    public abstract void o(Object ad); // loaded
    public abstract void k(i3.i_2 error); // failed
}
