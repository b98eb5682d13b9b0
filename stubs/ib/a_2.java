// Stand-in for an R8-named AppLovin MAX ad holder (the MAX SDK is not used here): an ad of the app's
// ad layer (AdBase) whose paid revenue n_2 reports.
package ib;

import ads.AdBase;
import adunit.AdUnit;

public class a_2 extends AdBase {
    public a_2(String oid, AdUnit adUnit) {
        super(oid, adUnit);
    }
}
