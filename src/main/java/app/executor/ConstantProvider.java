package app.executor;

import jm.j_2;

import zm.e;
import zm.p_2;

/**
 * Returns the same p_2.a for every call; the argument has no influence on the result.
 */
public final class ConstantProvider implements p_2.b {
    public final p_2 provider = p_2.a;

    @Override
    public final p_2 a(e httpCall) {
        j_2.i(httpCall, "it");
        return this.provider;
    }
}
