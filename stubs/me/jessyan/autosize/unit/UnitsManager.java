/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which is not served here.
 * It keeps the unit settings and does not rescale the screen density.
 */
package me.jessyan.autosize.unit;

/**
 * Settings are only stored; AndroidAutoSize adapts sizes by them.
 */
public class UnitsManager {
    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits subunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        this.subunits = subunits;
        return this;
    }
}
