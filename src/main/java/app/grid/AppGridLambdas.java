/*
 * Holds one composable lambda, built once when the class loads. It wraps ContentLambda(3) under a
 * fixed key, so every reader gets the same instance.
 */
package app.grid;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import content.ContentLambda;

public abstract class AppGridLambdas {
    public static final ComposableLambdaImpl composableLambda;

    static {
        ContentLambda contentLambda = new ContentLambda(3);
        composableLambda = new ComposableLambdaImpl(-1397080135, false, contentLambda);
    }
}
