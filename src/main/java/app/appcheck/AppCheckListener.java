/*
 * Forwards two kinds of Firebase callback to one FirebaseAppCheckTokenProvider: App Check token
 * changes and a deferred provider becoming available. Neither callback has logic of its own; each
 * passes the stored provider and its argument to a static method of that class.
 */
package app.appcheck;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

final public class AppCheckListener implements AppCheckTokenListener, Deferred.DeferredHandler {
    public final FirebaseAppCheckTokenProvider tokenProvider;

    public AppCheckListener(FirebaseAppCheckTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public void onAppCheckTokenChanged(AppCheckTokenResult appCheckTokenResult) {
        FirebaseAppCheckTokenProvider.opqqopqp(tokenProvider, appCheckTokenResult);
    }

    @Override
    public void handle(Provider provider) {
        FirebaseAppCheckTokenProvider.opqop(tokenProvider, provider);
    }
}
