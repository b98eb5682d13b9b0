package reactive;

import neterror.RequestError;

import subscription.Subscription;

/**
 * Receives one request's events: the subscription when it starts, then its result or its error.
 */
public abstract class BaseObserver {
    public abstract void onSubscribed(Subscription subscription);

    public abstract void onError(RequestError error);

    public abstract void onResult(Object result);
}
