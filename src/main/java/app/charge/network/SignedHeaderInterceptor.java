/*
 * OkHttp interceptor that always appends a sign query parameter and replaces the User-Agent header
 * before passing the request on.
 */
package app.charge.network;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import okhttp3.internal.http.RealInterceptorChain;

public final class SignedHeaderInterceptor implements Interceptor {
    public final String sign;
    public final String userAgent;

    public SignedHeaderInterceptor(String sign, String userAgent) {
        this.sign = sign;
        this.userAgent = userAgent;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast requires OkHttp's own chain implementation; any other Interceptor.Chain fails
        // with ClassCastException.
        Request httpRequest = ((RealInterceptorChain) chain).request();
        HttpUrl.Builder urlBuilder = httpRequest.url().newBuilder();
        Request.Builder httpRequestBuilder = new Request.Builder(httpRequest);
        // Added without the emptiness check that OptionalHeaderInterceptor applies.
        urlBuilder.addQueryParameter("sign", this.sign);
        // Removing first leaves exactly one User-Agent, the configured one, instead of appending
        // to a header set earlier in the chain.
        httpRequestBuilder.removeHeader("User-Agent");
        httpRequestBuilder.addHeader("User-Agent", this.userAgent);
        httpRequestBuilder.addHeader("User-Key", "");
        httpRequestBuilder.url(urlBuilder.build());
        return ((RealInterceptorChain) chain).proceed(httpRequestBuilder.build());
    }
}
