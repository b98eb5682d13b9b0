package defaults;

import expiry.ExpiryPolicy;

/** The shared load policies. */
public final class DefaultPolicies {
    public static final ExpiryPolicy standard = new ExpiryPolicy();
}
