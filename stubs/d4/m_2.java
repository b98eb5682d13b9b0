// Stand-in for an R8-named static of the ad SDK glue (not used here): the ad revenue callback b_3
// (oid, MaxAd) that n_2 calls when it is set.
package d4;

import kotlin.jvm.functions.Function2;

public final class m_2 {
    public static Function2<Object, Object, Object> b_3;
}
