/*
 * Orders comparables ascending by a.compareTo(b) and fails fast on a null argument. reversed
 * returns the ReverseOrder singleton, so reversing twice gives back this instance.
 */
package app.order;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrder implements Comparator<Comparable<Object>> {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public final int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return ((Comparable) a).compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator) ReverseOrder.INSTANCE;
    }
}
