/*
 * Coroutine context key that keeps only the base key it stands for, so a wrapper built around
 * another wrapper flattens to the same base.
 */
package contextkeys;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContextKeyWrapper implements CoroutineContext.Key {
  public final CoroutineContext.Key unwrappedKey;

  public ContextKeyWrapper(CoroutineContext.Key baseKey, Function1 element) {
    // A null baseKey throws here, before unwrappedKey is assigned.
    Intrinsics.checkNotNullParameter(baseKey, "baseKey");
    // Nested wrappers resolve to the innermost base key
    unwrappedKey = baseKey instanceof ContextKeyWrapper
            ? ((ContextKeyWrapper) baseKey).unwrappedKey
            : baseKey;
  }
}
