/*
 * Orders comparables descending by swapping the operands: compare(1, 2) evaluates 2.compareTo(1)
 * and so puts 2 first. Nulls fail the Kotlin check, and reversed returns NaturalOrder.INSTANCE.
 */
package app.order;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseOrder implements Comparator<Comparable<Object>> {
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    @Override
    public final int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return ((Comparable) b).compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator) NaturalOrder.INSTANCE;
    }
}
