package sentinel;

/** A unique marker object, told apart by identity; its name shows in toString. */
public final class Sentinel {
    public final String symbol;

    public Sentinel(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
