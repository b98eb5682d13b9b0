package app.adevents;

import kotlin.jvm.functions.Function5;

/** Where AdMob paid events go: (oid, AdValue, ad, ad unit id, mediation adapter name). */
public final class ResourceIndex {
    public static Function5 paidEventCallback;
}
