package adprovider;

import providers.AdNetworkProvider;

/** An ad network provider (see AdNetworkProvider). */
public interface AdProvider extends AdNetworkProvider {
}
