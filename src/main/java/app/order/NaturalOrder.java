package app.order;

import java.util.Comparator;

import jm.j_2;

/**
 * Ascending via a.compareTo(b); reversed() hands back the ReverseOrder singleton rather than a
 * wrapper.
 */
public final class NaturalOrder implements Comparator<Comparable<Object>> {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public final int compare(Comparable<Object> a, Comparable<Object> b) {
        j_2.i(a, "a");
        j_2.i(b, "b");
        return ((Comparable) a).compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator) ReverseOrder.INSTANCE;
    }
}
